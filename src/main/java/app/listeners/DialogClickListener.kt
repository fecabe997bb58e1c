/*
 * Runs the click action chosen by a case index, casting the given target to the screen type that
 * the branch works on. The branches reset attachment state, leave a settings fragment, or build
 * and show date pickers and confirmation dialogs. Some branches start a service or pass the click
 * on to listeners the screen already holds.
 */
package app.listeners

import activities.advancepayment.RecordPaymentActivity
import activities.expense.splitexpense.SplitExpenseActivity
import activities.report.ReportDetails
import activities.user.CreateUserActivity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.camera3.MultipleAttachmentFragment
import com.zoho.expense.R
import ui.user.listeners.DateOfBirthListener
import listeners.DialogMarkerHelper
import java.util.Calendar
import settings.traveldocuments.view.BaseSettingsActivity
import app.ui.AddOutOfOfficeApproverFragment
import app.ui.DateSetListener
import app.ui3.EmptyDialogListenerTwo

class DialogClickListener(
    val caseIndex: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * Handles view click events and dispatches the appropriate logic based on the case index.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {

        // Index 5 and any other value not listed run editDob, which needs a CreateUserActivity
        // target.
        when (caseIndex) {
            0 -> discardAdvanceDialog()
            1 -> resetAddDelegateData()
            2 -> showDatePickerStartTime()
            3 -> fetchReceiptBeforeReprocess()
            4 -> clearAllAttachmentData()
            else -> editDob()
        }
    }

    /**
     * The attach button is shown again and the document list is replaced with a new empty list. If
     * advancePayment is null, no documents field is changed.
     */
    private fun discardAdvanceDialog() {
        (target as RecordPaymentActivity).run {
            mBinding.attachmentBinding.attachButton.visibility = View.VISIBLE
            mBinding.attachmentBinding.attachmentViewLayout.visibility = View.GONE
            mPstr.advancePayment?.documents = ArrayList()
        }
    }

    private fun resetAddDelegateData() {
        (target as AddOutOfOfficeApproverFragment).run {
            // The warning dialog is closed before the back stack is popped. The fragment's
            // activity must be a BaseSettingsActivity, or the cast throws.
            leaveWarningDialog.dismiss()
            (activity as BaseSettingsActivity).supportFragmentManager.popBackStack()
        }
    }

    private fun showDatePickerStartTime() {
        (target as SplitExpenseActivity).run {
            // A loadedCount of 0 means no date is held yet, so today's date is stored in the
            // presenter's counters. pageLimit holds the day, totalCount the zero-based month and
            // loadedCount the year; for day 5 of the fourth month, these are 5, 3 and the year.
            if (mPstr.loadedCount == 0) {
                val calendar = Calendar.getInstance()
                val day = calendar[Calendar.DATE]
                val month = calendar[Calendar.MONTH]
                val year = calendar[Calendar.YEAR]
                mPstr.pageLimit = day
                mPstr.totalCount = month
                mPstr.loadedCount = year
            }
            // The counters are passed in year, month, day order, as the DatePickerDialog
            // constructor expects.
            val dateSetListener = DateSetListener(1, this)
            val mDatePicker =
                DatePickerDialog(
                    this,
                    dateSetListener,
                    mPstr.loadedCount,
                    mPstr.totalCount,
                    mPstr.pageLimit
                )
            // The dialog itself is the positive button listener, since DatePickerDialog implements
            // DialogInterface.OnClickListener and reports the picked date to dateSetListener.
            mDatePicker.setButton(
                DialogInterface.BUTTON_POSITIVE,
                requireResources().getString(R.string.zohoinvoice_android_common_ok),
                mDatePicker
            )
            // The negative Cancel button and the showing of the picker are left to
            // DialogMarkerHelper.showButtonDialog.
            DialogMarkerHelper.showButtonDialog(
                requireResources(),
                R.string.zohoinvoice_android_common_cancel,
                mDatePicker,
                DialogInterface.BUTTON_NEGATIVE, mDatePicker
            )
        }
    }

    private fun fetchReceiptBeforeReprocess() {
        (target as ReportDetails).run {
            errorDialog?.dismiss()
            // The service intent is tagged with the report id and entity 40 before it is started.
            // The progress indicator is then shown.
            serviceIntent.putExtra("entity_id", reportId)
            serviceIntent.putExtra("entity", 40)
            startService(serviceIntent)
            errorDialog?.cancel()
            setProgressVisible(true)
        }
    }

    private fun clearAllAttachmentData() {
        (target as MultipleAttachmentFragment).run {
            // The same attached activity is used as the dialog context and for looking up its
            // strings.
            val context = requireAttachedActivity()
            val deleteTitle = requireAttachedActivity().getString(R.string.zf_attach_deleteconfirm)
            val discardText =
                requireAttachedActivity().getString(R.string.zohoinvoice_android_common_cancel)
            val alertDialog: AlertDialog =
                AlertDialog.Builder(context)
                    .setMessage(deleteTitle)
                    .create()
            if (!TextUtils.isEmpty("")) {
                alertDialog.setTitle("")
            }
            // Delete is handled by the fragment's pageListener, so the actual removal happens
            // there.
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.zohoinvoice_android_common_delete),
                pageListener
            )
            // A Cancel button is added only when the cancel text is non-empty, and it uses a
            // listener with no action.
            if (!TextUtils.isEmpty(discardText)) {
                alertDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    discardText,
                    EmptyDialogListenerTwo()
                )
            }
            alertDialog.show()
        }
    }

    private fun editDob() {
        (target as CreateUserActivity).run {
            val dateOfBirthListener = DateOfBirthListener(this)
            // The stored dobYear, dobMonth and dobDay are used as the picker's starting date, with
            // the month zero-based. DateOfBirthListener receives the chosen date.
            DatePickerDialog(
                this, dateOfBirthListener,
                dobYear, dobMonth, dobDay
            ).show()
        }
    }
}
