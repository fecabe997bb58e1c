package com.zoho.finance.gps

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.Geofence
import com.zoho.expense.R
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.receiver.ActivityRecognitionReceiver
import com.zoho.finance.gps.receiver.AlarmReceiver
import com.zoho.finance.gps.receiver.GeofenceBroadcastReceiver
import com.zoho.finance.gps.service.ZFLocationForegroundService
import com.zoho.finance.gps.worker.ZFGPSTrackingWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class GpsTrackingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val dao get() = ZFinanceDB.getInstance(app).secondaryDao

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun forgetDatabase() {
        // the database is a process-wide singleton; each test has a fresh application and files
        ZFinanceDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    private fun startTracking(getLocationUpdates: Boolean): ServiceController<ZFLocationForegroundService> {
        val intent = Intent(app, ZFLocationForegroundService::class.java).setAction("mileage_action_start")
        if (getLocationUpdates) intent.putExtra("getLocationUpdates", true)
        return Robolectric.buildService(ZFLocationForegroundService::class.java, intent).create().startCommand(0, 1)
    }

    private fun send(controller: ServiceController<ZFLocationForegroundService>, action: String) {
        controller.withIntent(Intent(app, ZFLocationForegroundService::class.java).setAction(action)).startCommand(0, 2)
    }

    private var clock = System.currentTimeMillis()

    // the GPS request asks for one update every 5 s, so the fixes come 10 s apart
    private fun fix(lat: Double, lon: Double, accuracy: Float = 10f) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; this.accuracy = accuracy; clock += 10_000; time = clock; elapsedRealtimeNanos = clock * 1_000_000
    }

    /** Points and log rows are written off the main thread; wait for them. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun events() = dao.allEvents.mapNotNull { it.event }

    @Test
    fun startRunsTrackingInTheForegroundWithItsNotificationWakeLockAlarmAndGpsRequest() {
        grantLocation()
        val service = startTracking(getLocationUpdates = true).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertTrue(shadowOf(notification).contentTitle.toString().endsWith(app.getString(R.string.mileage_tracking_main_text)))
        assertEquals("Stop", notification.actions.single().title)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm!!.operation).savedIntent.component?.className)
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        waitFor { events().any { it.startsWith("GPS tracking started") } }
    }

    @Test
    fun withoutBackgroundLocationNothingIsTracked() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val service = startTracking(getLocationUpdates = true).get()

        assertNull(shadowOf(service).lastForegroundNotification)
        assertNull(ShadowPowerManager.getLatestWakeLock())
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun locationsAreStoredAsTripPointsSkippingNearbyAndInaccurateFixes() {
        grantLocation()
        startTracking(getLocationUpdates = true)
        val shadowLm = shadowOf(locationManager)

        shadowLm.simulateLocation(fix(12.9700, 77.5900))
        waitFor { dao.pendingEvents.size == 1 }
        shadowLm.simulateLocation(fix(12.9701, 77.5900))               // about 11 m on: dropped
        shadowLm.simulateLocation(fix(12.9710, 77.5900))               // about 110 m on: stored
        shadowLm.simulateLocation(fix(12.9800, 77.5900, accuracy = 80f)) // too coarse: logged only
        waitFor { events().any { it.startsWith("Lower location accuracy") } }

        val points = dao.pendingEvents
        assertEquals(listOf(12.9700, 12.9710), points.map { it.latitude })
        assertFalse(points.any { it.isSpoofedLocation })
        assertEquals(12.9710, dao.latestPendingEvent!!.latitude, 0.0)
    }

    @Test
    fun aMockLocationStopsTrackingAndTellsTheUser() {
        grantLocation()
        startTracking(getLocationUpdates = true)
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_gps_enabled", true).commit()

        shadowOf(locationManager).simulateLocation(fix(12.9700, 77.5900).apply { isMock = true })

        val prefs = app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        waitFor { !prefs.getBoolean("is_gps_enabled", true) }
        assertTrue(prefs.getBoolean("location_spoofing_detected", false))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "mileage_spoof_detection_receiver" })
        waitFor { shadowOf(app).peekNextStartedService()?.action == "mileage_action_stop" }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        waitFor { notifications.getNotification(2) != null }
        assertEquals(app.getString(R.string.zf_spoofing_detected), shadowOf(notifications.getNotification(2)).contentTitle)
    }

    @Test
    fun stopStoresTheBatchedPointsAndEndsTrackingAndTheService() {
        grantLocation()
        val controller = startTracking(getLocationUpdates = false)
        val service = controller.get()
        shadowOf(locationManager).simulateLocation(fix(12.9700, 77.5900))
        shadowOf(locationManager).simulateLocation(fix(12.9720, 77.5900))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dao.pendingEvents.isEmpty())

        send(controller, "mileage_action_stop")

        waitFor { dao.pendingEvents.size == 2 }
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    private fun transition(activityType: Int): Intent {
        val result = ActivityTransitionResult(
            listOf(ActivityTransitionEvent(activityType, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 1L))
        )
        val intent = Intent(app, ActivityRecognitionReceiver::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
        return intent
    }

    @Test
    fun standingStillPausesLocationUpdatesAndMovingResumesThem() {
        grantLocation()
        val controller = startTracking(getLocationUpdates = true)
        val listeners = { shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER) }

        ActivityRecognitionReceiver().onReceive(app, transition(DetectedActivity.STILL))
        val still = shadowOf(app).nextStartedService
        assertEquals("stop_location_updates", still.action)
        controller.withIntent(still).startCommand(0, 2)
        assertTrue(listeners().isEmpty())
        // only the updates pause: the service stays in the foreground, holding its wake lock
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertFalse(shadowOf(controller.get()).isForegroundStopped)

        ActivityRecognitionReceiver().onReceive(app, transition(DetectedActivity.IN_VEHICLE))
        val moving = shadowOf(app).nextStartedService
        assertEquals("start_location_updates", moving.action)
        controller.withIntent(moving).startCommand(0, 3)
        assertEquals(1, listeners().size)
    }

    @Test
    fun transitionsAreIgnoredOnceGpsTrackingIsOff() {
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_gps_enabled", false).commit()
        ActivityRecognitionReceiver().onReceive(app, transition(DetectedActivity.IN_VEHICLE))
        assertNull(shadowOf(app).nextStartedService)
    }

    private fun restartWork() = WorkManager.getInstance(app).getWorkInfosByTag("reinit_service_for_gps_tracking").get()

    @Test
    fun bootRestartsTrackingThroughTheWorkerOnlyWhenItWasOn() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(restartWork().isEmpty())

        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_gps_enabled", true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, restartWork().size)

        TestListenableWorkerBuilder.from(app, ZFGPSTrackingWorker::class.java).build().startWork().get()
        val start = shadowOf(app).nextStartedService
        assertEquals("mileage_action_start", start.action)
        assertTrue(start.getBooleanExtra("isRestart", false))
    }

    @Test
    fun geofenceExitSchedulesTheRestartAndErrorsAreOnlyLogged() {
        GeofenceBroadcastReceiver().onReceive(app, Intent().putExtra("gms_error_code", 1000))
        waitFor { events().any { it.startsWith("GEOFENCE_NOT_AVAILABLE") } }
        assertTrue(restartWork().isEmpty())

        val fence = Geofence.Builder().setRequestId("home").setCircularRegion(12.97, 77.59, 200f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        val parcel = Parcel.obtain().apply { (fence as Parcelable).writeToParcel(this, 0) }
        val exit = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
            .putExtra("com.google.android.location.intent.extra.triggering_location", fix(12.97, 77.59))
        GeofenceBroadcastReceiver().onReceive(app, exit)
        assertEquals(1, restartWork().size)
        waitFor { events().any { it.startsWith("Geofence triggered successfully") } }
    }

    @Test
    fun alarmReinitialisesTheServiceOnlyWithLocationPermission() {
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_gps_enabled", true).commit()
        AlarmReceiver().onReceive(app, Intent())
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(restartWork().isEmpty())

        grantLocation()
        AlarmReceiver().onReceive(app, Intent())
        assertEquals("mileage_action_stop", shadowOf(app).nextStartedService.action)
        assertEquals(1, restartWork().size)
    }
}
