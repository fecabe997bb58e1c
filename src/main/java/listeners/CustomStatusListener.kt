package listeners

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the report details; type picks the screen: 3 is the report, whose click moves the report to the custom status the clicked view is tagged
 * with: the sheet closes and the status confirmation opens.
 */
class CustomStatusListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            3 -> {
                val activity = target as ReportDetails
                activity.collapseBottomSheet()
                activity.showStatusChangeDialog(view?.tag?.toString())
            }
        }
    }
}
