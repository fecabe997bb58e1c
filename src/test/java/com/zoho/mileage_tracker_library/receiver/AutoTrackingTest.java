package com.zoho.mileage_tracker_library.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.database.Cursor;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase;
import com.zoho.mileage_tracker_library.service.MileageTrackingService;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Automatic tracking: a detected drive (activity recognition) or a fast geofence exit starts a trip
 * in the tracking service, the drive's end pauses it; nothing starts while tracking is off.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoTrackingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        app.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("enable_auto_mileage_tracking", true).commit();
    }

    @After
    public void tearDown() {
        // the database is a process-wide singleton; each test has a fresh application and files
        MileageTrackingDatabase.instance = null;
    }

    /** Whether the trip is stored as an offline log (written off the main thread). */
    private boolean tripStored(String tripId) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Cursor row = MileageTrackingDatabase.instance.getOpenHelper().getReadableDatabase()
                    .query("SELECT isTripCompleted FROM OfflineMileageLogEntity WHERE offlineRalnoNiaId = ?", new Object[]{tripId});
            boolean found = row.moveToFirst();
            row.close();
            if (found) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private Intent transition(int transitionType) {
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, transitionType, 1L)));
        Intent intent = new Intent(app, ActivityTransactionReceiver.class);
        SafeParcelableSerializer.serializeToIntentExtra(result, intent,
                "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        return intent;
    }

    private Intent fenceExit(float speed) {
        Geofence fence = new Geofence.Builder().setRequestId("home").setCircularRegion(12.97, 77.59, 200f)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).setExpirationDuration(Geofence.NEVER_EXPIRE).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        Location fix = new Location("fused");
        fix.setLatitude(12.972);
        fix.setLongitude(77.59);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        return new Intent(app, GeoFenceReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", fix);
    }

    @Test
    public void aDetectedDriveStartsATripAndItsEndPausesIt() throws Exception {
        new ActivityTransactionReceiver().onReceive(app, transition(ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MileageTrackingService.class.getName(), start.getComponent().getClassName());
        assertEquals("ACTION_START", start.getAction());
        ServiceController<MileageTrackingService> controller =
                Robolectric.buildService(MileageTrackingService.class, start).create().startCommand(0, 1);
        MileageTrackingService service = controller.get();
        String trip = service.getLocationRepository().currentTripId;
        assertFalse(trip.isEmpty());
        assertTrue(service.getLocationRepository().session.getTripStarted());
        assertTrue(tripStored(trip));

        new ActivityTransactionReceiver().onReceive(app, transition(ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        Intent end = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STOP", end.getAction());
        controller.withIntent(end).startCommand(0, 2);
        // paused, not ended: the same trip resumes on the next drive
        assertEquals(trip, service.getLocationRepository().currentTripId);
        assertFalse(service.getLocationRepository().speedDetected);
    }

    @Test
    public void aFastGeofenceExitStartsATripAndASlowOneDoesNot() {
        new GeoFenceReceiver().onReceive(app, fenceExit(1f));
        assertNull(shadowOf(app).getNextStartedService());

        new GeoFenceReceiver().onReceive(app, fenceExit(10f));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MileageTrackingService.class.getName(), start.getComponent().getClassName());
        assertEquals("ACTION_START_ON_SPEED", start.getAction());
        MileageTrackingService service =
                Robolectric.buildService(MileageTrackingService.class, start).create().startCommand(0, 1).get();
        assertFalse(service.getLocationRepository().currentTripId.isEmpty());
        assertTrue(service.getLocationRepository().speedDetected);
    }

    @Test
    public void withTrackingOffADriveStartsNothing() {
        app.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("enable_auto_mileage_tracking", false).commit();
        new ActivityTransactionReceiver().onReceive(app, transition(ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        new GeoFenceReceiver().onReceive(app, fenceExit(10f));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
