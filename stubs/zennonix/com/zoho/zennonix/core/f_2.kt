// Analytics SDK stand-in: the SDK's device and settings readers (called members only).
package com.zoho.zennonix.core

import android.content.Context

object f_2 {
    /** The battery level in percent (-1 unknown), which the SDK keeps at a session's and a screen's start and end. */
    @JvmStatic
    fun e(context: Context): Int {
        val battery = context.registerReceiver(null, android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED))
            ?: return -1
        val scale = battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1)
        val level = battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1)
        return if (scale > 0 && level >= 0) level * 100 / scale else -1
    }

    @JvmStatic
    fun d(): Settings = Settings

    /** The settings, held lazily as the crash report builder reads them. */
    @JvmField
    val a_5: Lazy<Settings> = lazy { Settings }

    /** The mobile network's operator name (a report's service provider). */
    @JvmStatic
    fun j(context: Context): String = ZennonixUtils.getServiceProvider(context)

    /** The device's memory in megabytes. */
    @JvmStatic
    fun k(context: Context): String = ZennonixUtils.getRam(context)

    /** The device's internal storage in megabytes. */
    @JvmStatic
    fun l(): String = ZennonixUtils.getRom()

    /** The stored tracking settings: k() tracking on (1) or off, c() personal data off (0) or on. */
    object Settings {
        fun k(): Long = 0L
        fun c(): Long = 0L

        /** The SDK's debug flag ("true"/"false"). */
        fun j(): String = ApiCalls.settings().debugFlag()

        /** The analytics server's base URL: the app's "zennonix_server_url" setting (the stand-in server in tests). */
        fun g(): String =
            analytics.AnalyticsManager.appContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                .getString("zennonix_server_url", "") ?: ""
    }
}
