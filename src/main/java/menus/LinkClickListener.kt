package menus

import activities.report.ReportDetails
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import com.zoho.expense.R
import requests.RequestOptions

/**
 * A custom link of a details screen; type picks the screen: 2 is the report, whose link (its
 * custom button id in the view's tag) is asked of the server, which answers with the address to
 * open (request 197, as the report's custom buttons are request 196).
 */
class LinkClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            2 -> {
                val activity = target as ReportDetails
                if (!ExpenseUtil.isNetworkConnected(activity)) {
                    Toast.makeText(activity, activity.requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                    return
                }
                activity.errorDialog?.dismiss()
                activity.apiController?.submitCreate(197, view.tag.toString(), "&entity_ids=" + activity.reportDetails?.report_id, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", HashMap(), "", 0)
                activity.setProgressVisible(true)
            }
        }
    }
}
