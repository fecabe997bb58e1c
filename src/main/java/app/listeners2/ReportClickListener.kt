/*
 * Routes each click to one of eight actions picked by the constructor's case value, casting
 * context to a specific screen and calling its methods. Several branches first dismiss or collapse
 * UI and then act: logging out from settings, leaving the out-of-office screen, showing a
 * confirmation dialog or the reimbursement flow, and confirming a privacy dialog. Two branches
 * read the clicked view's tag. One copies it onto the dialog's primary button, and the other uses
 * it as the selected travel option's bundle id.
 */
package app.listeners2

import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.splitexpense.SplitExpenseActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.ReportDetails
import activities.trip.tripoption.TravelOptionSummaryViewActivity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import app.common.DialogHelper
import app.common.ExpenseUtil as Util
import app.ui.AddOutOfOfficeApproverFragment
import com.zoho.expense.R
import com.zoho.finance.onboarding.privacy.CNPrivacyTermsDialog
import settings.Settings
import settings.traveldocuments.view.BaseSettingsActivity

class ReportClickListener(val case: Int,val context: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (case) {
            0 -> {
                (context as Settings).apply {
                    // dialog may be null; the safe call then skips dismissal, but logout still
                    // runs.
                    dialog?.dismiss()
                    logout()
                }
            }
            1 -> {
                (context as AddOutOfOfficeApproverFragment).apply {
                    // The warning dialog closes first, then the host's back stack is popped to
                    // leave the approver screen; the host must be a BaseSettingsActivity or the
                    // cast fails.
                    leaveWarningDialog.dismiss()
                    (activity as BaseSettingsActivity).supportFragmentManager.popBackStack()
                }
            }
            2 -> {
                (context as RecordBulkDratania).apply {
                    mBinding.rates.apply {
                        // Passes false and endView for both view arguments, whereas
                        // SettingsClickListener case 2 passes true, startView and endView.
                        showDatePicker(false, endView, endView)
                    }
                }
            }
            3 -> {
                (context as SplitExpenseActivity).apply {
                    collapseBottomSheet()
                }
            }
            4 -> {
                (context as PurchaseRequestDetailsActivity).apply {
                    collapseBottomSheet()

                    if (Util.isNetworkConnected(this)) {
                        errorDialog = DialogHelper.showDialog(
                            this,
                            false,
                            getString(R.string.ze_execute_button_label),
                            getString(R.string.ze_execute_button_message),
                            getString(R.string.confirm),
                            getString(R.string.cancel),
                            executeListener
                        )
                        // The tag is set after show(), so the primary button lookup runs against
                        // the shown dialog's views, letting executeListener read which item was
                        // confirmed.
                        errorDialog?.show()
                        errorDialog?.apply {
                            findViewById<TextView>(R.id.primary_button)?.tag =
                                v.tag.toString()
                        }
                    } else {
                        Toast.makeText(
                            this,
                            requireResources().getString(R.string.need_internet_perform_action),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            5 -> {
                (context as ReportDetails).apply {
                    collapseBottomSheet()
                    // Mode 0 is private mode for the ServicePrefs file, and a missing flag counts
                    // as disabled.
                    val isPayrollEnabled =
                        getSharedPreferences("ServicePrefs", 0).getBoolean("is_payroll_integ_enabled", false)

                    if (isPayrollEnabled) {
                        // When payroll integration is on, a dropdown with 1017 and an empty list
                        // replaces the reimbursement form.
                        setupDropdown(1017, arrayListOf<Any>())
                    } else {
                        showRecordReimbursement()
                    }
                }
            }
            6 -> {
                (context as TravelOptionSummaryViewActivity).apply {
                    var rowTag = v.tag.toString()
                    // The bundle id changes only when the radio button is now checked and
                    // flagPending is set; populateRouteViews still runs on every click with the
                    // checked state.
                    if ((v as RadioButton).isChecked && flagPending) {
                        mPstr.bundle_id = rowTag
                    }
                    populateRouteViews(rowTag, v.isChecked)

                    // The reschedule button is dimmed to 0.2 alpha when isOptionChangeable is
                    // false; only its alpha changes, not its enabled state.
                    mBinding.rescheduleButton.alpha = if (isOptionChangeable()) 1f else 0.2f
                }
            }
            else -> {
                (context as CNPrivacyTermsDialog).apply {
                    val onPrivacyActionBtnClickListener = completionListener
                    // completionListener may be null, in which case only dismissal happens;
                    // otherwise the primary action runs before dismiss.
                    onPrivacyActionBtnClickListener?.onPrimaryAction()
                    dismiss()
                }
            }
        }
    }

}
