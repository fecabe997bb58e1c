package app.picker

import activities.advancepayment.RecordAdvancePayment
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import app.ui3.ZennonixTracker
import com.zoho.expense.R

/**
 * The quick-create sheet's advance row (the sheet passes action 0): like the report and trip rows,
 * the sheet closes first and the advance screen opens only with a network; offline a toast says so.
 */
class AdvanceClickListener(private val action: Int, private val sheet: QuickCreateBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ZennonixTracker.trackEvent("qc_advance", "QUICK_CREATE_BOTTOM_SHEET")
        sheet.dismiss()
        if (ExpenseUtil.isNetworkConnected(sheet.mActivity)) {
            val intent = Intent(sheet.mActivity, RecordAdvancePayment::class.java)
            intent.putExtra("src", sheet.getString(R.string.ga_label_from_home))
            sheet.startActivity(intent)
        } else {
            Toast.makeText(sheet.mActivity, sheet.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
        }
    }
}
