package app.picker

import activities.ListActivity
import activities.report.ReportDetails
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import com.zoho.expense.R

/**
 * A report screen's floating action; type picks it: 3 is the report's "include expense" button,
 * which opens the unreported expenses for picking (the list's entity 1001); the picked ids come back under "expenses" to
 * the report's result code 9, which adds them to the report.
 */
class ReportFabClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            3 -> {
                val reportDetails = target as ReportDetails
                reportDetails.mBinding.actionsMenu.collapse()
                if (!ExpenseUtil.isNetworkConnected(reportDetails)) {
                    Toast.makeText(reportDetails, reportDetails.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(reportDetails, ListActivity::class.java)
                intent.putExtra("entity", 1001)
                intent.putExtra("title", reportDetails.getString(R.string.zohoinvoice_android_common_expenses))
                intent.putExtra("type", "unrpt")
                intent.putExtra("report_id", reportDetails.reportDetails?.report_id)
                reportDetails.startActivityForResult(intent, 9)
            }
        }
    }
}
