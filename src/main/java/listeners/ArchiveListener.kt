package listeners

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the report details; type picks the screen: 8 is the report, whose click archives the report: the sheet closes and the archive confirmation
 * opens.
 */
class ArchiveListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            8 -> {
                val activity = target as ReportDetails
                activity.collapseBottomSheet()
                activity.showArchiveDialog()
            }
        }
    }
}
