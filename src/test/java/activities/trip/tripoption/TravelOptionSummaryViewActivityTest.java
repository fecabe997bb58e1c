package activities.trip.tripoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;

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

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.TripItineraryOptions;
import model.trips.tripDetails.TripOptions;

/**
 * A flight's travel options, opened as the itinerary's "select option" opens them: one row per
 * option; the chosen option is confirmed with the server (request 188) and the screen closes with
 * RESULT_OK. With no option chosen, confirming does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelOptionSummaryViewActivityTest {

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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The extras TripItineraryResultListener puts for "select option" on flight I1 of trip T1 with options O1 and O2. */
    private TravelOptionSummaryViewActivity open() {
        Flight flight = new Flight();
        flight.setDepartureCity("Munich");
        flight.setArrivalCity("Berlin");
        ItinerariesItem itinerary = new ItinerariesItem();
        itinerary.setItineraryId("I1");
        itinerary.setFlight(flight);
        ArrayList<ItinerariesItem> itineraries = new ArrayList<>();
        itineraries.add(itinerary);
        ArrayList<TripOptions> options = new ArrayList<>();
        for (String id : new String[] {"O1", "O2"}) {
            TripOptions option = new TripOptions();
            option.setTripOptionId(id);
            option.setMerchantName("Lufthansa " + id);
            options.add(option);
        }
        TripItineraryOptions groupOptions = new TripItineraryOptions();
        groupOptions.setTrip_options(options);
        Intent intent = new Intent(app, TravelOptionSummaryViewActivity.class).putExtra("&detailedlist=true", itineraries)
                .putExtra("select_option", groupOptions).putExtra("is_approval", false).putExtra("action", "select_option")
                .putExtra("trip_id", "T1").putExtra("entity_id", "G1");
        return Robolectric.buildActivity(TravelOptionSummaryViewActivity.class, intent).setup().get();
    }

    @Test
    public void aChosenOptionIsConfirmed() throws Exception {
        server.keep("/api/v3/188/T1", "{}");
        TravelOptionSummaryViewActivity activity = open();
        ViewGroup list = activity.mBinding.optionsList;
        assertEquals(3, list.getChildCount());
        RadioButton second = (RadioButton) ((ViewGroup) list.getChildAt(2)).getChildAt(0);
        second.performClick();
        assertEquals("O2", activity.mPstr.getOptionIds());
        activity.mBinding.rescheduleButton.performClick();
        activity.alertDialog.findViewById(R.id.primary_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutAChoiceNothingIsConfirmed() {
        TravelOptionSummaryViewActivity activity = open();
        activity.mBinding.rescheduleButton.performClick();
        assertNull(activity.alertDialog);
    }
}
