package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import app.picker.QuickCreateBottomSheet;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import testsupport.SignedInServer;

/**
 * The launcher the manifest names: signed out it hands over to sign-in, signed in with an
 * organisation it syncs and opens the main navigation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signedOutTheLauncherOpensSignIn() {
        IAMOAuth2SDK.getInstance(RuntimeEnvironment.getApplication()).logout(new IAMOAuth2SDK.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
            }

            @Override
            public void onLogoutFailed() {
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInWithAnOrganisationTheLauncherOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "10").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromAppLaunch", false));
        assertTrue(activity.isFinishing());
    }

    /**
     * The organisation's meta (135) turns on what it configures: the drawer shows advances, their approvals,
     * purchase requests, mileage logs and chat support, the dashboard's quick create offers mileage and per
     * diem, and the user's permissions are stored.
     */
    @Test
    public void theOrganisationsMetaTurnsOnWhatItConfigures() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try {
            JSONObject meta = MainScreenLaunch.meta();
            meta.getJSONObject("organization").put("is_advance_enabled", true).put("is_advance_approval_enabled", true)
                    .put("is_purchase_request_enabled", true)
                    .put("custom_buttons", new JSONObject().put("expense_report", new JSONArray().put(new JSONObject()
                            .put("custombutton_id", "CB1").put("entity_type", "expense_report").put("name", "Audit").put("action_type", "button"))));
            meta.getJSONObject("features").put("has_mileage_logs", true);
            meta.getJSONObject("user").put("is_chat_support_enabled", true).put("is_mileage_configured", true).put("is_per_diem_configured", true)
                    .getJSONObject("permissions").put("employee_advance", new JSONObject().put("can_approve", true));
            server.keep("/api/v3/135", meta.toString());

            MainNavigationActivity main = MainScreenLaunch.open();

            Menu drawer = main.binding.navigationView.getMenu();
            for (int item : new int[] {R.id.nav_expense, R.id.nav_report, R.id.nav_advance, R.id.nav_advance_approval,
                    R.id.nav_purchase_request, R.id.nav_auto_mileage, R.id.nav_chat_support}) {
                assertTrue(main.getResources().getResourceEntryName(item), drawer.findItem(item).isVisible());
            }
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
            DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
            assertEquals(View.VISIBLE, dashboard.mBinding.qcMileage.getVisibility());
            assertEquals(View.VISIBLE, dashboard.mBinding.qcGps.getVisibility());
            dashboard.mBinding.qcViewAll.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            QuickCreateBottomSheet sheet = (QuickCreateBottomSheet) dashboard.getChildFragmentManager().findFragmentByTag("qc_bottom_sheet_fragment");
            assertEquals(View.VISIBLE, sheet.mBinding.dratania.getVisibility());
            try (Cursor rows = main.getContentResolver().query(ContractUris.UserPermissionsContract.contentUri, new String[] {"can_submit"},
                    "companyID=? AND entity=?", new String[] {"10", "expense_report"}, null)) {
                assertTrue(rows.moveToFirst());
                assertEquals(1, rows.getInt(0));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void signedOutLaunchesWaitOnOneReminder() throws Exception {
        // The app opened twice while signed out.
        signedOutTheLauncherOpensSignIn();
        signedOutTheLauncherOpensSignIn();
        assertEquals(1, WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag("login_signup_reminder_notification").get().size());
    }
}
