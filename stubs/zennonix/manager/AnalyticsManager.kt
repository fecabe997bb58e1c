// Analytics SDK stand-in: the SDK's service locator as its modules (ZennonixModule) read it (called
// members only). The SDK's stores and its analytics service are not in the tree: the stand-in's
// stores keep what they are handed in memory and send nothing, but for crash reports
// (StandInStatsSync keeps and sends them) and the exception handlers (listenerRegistry).
package manager

import analytics2.DeviceInfoStore
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import app.engagement.EngagementManager
import android.util.Log
import app.exceptions.ConnectionStore
import app.exceptions.ThrowableLogger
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

    @JvmStatic
    fun getPreferences(): SharedPreferences = prefs()

    val engagementManager: Lazy<EngagementManager> = lazy { StandInEngagements() }

    val deviceInfoStore: Lazy<DeviceInfoStore> = lazy { object : DeviceInfoStore {} }

    val sessionStore: Lazy<SessionStore> = lazy { SessionStore(prefs()) }

    val connectionStore: Lazy<ConnectionStore> = lazy { Anrs() }

    val statsSyncHandler: Lazy<StatsSyncHandler> = lazy { StandInStatsSync() }

    /**
     * The exception handlers modules register (the crash module's): an exception no thread caught is
     * handed to each of them before the handler that was there before (which ends the process).
     */
    val listenerRegistry = ListenerRegistry()

    /** The activity in front, as the SDK's lifecycle dispatcher tracks it. */
    val lifecycleDispatcher: Lazy<ActivityTracker> = lazy {
        ActivityTracker().also { (context.applicationContext as Application).registerActivityLifecycleCallbacks(it) }
    }

    class ListenerRegistry {
        val listeners = LinkedHashSet<Any?>()

        init {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                for (logger in listeners.filterIsInstance<ThrowableLogger>()) {
                    try {
                        ExceptionHandlerCalls.log(logger, error)
                    } catch (e: Throwable) {
                        Log.e("AnalyticsManager", "exception handler failed", e)
                    }
                }
                if (previous != null) previous.uncaughtException(thread, error) else error.printStackTrace()
            }
        }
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

    /** Reports sent at once (ANRs, a crash the user agreed to send): kept by the exception manager, which syncs them now. */
    class Anrs : ConnectionStore {
        override fun recordANR(jsonObject: JSONObject, timeStamp: Long) {
            statsSyncHandler.value.sendStats(jsonObject, true, false, true, null)
        }
    }
}
