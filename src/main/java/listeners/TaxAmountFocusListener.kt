/*
 * On every focus change of a tax amount field, recomputes the total tax for the enclosing
 * record-expense layout and writes it into the total text view, but only while the total layout is
 * visible.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import android.view.View
import android.widget.LinearLayout
import com.zoho.expense.R
import views.textViewUtils.RobotoRegularTextView

class TaxAmountFocusListener(val expense: BaseRecordExpense) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The field's grandparent must be the line item LinearLayout and its great-grandparent the
        // layout holding the total views; the same recomputation runs on focus gain and loss.
        val lineItemLayout = view.parent.parent as LinearLayout
        val recordExpenseLayout = view.parent.parent.parent as LinearLayout
        if (recordExpenseLayout.findViewById<LinearLayout>(R.id.total_tax_amount_layout).visibility == View.VISIBLE) {
            recordExpenseLayout.findViewById<RobotoRegularTextView>(R.id.total_tax_amount).text = expense.sumTaxAmounts(lineItemLayout, false)
        }
    }
}
