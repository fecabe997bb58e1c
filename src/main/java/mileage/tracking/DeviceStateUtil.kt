/*
 * Checks whether Google Play services is usable, creating the silent mileage tracking notification
 * channel when it is. Also builds a one-line summary of location mode, connectivity, battery
 * optimization, power saving, battery level and charging state. Both methods keep no state and
 * read fresh system values on each call.
 */
package mileage.tracking

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.chat2.NotificationChannelHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.zoho.expense.R

object DeviceStateUtil {
    /**
     * Returns true when Play services is available, after creating the channel on API 26 and
     * later. Returns false when it is missing, needs an update or is disabled.
     */
    fun ensureMileageNotificationChannel(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (result == ConnectionResult.SUCCESS) {
            // Notification channels exist only from API 26, so older devices just get true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // The tracking notification's channel (the id MileageNotifications posts on):
                // low importance, silent and without vibration, shown on the lock screen.
                val notificationChannel = NotificationChannel(
                    "mileage_tracking_channel_id",
                    context.getString(R.string.mt_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                NotificationChannelHelper.setPublicOnLockscreen(notificationChannel)
                notificationChannel.setSound(null, null)
                notificationChannel.enableVibration(false)

                notificationManager.createNotificationChannel(notificationChannel)
            }
            return true
        }
        // Any other non-success status still returns true, and no channel is created on that path.
        return !(result == ConnectionResult.SERVICE_MISSING ||
                result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                result == ConnectionResult.SERVICE_DISABLED)
    }

    @JvmStatic
    fun getDeviceStateSummary(context: Context): String {
        val logBuilder = StringBuilder()

        // AccMode
        var accMode = -1
        // The mode stays -1 when the setting is not found, which marks it as unknown in the
        // summary.
        try {
            accMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
        }

        // Network
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val activeNetwork = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network, so the null-safe check yields
        // "NA".
        val network = if (activeNetwork?.isAvailable == true) "A" else "NA"

        // BatteryOptimization
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val ignoringBatteryOptimization = pm.isIgnoringBatteryOptimizations(context.packageName)
        // "DIS" means the app is exempt, so battery optimization is disabled for it.
        val batteryOptimization = if (ignoringBatteryOptimization) "DIS" else "EN"

        // PowerSave
        val pm2 = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isPowerSaveMode = pm2.isPowerSaveMode
        val powerSaveTxt = if (isPowerSaveMode) "ON" else "OFF"

        // Battery
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Battery capacity is reported as a remaining-charge percentage.
        val batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        // Charging
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver for the sticky battery broadcast returns its last Intent without
        // subscribing. The result can be null.
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        val status: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A null or -1 status reads as not charging, and so does BATTERY_STATUS_FULL.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
        val chargingText = if (isCharging) "YES" else "NO"

        // Example output: "AccMode: 3, Network:A, BatteryOptimization: EN, PS: OFF, Percent: 76,
        // IsCharging: NO".
        logBuilder.append("AccMode: $accMode, Network:$network, BatteryOptimization: $batteryOptimization, PS: $powerSaveTxt, Percent: $batLevel, IsCharging: $chargingText")

        return logBuilder.toString()
    }
}
