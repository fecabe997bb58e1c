package listeners

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the report details; type picks the screen: 6 is the report, whose click approves the report: the sheet closes and the approve confirmation
 * opens.
 */
class ApprovalListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            6 -> {
                val activity = target as ReportDetails
                activity.collapseBottomSheet()
                activity.showApproveDialog()
            }
        }
    }
}
