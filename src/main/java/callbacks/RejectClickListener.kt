package callbacks

import activities.report.ReportDetails
import android.view.View

/**
 * The reject action of a details screen; type picks the screen: 5 is the report, whose sheet
 * closes and whose rejection dialog (it asks for the reason) opens.
 */
class RejectClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            5 -> {
                val activity = target as ReportDetails
                activity.collapseBottomSheet()
                activity.showRejectDialog()
            }
        }
    }
}
