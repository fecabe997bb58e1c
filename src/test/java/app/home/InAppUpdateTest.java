package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import analytics.AnalyticsManager;
import app.ui3.ZennonixTracker;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * The launch's update check (HomeFragment.showInAppUpdateDialog): when the update service's
 * app-update section says a newer version exists, an install from a store without Play's in-app
 * flow gets the update dialog, whose update button opens that store's page.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private stubs.analytics.AnalyticsCollector collector;

    @After
    public void tearDown() {
        if (collector != null) collector.stop();
        // the SDK's update state lives in singletons: no update for the tests that follow
        AnalyticsManager.updateServiceLazy.getValue().getLifecycle().setValue(null);
        AppUpdateModuleImpl.INSTANCE.getAppUpdatePrefs().edit().clear().commit();
    }

    private static Dialog waitForDialog() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionOnAHuaweiInstallShowsTheDialogWhoseUpdateOpensTheStore() throws Exception {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.huawei.appmarket");
        JSONObject update = new JSONObject().put("hasupdate", true).put("updateid", "U7").put("latestversion", "3.9.0")
                .put("option", "1").put("popupinfo", new JSONObject().put("title", "Version 3.9").put("description", "Faster scans"));
        // the analytics server answers the updates check; the next start's sync asks it
        collector = new stubs.analytics.AnalyticsCollector(0);
        collector.updateInfo = new JSONObject().put("appupdate", update).toString();
        app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit()
                .putString("zennonix_server_url", collector.baseUrl()).commit();
        com.zoho.zennonix.core.d_2.f_3.set(false);
        ZennonixTracker.initialize((com.zoho.finance.common.BaseAppDelegate) app);
        long end = System.currentTimeMillis() + 5000;
        while (AnalyticsManager.updateServiceLazy.getValue().getLifecycle().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        MainNavigationActivity main = MainScreenLaunch.open();
        Dialog dialog = waitForDialog();
        assertNotNull(dialog);
        assertEquals("Version 3.9", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // the check keeps the answer for launches without one
        assertTrue(AppUpdateModuleImpl.INSTANCE.getAppUpdatePrefs().getString("lastNetworkResponse", "").contains("U7"));

        dialog.findViewById(R.id.primary_button).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("appmarket://details?id=" + app.getPackageName(), store.getDataString());
    }
}
