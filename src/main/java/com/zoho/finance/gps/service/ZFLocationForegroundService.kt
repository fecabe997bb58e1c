/*
 * Runs mileage GPS tracking as a foreground service whose behaviour is chosen by the action of
 * each start intent. Starting checks location permissions and moves the service into the
 * foreground with the tracking notification. It then registers a process lifecycle observer,
 * creates a ZFLocationReceiver, acquires a partial wake lock and requests activity transitions.
 * serviceRunning stops a second start from repeating that setup. Stopping reverses the location,
 * transition and wake-lock setup, leaves the foreground and stops the service. The pause and
 * resume actions only toggle location updates, tracked by locationUpdatesPaused, and START_STICKY
 * routes system restarts back into startTracking.
 */
package com.zoho.finance.gps.service

import alarm.AlarmScheduler
import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.receiver.ActivityRecognitionReceiver
import foreground.ForegroundServiceCompat
import app.gps.receiver.ZFLocationReceiver
import gps.tracking.MileageNotification
import app.lifecycle.ServiceLifecycleObserver

class ZFLocationForegroundService : Service() {

	private var locationTracker: ZFLocationReceiver? = null
	private var wakeLock: PowerManager.WakeLock? = null
	private var serviceRunning = false
	private var activityRecognitionIntent: PendingIntent? = null
	/**
	 * True from a "stop_location_updates" action until a later "start_location_updates" resumes a
	 * running service.
	 */
	private var locationUpdatesPaused = false
	/**
	 * Added to the process lifecycle when tracking starts and removed in onDestroy.
	 */
	private val lifecycleObserver = ServiceLifecycleObserver(this@ZFLocationForegroundService)

	override fun onDestroy() {
		super.onDestroy()
		locationTracker?.release()
		MileageNotification.runInBackground(this@ZFLocationForegroundService, "Service destroyed")
		ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
		MileageNotification.runInBackground(lifecycleObserver.service, "Observer UnRegistered")
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// An intent with a null action, or a null intent, goes straight to startTracking.
		if (intent?.action != null) {
			if (intent.action == "mileage_action_start") {
				startTracking(intent)
			} else if (intent.action == "start_loaction_batching") {
				// Only flips the flag on an existing tracker, so it does nothing before tracking
				// has started.
				locationTracker?.fetchLocationUpdates = false
			} else if (intent.action == "mileage_action_stop") {
				stopTracking()
			} else if (intent.action == "mileage_googleapi_disconnected") {
				stopTracking()
			} else if (intent.action == "start_location_updates") {
				// A service that is not running sends itself a start action, so the permission
				// checks and foreground setup still run.
				if (!serviceRunning) {
					val startIntent = Intent(this, ZFLocationForegroundService::class.java)
					startIntent.action = "mileage_action_start"
					startService(startIntent)
				} else if (locationUpdatesPaused) {
					locationTracker?.log("Location updates started...", null)
					locationUpdatesPaused = false
					locationTracker?.startUpdates()
				}
			} else if (intent.action == "stop_location_updates") {
				locationTracker?.log("Location updates stopped on IDLE", null)
				locationUpdatesPaused = true
				stopLocationUpdates()
			}
		} else {
			startTracking(intent)
		}
		// START_STICKY makes the system recreate the service and redeliver a null intent, which
		// takes the else branch above.
		return START_STICKY
	}

