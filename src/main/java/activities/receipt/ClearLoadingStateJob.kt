package activities.receipt

import u2.EnrollmentViewModel

class ClearLoadingStateJob(private val dataSource: EnrollmentViewModel, private val activity: PreviewReceiptPhotoActivity) {
    suspend fun invokeSuspend() {
        // Hides the loading indicator, then hides the compose overlay.
        dataSource.hide()
        activity.isComposeVisible.setValue(false)
    }
}
