/*
 * After the device finishes booting, checks the "is_gps_enabled" flag in "UserPrefs". Only when
 * that flag is true does it log a resume event and schedule ZFGPSTrackingWorker after 5 seconds,
 * using the same tag as the geofence exit path.
 */
package com.zoho.finance.gps.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.finance.gps.worker.ZFGPSTrackingWorker
import java.util.concurrent.TimeUnit
import app.ui3.ZennonixTracker

class GpsBootReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context?, intent: Intent?) {
		if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
			// Check if GPS was enabled before reboot
			val sharedPreferences = context?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
			// A null context or a missing key both read as false, so nothing is scheduled.
			val isGpsEnabled = sharedPreferences?.getBoolean("is_gps_enabled", false) ?: false
			if (isGpsEnabled) {
				ZennonixTracker.trackEvent(
					"tracking_resumed_on_reboot",
					"MILEAGE_TRACKING_GPS"
				)
				val workRequest = OneTimeWorkRequest.Builder(
					ZFGPSTrackingWorker::class.java
				)
					.setInitialDelay(5000, TimeUnit.MILLISECONDS)
					.addTag("reinit_service_for_gps_tracking")
					.build()
				context?.let { WorkManager.getInstance(it).enqueue(workRequest) }
			}
		}
	}
}
