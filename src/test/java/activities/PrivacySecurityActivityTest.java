package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import settings.Settings;

/** Privacy settings as Settings' privacy row opens them: closing the account once confirmed, turning notifications off. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySecurityActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private PrivacySecurityActivity openFromSettings() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        Settings settings = main.MainScreenLaunch.openSettings();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("501", "token-501"));
        settings.mBinding.privacySecurityLayout.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacySecurityActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacySecurityActivity.class, next).setup().get();
    }

    @Test
    public void aConfirmedCloseAccountSignsOutThroughTheSignInServiceAndOpensSignIn() {
        PrivacySecurityActivity privacy = openFromSettings();
        privacy.binding.footerLayout.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(IAMOAuth2SDK.userData);
        Intent signIn = shadowOf(privacy).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("isLogin", false));
    }

    @Test
    public void turningNotificationsOffKeepsTheChoiceAndDropsThePushRegistration() {
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zuid", "501")
                .putString("GCMRegistrationID", "token-1").putBoolean("isGCMTokenRegistered", true).commit();
        PrivacySecurityActivity privacy = openFromSettings();
        assertTrue(privacy.binding.enableSwitch.isChecked());
        privacy.binding.enableSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(privacy.binding.enableSwitch.isChecked());
        assertFalse(app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("notification_enabled501", true));
        SharedPreferences service = app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        assertNull(service.getString("GCMRegistrationID", null));
        assertFalse(service.getBoolean("isGCMTokenRegistered", true));
    }

    @Test
    public void aCancelledCloseAccountKeepsTheUser() {
        PrivacySecurityActivity privacy = openFromSettings();
        privacy.binding.footerLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("501", IAMOAuth2SDK.userData.zuid);
        assertNull(shadowOf(privacy).getNextStartedActivity());
    }
}
