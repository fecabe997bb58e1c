package activities.advancepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import appserver.AppServerStandIn;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import model.AdvancePayment.Payment;
import service.ZExpenseService;

/**
 * An advance recorded from the home screen's quick create goes through the sync service (entity 44) to the
 * server and comes back to the form, which returns it; a reply without the saved advance keeps
 * the form open; an advance without an amount is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAdvancePaymentTest {

    private AppServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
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

    /** The form as the home dashboard's quick-create advance button opens it (shown with advances enabled). */
    private RecordAdvancePayment open() {
        server.keep("/api/v3/135", MainScreenLaunch.metaWith("organization", "is_advance_enabled"));
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        assertEquals(View.VISIBLE, dashboard.mBinding.qcAdvance.getVisibility());
        dashboard.mBinding.qcAdvance.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordAdvancePayment.class.getName(), intent.getComponent().getClassName());
        shadowOf(app).clearStartedServices();
        return Robolectric.buildActivity(RecordAdvancePayment.class, intent).setup().get();
    }

    /** Saves an advance of 250 through the service the form starts; the server answers it. */
    private RecordAdvancePayment save() {
        RecordAdvancePayment activity = open();
        activity.getMBinding().amountLayout.amount.setText("250");
        activity.getMBinding().notes.setText("Berlin fair");
        shadowOf(activity).clickMenuItem(R.id.save);
        Intent save = shadowOf(app).getNextStartedService();
        assertEquals(ZExpenseService.class.getName(), save.getComponent().getClassName());
        assertEquals(44, save.getIntExtra("entity", 0));
        ZExpenseService service = Robolectric.buildService(ZExpenseService.class, save).create().get();
        service.onHandleIntent(save);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void anAdvanceWithAnAmountGoesThroughTheServiceToTheServer() throws Exception {
        // The server answers a new advance with it under "employee_advance", as PaymentResponseParser reads it.
        server.replyWith("/api/v1/advancepayments/", "{\"employee_advance\":{\"advance_payment_id\":\"A9\","
                + "\"user_photo_url\":\"\",\"amount\":\"250\",\"amount_formatted\":\"EUR 250.00\",\"expense_reports\":[],\"comments\":[]}}");
        RecordAdvancePayment activity = save();
        String sent = server.stored("/api/v1/advancepayments/");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"amount\":\"250\"") && sent.contains("Berlin fair"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Payment advance = (Payment) shadowOf(activity).getResultIntent().getSerializableExtra("advance");
        assertEquals("A9", advance.getAdvance_payment_id());
    }

    @Test
    public void aReplyWithoutTheSavedAdvanceKeepsTheForm() {
        assertFalse(save().isFinishing());
    }

    @Test
    public void withoutAnAmountNothingIsSaved() {
        RecordAdvancePayment activity = open();
        shadowOf(activity).clickMenuItem(R.id.save);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(activity.getString(R.string.rap_amount_error), String.valueOf(activity.getMBinding().amountLayout.amount.getError()));
    }
}
