package zennonix.callbacks

import android.app.Activity

/** A module listener that is told of activity lifecycle events (the crash event list holds them). */
interface ActivityLifecycleListener {
    fun onActivityEvent(event: ActivityLifecycleEvent, activity: Activity)
}
