/*
 * Handles geofence broadcasts by turning each one into either an error report or a delayed restart
 * of GPS tracking. When the event carries an error, the status code is mapped to a readable name.
 * That name is stored as a tracking event and, if diagnostics are on, also sent as a grouped
 * analytics event. An exit transition stores a success event and schedules ZFGPSTrackingWorker
 * after 5 seconds. addTrackingEvent writes the event text, a timestamp and a snapshot of device
 * status to the database on an IO coroutine, so callers return before the row exists.
 */
package com.zoho.finance.gps.receiver

import zennonix.analytics.EventTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.model.ZFLocationObj
import com.zoho.finance.gps.worker.ZFGPSTrackingWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.ExpenseUtil as AppUtils
import app.ui3.DeviceStatus

class GeofenceBroadcastReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context?, intent: Intent?) {
		if (intent != null) {
			// fromIntent yields null when the intent holds no geofencing data, and that case falls
			// through to the "Geofence trigger failed" record below.
			val geofencingEvent = GeofencingEvent.fromIntent(intent)
			if (geofencingEvent != null) {

				if (geofencingEvent.hasError()) {
					val errorCode = geofencingEvent.errorCode
					// The four geofence-specific codes get their constant names, and any other
					// code uses the common status-code string.
					val errorMessage = when (errorCode) {
						GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> "GEOFENCE_NOT_AVAILABLE"
						GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> "GEOFENCE_TOO_MANY_GEOFENCES"
						GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> "GEOFENCE_TOO_MANY_PENDING_INTENTS"
						GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION -> "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION"
						else -> CommonStatusCodes.getStatusCodeString(errorCode)
					}

					// Context is nullable here, so each context-dependent step is silently skipped
					// when it is null.
					context?.let { addTrackingEvent(it, errorMessage) }
					try {
						val delegate = BaseAppDelegate.getInstanceOrNull()
						if (delegate != null && delegate.diagnosticsEnabled) {
							EventTracker.trackGroupedEvent(errorMessage, HashMap<String, Any>())
						}
					} catch (e: Exception) {
						e.message
						BaseAppDelegate.getInstanceOrNull()
					}

					// Returning here keeps error events out of the transition handling below.
					return
				}

				// Only exit transitions restart tracking; other transitions return without
				// recording anything.
				if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

					context?.let { addTrackingEvent(it, "Geofence triggered successfully") }
					// The tag matches the one GpsBootReceiver uses, so both paths queue the same
					// kind of work.
					val workRequest = OneTimeWorkRequest.Builder(
						ZFGPSTrackingWorker::class.java
					)
						.setInitialDelay(5000, TimeUnit.MILLISECONDS)
						.addTag("reinit_service_for_gps_tracking")
						.build()
					// Without a context the request is built but never enqueued.
					context?.let { WorkManager.getInstance(it).enqueue(workRequest) }
				}
				return
			}
			context?.let { addTrackingEvent(it, "Geofence trigger failed") }
		}
	}

	companion object {
		@JvmStatic
		fun addTrackingEvent(context: Context, event: String) {
			// Each call launches a fresh scope that is never cancelled, so the insert can outlive
			// the receiver's onReceive.
			CoroutineScope(Dispatchers.IO).launch {
				val dateNow = Calendar.getInstance().time
				// A 12-hour pattern with an AM/PM marker, so a time renders like "03:15:07:PM"
				// after the date.
				val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa")
				val currentDate = sdf.format(dateNow)

				val location = ZFLocationObj()
				location.event = "$event $currentDate"
				location.locationMode = DeviceStatus.getLocationMode(context)
				location.internetAvailability = if (AppUtils.isNetworkAvailable(context)) "AVAILABLE" else "NA"
				location.batterySaver = DeviceStatus.getPowerSaveStatus(context)
				location.batteryOptimisation = DeviceStatus.getBatteryOptimizationStatus(context)
				location.batteryCharging = DeviceStatus.isCharging(context)
				location.batteryPercent = DeviceStatus.getBatteryPercent(context)

				// Each call inserts a new row, so repeated events are stored as duplicates rather
				// than merged.
				ZFinanceDB.getInstance(context).secondaryDao.insert(location)
			}
		}
	}
}
