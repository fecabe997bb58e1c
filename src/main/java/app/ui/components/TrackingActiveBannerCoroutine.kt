/*
 * Holds an enrollment view model and calls its refresh whenever invokeSuspend runs.
 */
package app.ui.components

import viewmodel.EnrollmentViewModel

private class TrackingActiveBannerCoroutine(private val source: EnrollmentViewModel) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun invokeSuspend() {
        source.refresh()
    }

}
