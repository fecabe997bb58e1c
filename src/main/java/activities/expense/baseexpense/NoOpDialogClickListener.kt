/*
 * A dialog click listener whose handler ignores both the dialog and the pressed button.
 */
package activities.expense.baseexpense

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        /* No op */
    }
}
