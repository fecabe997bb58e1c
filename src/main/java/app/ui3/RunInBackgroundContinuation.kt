package app.ui3

import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate

/**
 * Runs [block]; an exception it throws is recorded as a non-fatal when
 * Zennonix reporting is enabled and then rethrown.
 */
suspend fun runInBackgroundContinuation(block: suspend () -> Unit) {
    try {
        block()
    } catch (th: Exception) {
        val delegate = BaseAppDelegate.getInstance()
        if (delegate != null && delegate.isZennonixEnabled) {
            ZennonixNonFatals.a(th, null)
        }
        // Rethrowing keeps the failure visible to the caller after it has been reported.
        throw th
    }
}
