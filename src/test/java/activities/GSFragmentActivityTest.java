package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.organization.CreateOrganization;
import appserver.AppServerStandIn;

/** The sign-in screen the launcher opens when nobody is signed in. */
@RunWith(RobolectricTestRunner.class)
public class GSFragmentActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.userData = null;
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        IAMOAuth2SDK.accountToSignIn = null;
        IAMOAuth2SDK.userData = null;
    }

    /** The launcher's intent to the sign-in screen, created as the app starts it. */
    private GSFragmentActivity openSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent signIn = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GSFragmentActivity.class, signIn).setup().get();
    }

    private static Intent waitForNextScreen(android.app.Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        return next;
    }

    @Test
    public void signingInWithoutAnOrganisationOpensOrganisationCreation() throws Exception {
        UserData user = new UserData("701", "token-701");
        user.email = "ann@example.com";
        IAMOAuth2SDK.accountToSignIn = user;
        server.keep("/api/v3/6", "{\"organizations\":[]}");
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false}");

        GSFragmentActivity signIn = openSignIn();
        signIn.findViewById(R.id.login).performClick();

        Intent next = waitForNextScreen(signIn);
        assertEquals(CreateOrganization.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(app.getString(R.string.static_is_create_org), false));
        assertTrue(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertEquals("ann@example.com", app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", ""));
    }

    @Test
    public void aCancelledSignInStaysOnTheSignInScreen() {
        GSFragmentActivity signIn = openSignIn();
        signIn.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signIn.isFinishing());
    }
}
