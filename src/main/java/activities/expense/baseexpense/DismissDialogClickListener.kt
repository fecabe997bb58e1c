/*
 * Dismisses the wrapped dialog whenever the view it is attached to is clicked.
 */
package activities.expense.baseexpense

import android.content.DialogInterface
import android.view.View

class DismissDialogClickListener(val dialog: DialogInterface) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
