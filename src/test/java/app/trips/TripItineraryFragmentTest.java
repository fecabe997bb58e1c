package app.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.trip.detail.TripDetailsActivity;
import appserver.AppServerStandIn;

/**
 * The trip details' itinerary: the first travel mode that has itineraries is listed, and a mode's
 * tab lists that mode's itineraries (a mode with none shows the empty note).
 */
@RunWith(RobolectricTestRunner.class)
public class TripItineraryFragmentTest {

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
    public void theFirstModeWithItinerariesIsListedAndEachTabListsItsOwn() throws Exception {
        String itineraries = "[{\"itinerary_id\":\"I1\",\"travel_mode\":\"hotel\",\"hotel\":{\"city\":\"Berlin\","
                + "\"check_in_date_formatted\":\"02/03/2027\",\"check_out_date_formatted\":\"05/03/2027\"}},"
                + "{\"itinerary_id\":\"I2\",\"travel_mode\":\"car\",\"car\":{}}]";
        TripDetailsActivity activity = activities.trip.detail.TripDetailsActivityTest.open(server, 113, "draft", itineraries);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout list = activity.findViewById(R.id.itinerary_list);
        // No flight on this trip: the hotel tab comes first.
        assertEquals(1, list.getChildCount());
        assertEquals("I1", list.getChildAt(0).getTag());
        assertEquals("Berlin, 02/03/2027 – 05/03/2027", ((TextView) list.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.mode_flight).performClick();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.itinerary_empty).getVisibility());
        activity.findViewById(R.id.mode_car).performClick();
        assertEquals("I2", list.getChildAt(0).getTag());
    }
}
