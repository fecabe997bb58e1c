/*
 * Returns a suspend lambda and runs nothing itself. When a coroutine runs it, the coordinate text
 * reaches onAddressResolved first, and then the tracking state is set to 19. The error report goes
 * out only if BaseAppDelegate has error reporting turned on.
 */
package com.zoho.finance.activities.gpstracking

import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.CoroutineScope
import reporting.ErrorReport
import reporting.ErrorReporter

// Falls back to the raw coordinates and reports the geocoding failure.
fun lookupFailureReporter(
    gps: ZFMileageGPS,
    startTracking: Boolean,
    lat: Double,
    lng: Double,
    e: Exception
): suspend CoroutineScope.() -> Unit = {
    ZFMileageGPS.onAddressResolved(gps, startTracking, "$lat,$lng")
    gps.updateTrackingState(19)
    if (BaseAppDelegate.instance.isErrorReportingEnabled) {
        ErrorReporter.dispatcher.dispatch(ErrorReport.create(e, false, null))
    }
}
