package listeners

import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.report.CreateReport
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import com.zoho.expense.R

/**
 * The report sheet's add-new button. Action 4: the details screen opens a new report, which comes back
 * under request code 5 and the expense is then added to it.
 */
class AddNewClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            4 -> {
                val activity = target as ExpenseDetailsActivity
                if (ExpenseUtil.isNetworkConnected(activity)) {
                    activity.dismissReportList()
                    val intent = Intent(activity, CreateReport::class.java)
                    intent.putExtra("src", "from_page_expense_details")
                    activity.startActivityForResult(intent, 5)
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
