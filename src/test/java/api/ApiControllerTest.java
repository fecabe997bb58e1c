package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.network2.NetworkCallback;
import appserver.AppServerStandIn;
import requests.RequestOptions;
import response.ResponseHolder;

import static org.robolectric.Shadows.shadowOf;

/**
 * Requests go through ApiController to the server stand-in on 127.0.0.1; the base url is the
 * setting the app reads ("zf_service_url" in ServicePrefs), pointed at the stand-in's free port.
 * As the screens take it, a reply with code 0 comes to onError, a failure to onResult, each as a
 * ResponseHolder carrying the request's dataHash.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiControllerTest {

    private AppServerStandIn server;
    private Application app;
    private final Object[] result = new Object[3];

    private final NetworkCallback callback = new NetworkCallback() {
        @Override
        public void onResult(Integer requestId, Object error, String tag) {
            result[0] = "error";
            result[1] = error;
            result[2] = tag;
        }

        @Override
        public void onError(Integer requestId, Object data) {
            result[0] = "result";
            result[1] = data;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the stand-in", result[0]);
    }

    @Test
    public void aPostIsKeptByTheServerAndAGetAnswersIt() throws Exception {
        ApiController controller = new ApiController(app, callback);
        HashMap<String, Object> params = new HashMap<>();
        params.put("json", "{\"department_name\":\"Sales\"}");
        controller.sendPostRequest(97, "", "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", params, "", 0);
        awaitAnswer();
        assertEquals("result", result[0]);
        assertTrue(server.stored("/api/v3/97").contains("Sales"));

        result[0] = null;
        controller.sendRequest(97, "", "", "BACKGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", new HashMap<>(), "", 0);
        awaitAnswer();
        assertEquals("result", result[0]);
        assertEquals(0, ((ResponseHolder) result[1]).getCode());
    }

    @Test
    public void aServerErrorReachesOnResultWithTheServersCode() throws Exception {
        new ApiController(app, callback).sendRequest(98, "404", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", new HashMap<>(), "", 0);
        awaitAnswer();
        assertEquals("error", result[0]);
        assertEquals("FOREGROUND_REQUEST", result[2]);
        ResponseHolder failure = (ResponseHolder) result[1];
        assertEquals(1002, failure.getCode());
        assertEquals("The requested resource does not exist", failure.getMessage());
    }

    @Test
    public void aBodyTheServerRefusesIsAFailure() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("json", "not json");
        new ApiController(app, callback).sendPostRequest(97, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", params, "", 0);
        awaitAnswer();
        assertEquals(4, ((ResponseHolder) result[1]).getCode());
    }

    @Test
    public void noServerGivesAFailureWithoutStatus() throws Exception {
        server.stop();
        new ApiController(app, callback).sendRequest(6, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", new HashMap<>(), "", 0);
        awaitAnswer();
        assertEquals("error", result[0]);
        assertEquals(-1, ((ResponseHolder) result[1]).getCode());
    }
}
