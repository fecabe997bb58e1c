/*
 * Once an AlertDialog is shown, attaches a CustomModuleClickListener, built from the reason box,
 * the activity and the dialog, to the dialog's positive button.
 */
package app.custommodule

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.expense.activities.CustomModuleActivity

class ReasonDialogShowListener(val reasonBox: EditText, val activity: CustomModuleActivity) : DialogInterface.OnShowListener {

    override fun onShow(viewRecordsDialog: DialogInterface?) {
        (viewRecordsDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                CustomModuleClickListener(reasonBox, activity, viewRecordsDialog, 0))
    }
}
