package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import database.ContractUris;
import service.ZExpenseService;
import main.MainScreenLaunch;
import testsupport.MileageRatesPage;
import testsupport.SyncServiceRun;

/** A new mileage rate from the rates list's add button (Settings' mileage preferences): the form loads the vehicles, Save sends the rate and keeps the one the server answers. */
@RunWith(RobolectricTestRunner.class)
public class AddMileageRateTest {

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
        server.keep("/api/v1/settings/vehicles",
                "{\"vehicles\":[{\"vehicle_id\":\"v1\",\"vehicle_name\":\"Golf\",\"description\":\"\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the main screen: Settings' mileage preferences (the organisation has a default rate), then its add button. */
    private AddMileageRate open() throws Exception {
        server.keep("/api/v1/expenses/meditpage", MileageRatesPage.editPage(
                new JSONArray().put(MileageRatesPage.rate("MR0", "", "0.45")), new JSONArray()));
        MileagePreferencesActivity page = MileageRatesPage.open(MainScreenLaunch.open());
        MileageRatesPage.fragment(page).addNewRate.performClick();
        AddMileageRate activity = MileageRatesPage.follow(page, AddMileageRate.class);
        assertTrue(activity.getIntent().getBooleanExtra("isDefaultRateExists", false));
        SyncServiceRun.runNext(app, 79);
        return activity;
    }


    @Test
    public void savingANewRateSendsItWithItsDate() throws Exception {
        AddMileageRate activity = open();
        // the vehicles' spinner: "none", then the vehicle the server lists
        activity.mBinding.vehicleSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.mBinding.rate.setText("0.58");
        // the server answers the saved rate under mileage_rates, which the service keeps
        server.replyWith("/api/v1/settings/preferences/expense/mileagerates", "{\"mileage_rates\":{\"mileage_rate_id\":\"MR1\","
                + "\"effective_date\":\"2026-12-14\",\"effective_date_formatted\":\"14/12/2026\",\"mileage_rate\":\"0.58\","
                + "\"mileage_rate_formatted\":\"$0.58\",\"vehicle_id\":\"v1\"}}");
        shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.save, 0);
        Intent save = SyncServiceRun.runNext(app, 20);
        assertEquals("", save.getStringExtra("entity_id"));
        JSONObject sent = new JSONObject(server.stored("/api/v1/settings/preferences/expense/mileagerates"));
        assertEquals("0.58", sent.getString("mileage_rate"));
        assertEquals("v1", sent.getString("vehicle_id"));
        assertTrue(sent.getString("effective_date").matches("\\d{4}-\\d{2}-\\d{2}"));
        try (Cursor rate = app.getContentResolver().query(ContractUris.MileageRatesContract.contentUri, null, "rate_id=?", new String[] {"MR1"}, null)) {
            assertTrue(rate.moveToFirst());
            assertEquals("0.58", rate.getString(rate.getColumnIndexOrThrow("rate")));
            assertEquals("v1", rate.getString(rate.getColumnIndexOrThrow("vehicle_id")));
        }
    }

    @Test
    public void aRateWithoutAnAmountIsNotSent() throws Exception {
        AddMileageRate activity = open();
        shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.save, 0);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(activity.getString(R.string.enter_mileage_rate), String.valueOf(activity.mBinding.rate.getError()));
    }
}
