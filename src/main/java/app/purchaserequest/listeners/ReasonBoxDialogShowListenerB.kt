/*
 * When the reason dialog is shown, its positive button is handed to CommentOrTripClickListener,
 * which is imported under the alias ReasonBoxPositiveClickListener.
 */
package app.purchaserequest.listeners

import activities.purchaserequest.PurchaseRequestDetailsActivity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.purchaserequest.listeners.CommentOrTripClickListener as ReasonBoxPositiveClickListener

class ReasonBoxDialogShowListenerB(
    private val reasonBox: EditText,
    private val activity: PurchaseRequestDetailsActivity
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast requires the androidx AlertDialog. The button is looked up here because it only
        // exists once the dialog has been shown.
        val dialog = dialogInterface as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
            ReasonBoxPositiveClickListener(reasonBox, activity, dialog, 0)
        )
    }
}
