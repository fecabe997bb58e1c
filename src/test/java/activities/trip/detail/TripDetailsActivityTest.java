package activities.trip.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

import appserver.AppServerStandIn;

/** A draft trip opened from the home screen (entity 113) is shown and its submit opens the submission screen. */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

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

    @Test
    public void aDraftTripIsShownAndItsSubmitOpensTheSubmission() throws Exception {
        server.keep("/api/v3/113/T1", "{\"trip\":{\"trip_id\":\"T1\",\"trip_name\":\"Berlin fair\","
                + "\"trip_number\":\"TRIP-7\",\"status\":\"draft\",\"itineraries\":[]}}");
        Intent intent = new Intent(app, TripDetailsActivity.class)
                .putExtra("entity", 113).putExtra("entity_id", "T1").putExtra("src", "home");
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.trip_name);
        long end = System.currentTimeMillis() + 15000;
        while (!"Berlin fair".contentEquals(name.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Berlin fair", name.getText().toString());
        activity.findViewById(R.id.trip_primary_action).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("trip", next.getStringExtra("entity"));
        assertEquals("T1", next.getStringExtra("entity_id"));
    }
}
