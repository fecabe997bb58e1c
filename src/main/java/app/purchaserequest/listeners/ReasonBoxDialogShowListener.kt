/*
 * When the reason dialog is shown, its positive button is handed to a MultiActionClickListener
 * built from the reason box, the activity, the dialog and 0.
 */
package app.purchaserequest.listeners

import activities.purchaserequest.PurchaseRequestDetailsActivity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class ReasonBoxDialogShowListener(private val reasonBox: EditText, private val activity: PurchaseRequestDetailsActivity) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The dialog must be the androidx AlertDialog. Its buttons can only be fetched once it is
        // showing, which is why the listener is set here.
        val dialog = dialogInterface as AlertDialog
        val clickListener = MultiActionClickListener(reasonBox, activity, dialog, 0)
        dialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(clickListener)
    }
}
