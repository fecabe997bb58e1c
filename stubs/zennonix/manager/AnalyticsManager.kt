// Analytics SDK stand-in: the SDK's service locator as its modules (ZennonixModule) read it (called
// members only). The SDK's stores and its analytics service are not in the tree: the stand-in's
// stores keep what they are handed in memory and send nothing.
package manager

import analytics2.DeviceInfoStore
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import app.engagement.EngagementManager
import app.exceptions.ConnectionStore
import app.exceptions.StatsSyncHandler
import app.session.SessionStore
import org.json.JSONObject

object AnalyticsManager {
    private const val PREFS = "zennonix_prefs"

    /** The application context the SDK was started with (the stand-in core's). */
    val context: Context
        get() = analytics.AnalyticsManager.appContext()

    fun context(): Context = context

    /** The SDK's own preferences (version archived, error tracking status …). */
    fun prefs(): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val engagementManager: Lazy<EngagementManager> = lazy { StandInEngagements() }

    val deviceInfoStore: Lazy<DeviceInfoStore> = lazy { object : DeviceInfoStore {} }

    val sessionStore: Lazy<SessionStore> = lazy { SessionStore(prefs()) }

    val connectionStore: Lazy<ConnectionStore> = lazy { Anrs() }

    val statsSyncHandler: Lazy<StatsSyncHandler> = lazy { StandInStatsSync() }

    /** The exception handlers modules register (the crash module's); the stand-in only keeps them. */
    val listenerRegistry = ListenerRegistry()

    /** The activity in front, as the SDK's lifecycle dispatcher tracks it. */
    val lifecycleDispatcher: Lazy<ActivityTracker> = lazy {
        ActivityTracker().also { (context.applicationContext as Application).registerActivityLifecycleCallbacks(it) }
    }

    class ListenerRegistry {
        val listeners = ArrayList<Any?>()
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        @Volatile
        var currentActivity: java.lang.ref.WeakReference<Activity>? = null

        override fun onActivityResumed(activity: Activity) {
            currentActivity = java.lang.ref.WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity?.get() === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** ANR reports kept with their time. */
    class Anrs : ConnectionStore {
        val reports = ArrayList<Pair<JSONObject, Long>>()

        override fun recordANR(jsonObject: JSONObject, timeStamp: Long) {
            synchronized(reports) { reports.add(jsonObject to timeStamp) }
        }
    }
}
