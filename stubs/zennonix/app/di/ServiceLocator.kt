// Analytics SDK stand-in: the SDK's service locator as the analytics module reads it (called members
// only). The activity-event store keeps the events it is told of in memory and sends nothing; the
// session tracker holds no state.
package app.di

import android.app.Activity
import zennonix.callbacks.ActivityLifecycleEvent
import zennonix.callbacks.ActivityLifecycleListener
import zennonix.callbacks.SessionListener

object ServiceLocator {
    @JvmField
    val cacheProvider: Lazy<ActivityLifecycleListener> = lazy { ActivityEventStore() }

    /** The screen tracker's holder, whose current screen an event carries (zennonix.analytics.EventTracker). */
    @JvmField
    val managerProvider: Lazy<Any> = lazy { app.analytics.ScreenTrackerHolder(analytics.ScreenTracker()) }

    @JvmField
    val sessionTrackerProvider: Lazy<SessionListener> = lazy { object : SessionListener {} }

    /** The events told so far, each with the activity's class name. */
    class ActivityEventStore : ActivityLifecycleListener {
        val events = ArrayList<Pair<ActivityLifecycleEvent, String>>()

        override fun onActivityEvent(event: ActivityLifecycleEvent, activity: Activity) {
            synchronized(events) { events.add(event to activity.javaClass.name) }
        }
    }
}
