package listeners

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the report details; type picks the screen: 5 is the report, whose click confirms the approval: the report is approved and forwarded to no
 * one.
 */
class ApproveConfirmListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            5 -> {
                val activity = target as ReportDetails
                activity.submitApproval("", "")
            }
        }
    }
}
