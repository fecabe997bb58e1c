package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import activities.GSFragmentActivity;
import app.common.AttachmentBinding;
import com.google.firebase.messaging.RemoteMessage;
import fcm.FcmService;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * Signing out as the app offers it: the main screen's drawer opens Settings, whose sign-out
 * action (no passcode set) asks whether to set one up first or sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        IAMOAuth2SDK.userData = null;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
    }

    /** Settings, opened from the main screen's drawer. */
    private Settings openSettings() {
        MainNavigationActivity main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Settings.class, next).setup().get();
    }

    /** Settings' sign-out action, then the prompt's sign-out button. */
    private static Settings signOut(Settings settings) {
        shadowOf(settings).clickMenuItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.secondary_button).performClick();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    @Test
    public void signingOutEndsTheSessionAndOpensSignIn() {
        Settings settings = signOut(openSettings());

        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertFalse(prefs().contains("org_id"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void withPushRegisteredTheRegistrationIsDroppedBeforeSigningOut() {
        Settings settings = openSettings();
        prefs().edit().putBoolean("isGCMTokenRegistered", true).putString("GCMRegistrationID", "push-1").commit();

        signOut(settings);

        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertFalse(prefs().getBoolean("isGCMTokenRegistered", false));
        assertEquals(GSFragmentActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withPushRegisteredAndNoNetworkTheUserStaysSignedIn() {
        Settings settings = openSettings();
        prefs().edit().putBoolean("isGCMTokenRegistered", true).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        signOut(settings);

        assertTrue(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertEquals(app.getString(R.string.need_internet_perform_action), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
    }

    /** A push shown before signing out is not listed again beside the next account's pushes. */
    @Test
    public void signingOutEmptiesThePushMessagesKeptForTheNotification() {
        Settings settings = openSettings();
        AttachmentBinding.notificationMessages.clear();
        Robolectric.setupService(FcmService.class).onMessageReceived(new RemoteMessage.Builder("ze@fcm.googleapis.com")
                .addData("rfid", "10/exp/E1/cmt").addData("msg", "New comment on your expense").build());
        assertEquals(1, AttachmentBinding.notificationMessages.size());

        signOut(settings);

        assertTrue(AttachmentBinding.notificationMessages.isEmpty());
    }
}