	private fun startTracking(intent: Intent?) {
		try {
			// A null intent here means the system restarted the service.
			if (intent == null)
				MileageNotification.runInBackground(this, "Service restarted at START_STICKY")

			// For example, a second "mileage_action_start" while running only logs "Already
			// Service running".
			if (serviceRunning) {
				MileageNotification.runInBackground(this, "Already Service running")
			} else if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					(ContextCompat.checkSelfPermission(
						this,
						Manifest.permission.ACCESS_FINE_LOCATION
					) == PackageManager.PERMISSION_GRANTED)
							&& (ContextCompat.checkSelfPermission(
						this,
						Manifest.permission.ACCESS_BACKGROUND_LOCATION
					) == PackageManager.PERMISSION_GRANTED)
							&& (ContextCompat.checkSelfPermission(
						this,
						Manifest.permission.ACCESS_COARSE_LOCATION
					) == PackageManager.PERMISSION_GRANTED)
				else
					ContextCompat.checkSelfPermission(
						this,
						Manifest.permission.ACCESS_FINE_LOCATION
					) == PackageManager.PERMISSION_GRANTED
			) {
				val packageName = packageName
				// The alarm is scheduled only when the package name starts with this prefix.
				if (packageName.startsWith("com.zoho.expense"))
					AlarmScheduler.scheduleIfPermitted(this)
				// From Q the ForegroundServiceCompat helper is used, and older versions call
				// startForeground with notification id 1.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					ForegroundServiceCompat.start(
						this, MileageNotification.buildTrackingNotification(
							this
						)
					)
				else
					startForeground(1, MileageNotification.buildTrackingNotification(this))
				MileageNotification.runInBackground(this, "GPS tracking started")
				ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
				MileageNotification.runInBackground(
					lifecycleObserver.service,
					"Observer Registered"
				)
				locationTracker = ZFLocationReceiver(applicationContext)
				wakeLock = (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK,
					"GPS:MileageTrackingTag"
				)
				// Acquired with no timeout, the wake lock stays held until stopTracking releases
				// it.
				wakeLock?.acquire()
				serviceRunning = true
				requestActivityTransitions()
			} else {
				// Without the permissions, the delegate's launch intent is opened instead of
				// tracking.
				BaseAppDelegate.getInstanceOrNull()!!.launchIntent?.let { startActivity(it) }
			}
		} catch (e: Exception) {
			// Failures are reported as non-fatals only when diagnostics are enabled; otherwise
			// they are dropped.
			val delegate = BaseAppDelegate.getInstanceOrNull()
			if (delegate != null && delegate.diagnosticsEnabled) {
				ZennonixNonFatals.recordNonFatalException(e, null)
			}
		}
		// Runs even if setup failed or the service was already running; a missing extra or a null
		// intent gives false.
		locationTracker?.apply {
			fetchLocationUpdates = intent?.getBooleanExtra("getLocationUpdates", false) == true
		}
		if (locationTracker?.fetchLocationUpdates == true)
			locationTracker?.release()
	}

	private fun stopLocationUpdates() {
		locationTracker?.let {
			// The SDK level picks the removal API: at or above the tracker's
			// minSdkForLocationManager the LocationManager listener is removed, below it the fused
			// client callback.
			if (Build.VERSION.SDK_INT >= it.minSdkForLocationManager) {
				it.locationListener?.let { listener ->
					it.locationClient.removeUpdates(listener)
				}
				it.release()
			} else {
				it.fusedClient?.removeLocationUpdates(it.mLocationCallback)
				it.release()
			}
		}
	}

	@SuppressLint("MissingPermission")
	private fun stopTracking() {
		stopLocationUpdates()
		// The same permission gate as requestActivityTransitions is used here; without the
		// permission the PendingIntent was never created.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
			activityRecognitionIntent?.let {
				ActivityRecognition.getClient(this).removeActivityTransitionUpdates(it)
			}
		}
		// The isHeld check matters because releasing a wake lock that is not held throws.
		if (wakeLock != null && wakeLock!!.isHeld) {
			wakeLock?.release()
		}
		// Passing true also removes the tracking notification.
		stopForeground(true)
		stopSelf()
	}

	@SuppressLint("MissingPermission")
	private fun requestActivityTransitions() {
		// Without ACTIVITY_RECOGNITION nothing is requested and activityRecognitionIntent stays
		// null.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
			// Only ENTER transitions are registered, for five activity types.
			val transitions = ArrayList<ActivityTransition>()
			transitions.add(
				ActivityTransition.Builder()
					.setActivityType(DetectedActivity.IN_VEHICLE)
					.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
					.build()
			)
			transitions.add(
				ActivityTransition.Builder()
					.setActivityType(DetectedActivity.ON_BICYCLE)
					.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
					.build()
			)
			transitions.add(
				ActivityTransition.Builder()
					.setActivityType(DetectedActivity.STILL)
					.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
					.build()
			)
			transitions.add(
				ActivityTransition.Builder()
					.setActivityType(DetectedActivity.RUNNING)
					.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
					.build()
			)
			transitions.add(
				ActivityTransition.Builder()
					.setActivityType(DetectedActivity.WALKING)
					.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
					.build()
			)
			val request = ActivityTransitionRequest(transitions)
			val intent = Intent(applicationContext, ActivityRecognitionReceiver::class.java)
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
			// FLAG_MUTABLE lets the result data be filled in.
			activityRecognitionIntent = PendingIntent.getBroadcast(
				applicationContext,
				0,
				intent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
			)
			activityRecognitionIntent?.let {
				ActivityRecognition.getClient(this).requestActivityTransitionUpdates(request, it)
			}
		}
	}

	/**
	 * Binding is not supported, so the service is driven only through start intents.
	 */
	override fun onBind(intent: Intent): IBinder? = null

	override fun onTaskRemoved(rootIntent: Intent?) {
		super.onTaskRemoved(rootIntent)
		// Removing the task only logs an event; tracking keeps running.
		MileageNotification.runInBackground(this, "onTaskRemoved")
	}
}
