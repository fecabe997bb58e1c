/*
 * Routes one click to one of five handlers chosen by the integer action, casting the untyped owner
 * to the class that handler needs. The owner must match the action: 1 needs
 * TrialExpiryDialogHandler, 2 AddLineItems, 3 PurchaseRequestDetailsActivity, 4 CropImageActivity,
 * and every other value DashboardFragment; a mismatch throws ClassCastException when the click
 * happens. No state is kept between clicks, and each handler reads and changes only members of the
 * owner.
 */
package app.listeners

import activities.expense.record.AddLineItems
import activities.expense.record.RecordExpense
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.receipt.CropImageActivity
import zennonix.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.expense.R
import app.common.DialogHelper
import app.gps.DashboardFragment
import app.purchaserequest.listeners.NoOpDialogClickListener
import app.purchaserequest.listeners.ReasonBoxDialogShowListenerB
import fragments.TrialExpiryDialogHandler
import model.settings.Tax
import app.network2.RequestSender
import app.picker.SelectionBottomSheet
import requests.RequestOptions

// Shared click listener; the action index picks what to do with the owner.
class ClickDispatcher3(val action:Int, val owner:Any) : View.OnClickListener {

    /**
     * Any action outside 1 to 4, including negative values, falls through to the dashboard quick
     * create.
     */
    override fun onClick(view: View?) {
        when (action) {
            1 -> runparseExpenseListResponse(view)
            2 -> runsetSingleTaxFetch(view)
            3 -> runcollapseBottomSheet(view)
            4 -> runonCropImageClicked(view)
            else -> runonConvertOptionClicked(view)
        }
    }

    private inline fun runparseExpenseListResponse(view: View?) {
        // Any open dialog is dismissed first, and a null dialog is skipped by the safe call. The
        // progress dialog then replaces expiryDialog before the request is sent.
        val dialogHandler = owner as TrialExpiryDialogHandler
        dialogHandler.dialog?.dismiss()
        dialogHandler.expiryDialog = DialogHelper.showProgressDialog(
            dialogHandler.context
        )
        // The trailing parameters keep their defaults.
        RequestSender.RequestDefaults.submitUpdateWithDefaults(
            dialogHandler.planStatusHelper,
            36,
            "",
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            "",
            null,
            null,
            192
        )
    }

    private inline fun runsetSingleTaxFetch(view: View?) {
        val addLineItems = owner as AddLineItems
        // Tax options are loaded only for South Africa, before taxList is read below.
        if (addLineItems.isSouthAfrica) {
            addLineItems.loadTaxOptions()
        }

        val args = Bundle()
        val allTaxes = addLineItems.taxList

        // Taxes are split by tax_type into four lists that keep their order from taxList. Entries
        // with any other tax_type value appear in none of them and are left out of the sheet.
        val exclusiveTaxes =
            allTaxes.filterTo(ArrayList()) { it.tax_type == "tax" }
        val compoundTaxes =
            allTaxes.filterTo(ArrayList()) { it.tax_type == "compound_tax" }
        val taxTypes =
            allTaxes.filterTo(ArrayList()) { it.tax_type == "tax_group" }
        val nonTaxTypes =
            allTaxes.filterTo(ArrayList()) { it.tax_type == "" }

        // Tax groups get a header carrying the group's type label.
        if (taxTypes.isNotEmpty()) {
            // The group header is a Tax marked as a type entry, and its label comes from the first
            // group.
            val taxTypeHeader = Tax()
            taxTypeHeader.set_tax_type(true)
            taxTypeHeader.tax_type_formatted = taxTypes.get(0).tax_type_formatted
            taxTypes.add(0, taxTypeHeader)
        }

        val taxesHeader = Tax()
        taxesHeader.set_tax_type(true)
        taxesHeader.tax_type_formatted = addLineItems.getString(R.string.ze_taxes)

        // An entry without a tax type goes first, ahead of the taxes header.
        if (nonTaxTypes.isNotEmpty()) {
            // Only the first entry without a type is kept. Example: taxList [blank "", plain A,
            // compound C] gives exclusiveTaxes [blank, header, A] and compoundTaxes [C].
            exclusiveTaxes.add(0, nonTaxTypes.get(0))
            // A size above 1 after the insert means at least one plain tax follows the blank
            // entry, so the header is added only when something sits under it.
            if (exclusiveTaxes.size > 1 || compoundTaxes.isNotEmpty()) {
                exclusiveTaxes.add(1, taxesHeader)
            }
        } else if (exclusiveTaxes.isNotEmpty() || compoundTaxes.isNotEmpty()) {
            // With no blank entry, the taxes header leads, but only if any plain or compound tax
            // exists.
            exclusiveTaxes.add(0, taxesHeader)
        }

        // The final order is the blank entry, the taxes header, plain taxes, compound taxes, then
        // the group header and the groups.
        val taxOptions =
            exclusiveTaxes + compoundTaxes + taxTypes
        args.putInt("bottomSheetConstant", 1036)
        args.putSerializable("bottomSheetArrayList", taxOptions as ArrayList<Tax>)

        // The line item's tax_id wins. When it is null or empty, the id shown in the tax layout's
        // text view is used instead.
        val selectedId = if (TextUtils.isEmpty(
                addLineItems.expenseLineItem?.tax_id
            )
        ) {
            addLineItems.mBinding.taxLayout.selectedTaxId.text.toString()
        } else {
            addLineItems.expenseLineItem?.tax_id
        }
        args.putString("currentSelectionId", selectedId)
        args.putString(
            "title",
            addLineItems.requireResources().getString(R.string.selecttax)
        )
        // The keyboard is hidden before the sheet opens.
        addLineItems.hideKeyboard()

        val bottomSheet = SelectionBottomSheet()
        bottomSheet.arguments = args
        // The selection is delivered back to AddLineItems.
        bottomSheet.listener = addLineItems
        bottomSheet.show(
            addLineItems.supportFragmentManager,
            bottomSheet.tag
        )
    }

