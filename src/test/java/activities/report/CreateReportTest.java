package activities.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import app.picker.QuickCreateBottomSheet;
import appserver.AppServerStandIn;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/** New report from the dashboard's quick-create sheet: the form loads, save sends the report and returns it. */
@RunWith(RobolectricTestRunner.class)
public class CreateReportTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void savingANewReportSendsItAndReturnsIt() throws Exception {
        server.keep("/api/v3/61", "{}");
        // As the dashboard's quick-create sheet opens the form (its report row).
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        dashboard.mBinding.qcViewAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((QuickCreateBottomSheet) dashboard.getChildFragmentManager().findFragmentByTag("qc_bottom_sheet_fragment")).mBinding.report.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateReport.class.getName(), intent.getComponent().getClassName());
        ActivityController<CreateReport> controller = Robolectric.buildActivity(CreateReport.class, intent).setup();
        CreateReport activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.reportName.setText("Berlin trip");
        shadowOf(activity).clickMenuItem(R.id.save);
        waitFor(activity::isFinishing);

        assertTrue(server.stored("/api/v3/16").contains("Berlin trip"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isModified", false));
    }
}
