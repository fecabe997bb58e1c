// Analytics SDK stand-in: the SDK's activity callbacks; the stand-in records no screens.
package lifecycle

import analytics.AnalyticsManager
import android.app.Activity
import android.app.Application
import android.os.Bundle

class DispatcherActivityCallbacks(val dispatcher: AnalyticsManager.Dispatcher) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
