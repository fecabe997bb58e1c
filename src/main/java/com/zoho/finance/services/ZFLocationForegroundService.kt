/*
 * Runs mileage tracking as a foreground service driven by intent actions sent to onStartCommand. A
 * start action with extras reads a uri, an icon and an activity class name, checks location
 * permissions, then posts the ongoing notification and replaces any earlier LocationHelper and
 * wake lock with new ones. If permission is missing, it opens the named activity instead. Stop and
 * disconnect actions both go through stopTracking, which ends location updates, releases the wake
 * lock and stops the service.
 */
package com.zoho.finance.services

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import dd.LocationHelper
import ed.PendingIntentFlags
import jc.CrashReporter
import jc.ErrorInfo

class ZFLocationForegroundService : Service() {
    /**
     * Stays null until a start action passes the permission check, and is replaced on every later
     * start.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Partial wake lock held while tracking runs, so the CPU keeps working with the screen off.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Assigned only from the start intent; buildNotification reads it only after that assignment.
     */
    private lateinit var activityName: String
    private var appIcon: Int = 0
    private lateinit var uri: Uri

    companion object {
        fun buildNotification(
            context: ZFLocationForegroundService,
            activityName: String,
            icon: Int
        ): Notification {
            val text = String(Character.toChars(0x1F698)) + " "

            // Class.forName throws if the name does not resolve; when called from onStartCommand,
            // that exception ends in its catch block.
            val notificationIntent = Intent(context, Class.forName(activityName))
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            val pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntentFlags.getPendingIntentFlags())

            val stopIntent = Intent(context, Class.forName(activityName))
            // The two PendingIntents share request code 0, but this action makes the intents
            // differ, so neither replaces the other.
            stopIntent.action = "mileage_action_stop"
            stopIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val stopPedingIntent = PendingIntent.getActivity(context, 0, stopIntent,PendingIntentFlags.getPendingIntentFlags())

            val imageId = R.drawable.mileage_tracking_driving
            val mIcon = BitmapFactory.decodeResource(context.resources, imageId)

            val builder = NotificationCompat.Builder(context,"zf-mileage")
            builder.setLargeIcon(mIcon)
            // The small icon is the value passed in, while the large icon is always the driving
            // drawable.
            builder.mNotification.icon = icon
            builder.setContentTitle( text + context.getString(R.string.mileage_tracking_main_text))
            builder.setTicker(context.getString(R.string.mileage_tracking_ticker_message))
            val subtext = context.getString(R.string.mileage_tracking_subtext)
            builder.setContentText(subtext + "")
            builder.mContentIntent = pendingIntent
            builder.mColor = context.application.resources
                .getColor(R.color.green_theme_color)
            // The ongoing flag and setAutoCancel(false) keep the notification in place until the
            // service removes it in stopTracking.
            builder.mNotification.flags =  builder.mNotification.flags or
                    Notification.FLAG_ONGOING_EVENT
            builder.setAutoCancel(false)
            val action = NotificationCompat.Action(R.drawable.ic_stop_button, "Stop", stopPedingIntent)
            builder.mActions.add(action)

            return builder.build()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Updates stop first, then the wake lock is freed, then the notification is removed before the
     * service stops itself.
     */
    fun stopTracking() {
        locationHelper?.stopRequestLocationUpdates()
        wakeLock?.release()
        stopForeground(true)
        this.stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a sticky restart the system can deliver a null intent, which does nothing here.
        if (intent?.action != null) {
            when {
                intent.action == "mileage_action_start" -> {
                    // A start intent with no extras is treated as a stop.
                    if (intent.extras != null) {
                        uri = Uri.parse(intent.getStringExtra("uri"))
                        appIcon = intent.getIntExtra("appIcon", R.drawable.mileage_tracking_driving)
                        // A missing extra becomes the text "null", which Class.forName cannot
                        // resolve later.
                        activityName = intent.getStringExtra("activity").toString()
                        try {
                            // On Q and above, fine, background and coarse location must all be
                            // granted; below Q, only fine location is checked.
                            if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                } else {
                                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                }) {
                                // The service goes into the foreground before tracking resources
                                // are created.
                                startForeground(1, buildNotification(this,activityName,appIcon))
                                // A repeated start clears the earlier helper and wake lock before
                                // new ones replace them, so the earlier ones are not left running.
                                locationHelper?.stopRequestLocationUpdates()
                                wakeLock?.takeIf { it.isHeld }?.release()
                                locationHelper = LocationHelper(applicationContext,uri)
                                val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                                wakeLock = powerManager.newWakeLock(
                                        PowerManager.PARTIAL_WAKE_LOCK,
                                        "GPS:MileageTrackingTag")
                                wakeLock?.acquire()
                            } else {
                                // Without permission, the activity is opened as a new task, since
                                // a service has no task of its own.
                                startActivity(Intent(applicationContext,
                                        Class.forName(activityName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        } catch (e: Exception) {
                            // Errors are reported only when crash reporting is on; otherwise they
                            // are dropped.
                            if (BaseAppDelegate.getInstance().isCrashReportToCRMEnabled) {
                                CrashReporter.instance.report(ErrorInfo.create(e, false, null))
                            }
                        }
                    } else {
                        stopTracking()
                    }
                }

                intent.action == "mileage_action_stop" -> stopTracking()

                // A disconnect is handled the same way as a user stop.
                intent.action == "mileage_googleapi_disconnected" -> stopTracking()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }
}
