package activities.trip.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import app.picker.QuickCreateBottomSheet;
import appserver.AppServerStandIn;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * The trip request form as the quick create sheet opens it (entity 110): a named domestic trip is
 * sent (request 110) and ends the form with RESULT_OK; a trip without a name is not sent; an international
 * trip goes with the destination picked from the countries the server sends (248), and without one is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTripsActivityTest {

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

    private CreateTripsActivity open() {
        // As the dashboard's quick-create sheet opens the form (its trip row, shown with trips enabled).
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("is_trip_enabled", true).commit();
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        dashboard.mBinding.qcViewAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((QuickCreateBottomSheet) dashboard.getChildFragmentManager().findFragmentByTag("qc_bottom_sheet_fragment")).mBinding.trip.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateTripsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(110, intent.getIntExtra("entity", 0));
        return Robolectric.buildActivity(CreateTripsActivity.class, intent).setup().get();
    }

    @Test
    public void aNamedTripIsSentAndEndsTheForm() throws Exception {
        CreateTripsActivity activity = open();
        activity.binding.notesInput.setText("Berlin fair");
        activity.binding.saveButtonLabel.performClick();
        long end = System.currentTimeMillis() + 15000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject sent = new JSONObject(server.stored("/api/v3/110"));
        assertEquals("Berlin fair", sent.getString("trip_name"));
    }

    @Test
    public void aTripWithoutANameIsNotSent() {
        CreateTripsActivity activity = open();
        activity.binding.saveButtonLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.binding.notesInput.getError());
        assertNull(server.stored("/api/v3/110"));
    }

    @Test
    public void anInternationalTripIsSentWithTheDestinationPickedFromTheServersCountries() throws Exception {
        server.keep("/api/v3/248", "{\"countries\":[{\"country_code\":\"NO\",\"id\":\"1\",\"text\":\"Norway\",\"search_text\":\"norway\"},"
                + "{\"country_code\":\"JP\",\"id\":\"2\",\"text\":\"Japan\",\"search_text\":\"japan\"}]}");
        CreateTripsActivity activity = open();
        activity.binding.notesInput.setText("Oslo audit");
        activity.binding.businessOption.performClick();
        activity.binding.typeLabel.performClick();
        ListView rows = activity.binding.tagSection.itemList;
        long end = System.currentTimeMillis() + 15000;
        while (rows.getChildCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, rows.getChildCount());
        assertEquals("Norway", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Japan", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("Japan", activity.binding.typeLabel.getText().toString());
        activity.binding.saveButtonLabel.performClick();
        end = System.currentTimeMillis() + 15000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        JSONObject sent = new JSONObject(server.stored("/api/v3/110"));
        assertEquals("international", sent.getString("travel_type"));
        assertEquals("JP", sent.getString("destination_country_code"));
    }

    @Test
    public void anInternationalTripWithoutADestinationIsNotSent() {
        CreateTripsActivity activity = open();
        activity.binding.notesInput.setText("Oslo audit");
        activity.binding.businessOption.performClick();
        activity.binding.saveButtonLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.binding.typeLabel.getError());
        assertNull(server.stored("/api/v3/110"));
    }
}
