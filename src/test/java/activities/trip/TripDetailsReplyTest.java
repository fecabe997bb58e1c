package activities.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import api.ApiController;
import app.network2.NetworkCallback;
import appserver.AppServerStandIn;
import model.trips.tripDetails.TripDetails;
import requests.RequestOptions;
import response.ResponseHolder;

/**
 * The trip details screen loads a trip by its id (request 113, the user's trips) and reads the
 * reply's "trip" as the trip model: the stand-in answers with what the test keeps for that trip.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsReplyTest {

    private AppServerStandIn server;
    private Application app;
    private final Object[] result = new Object[2];

    private final NetworkCallback callback = new NetworkCallback() {
        @Override
        public void onResult(Integer requestId, Object error, String tag) {
            result[0] = "error";
            result[1] = error;
        }

        @Override
        public void onError(Integer requestId, Object data) {
            result[0] = "result";
            result[1] = data;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ResponseHolder load(String tripId) throws InterruptedException {
        new ApiController(app, callback).submitFetch(113, tripId, "&formatneeded=true", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH, "", new HashMap<>(), "", 0);
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the stand-in", result[0]);
        return (ResponseHolder) result[1];
    }

    @Test
    public void aKeptTripComesBackAsTheTripModel() throws Exception {
        server.keep("/api/v3/113/T1", "{\"trip\":{\"trip_id\":\"T1\",\"trip_name\":\"Berlin fair\","
                + "\"trip_number\":\"TRIP-7\",\"status\":\"approved\",\"destination_city\":\"Berlin\","
                + "\"itineraries\":[{},{}]}}");
        ResponseHolder holder = load("T1");
        assertEquals("result", result[0]);
        TripDetails trip = holder.getTripDetails();
        assertEquals("T1", trip.getTripId());
        assertEquals("Berlin fair", trip.getTrip_name());
        assertEquals("TRIP-7", trip.getTripNumber());
        assertEquals("approved", trip.getStatus());
        assertEquals(2, trip.getItineraries().size());
    }

    @Test
    public void aTripTheServerLacksIsAFailureWithoutATrip() throws Exception {
        ResponseHolder holder = load("T404");
        assertEquals("error", result[0]);
        assertEquals(1002, holder.getCode());
        assertNull(holder.getTripDetails());
    }
}
