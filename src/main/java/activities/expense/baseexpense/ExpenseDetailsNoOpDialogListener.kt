/*
 * Dialog click handler that does nothing, shared as a singleton by buttons that only close.
 */
package activities.expense.baseexpense

import android.content.DialogInterface

internal object ExpenseDetailsNoOpDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = Unit

}
