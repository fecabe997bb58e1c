/*
 * Sets the positive button's click handler once the dialog is shown, because AlertDialog creates
 * its buttons only at that point. A listener set directly on the button replaces the default
 * handler, so the dialog no longer dismisses itself, and DialogActionClickListener2 (code 0)
 * receives the input, the activity and the dialog.
 */
package app.listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class AdvancePaymentDialogShowListener(private val input: EditText, private val activity: AdvancePaymentsDetailsActivity) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val d = di as AlertDialog
        val b = d.getButton(DialogInterface.BUTTON_POSITIVE)
        b.setOnClickListener(DialogActionClickListener2(input, activity, d, 0))
    }
}
