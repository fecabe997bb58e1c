package com.zoho.mileage_tracker_library

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import android.location.Location
import android.os.SystemClock
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntityKt
import com.zoho.mileage_tracker_library.worker.DebugFileCleanupWorker
import kotlinx.coroutines.runBlocking
import mileage.tracking.PermissionChecker
import mileage.tracking.SharedPreferencesUtils
import mileage.tracking.addLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MileageTrackerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun distanceFromARecordedPointIsTheGroundDistanceInMetres() {
        val recorded = RalnoNiaLocationEntity(1, "trip-1", 0.0, 0.0, 1000L, false)
        val next = Location("gps").apply { latitude = 1.0; longitude = 0.0; altitude = 500.0 }
        // one degree of latitude at the equator on the WGS84 ellipsoid; the altitude plays no part
        assertEquals(110574f, RalnoNiaLocationEntityKt.toDistance(recorded, next), 2f)
        assertEquals(0f, RalnoNiaLocationEntityKt.toDistance(recorded, Location("gps")), 0f)
    }

    @Test
    fun preferencesAreStoredByTheValuesTypeAndOtherTypesAreRefused() {
        val prefs = SharedPreferencesUtils.getPreferences(context, "MileagePrefs")
        SharedPreferencesUtils.putPreference(prefs, "enable_auto_mileage_tracking", true)
        SharedPreferencesUtils.putPreference(prefs, "prev_geofence_latitude", "12.97")
        SharedPreferencesUtils.putPreference(prefs, "count", 3)
        SharedPreferencesUtils.putPreference(prefs, "days", setOf("monday"))
        assertTrue(prefs.getBoolean("enable_auto_mileage_tracking", false))
        assertEquals("12.97", prefs.getString("prev_geofence_latitude", null))
        assertEquals(3, prefs.getInt("count", 0))
        assertEquals(setOf("monday"), prefs.getStringSet("days", null))
        assertThrows(UnsupportedOperationException::class.java) { SharedPreferencesUtils.putPreference(prefs, "distance", 1.5) }
    }

    private fun runCleanup(): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder.from(context, DebugFileCleanupWorker::class.java).build().doWork()
    }

    @Test
    fun cleanupDeletesOnlyOldDebugLogsAndStaysScheduledWhileTracking() {
        // the device clock (Robolectric's) reads today, as the files' dates do
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val dir = File(context.filesDir, "RalnoNiaStackTrace").apply { mkdirs() }
        val old = File(dir, "MT_DebugLogs_old.txt").apply { writeText("x"); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(120)) }
        val recent = File(dir, "MT_DebugLogs_new.txt").apply { writeText("y") }
        val other = File(dir, "notes.txt").apply { writeText("z"); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(120)) }
        context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE).edit().putBoolean("enable_auto_mileage_tracking", true).commit()

        assertEquals(ListenableWorker.Result.success(), runCleanup())
        assertFalse(old.exists())
        assertTrue(recent.exists())
        assertTrue(other.exists())
    }

    @Test
    fun cleanupRemovesItsScheduleOnceTrackingIsOffAndNoLogsRemain() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val workManager = WorkManager.getInstance(context)
        val request = PeriodicWorkRequest.Builder(DebugFileCleanupWorker::class.java, 5, TimeUnit.DAYS).setInitialDelay(20, TimeUnit.SECONDS).build()
        workManager.enqueueUniquePeriodicWork("debug_logs_cleanup_worker", ExistingPeriodicWorkPolicy.REPLACE, request).result.get()

        fun state() = workManager.getWorkInfosForUniqueWork("debug_logs_cleanup_worker").get().single().state
        // any file left in the folder (even one the cleanup never deletes) keeps the schedule
        val left = File(File(context.filesDir, "RalnoNiaStackTrace").apply { mkdirs() }, "notes.txt").apply { writeText("z") }
        assertEquals(ListenableWorker.Result.success(), runCleanup())
        assertEquals(WorkInfo.State.ENQUEUED, state())

        left.delete()
        assertEquals(ListenableWorker.Result.success(), runCleanup())
        assertEquals(WorkInfo.State.CANCELLED, state())
    }

    @Test
    fun debugLogEntriesAreAppendedToTodaysFileWithTheirTime() {
        val file = File(File(context.filesDir, "RalnoNiaStackTrace"), "MT_DebugLogs_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + ".txt")
        file.delete()
        runBlocking {
            addLog(context, "Activity Callback")
            addLog(context, "Tracking stopped")
        }
        val lines = file.readText().split("\n").drop(1)
        assertEquals(2, lines.size)
        assertTrue(lines[0], Regex("""\(\d\d:\d\d:\d\d\) Activity Callback""").matches(lines[0]))
        assertTrue(lines[1].endsWith(") Tracking stopped"))
    }

    @Test
    fun trackingIsReadyOnlyWhenEveryRequirementHoldsAndTheMissingOnesAreListed() {
        val locationManager = context.getSystemService(LocationManager::class.java)!!
        val powerManager = context.getSystemService(PowerManager::class.java)!!
        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        val missing = ArrayList<String>()
        PermissionChecker.collectMissingPermissions(missing, context, false, true, true)
        assertEquals(listOf("enable_device_location_permission", "battery_optimization_permission", "location_permission"), missing)
        assertFalse(PermissionChecker.isTrackingReady(context))

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(powerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        // foreground location alone is not enough from Android Q on
        assertFalse(PermissionChecker.isTrackingReady(context))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        notificationManager.notify(1001, NotificationCompat.Builder(context, "mileage").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        assertTrue(PermissionChecker.isTrackingReady(context))
        // the reminder that asked for the missing permissions is gone once everything holds
        assertEquals(null, shadowOf(notificationManager).getNotification(1001))

        shadowOf(powerManager).setIsPowerSaveMode(true)
        assertFalse(PermissionChecker.isTrackingReady(context))
    }
}
