// Analytics SDK stand-in: the SDK's settings as ZennonixModule reads them (called members only).
package com.zoho.zennonix.core

import android.content.pm.ApplicationInfo

object ApiCalls {
    fun settings(): Settings = Settings

    object Settings {
        /** The SDK's debug flag ("true"/"false"): on for a debuggable build of the app. */
        fun debugFlag(): String {
            val info = analytics.AnalyticsManager.appContext().applicationInfo
            return ((info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0).toString()
        }
    }
}
