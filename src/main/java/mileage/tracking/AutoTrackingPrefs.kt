package mileage.tracking

import activities.MainActivity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AutoTrackingPrefs(val tracker: RalnoNiaSync) {

    /** Runs the launch checks of the mileage logs while the launcher lives. */
    fun launch(activity: MainActivity) {
        activity.lifecycleScope.launch { AppLaunchJob(activity, this@AutoTrackingPrefs).invokeSuspend() }
    }

    /** Processes the logs not synced yet, in the background. */
    fun launchSecondary() {
        GlobalScope.launch(Dispatchers.IO) { AppLaunchSecondaryJob(this@AutoTrackingPrefs).invokeSuspend() }
    }

    /** Whether a GPS mileage trip is being recorded: the "is_gps_enabled" flag the GPS tracking keeps while it runs. */
    fun isTrackingInProgress(context: Context): Boolean =
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("is_gps_enabled", false)

    companion object {
        /**
         * Reads the same "MileagePrefs" flag that enableTracking and disableTracking write, and
         * treats a missing value as disabled.
         */
        fun isAutoTrackingEnabled(context: ContextWrapper): Boolean {
            val sharedPref = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
            return sharedPref.getBoolean("enable_auto_mileage_tracking", false)
        }
    }
}
