/*
 * Handles an alarm while a trip is recorded: when "is_gps_enabled" is true it passes a note to
 * MileageNotification and checks the location permissions. If they are held, it reinitialises
 * LocationServiceHelper and queues a ZFGPSTrackingWorker to run five seconds later. With the key
 * false or absent, or a null context, the broadcast is ignored.
 */
package com.zoho.finance.gps.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.zoho.finance.gps.worker.ZFGPSTrackingWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import gps.tracking.MileageNotification
import java.util.concurrent.TimeUnit
import locationservice.LocationServiceHelper
import androidx.core.content.ContextCompat as a_2

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (context != null) {
            val sharedPreference = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            // Here an absent key means off, unlike the activity receiver, which treats it as on.
            val isGpsEnabled = sharedPreference.getBoolean("is_gps_enabled", false)
            if (isGpsEnabled) {
                MileageNotification.runInBackground(context, "Alarm Callback Received")

                // ACCESS_BACKGROUND_LOCATION exists from Android 10 (Q), so from there fine,
                // background and coarse must all be granted; before it only fine location is
                // checked.
                val hasPermission = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    a_2.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                            a_2.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED &&
                            a_2.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                } else {
                    a_2.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (hasPermission) {
                    LocationServiceHelper.reinitialize(context)

                    // Plain enqueue replaces nothing, so each alarm that gets this far adds its
                    // own delayed request under the same tag.
                    val workRequest = OneTimeWorkRequest.Builder(ZFGPSTrackingWorker::class.java)
                        .setInitialDelay(5000, TimeUnit.MILLISECONDS)
                        .addTag("reinit_service_for_gps_tracking").build()
                    val workManager = WorkManager.getInstance(context)
                    workManager.enqueue(listOf(workRequest))

                } else {
                    // Without the permissions no service or worker is touched; only the note is
                    // passed on.
                    MileageNotification.runInBackground(context, "Location Permission NA")
                }
            }

        }
    }
}
