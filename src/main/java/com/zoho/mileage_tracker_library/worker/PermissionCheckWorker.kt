/*
 * Checks whether the location permissions that auto mileage tracking needs are still held, and
 * keeps the tracking service in line with the result. If tracking is enabled but permissions are
 * missing, it may stop the service, posts a notification that opens the preference screen, and
 * asks for a retry. If permissions are present, it starts detection or stops the service depending
 * on background location access. If tracking is disabled, it unschedules its own work by name, and
 * every branch writes a debug log entry.
 */
package com.zoho.mileage_tracker_library.worker

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.activities.MileagePreferenceActivity
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import coupler.AppCoupler
import app.mileage.notification.MileageNotifications
import mileage.tracking.appendDebugLog as debugLog
import mileage.tracking.areLocationPermissionsGranted
import mileage.tracking.isFGLocationGranted
import kotlinx.coroutines.runBlocking
import mileage.tracking.checkAndRemoveWork as removeWork

class PermissionCheckWorker(
    context: Context,
    workerParams : WorkerParameters,
    private val appCoupler: AppCoupler
): Worker(context,workerParams) {
    val appContext = context
    override fun doWork(): Result {
        // Any exception is turned into success, so an error never triggers a WorkManager retry and
        // this run simply ends.
        return try {
            val pref = appContext.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
            val locationTracking = pref.getBoolean("enable_auto_mileage_tracking", false)
            if(locationTracking){
                if(!areLocationPermissionsGranted(applicationContext)){
                    // The service is stopped only when foreground location is also missing. While
                    // foreground access is still granted, the service keeps running and only the
                    // notification is posted.
                    if(!isFGLocationGranted(appContext)){
                        val stopIntent = Intent(appContext, MileageTrackingService::class.java)
                        stopIntent.action = "ACTION_STOP_IMMEDIATE"
                        appContext.stopService(stopIntent)
                    }
                    val permissionTag = "Permission Worker:Not Granted"
                    debugLog(appContext, permissionTag)
                    val intent = Intent(applicationContext, MileagePreferenceActivity::class.java)
                    intent.flags =  Intent.FLAG_ACTIVITY_NO_HISTORY
                    intent.action = "from_permission"
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // runs. FLAG_IMMUTABLE is required when targeting Android 12 or later.
                    val pendingIntent = PendingIntent.getActivity(
                        applicationContext, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val notificationTitle = appContext.getString(R.string.mt_permission_missing_notification_title)
                    val notificationContent = appContext.getString(R.string.mt_permission_missing_notification_content)
                    val drivingNotification = MileageNotifications.buildDrivingNotification(
                        appContext,
                        notificationTitle,
                        notificationContent,
                        pendingIntent, R.drawable.app_icon_notification
                    )
                    val channelId = 1001
                    MileageNotifications.postNotification(appContext, channelId, drivingNotification)
                    // Retry reschedules this work under WorkManager backoff, so the check repeats
                    // until permissions come back or tracking is turned off.
                    return Result.retry()
                }else{
                    val permissionTag = "Permission Worker"
                    debugLog(appContext, permissionTag)
                    val serviceIntent = Intent(appContext, MileageTrackingService::class.java)
                    serviceIntent.action = "ACTION_START_DETECTING"
                    // From Android 10, background location is a separate permission; below that,
                    // fine location also covers background access.
                    val isBgLocationEnabled = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        permission == PermissionChecker.PERMISSION_GRANTED
                    } else {
                        val permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        permission == PermissionChecker.PERMISSION_GRANTED
                    }
                    if(isBgLocationEnabled){
                        // From Android 8, starting a service while in the background requires
                        // startForegroundService.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            ContextCompat.startForegroundService(appContext, serviceIntent)
                        }else{
                            appContext.startService(serviceIntent)
                        }
                    }else{
                        serviceIntent.action = "ACTION_STOP_IMMEDIATE"
                        appContext.stopService(serviceIntent)
                    }
                }
            }else{
                val permissionTag = "Permission Worker Removed"
                debugLog(appContext, permissionTag)
                // doWork is not a suspend function, so runBlocking holds this worker thread until
                // the removal call returns.
                runBlocking { removeWork(appContext, "permission_worker") }
            }
            Result.success()
        }catch (ex : Exception){
            Result.success()
        }
    }
}
