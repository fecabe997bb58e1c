/*
 * When the reason dialog is shown, its positive button is handed to a PurchaseClickHandler built
 * from the reason box, the activity, the dialog and 0.
 */
package app.purchaserequest.listeners

import activities.purchaserequest.PurchaseRequestDetailsActivity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class ReasonBoxDialogShowListenerC(private val reasonBox: EditText, private val activity: PurchaseRequestDetailsActivity) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // This requires the androidx AlertDialog, whose positive button can be fetched only after
        // it has been shown.
        val dialog = dialogInterface as AlertDialog
        val clickListener = PurchaseClickHandler(reasonBox, activity, dialog, 0)
        dialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(clickListener)
    }
}
