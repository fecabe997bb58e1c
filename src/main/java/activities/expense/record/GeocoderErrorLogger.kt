/*
 * Reports a failed address lookup by recording a named event with the tracker, then logging the
 * exception as non-fatal.
 */
package activities.expense.record

import app.ui3.ZennonixTracker as AnalyticsTracker

class GeocoderErrorLogger(private val exception: Exception) {
    fun invokeSuspend() {
        AnalyticsTracker.trackScreen("geocoder_fetch_address_exception_in_detail-MAP_VIEW")
        AnalyticsTracker.logNonFatal(exception)
    }
}
