/*
 * Reads device state on demand (battery level, charging, power-save mode, battery-optimization
 * exemption, location mode and memory use) from Android system services and secure settings. Each
 * method takes a Context, queries once and returns a number or a short display string, keeping no
 * state between calls.
 */
package app.ui3

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate

object DeviceStatus {

    /**
     * Returns battery percentage (e.g., 85)
     */
    fun getBatteryPercent(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Returns location mode as integer constant, or -1 if it is not set.
     */
    fun getLocationMode(context: Context): Int {
        return try {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (t: Settings.SettingNotFoundException) {
            // A missing setting is recorded as a non-fatal only when the app delegate exists and
            // Zennonix is enabled; either way the caller gets -1.
            val delegate = BaseAppDelegate.getInstanceOrNull()
            if (delegate != null && delegate.diagnosticsEnabled) {
                ZennonixNonFatals.a(t, null)
            }
            -1
        }
    }

    /**
     * Returns memory usage as "usedMB / Total totalMB (percent%)".
     */
    fun getMemoryUsage(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)

        // Whole megabytes by integer division: totalMem 4096 MB and availMem 1024 MB give used
        // 3072, 75 percent and "3072MB / Total 4096MB (75%)".
        val totalMb = info.totalMem / (1024L * 1024L)
        val usedMb = totalMb - (info.availMem / (1024L * 1024L))
        val usedPercent = (usedMb.toFloat() / totalMb.toFloat()) * 100

        return buildString {
            append(usedMb)
            append("MB / ")
            append("Total ")
            append(totalMb)
            append("MB (")
            append(usedPercent.toInt())
            append("%)")
        }
    }

    fun isCharging(context: Context): String {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver only reads the sticky battery intent without registering anything; with
        // no intent, status stays null and the result is "NO".
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)

        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Only the CHARGING status yields "YES", so a full battery on the charger reports "NO".
        return if (status == BatteryManager.BATTERY_STATUS_CHARGING) "YES" else "NO"
    }

    fun getBatteryOptimizationStatus(context: Context): String {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // "DISABLED" means the app is exempt from battery optimization, and "ENABLED" means it is
        // not.
        return if (pm.isIgnoringBatteryOptimizations(context.packageName)) "DISABLED" else "ENABLED"
    }

    fun getPowerSaveStatus(context: Context): String {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return if (pm.isPowerSaveMode) "ON" else "OFF"
    }
}
