package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import testsupport.SignedInServer;

/**
 * The trial check: an organisation whose trial has ended (as the sign-in stores it) shows the
 * dashboard's banner, whose dialog offers only the plan choices; nothing in it lifts the check
 * but the server's answer to a move to the free plan.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialExpiryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        prefs().edit().putBoolean("is_trial_expired", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        IAMOAuth2SDK.userData = null;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
    }

    /** The main screen from the launcher; the dashboard's trial banner is tapped. */
    private Dialog tapTheTrialBanner() {
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        View banner = dashboard.mBinding.trialExpiryBanner.getRoot();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(app.getString(R.string.ze_trial_expired_for_org), dashboard.mBinding.trialExpiryBanner.alertMessage.getText().toString());
        banner.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anAdminMovingToTheFreePlanLiftsTheCheckOnceTheServerAgrees() throws Exception {
        org.json.JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("user").getJSONObject("permissions").put("setting", new org.json.JSONObject().put("subscriptions_view", true));
        server.keep("/api/v3/135", meta.toString());

        Dialog dialog = tapTheTrialBanner();
        assertEquals(app.getString(R.string.ze_trial_expired_label), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(prefs().getBoolean("is_trial_expired", false));

        dialog.findViewById(R.id.secondary_button).performClick();
        long end = System.currentTimeMillis() + 15000;
        while (prefs().getBoolean("is_trial_expired", false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("{}", server.stored("/api/v3/36"));
        assertFalse(prefs().getBoolean("is_trial_expired", true));
        assertEquals(app.getString(R.string.free_plan_success_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheSubscriptionPermissionTheUserIsOnlyToldToAskAnAdmin() {
        Dialog dialog = tapTheTrialBanner();

        TextView message = dialog.findViewById(R.id.dialog_message);
        assertEquals(app.getString(R.string.admin_contact), message.getText().toString());
        assertNull(server.stored("/api/v3/36"));
        assertTrue(prefs().getBoolean("is_trial_expired", false));
    }
}
