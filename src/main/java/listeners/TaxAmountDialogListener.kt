/*
 * Confirm handler for the tax dialog: it totals the tax rows in layout and writes that sum to both
 * the tax amount field and the expense state, then hides the keyboard and closes the dialog.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.binding.RowBinding

class TaxAmountDialogListener(
    val expense: BaseRecordExpense,
    val layout: LinearLayout,
    val promptsViewBinding: RowBinding,
    val taxAmountDialog: AlertDialog
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val s = expense.sumTaxAmounts(layout, true)
        expense.amountBinding?.expenseTaxAmount?.setText(s)
        // The state gets the same string as the visible field, so the two stay equal.
        expense.state.taxAmount = s
        val inputMethodManager = expense.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(promptsViewBinding.rootLayout.windowToken, 0)
        taxAmountDialog.dismiss()
    }
}
