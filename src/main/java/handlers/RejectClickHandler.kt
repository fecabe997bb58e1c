package handlers

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the report details; type picks the screen: 5 is the report, whose click goes on
 * with the submission once the private e-mail warning is confirmed.
 */
class RejectClickHandler(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            5 -> (target as ReportDetails).onSubmitReport()
        }
    }
}
