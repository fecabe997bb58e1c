package activities.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.GSFragmentActivity;
import appserver.AppServerStandIn;
import database.ContractUris;

/** A picture shared into the app from another app: the preview keeps it and uploads it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewReceiptPhotoActivityTest {

    private Application app;
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        ((common.AppDelegate) app).loadPreferences();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReceiptPictures.installMediaStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shared to the app's organisation 10, the picture goes up to the server and the screen closes as uploaded. */
    @Test
    public void aSharedPictureIsUploadedForTheOrganisation() throws Exception {
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        ContentValues company = new ContentValues();
        company.put("companyID", "10");
        company.put("name", "Acme");
        company.put("org_action", "goto");
        app.getContentResolver().insert(ContractUris.Companies.CONTENT_URI, company);

        PreviewReceiptPhotoActivity activity = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class, share()).setup().get();
        assertEquals("Acme", activity.mBinding.orgName.getText().toString());

        String sent = awaitStored("/api/v3/268");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"field\":\"receipt\",\"file_name\":\"lunch.png\""));
        awaitFinished(activity);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("uploading", false));
    }

    /** Signed out, a share opens sign-in instead and keeps nothing. */
    @Test
    public void signedOutAShareOpensSignIn() throws Exception {
        IAMOAuth2SDK.getInstance(app).logout(new IAMOAuth2SDK.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
            }

            @Override
            public void onLogoutFailed() {
            }
        });
        PreviewReceiptPhotoActivity activity = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class, share()).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
        assertTrue(activity.isFinishing());
    }

    private Intent share() throws Exception {
        return new Intent(Intent.ACTION_SEND).setClass(app, PreviewReceiptPhotoActivity.class).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, ReceiptPictures.inGallery(app, "lunch.png", 120, 200));
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }

    private static void awaitFinished(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
