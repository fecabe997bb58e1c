package listeners

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the report details; type picks the screen: 7 is the report, whose click declines
 * applying the open advances before submitting: the dialog closes and the submission goes on.
 */
class AdvanceCancelListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            7 -> with(target as ReportDetails) {
                errorDialog?.dismiss()
                openSubmissionScreen()
            }
        }
    }
}
