package events

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the report details; type picks the screen: 4 is the report, whose click confirms
 * the approval that forwards the report to the next approver of its path.
 */
class CancelListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            4 -> with(target as ReportDetails) {
                submitApproval("", "")
                errorDialog?.dismiss()
            }
        }
    }
}
