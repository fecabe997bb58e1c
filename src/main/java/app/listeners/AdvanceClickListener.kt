/*
 * Routes a click to one of nine actions chosen by the integer source fixed at construction. Each
 * action casts the stored instance to the type that source expects and calls into it. The caller
 * must pair each source with the matching instance; a mismatch throws ClassCastException only when
 * the view is clicked. Source 0 builds a non-cancelable undo-payment dialog with a text field and
 * leaves its confirm handling to AdvancePaymentDialogShowListener. Any source other than 0 to 8
 * treats the instance as a BottomSheetFragment and dismisses it.
 */
package app.listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.organization.CreateOrganization
import activities.purchaserequest.CreatePurchaseRequestActivity
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.expense.R
import traveldetails.view.EditTravelDetailsFragment
import commenthistory.BottomSheetFragment

class AdvanceClickListener(source: Int, instance: Any) : View.OnClickListener {
    private val mSource: Int = source
    /**
     * Held as Any so one listener class can serve unrelated screens; each branch casts it to the
     * type its source needs.
     */
    private val instance: Any = instance

    override fun onClick(view: View) {
        when (mSource) {
            // Undo Payment Button
            0 -> {
                (instance as AdvancePaymentsDetailsActivity).apply {
                    collapseBottomSheet()
                    val builder = AlertDialog.Builder(this)
                    val reason = LayoutInflater.from(this)
                            .inflate(R.layout.rejection_reason, null)
                    val edit_text_reject = reason.findViewById<View>(R.id.reason) as EditText
                    (reason.findViewById<View>(R.id.reason_sub_title) as TextView).text = appResources().getString(R.string.reject_reason)
                    // Confirm is registered with no listener here, so what it does is left to the
                    // show listener attached below, which receives the reason field and this
                    // activity.
                    builder.setPositiveButton(appResources().getString(R.string.confirm),null)
                    val alert = builder.create()
                    alert.setView(reason)
                    alert.setTitle(getString(R.string.ze_advance_undo_payment))
                    // Non-cancelable, so neither back nor an outside tap closes the dialog and
                    // only its two buttons can.
                    alert.setCancelable(false)
                    alert.setOnShowListener(AdvancePaymentDialogShowListener(edit_text_reject, this))
                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_cancel), DismissClickListener())
                    alert.show()
                }
            }

            1 -> {
                (instance as BaseRecordExpense).showSelectionList(1032)
            }

            2 -> {
                (instance as ExpenseDetailsActivity).showOverlay(false)
            }

            3 -> {
                (instance as EditTravelDetailsFragment).apply {
                    setupPickerList(1014)
                }
            }

            4 -> {
                (instance as CreateOrganization).apply {
                    // Assigned before showSelectionList() is called, because that call takes no
                    // list type of its own.
                    selectedListType = 3
                    showSelectionList()
                }
            }

            5 -> {
                (instance as CreatePurchaseRequestActivity).apply {
                    // errorDialog is nullable, so the safe call skips dismissal when there is no
                    // dialog, and the activity is finished in either case.
                    errorDialog?.dismiss()
                    finish()
                }
            }

            6 -> {
                (instance as ReportDetails).apply {
                    // Violations are opened first and the progress dialog is dismissed after.
                    openReportViolations(true)
                    dismissProgressDialog()
                }
            }

            7 -> {
                (instance as TripCreateActivity).apply {
                    selectTripType("multi_city",true)
                }
            }

            8 -> {
                (instance as TripDetailsActivity).apply {
                    mBinding.menuLayout.addTripButton.visibility = View.GONE
                }
            }
            else -> {
                (instance as BottomSheetFragment).apply {
                    dismiss()
                }
            }
        }
    }
}
