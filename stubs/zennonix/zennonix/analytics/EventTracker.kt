// Analytics SDK stand-in: the SDK's event entry points (called members only); the analytics service
// is not in the tree, so events are written to the log.
package zennonix.analytics

import android.util.Log

object EventTracker {
    private const val TAG = "EventTracker"

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String?, group: String?, properties: Any? = null) {
        Log.i(TAG, "$group/$event ${properties ?: ""}")
    }

    @JvmStatic
    fun trackEventWithGroup(event: String?, group: String?) = trackEvent(event, group)

    @JvmStatic
    fun trackCustomEvent(event: String?, group: String?, properties: HashMap<*, *>) = trackEvent(event, group, properties)

    @JvmStatic
    fun trackGroupedEvent(event: String?, properties: HashMap<*, *>?) = trackEvent(event, null, properties)
}
