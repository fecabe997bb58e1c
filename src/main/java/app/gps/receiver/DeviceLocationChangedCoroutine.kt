/*
 * Turns each batch of device locations into stored track points. It also stops tracking the first
 * time a mocked location appears. Two receiver properties carry state between calls: spoofDetected
 * makes the spoof shutdown run only while it is false, and lastLocation is the reference point for
 * filtering out small moves. For each location, a fix with accuracy of 50 meters or better is
 * either skipped as too close or saved with device-status details through db.secondaryDao. A less
 * accurate fix goes to trackLocation instead.
 */
package app.gps.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ui3.ZennonixTracker as AnalyticsTracker
import app.common.ExpenseUtil as AppUtils
import app.ui3.DeviceStatus
import app.ui3.PreferencesKt.getPreferences
import app.ui3.PreferencesKt.putPreference
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.model.ZFLocationObj
import com.zoho.finance.gps.service.ZFLocationForegroundService
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Coroutine-based handling of [ZFLocationReceiver.onDeviceLocationChanged].
 *
 * @param locations
 *  Collection of locations updated from the device.
 */
internal suspend fun ZFLocationReceiver.onDeviceLocationChanged(locations: ArrayList<Location>) {
    for (location in locations) {
        val loc = ZFLocationObj()
        // Marks each location whether it is a valid or invalid location.
        loc.isSpoofedLocation = if (Build.VERSION.SDK_INT >= 31) location.isMock else @Suppress("DEPRECATION") location.isFromMockProvider
        // Once spoofDetected is set, later mocked locations skip this block. The mocked location
        // itself still continues to the accuracy checks below.
        if (!spoofDetected && loc.isSpoofedLocation) {
            // Spoof detected
            AnalyticsTracker.trackEvent("spoofed_tracking_discarded", "MILEAGE_TRACKING_GPS")
            spoofDetected = true
            val prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            putPreference(prefs, "location_spoofing_detected", true)
            // setPackage limits the broadcast to receivers inside this app's own package.
            val spoofNotification = Intent("mileage_spoof_detection_receiver").apply {
                setPackage(context.packageName)
            }
            context.sendBroadcast(spoofNotification)

            // Stop tracking
            putPreference(getPreferences(context, "UserPrefs"), "is_gps_enabled", false)
            val prefs2 = getPreferences(context, "UserPrefs")
            val formatPrefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            // The stored date format defaults to MM/dd/yyyy, which gives a stop-time pattern of
            // "MM/dd/yyyy hh:mm aa" on a 12-hour device.
            val format = formatPrefs.getString("date_format", "MM/dd/yyyy") as String
            var sdf: DateFormat = SimpleDateFormat("$format hh:mm aa")
            // When the device uses 24-hour time, the pattern switches to HH:mm with no AM/PM
            // marker.
            if (android.text.format.DateFormat.is24HourFormat(context)) {
                sdf = SimpleDateFormat("$format HH:mm")
            }
            val cal = Calendar.getInstance()
            val formattedDate = sdf.format(cal.getTime())
            putPreference(prefs2, "gps_stopped_date_time", formattedDate)
            val intent = Intent(context, ZFLocationForegroundService::class.java)
            intent.action = "mileage_action_stop"
            // The stop action goes to the foreground service, and the is_gps_enabled flag is
            // already false by this point.
            context.startService(intent)

            val launchIntent = BaseAppDelegate.getInstance().launchIntent
            // The no-history flag is set only when the delegate returns a launch intent.
            launchIntent?.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            // Request code 0 with FLAG_UPDATE_CURRENT updates a matching existing PendingIntent.
            // Newer Android versions require a mutability flag, which is why FLAG_IMMUTABLE is
            // included.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The notification is posted with id 2 on the "zf-mileage" channel, so a repeat post
            // replaces the earlier one.
            val notification = NotificationCompat.Builder(context, "zf-mileage")
                .setSmallIcon(BaseAppDelegate.getInstance().defaultIconResId)
                .setContentTitle(context.getString(R.string.zf_spoofing_detected))
                .setTicker(context.getString(R.string.zf_spoofing_notification_desc))
                .setContentText(context.getString(R.string.zf_spoofing_notification_desc))
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.zf_spoofing_notification_desc))
                )
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
                .setColor(context.resources.getColor(R.color.green_theme_color))
                .build()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(2, notification)
        }
        if (location.accuracy <= 50.0) {
            if (lastLocation == null) {
                // When lastLocation is null, it is seeded from the database so distance filtering
                // has a reference point. It can stay null if the database returns nothing.
                lastLocation = db.secondaryDao.latestPendingEvent
            }
            var distMeters = 0.0f
            // This local copy lets the nullable property be smart-cast inside the block below.
            val lastLocation = lastLocation
            if (lastLocation != null) {
                // These two Location objects carry only latitude and longitude, which is all
                // distanceTo needs to return meters.
                val lastLoc = Location("")
                lastLoc.latitude = lastLocation.latitude
                lastLoc.longitude = lastLocation.longitude

                val currentLoc = Location("")
                currentLoc.latitude = location.latitude
                currentLoc.longitude = location.longitude
                distMeters = lastLoc.distanceTo(currentLoc)
            }
            // For example, a move of 20 meters is skipped and a move of 45 meters is stored. With
            // no reference point, distMeters stays 0, but the fix is still stored.
            if (this.lastLocation != null && distMeters < 30.0f) {
                continue
            }
            loc.latitude = location.latitude
            loc.longitude = location.longitude
            loc.time = location.time
            // The received time uses a 12-hour clock with an AM/PM marker.
            loc.locationReceivedTime = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa").format(Calendar.getInstance().time)
            loc.locationAccuracy = location.accuracy
            loc.locationProvider = if (location.provider == null) "-" else location.provider
            if (location.hasSpeed()) {
                loc.locationSpeed = location.speed
            } else {
                // A speed of -1 marks a fix that has no speed value.
                loc.locationSpeed = -1f
            }
            loc.locationMode = DeviceStatus.getLocationMode(context)
            loc.internetAvailability =
                if (AppUtils.isNetworkAvailable(context)) "AVAILABLE" else "NA"
            loc.batterySaver = DeviceStatus.getPowerSaveStatus(context)
            loc.batteryOptimisation = DeviceStatus.getBatteryOptimizationStatus(context)
            loc.batteryCharging = DeviceStatus.isCharging(context)
            loc.batteryPercent = DeviceStatus.getBatteryPercent(context)
            loc.ramUsage = DeviceStatus.getMemoryUsage(context)
            db.secondaryDao.insert(loc)
            // The saved point becomes the reference for the next distance check.
            this.lastLocation = loc
        } else {
            // Inaccurate fixes get no coordinates here and do not replace lastLocation.
            loc.time = location.time
            loc.locationReceivedTime =
                SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa").format(Calendar.getInstance().time)
            loc.locationAccuracy = location.accuracy
            loc.locationProvider = if (location.provider == null) "-" else location.provider
            if (location.hasSpeed()) {
                loc.locationSpeed = location.speed
            } else {
                loc.locationSpeed = -1f
            }
            trackLocation("Lower location accuracy", loc)
        }
    }
}
