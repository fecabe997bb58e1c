/*
 * Suspends until the sheet has finished hiding, then clears the activity's isComposeVisible flag,
 * so the flag changes only after the hide completes.
 */
package activities.receipt

import androidx.compose.material3.SheetState as EnrollmentViewModel

class ClearLoadingStateJob(private val dataSource: EnrollmentViewModel, private val activity: PreviewReceiptPhotoActivity) {
    suspend fun invokeSuspend() {
        dataSource.hide()
        activity.isComposeVisible.setValue(false)
    }
}
