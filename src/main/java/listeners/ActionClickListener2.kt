/*
 * Runs one of seven click actions, chosen by caseId, on a target cast to the screen class for that
 * case. Cases 0 through 5 each use a fixed class, and any other value treats the target as a
 * TripDetailsActivity. A caseId that does not match the target's type fails at the cast. The
 * longest branch splits the presenter's taxes by type, adds header rows and shows them in a
 * SelectionBottomSheet.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.purchaserequest.AddPRLineItemActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.common.DialogHelper
import app.expense.listeners.NoOpDialogClickListener
import app.expense.listeners.ReasonSubmitClickListener
import app.picker.SelectionBottomSheet
import com.zoho.expense.R
import app.binding.RejectionReasonBinding
import model.settings.Tax
import traveldetails.view.EditTravelDetailsFragment

class ActionClickListener2(@JvmField val caseId: Int, @JvmField val target: Any): View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseId) {
            0 -> with(target as BaseRecordExpense) {
                showSelectionList(1026)
            }
            1 -> with(target as CalculateDistanceMapFragment){
                requireRootActivity().onBackPressed()
            }
            2 -> with(target as ExpenseDetailsActivity) {
                val rejectionDialogBinding = RejectionReasonBinding.inflate(layoutInflater)
                val reasonInput = rejectionDialogBinding.reason
                val dialog = AlertDialog.Builder(this)
                        .create()
                // The dialog is not cancelable. The positive button passes both the reason field
                // and the activity to ReasonSubmitClickListener, and it takes its label through
                // requireResources() while the other strings use getString.
                dialog.apply {
                    setView(rejectionDialogBinding.rootView)
                    setTitle(getString(R.string.reject))
                    setCancelable(false)
                    setButton(DialogInterface.BUTTON_POSITIVE, requireResources().getString(R.string.confirm),
                            ReasonSubmitClickListener(reasonInput, this@with))
                    setButton(DialogInterface.BUTTON_NEGATIVE,
                            getString(R.string.zohoinvoice_android_common_cancel), NoOpDialogClickListener())
                }.show()
            }
            3 -> with(target as EditTravelDetailsFragment) {
                DialogHelper.showSingleButtonWarning(requireContext(),
                        resources.getString(R.string.ze_dont_have_passport_dialog), null)
                        .show()
            }
            4 -> with(target as AddPRLineItemActivity) {
                val bundle = Bundle()
                // Deleted taxes are removed first. presenter.taxes must be non-null here, because
                // a null list fails at the cast below.
                val filteredTaxList = presenter.taxes?.filter { !it.deleted }

                val compoundTaxList = filteredTaxList?.filter {
                    it.tax_type == "compound_tax"
                } as ArrayList<Tax>

                val taxList = filteredTaxList!!.filter {
                    it.tax_type == "tax"
                } as ArrayList<Tax>

                val taxGroupList = filteredTaxList.filter {
                    it.tax_type == "tax_group"
                } as ArrayList<Tax>

                // Worked example: taxes A (tax), B (compound_tax), C (tax_group) and D (tax,
                // deleted) give taxList [A], compound [B] and group [C]. After the headers are
                // added, the sheet receives [taxes header, A, B, group header, C].
                val taxGroupHeader = Tax()
                taxGroupHeader.is_tax_type = true
                // The group header takes the first group's tax_type_formatted as its label. It is
                // added only when at least one group exists.
                if (taxGroupList.isNotEmpty()) {
                    taxGroupHeader.tax_type_formatted = taxGroupList[0].tax_type_formatted
                    taxGroupList.add(0, taxGroupHeader)
                }

                val selectableTaxHeader = Tax()
                selectableTaxHeader.is_tax_type = true
                selectableTaxHeader.tax_type_formatted = getString(R.string.ze_taxes)
                // The taxes header goes into taxList even when only compound taxes exist, so it
                // still sits above the compound entries once the lists are joined.
                if (taxList.isNotEmpty() || compoundTaxList.isNotEmpty()) {
                    taxList.add(0, selectableTaxHeader)
                }

                val taxesList = taxList + compoundTaxList
                val combinedTaxList = taxesList + taxGroupList

                bundle.apply {
                    putInt("bottomSheetConstant", 1036)
                    putSerializable("bottomSheetArrayList", combinedTaxList as ArrayList<out java.io.Serializable>?)
                    // A missing line item or taxId passes null as the current selection.
                    putString("currentSelectionId", presenter.lineItem?.taxId)
                    putString("title", requireResources().getString(R.string.selecttax))
                }
                hideKeyboard()

                val sheet = SelectionBottomSheet()
                sheet.arguments = bundle
                // The activity itself receives the chosen tax from the sheet.
                sheet.listener = this
                sheet.show(supportFragmentManager, sheet.tag)
            }
            5 -> with(target as ReportDetails){
                mBinding.approvalFlowBinding.approvalFlowLayout.visibility = View.GONE
            }
            else -> with(target as TripDetailsActivity){
                confirmBooking()
            }
        }
    }
}
