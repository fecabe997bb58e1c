package utils

import app.ui3.ZennonixTracker

/**
 * The main screen's analytics calls, sent through the app's tracker: an event under its group with
 * its properties; an event named "name-GROUP"; a category and action pair.
 */
object AnalyticsUtil {

    fun logGroupedEvent(event: String, group: String, properties: HashMap<String, String>) {
        ZennonixTracker.trackEventWithProperties(event, group, properties)
    }

    /** The group is what follows the last '-' of the name, as the events are written. */
    fun logEvent(eventWithGroup: String, properties: HashMap<String, String>) {
        val split = eventWithGroup.lastIndexOf('-')
        if (split < 0) {
            ZennonixTracker.trackEventWithProperties(eventWithGroup, "", properties)
        } else {
            ZennonixTracker.trackEventWithProperties(
                eventWithGroup.substring(0, split),
                eventWithGroup.substring(split + 1),
                properties
            )
        }
    }

    fun logAction(category: String, action: String) {
        ZennonixTracker.trackEvent(action, category)
    }
}
