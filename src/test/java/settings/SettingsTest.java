package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.ListActivity;
import activities.PrivacySecurityActivity;
import activities.UserSettingsActivity;


/**
 * Settings as the navigation drawer's settings item opens it; its rows open their pages (users,
 * privacy, the app's info).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "10").commit();
        ((common.AppDelegate) app).loadPreferences();
    }

    private Settings open() {
        return main.MainScreenLaunch.openSettings();
    }

    /** Follows the screen a click started, as Android would open it. */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void theUsersRowOpensUserSettingsWhoseDepartmentsRowListsDepartments() {
        Settings settings = open();
        settings.mBinding.usersListLayout.performClick();
        UserSettingsActivity users = follow(settings, UserSettingsActivity.class);

        users.onDepartmentsClick(null);
        ListActivity list = follow(users, ListActivity.class);
        assertEquals(93, list.getIntent().getIntExtra("entity", 0));
        assertEquals("10", list.getIntent().getStringArrayExtra("selectionArgs")[0]);
    }

    @Test
    public void aStoredFalseFlagHidesTheOutOfOfficeRowAndPrivacyOpensItsScreen() {
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("can_show_out_of_office_approver", false).commit();
        Settings settings = open();
        assertEquals(View.GONE, settings.mBinding.outOfOfficeApproverLayout.getVisibility());
        assertEquals(View.VISIBLE, settings.mBinding.myDelegateLayout.getVisibility());

        settings.mBinding.privacySecurityLayout.performClick();
        follow(settings, PrivacySecurityActivity.class);
    }

    @Test
    public void theUsersReceiptSwitchesKeepTheirNewStateAndShowItOnReturn() {
        Settings settings = open();
        assertTrue(settings.mBinding.saveCapturedImagesSwitch.isChecked());
        settings.mBinding.saveCapturedImagesSwitch.performClick();
        settings.mBinding.autoPopulateExpenseSwitch.performClick();
        assertFalse(app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("store_receipt", true));
        assertFalse(app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("prefill_expense", true));
        Settings again = Robolectric.buildActivity(Settings.class, settings.getIntent()).setup().get();
        assertFalse(again.mBinding.saveCapturedImagesSwitch.isChecked());
        assertFalse(again.mBinding.autoPopulateExpenseSwitch.isChecked());
    }

    @Test
    public void theAboutRowOpensTheAppsInfo() {
        Settings settings = open();
        // The row shows the version the manifest gives the app.
        assertEquals(app.getString(com.zoho.expense.R.string.zohofinance_common_android_appversion) + " 1.0",
                settings.mBinding.appVersionView.getText().toString());
        settings.mBinding.aboutAppLayout.performClick();
        Info info = follow(settings, Info.class);
        assertTrue(info.getIntent().getBooleanExtra("isInfo", false));
        assertEquals(View.VISIBLE, info.findViewById(com.zoho.expense.R.id.supportlink).getVisibility());
    }

    @Test
    public void privacyShowsTheUsersCrashReportChoiceAndKeepsANewOne() {
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zuid", "501").commit();
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("user_crash_details_permission501", false).commit();
        Settings settings = open();
        settings.mBinding.privacySecurityLayout.performClick();
        PrivacySecurityActivity privacy = follow(settings, PrivacySecurityActivity.class);
        assertFalse(privacy.binding.primarySwitch.isChecked());

        privacy.binding.primarySwitch.performClick();
        assertTrue(app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("user_crash_details_permission501", false));
    }
}
