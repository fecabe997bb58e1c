package results

import activities.report.ReportDetails
import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The result of the submission screen the report details open (submit, additional approver):
 * when it went through, its message is shown and the report is loaded again, since its status
 * changed.
 */
class AttachmentResultCallback(private val activity: ReportDetails) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val message = result.data?.getStringExtra("success_message")
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
        activity.isAttachmentUploading = true
        activity.onReportApproved()
    }
}
