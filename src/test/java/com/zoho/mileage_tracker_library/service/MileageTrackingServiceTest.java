package com.zoho.mileage_tracker_library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.mileage_tracker_library.activities.MileagePreferenceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import mileage.tracking.TrackingUtilKt;

/** Automatic tracking's foreground service: started to detect drives, stopped when tracking is switched off. */
@RunWith(RobolectricTestRunner.class)
public class MileageTrackingServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    @Test
    public void theServiceDetectsInTheForegroundAndStopsWhenTrackingIsSwitchedOff() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ServiceController<MileageTrackingService> controller = Robolectric.buildService(MileageTrackingService.class,
                new Intent(app, MileageTrackingService.class).setAction("ACTION_START_DETECTING"));
        MileageTrackingService service = controller.create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(service.detecting);

        // switching tracking off on the preference screen stops the service at once
        MileagePreferenceActivity screen = Robolectric.buildActivity(MileagePreferenceActivity.class).create().get();
        TrackingUtilKt.disableTracking(screen, screen.coupler);
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STOP_IMMEDIATE", stop.getAction());
        assertFalse(app.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE).getBoolean("enable_auto_mileage_tracking", true));
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutBackgroundLocationTheServiceStopsAtOnce() {
        MileageTrackingService service = Robolectric.buildService(MileageTrackingService.class).create().get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
