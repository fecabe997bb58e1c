package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.google.android.gms.maps.model.LatLng;
import com.zoho.expense.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.expense.baseexpense.ExpenseOtherFragmentActivity;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import app.common.ExpenseUtil;
import appserver.AppServerStandIn;
import clientapi.expenses.VehicleDetails;
import database.ProviderBatchWriter;

/**
 * Recording a mileage expense by distance from the home screen's quick-create: the amount is the
 * distance times the rate, and saving sends the expense (module 8). The distance may come from the
 * map's route between the stops (request 267).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordMileageTest {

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

    @Test
    public void aDistanceAtTheRateIsSavedAsAMileageExpense() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RecordMileage.class).putExtra("src", "home");
        RecordMileage activity = Robolectric.buildActivity(RecordMileage.class, intent).setup().get();
        activity.mBinding.taxForm.inputC.setText("0.5");
        activity.mBinding.taxForm.inputA.setText("12");
        assertEquals("6.00", activity.mBinding.amountField.amountView.getText().toString());

        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8");
        assertNotNull(sent);
        JSONObject expense = new JSONObject(sent);
        assertEquals("12", expense.getString("distance"));
        assertEquals("0.5", expense.getString("mileage_rate"));
        assertEquals("manual", expense.getString("mileage_type"));
    }

    /** From the dashboard's quick-create "Mileage": the date row shows today's date, opens the date picker, and the day picked shows and is saved. */
    @Test
    public void aDatePickedFromTheDateRowIsShownAndSaved() throws Exception {
        server.keep("/api/v3/135", main.MainScreenLaunch.metaWith("user", "is_mileage_configured"));
        server.keep("/api/v1/expenses/meditpage", testsupport.MileageRatesPage.editPage(new org.json.JSONArray()
                .put(testsupport.MileageRatesPage.rate("MR0", "", "0.45")).put(testsupport.MileageRatesPage.rate("MR1", "2026-12-01", "0.50")), new org.json.JSONArray()));
        main.MainNavigationActivity screen = main.MainScreenLaunch.open();
        // the edit page's sync (Settings' mileage preferences) stores the rates and their dates
        testsupport.MileageRatesPage.open(screen).finish();
        app.home.HomeFragment home = (app.home.HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("homeFragment");
        ((app.gps.DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment")).mBinding.qcMileage.performClick();
        RecordMileage form = testsupport.MileageRatesPage.follow(screen, RecordMileage.class);
        android.widget.TextView date = form.mBinding.dateSuggestion.dateText;
        assertEquals(java.time.LocalDate.now().toString(), date.getText().toString());
        RecordExpenseTest.pickDate(date, 2026, 10, 20);
        assertEquals("2026-11-20", date.getText().toString());
        // the rate in force on the day picked
        assertEquals("0.45", form.mBinding.taxForm.inputC.getText().toString());
        form.mBinding.taxForm.inputA.setText("12");
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        JSONObject sent = new JSONObject(awaitStored("/api/v3/8"));
        assertEquals("2026-11-20", sent.getString("date"));
        assertEquals("0.45", sent.getString("mileage_rate"));
    }

    /** Without the permission to set the mileage rate, the organisation's rate stays closed to typing when the manual option is picked. */
    @Test
    public void withoutTheRatePermissionTheManualOptionKeepsTheRateClosed() throws Exception {
        server.keep("/api/v3/135", main.MainScreenLaunch.metaWith("user", "is_mileage_configured"));
        server.keep("/api/v1/expenses/meditpage", testsupport.MileageRatesPage.editPage(new org.json.JSONArray()
                .put(testsupport.MileageRatesPage.rate("MR0", "", "0.45")), new org.json.JSONArray()));
        main.MainNavigationActivity screen = main.MainScreenLaunch.open();
        testsupport.MileageRatesPage.open(screen).finish();
        app.home.HomeFragment home = (app.home.HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("homeFragment");
        ((app.gps.DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment")).mBinding.qcMileage.performClick();
        RecordMileage form = testsupport.MileageRatesPage.follow(screen, RecordMileage.class);
        assertEquals("0.45", form.mBinding.taxForm.inputC.getText().toString());
        form.mBinding.taxForm.includeA.root.performClick();
        assertFalse(form.mBinding.taxForm.inputC.isEnabled());
    }

    @Test
    public void odometerReadingsGiveTheDistanceAtTheRate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecordMileage activity = Robolectric.buildActivity(RecordMileage.class,
                new Intent(app, RecordMileage.class).putExtra("src", "home")).setup().get();
        activity.mBinding.taxForm.includeC.root.performClick();
        activity.mBinding.taxForm.inputC.setText("0.5");
        activity.mBinding.taxForm.inputD.setText("100");
        activity.mBinding.taxForm.inputB.setText("130");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", activity.mBinding.taxForm.inputA.getText().toString());
        assertEquals("15.00", activity.mBinding.amountField.amountView.getText().toString());

        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        JSONObject expense = new JSONObject(awaitStored("/api/v3/8"));
        assertEquals("30", expense.getString("distance"));
        assertEquals("odometer", expense.getString("mileage_type"));
    }

    /** A mileage log's "Create expense": the form saves the expense as that log's and hands the log back with it. */
    @Test
    public void aLogsExpenseIsSavedAsThatLogsAndHandedBackWithIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordMileage.class)
                .putExtra("mileage_log_id", "L1").putExtra("distance", "12.5").putExtra("mileage_type", "mileage_log");
        RecordMileage activity = Robolectric.buildActivity(RecordMileage.class, intent).setup().get();
        activity.mBinding.taxForm.inputA.setText("12.5");
        activity.mBinding.taxForm.inputC.setText("10");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        JSONObject expense = new JSONObject(awaitStored("/api/v3/8"));
        assertEquals("L1", expense.getString("mileage_log_id"));
        assertEquals("mileage_log", expense.getString("mileage_type"));
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("L1", shadowOf(activity).getResultIntent().getStringExtra("mileage_log_id"));
    }

    /** The vehicle row opens the vehicle sheet; the vehicle tapped there is shown on the form and saved with the expense. */
    @Test
    public void aVehiclePickedFromItsSheetIsShownAndSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VehicleDetails van = new VehicleDetails(0);
        van.vehicleId = "v1";
        van.vehicleName = "Family van";
        VehicleDetails scooter = new VehicleDetails(0);
        scooter.vehicleId = "v2";
        scooter.vehicleName = "Scooter";
        ProviderBatchWriter.writeVehicles(new ArrayList<>(Arrays.asList(van, scooter)), app.getContentResolver(), "10", "p1");
        RecordMileage activity = Robolectric.buildActivity(RecordMileage.class,
                new Intent(app, RecordMileage.class).putExtra("src", "home")).setup().get();
        activity.mBinding.taxForm.rowJ.performClick();
        ListView vehicles = activity.mBinding.selectionBottomSheet.bottomSheetListView;
        vehicles.performItemClick(vehicles.getAdapter().getView(1, null, vehicles), 1, vehicles.getItemIdAtPosition(1));
        assertEquals("Scooter", activity.mBinding.taxForm.labelE.getText().toString());

        activity.mBinding.taxForm.inputC.setText("0.5");
        activity.mBinding.taxForm.inputA.setText("12");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        assertEquals("v2", new JSONObject(awaitStored("/api/v3/8")).getString("vehicle_id"));
    }

    @Test
    public void withoutADistanceNothingIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecordMileage activity = Robolectric.buildActivity(RecordMileage.class,
                new Intent(app, RecordMileage.class).putExtra("src", "home")).setup().get();
        activity.mBinding.taxForm.inputC.setText("0.5");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_distance), String.valueOf(activity.mBinding.taxForm.inputA.getError()));
        assertNull(server.stored("/api/v3/8"));
    }

    @Test
    public void theRouteBetweenSavedPlacesOnTheMapGivesTheDistance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExpenseUtil.saveAddressDetails("P1", "Chennai Central", "", app, new LatLng(13.0827, 80.2707), 0);
        ExpenseUtil.saveAddressDetails("P2", "Tambaram", "", app, new LatLng(12.9249, 80.1000), 0);
        RecordMileage form = Robolectric.buildActivity(RecordMileage.class,
                new Intent(app, RecordMileage.class).putExtra("src", "home")).setup().get();
        form.mBinding.taxForm.includeB.root.performClick();
        form.mBinding.taxForm.rowB.performClick();
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        ExpenseOtherFragmentActivity map = Robolectric.buildActivity(ExpenseOtherFragmentActivity.class, open).setup().get();
        CalculateDistanceMapFragment fragment = (CalculateDistanceMapFragment)
                map.getSupportFragmentManager().findFragmentByTag("calculate_distance_maps");
        pickStop(fragment, 0, "Chennai Central");
        pickStop(fragment, 1, "Tambaram");

        long end = System.currentTimeMillis() + 15000;
        while (fragment.vm.totalDistance.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(server.query("/api/v3/267").contains("\"place_id\":\"P2\""));
        assertEquals(View.VISIBLE, fragment.mBinding.useDistanceButton.getVisibility());
        fragment.mBinding.useDistanceButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(form).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25.49", form.mBinding.taxForm.inputA.getText().toString());
    }

    /** A stop's row opens the place sheet, where the saved place is picked. */
    private static void pickStop(CalculateDistanceMapFragment fragment, int row, String address) {
        shadowOf(Looper.getMainLooper()).idle();
        fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView places = fragment.getChildFragmentManager().findFragmentByTag("location_bottom_sheet_fragment")
                .requireView().findViewById(R.id.results_list);
        for (int i = 0; i < places.getCount(); i++) {
            if (address.equals(places.getItemAtPosition(i))) {
                places.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }
}
