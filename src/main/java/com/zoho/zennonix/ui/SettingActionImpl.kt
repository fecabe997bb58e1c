package com.zoho.zennonix.ui

import analytics.AnalyticsManager
import android.content.Context
import android.content.SharedPreferences
import app.ui3.ZennonixTracker
import app.zennonix.widget.ZennonixPanelState
import tracking.TrackingMode

/**
 * The settings widget's state. The tracking mode is the SDK's device tracking status (the mode's
 * code); the console-log choice is kept in the SDK's settings preferences.
 */
class SettingActionImpl : ZennonixPanelState {

    private val preferences: SharedPreferences
        get() = AnalyticsManager.appContext().getSharedPreferences("zennonix_settings", Context.MODE_PRIVATE)

    /** 0 hides the user id option: there is no signed-in user whose id could be sent. */
    override fun getCode(): Int =
        if (ZennonixTracker.getZuid(AnalyticsManager.appContext()).isEmpty()) 0 else 1

    /** Whether the console-log row is offered. */
    override fun isReady(): Boolean = preferences.getBoolean("console_logs_enabled", false)

    /** The current tracking mode; a status no mode has (nothing chosen yet) is UNKNOWN. */
    override fun getListener(): TrackingMode {
        val status = AnalyticsManager.deviceState().getStatus()
        return TrackingMode.values().firstOrNull { it.code == status && it != TrackingMode.UNKNOWN }
            ?: TrackingMode.UNKNOWN
    }

    override fun setListener(listener: TrackingMode) {
        AnalyticsManager.deviceState().setStatus(listener.code)
    }

    /** Whether console logs are shared. */
    override fun isActive(): Boolean = preferences.getBoolean("console_logs_active", false)

    override fun setActive(active: Boolean) {
        preferences.edit().putBoolean("console_logs_active", active).apply()
    }

    /** Whether the crash-report row is offered. */
    override fun isEnabled(): Boolean = preferences.getBoolean("crash_ui_enabled", true)
}
