package expenses

import activities.expense.expensedetails.ExpenseDetailsActivity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import app.ui3.AppUtils
import com.zoho.expense.R
import requests.RequestOptions

/**
 * Action 2: the details screen's retry button of a receipt whose autoscan stopped at the plan limit.
 * The scan is asked for again (request 210, as the expense list's retry does) and the screen closes.
 */
class CustomFieldAttachmentClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            2 -> {
                val activity = target as ExpenseDetailsActivity
                if (ExpenseUtil.isNetworkConnected(activity)) {
                    val presenter = activity.mPstr
                    presenter.expenseDetails?.expenseId?.let { expenseId ->
                        val reportId = presenter.expenseDetails?.reportId
                        var query = "&expense_ids=$expenseId"
                        if (!TextUtils.isEmpty(reportId)) {
                            query += AppUtils.appendUrlEncodedJson("&expense_report_id=", reportId)
                        }
                        presenter.requestManager.sendRequest(
                            210, "", query, "FOREGROUND_REQUEST",
                            RequestOptions.RequestPriority.HIGH, "", hashMapOf<String, Any>("expense_id" to expenseId), "", 0
                        )
                    }
                    activity.finish()
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
