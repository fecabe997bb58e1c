package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.finance.database.ZFinanceDB;
import com.zoho.finance.gps.service.ZFLocationForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import activities.expense.record.RecordMileage;

/**
 * A GPS mileage from its screen (as the home screen and the widget open it): Start runs the
 * foreground location service, the fixes it stores at Stop make the trip's distance, and
 * converting opens the mileage form with that distance.
 */
@RunWith(RobolectricTestRunner.class)
public class MileageGPSActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private long clock = System.currentTimeMillis();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void forgetDatabase() throws Exception {
        java.lang.reflect.Field instance = ZFinanceDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private Location fix(double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(77.59);
        location.setAccuracy(10f);
        clock += 10_000;
        location.setTime(clock);
        location.setElapsedRealtimeNanos(clock * 1_000_000);
        return location;
    }

    @Test
    public void aTripTrackedFromTheScreenIsConvertedWithItsDistance() throws Exception {
        MileageGPSActivity screen = Robolectric.buildActivity(MileageGPSActivity.class,
                new Intent(app, MileageGPSActivity.class).putExtra("is_mileage", true)).setup().get();

        screen.binding.getTrackButton().performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ZFLocationForegroundService.class.getName(), start.getComponent().getClassName());
        assertEquals("mileage_action_start", start.getAction());
        ServiceController<ZFLocationForegroundService> service =
                Robolectric.buildService(ZFLocationForegroundService.class, start).create().startCommand(0, 1);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix(12.9700));
        shadowOf(manager).simulateLocation(fix(12.9720));
        shadowOf(manager).simulateLocation(fix(12.9740));
        shadowOf(Looper.getMainLooper()).idle();

        screen.binding.getTrackButton().performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("mileage_action_stop", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);

        // about 445 m over the three points, once the service has stored them
        long end = System.currentTimeMillis() + 10_000;
        while (!"0.44 km".equals(screen.binding.getDistanceText().getText().toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("0.44 km", screen.binding.getDistanceText().getText().toString());
        assertTrue(screen.binding.getConvertButton().isEnabled());

        screen.binding.getConvertButton().performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecordMileage.class.getName(), form.getComponent().getClassName());
        assertEquals("0.44", form.getStringExtra("distance"));
        assertEquals("gps", form.getStringExtra("mileage_type"));
    }

    /** Where the location settings can't be resolved (no Play services, as here), the prompt's button leaves the screen open. */
    @Test
    public void theTurnOnLocationButtonKeepsTheScreenWhenTheSettingsCannotBeResolved() throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MileageGPSActivity screen = Robolectric.buildActivity(MileageGPSActivity.class,
                new Intent(app, MileageGPSActivity.class).putExtra("is_mileage", true)).setup().get();
        screen.binding.getTrackButton().performClick();
        assertEquals(View.VISIBLE, screen.binding.getGpsOffLayout().getVisibility());
        screen.binding.getEnableGpsButton().performClick();
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.binding.getGpsOffLayout().getVisibility());
    }
}
