/*
 * Restarts mileage tracking from WorkManager. When the "is_gps_enabled" flag in the private
 * "UserPrefs" preferences is set, it posts a background notification and starts the location
 * service with the start action and an "isRestart" extra, using a foreground-service start on
 * Android O and later.
 */
package com.zoho.finance.gps.worker

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.finance.gps.service.ZFLocationForegroundService
import gps.tracking.MileageNotification

class ZFGPSTrackingWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val isGPSEnabled = context.getSharedPreferences("UserPrefs",
            Context.MODE_PRIVATE).getBoolean("is_gps_enabled", false)
        if (isGPSEnabled) {
            MileageNotification.runInBackground(context,"Worker initiated to resume tracking")
            val serviceIntent = Intent(context, ZFLocationForegroundService::class.java)
            serviceIntent.action = "mileage_action_start"
            serviceIntent.putExtra("isRestart", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
        // Success is returned whether or not tracking was started, so a cleared flag does not make
        // WorkManager retry.
        return Result.success()
    }
}
