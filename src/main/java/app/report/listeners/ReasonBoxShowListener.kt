/*
 * Same wiring as the alternate reason-box listener, but the positive button gets a
 * DrataniaDateClickListener with the value 1.
 */
package app.report.listeners

import activities.report.ReportDetails
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.dratania.DrataniaDateClickListener

class ReasonBoxShowListener(private val reasonBox : EditText, private val reportDetails : ReportDetails) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {

        val alertDialog = dialog as AlertDialog
        // getButton only returns the button after the dialog has been shown, which is why this
        // wiring runs inside onShow.
        val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener(
            DrataniaDateClickListener(
                reasonBox,
                reportDetails,
                alertDialog,
                1
            )
        )

    }

}
