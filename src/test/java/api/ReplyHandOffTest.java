package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.network2.NetworkCallback;
import requests.RequestOptions;
import response.ResponseHolder;

/**
 * How ApiController hands a server reply on to the screens: parsed into a ResponseHolder with the
 * request's dataHash, to onError (the screens' success callback) for code 0 and to onResult for any
 * other code or a reply that is no JSON. The reply comes from a server on 127.0.0.1 that answers
 * what each test gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyHandOffTest {

    private HttpServer server;
    private String reply;
    private Application app;
    private final Object[] result = new Object[3];

    private final NetworkCallback callback = new NetworkCallback() {
        @Override
        public void onResult(Integer requestId, Object error, String tag) {
            result[0] = "failure";
            result[1] = error;
            result[2] = tag;
        }

        @Override
        public void onError(Integer requestId, Object data) {
            result[0] = "success";
            result[1] = data;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ResponseHolder send(HashMap<String, Object> dataHash) throws InterruptedException {
        new ApiController(app, callback).sendRequest(3, "", "&page=2", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", dataHash, "", 0);
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", result[0]);
        return (ResponseHolder) result[1];
    }

    @Test
    public void aReplyIsHandedOnAsAResponseHolderWithTheRequestsDataHash() throws Exception {
        reply = "{\"code\":0,\"message\":\"success\",\"page_context\":{\"page\":2,\"per_page\":\"200\",\"has_more_page\":\"true\"}}";
        HashMap<String, Object> dataHash = new HashMap<>();
        dataHash.put("isForceRefresh", true);
        ResponseHolder holder = send(dataHash);
        assertEquals("success", result[0]);
        assertEquals(0, holder.getCode());
        assertEquals("success", holder.getMessage());
        assertEquals(2, holder.getPageContext().getPage());
        assertEquals("true", holder.getPageContext().getHas_more_page());
        assertSame(dataHash, holder.getDataHash());
    }

    @Test
    public void aReplyWithAnotherCodeGoesToOnResultWithTheTag() throws Exception {
        reply = "{\"code\":1001,\"message\":\"You are not authorized to perform this operation\"}";
        ResponseHolder holder = send(new HashMap<>());
        assertEquals("failure", result[0]);
        assertEquals("FOREGROUND_REQUEST", result[2]);
        assertEquals(1001, holder.getCode());
        assertEquals("You are not authorized to perform this operation", holder.getMessage());
    }

    @Test
    public void aReplyThatIsNoJsonIsAFailureWithCodeMinusTwo() throws Exception {
        reply = "<html>Service unavailable</html>";
        ResponseHolder holder = send(new HashMap<>());
        assertEquals("failure", result[0]);
        assertEquals(-2, holder.getCode());
    }
}
