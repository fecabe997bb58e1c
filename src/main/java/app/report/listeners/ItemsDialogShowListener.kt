/*
 * Wires the positive button of an AlertDialog once the dialog is shown, handing the report, the
 * item list and the dialog to a SwitchClickListener with the value 2.
 */
package app.report.listeners

import activities.report.ReportDetails
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.listeners.SwitchClickListener

class ItemsDialogShowListener(private val reportDetails: ReportDetails,
                                private val items : ArrayList<*>?) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {

        val alertDialog = dialog as AlertDialog

        val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

        button.setOnClickListener(SwitchClickListener(reportDetails, items, alertDialog, 2))

    }

}
