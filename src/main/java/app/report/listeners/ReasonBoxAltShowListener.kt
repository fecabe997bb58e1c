/*
 * Once the dialog is shown, replaces the positive button's click handling with a
 * MultiPurposeClickListener built from the reason box, the report, the dialog and the value 0.
 */
package app.report.listeners

import activities.report.ReportDetails
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class ReasonBoxAltShowListener(private val reasonBox : EditText, private val reportDetails : ReportDetails) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {

        val alertDialog = dialog as AlertDialog
        val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Setting the listener directly on the button stops the dialog from dismissing itself by
        // default on a tap.
        button.setOnClickListener(
            MultiPurposeClickListener(
                reasonBox,
                reportDetails,
                alertDialog,
                0
            )
        )

    }

}
