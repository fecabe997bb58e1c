/*
 * Dialog button handler that hides the soft keyboard and then dismisses the tax amount dialog,
 * saving nothing.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.binding.RowBinding

class KeyboardDismissListener(
    val expense: BaseRecordExpense,
    val promptsViewBinding: RowBinding,
    val taxAmountDialog: AlertDialog
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val inputMethodManager = expense.getSystemService("input_method") as InputMethodManager
        // Uses the row root's window token to find the keyboard to hide, and flag 0 asks for no
        // special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(promptsViewBinding.rootLayout.windowToken, 0)
        taxAmountDialog.dismiss()
    }
}
