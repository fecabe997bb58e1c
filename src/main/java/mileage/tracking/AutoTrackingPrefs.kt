package mileage.tracking

import android.content.Context
import android.content.ContextWrapper

class AutoTrackingPrefs(val tracker: RalnoNiaSync) {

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
