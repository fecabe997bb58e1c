package com.zoho.mileage_tracker_library.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import com.zoho.mileage_tracker_library.service.MileageTrackingService;

/** After the device starts, automatic mileage tracking comes back through the manifest's boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class MTBootReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    private List<WorkInfo> boot(boolean autoTracking) throws Exception {
        app.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("enable_auto_mileage_tracking", autoTracking).commit();
        while (shadowOf(app).getNextStartedService() != null) {
            // what the app's start began is not the boot's
        }
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("permission_worker").get();
    }

    @Test
    public void afterBootAutoTrackingDetectsAgainAndThePermissionCheckIsScheduled() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        List<WorkInfo> work = boot(true);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MileageTrackingService.class.getName(), service.getComponent().getClassName());
        assertEquals("ACTION_START_DETECTING", service.getAction());
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void withoutBackgroundLocationNothingStartsButTheCheckIsStillScheduled() throws Exception {
        List<WorkInfo> work = boot(true);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, work.size());
    }

    @Test
    public void withAutoTrackingOffTheBootChangesNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertTrue(boot(false).isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