    private inline fun runcollapseBottomSheet(view: View?) {
        val activity = owner as PurchaseRequestDetailsActivity
        // The bottom sheet is collapsed before the reason dialog appears.
        activity.collapseBottomSheet()

        val reasonBoxView =
            LayoutInflater.from(activity)
                .inflate(R.layout.rejection_reason, null)
        val reason =
            reasonBoxView.findViewById<View>(R.id.reason) as EditText
        val reasonSubTitle =
            reasonBoxView.findViewById<View>(R.id.reason_sub_title) as TextView
        reasonSubTitle.text =
            activity.resources.getString(
                R.string.ze_undo_mark_as_processed_message
            )
        val builder = AlertDialog.Builder(activity)
        builder.setPositiveButton(
            activity.requireResources().getString(R.string.confirm),
            null
        )
        val alertDialog = builder.create()
        alertDialog.setView(reasonBoxView)
        alertDialog.setTitle(activity.getString(R.string.ze_undo_mark_as_processed))
        // The dialog is not cancelable, so only its buttons close it.
        alertDialog.setCancelable(false)
        // The show listener gets the reason field and the activity.
        alertDialog.setOnShowListener(
            ReasonBoxDialogShowListenerB(reason, activity)
        )
        // -2 is DialogInterface.BUTTON_NEGATIVE.
        alertDialog.setButton(
            -2,
            activity.getString(R.string.zohoinvoice_android_common_cancel),
            NoOpDialogClickListener()
        )
        alertDialog.show()
    }

    private inline fun runonCropImageClicked(view: View?) {
        val cropImageActivity = owner as CropImageActivity
        // The filterOriginal view from the binding is passed as if that option had been clicked.
        cropImageActivity.onConvertOptionClicked(cropImageActivity.binding.filterOriginal)
    }

    private inline fun runonConvertOptionClicked(view: View?) {
        val dashboardFragment = owner as DashboardFragment
        // The quick-create event is logged before the activity starts.
        EventTracker.trackEvent("qc_expense", "QUICK_CREATE_DASHBOARD")

        val intent = Intent(dashboardFragment.requireActivity(), RecordExpense::class.java)
        // RecordExpense opens in non-mileage mode, with the home label as its source.
        intent.putExtra("mileage_type", "non_mileage")
        intent.putExtra(
            "src",
            dashboardFragment.getString(R.string.ga_label_from_home)
        )
        dashboardFragment.startActivity(intent)
    }
}
