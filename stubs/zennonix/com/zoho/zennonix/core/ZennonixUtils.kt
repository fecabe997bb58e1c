// Analytics SDK stand-in: the SDK's device and app details its modules put in their reports
// (called members only).
package com.zoho.zennonix.core

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager

object ZennonixUtils {
    /** The SDK's debug settings: the debug flag ("true"/"false"). */
    @JvmField
    val debugConfig = DebugConfig()

    /** The engagement store the modules share. */
    @JvmField
    val lazyInstance = manager.AnalyticsManager.engagementManager

    class DebugConfig {
        val debugFlag: String
            get() = ApiCalls.settings().debugFlag()
    }

    /** The device's memory in megabytes. */
    @JvmStatic
    fun getRam(context: Context): String {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return (info.totalMem / (1024 * 1024)).toString()
    }

    /** The device's internal storage in megabytes. */
    @JvmStatic
    fun getRom(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        return (stat.blockCountLong * stat.blockSizeLong / (1024 * 1024)).toString()
    }

    /** The mobile network's operator name, empty without one. */
    @JvmStatic
    fun getServiceProvider(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    /** The app's version name. */
    @JvmStatic
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
