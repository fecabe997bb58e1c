package finance.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.finance.model.response.ResponseHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import app.network2.NetworkCallback;
import appserver.AppServerStandIn;
import requests.RequestOptions;

/**
 * The comments' and custom records' request layer (FinanceVolleyController on
 * app.network2.EntityRequestSender/ZFVolleyRequest) against the server stand-in on 127.0.0.1: a
 * fetch is parsed into a ResponseHolder, a download is saved in the cache and its path handed on,
 * and a download that needs a token fails with -3 while nobody is signed in. As the app's screens
 * take it, onError is the success callback and onResult the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceVolleyControllerTest {

    private AppServerStandIn server;
    private Application app;
    private final Object[] result = new Object[2];

    private final NetworkCallback callback = new NetworkCallback() {
        @Override
        public void onResult(Integer requestId, Object error, String tag) {
            result[0] = "failure";
            result[1] = error;
        }

        @Override
        public void onError(Integer requestId, Object data) {
            result[0] = "success";
            result[1] = data;
        }
    };

    private FinanceVolleyController controller;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        app = RuntimeEnvironment.getApplication();
        String base = server.baseUrl();
        controller = new FinanceVolleyController(app,
                (apiConstant, entityId, param) -> base + "/api/v3/comments/" + entityId + "?formatneeded=true" + param,
                (apiConstant, id, attachmentId, prefix, param) -> base + "/api/v3/documents/" + attachmentId);
        controller.mNetworkCallback = callback;
    }

    @After
    public void tearDown() {
        server.stop();
        IAMOAuth2SDK.userData = null;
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
    public void aFetchIsParsedIntoAResponseHolder() throws Exception {
        server.keep("/api/v3/comments/77", "{\"comments\":[{\"description\":\"Looks fine\"}]}");
        controller.submitFetch(301, "77", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", new HashMap<>(), "", 1);
        awaitAnswer();
        assertEquals("success", result[0]);
        ResponseHolder holder = (ResponseHolder) result[1];
        assertEquals(0, holder.getErrorCode());
        assertTrue(holder.getJsonString().contains("Looks fine"));
    }

    @Test
    public void aDownloadWithTheUsersTokenIsSavedAndItsPathHandedOn() throws Exception {
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("601", "token-601"));
        server.keep("/api/v3/documents/9", "{\"file\":\"receipt\"}");
        controller.downloadAttachment(302, "5", "pdf", "9", "receipt.pdf", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, new HashMap<>(), "", "", 0);
        awaitAnswer();
        assertEquals("success", result[0]);
        String path = (String) ((ResponseHolder) result[1]).getDataHash().get("filePath");
        assertEquals(new File(app.getCacheDir(), "receipt.pdf").getAbsolutePath(), path);
        assertTrue(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).contains("receipt"));
    }

    @Test
    public void aDownloadNeedingATokenFailsWithoutASignedInUser() throws Exception {
        controller.downloadAttachment(303, "5", "pdf", "9", "receipt.pdf", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, new HashMap<>(), "", "", 0);
        awaitAnswer();
        assertEquals("failure", result[0]);
        assertEquals(-3, ((ResponseHolder) result[1]).getErrorCode());
    }
}
