/*
 * Sets the positive button's click handler when the dialog is shown, because AlertDialog creates
 * its buttons only then. CommentSubmitClickListener replaces the default handler, so the dialog
 * stays open until that listener acts on it.
 */
package app.listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class DialogPositiveShowListener(private val input: EditText, private val activity: AdvancePaymentsDetailsActivity) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val d = di as AlertDialog
        val b = d.getButton(DialogInterface.BUTTON_POSITIVE)
        b.setOnClickListener(CommentSubmitClickListener(input, activity, d))
    }
}
