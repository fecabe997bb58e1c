/*
 * A second dialog click listener with an empty handler, ignoring dialog and button alike.
 */
package activities.expense.baseexpense

import android.content.DialogInterface

object NoOpDialogClickListenerTwo : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        /* No op */
    }
}
