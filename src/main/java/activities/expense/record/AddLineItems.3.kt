package activities.expense.record

import activities.base.RootActivity
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.binding.ClaimFormBinding
import app.binding.ReportingTagItemBinding
import com.zoho.expense.R
import common.AppDelegate
import database.ExpenseDatabaseHelper
import dialogs.AttachmentActionDialog
import dialogs.AttendeesDialog
import dialogs.DateSelectionDialog
import app.expense.listeners2.ActivityFocusChangeListener
import app.expense.listeners2.AddLineItemTagItemClickListener
import app.expense.listeners2.ReportingTagClearListener
import model.expense.ExpenseLineItem
import model.reportingtags.ReportingTagDetails
import model.reportingtags.ReportingTagOption
import model.settings.ExpenseCategory
import model.settings.Tax
import app.ui3.AppUtils

class AddLineItems : RootActivity(), AttachmentActionDialog.Listener, AttendeesDialog.Listener, DateSelectionDialog.Listener {

    lateinit var mBinding: ClaimFormBinding
    var taxList2: ArrayList<Tax> = ArrayList()
    val filePickerLauncher = AddLineItemTagItemClickListener(this)
    val pickerLauncher = ActivityFocusChangeListener(this)
    val amountKeyListener = AmountKeyListener()
    val bottomSheetCallback = BottomSheetStateCallback()
    var isAddMode: Boolean = true

    var gstTreatment: String? = null
    var sectionLabel: String? = null

    var expenseCategory: ExpenseCategory? = null
    var expenseLineItem: ExpenseLineItem? = null

    var isSouthAfrica = false
    var isSingapore = false
    var isTaxRegistered = false
    var selectedCountry: String? = null
    var isKenya = false
    var isGermany = false
    var isMexico = false

    var gstEnabled = false

    var canAllowAttendeeAllocation = false

    /**
     * Builds one row per company reporting tag from the database, merging in the line item's
     * selected options and dropping inactive options that are not selected.
     */
    fun applyReportingTags() {

        var attachedTagsList: ArrayList<ReportingTagDetails>?
        val dbHelper = ExpenseDatabaseHelper(applicationContext)
        val selectionArgs = arrayOf((applicationContext as AppDelegate).companyID)
        @Suppress("UNCHECKED_CAST")
        val companyTagsList = dbHelper.get(155,
            null, "companyID=?", selectionArgs, "") as ArrayList<ReportingTagDetails>?
        val tagsCount = expenseLineItem?.tags?.size ?: 0
        // The saved selections are copied onto the company tag list so that the rows built below
        // start with the item's chosen option.
        if (tagsCount > 0) {
            val reportingTags = expenseLineItem?.tags
            companyTagsList?.let {
                for (i in 0 until it.size) {
                    var reportingTagDetails = it[i]
                    // When the same tag_id appears more than once in the item's tags, the last
                    // match wins.
                    for (tagsDetails in reportingTags!!) {
                        if (reportingTagDetails.tag_id == tagsDetails.tag_id) {
                            reportingTagDetails.seleced_tag_option_id = tagsDetails.seleced_tag_option_id
                            reportingTagDetails.seleced_tag_option_name = tagsDetails.seleced_tag_option_name
                        }
                    }
                    it[i] = reportingTagDetails
                }
            }
        }

        companyTagsList?.let {
            for (i in 0 until it.size) {
                var reportingTagDetails = it[i]

                var tagOptionFilterList: ArrayList<ReportingTagOption>?
                tagOptionFilterList = ArrayList()
                reportingTagDetails.tag_options?.let {
                    if (it.size > 0) {
                        for (j in 0 until it.size) {
                            val tagOptions = it[j]
                            // An inactive option is kept only when it is the one already selected,
                            // so a saved choice still shows after the option is switched off.
                            if (tagOptions.is_active == true ||
                                (!TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id) &&
                                        reportingTagDetails.seleced_tag_option_id == tagOptions.tag_option_id)) {
                                tagOptionFilterList.add(tagOptions)
                            }
                        }
                        // The filtered list replaces the options only when the tag had options; a
                        // null or empty option list is left as it was.
                        reportingTagDetails.tag_options = tagOptionFilterList
                    }
                }
            }
        }

        companyTagsList?.let {
            // Old rows are cleared only when company tags exist; with an empty list any earlier
            // rows stay in the container.
            if (it.isNotEmpty()) {
                mBinding.merchantField.tagsContainer.removeAllViews()
            }
            var systemTagsIndex = 0
            attachedTagsList = ArrayList()
            it.let { tagsList ->
                for (reportingTagDetails: ReportingTagDetails in tagsList) {
                    // Inactive tags are shown only outside add mode and only when an option is already selected
                    if (reportingTagDetails.is_active == true ||
                        (!isAddMode && !TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id))) {
                        attachedTagsList!!.add(reportingTagDetails)
                        val merchantLayout = ReportingTagItemBinding.inflate(layoutInflater)
                        merchantLayout.nameText.text = if (reportingTagDetails.is_tag_mandatory == true) {
                            AppUtils.createRequiredLabel(this@AddLineItems, reportingTagDetails.tag_name)
                        } else reportingTagDetails.tag_name

                        val arrayAdapter: ArrayAdapter<String?>
                        val values: ArrayList<String?> = ArrayList()
                        reportingTagDetails.tag_options?.let { itemslist ->
                            for (tagOptions: ReportingTagOption in itemslist) {
                                values.add(tagOptions.tag_option_name)
                            }
                        }
                        arrayAdapter = ArrayAdapter(
                            this@AddLineItems,
                            android.R.layout.simple_spinner_dropdown_item, values
                        )
                        merchantLayout.autocompleteText.threshold = 1
                        merchantLayout.autocompleteText.setAdapter(arrayAdapter)
                        merchantLayout.autocompleteText.onItemClickListener = filePickerLauncher
                        merchantLayout.autocompleteText.onFocusChangeListener = pickerLauncher
                        // The view id is the row's position among shown tags, not its tag id, so
                        // ids start at 0 and are unique only within tagsContainer.
                        merchantLayout.autocompleteText.id = systemTagsIndex
                        val layout: View = merchantLayout.root
                        layout.tag = reportingTagDetails.tag_id

                        merchantLayout.removeButton.setOnClickListener(
                            ReportingTagClearListener(this@AddLineItems, reportingTagDetails, merchantLayout, systemTagsIndex++,
                                0)
                        )

                        if (!TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id)) {
                            // The id was assigned before the post-increment above, so
                            // systemTagsIndex - 1 is this row's id; a selected option is shown and
                            // locked so it cannot be retyped.
                            layout.findViewById<AppCompatAutoCompleteTextView>(systemTagsIndex - 1).setText(reportingTagDetails.seleced_tag_option_name)
                            layout.findViewById<AppCompatAutoCompleteTextView>(systemTagsIndex - 1).isEnabled = false
                        }

                        mBinding.merchantField.tagsContainer.addView(layout)
                    }
                }
                // The line item's tags are replaced by the tags that got a row, in company list
                // order, so tags hidden as inactive drop out of the item.
                expenseLineItem?.tags = attachedTagsList
            }

            // systemTagsIndex equals the number of rows added, so the tag section is hidden when
            // no tag passed the active or selected check.
            mBinding.merchantLayout.visibility = if (systemTagsIndex > 0) View.VISIBLE else View.GONE
            mBinding.merchantField.tagsHeader.visibility = if (systemTagsIndex > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Choosing a tax by name clears any exemption, hides the ITC row and empties tax_id and
     * itemTax_percentage, so only the name stays set until an id is filled in.
     */
    fun applyTaxSelection(line_item_tax_name: String?) {
        mBinding.attachmentSection.exemptionLayout.visibility = View.VISIBLE
        onRemoveTaxExemptClick(null)
        mBinding.attachmentSection.itcLayout.visibility = View.GONE
        expenseLineItem?.tax_id = ""
        expenseLineItem?.itemTax_percentage = ""
        mBinding.attachmentSection.taxNameText.text = line_item_tax_name
        expenseLineItem?.tax_name = line_item_tax_name
    }

    fun applyLineItemFields() {
        applyCategoryId(expenseLineItem?.categoryID)

        if (!TextUtils.isEmpty(sectionLabel)) {
            mBinding.itemsSection.sectionLabelLayout.visibility = View.VISIBLE
            mBinding.itemsSection.sectionLabelDivider.visibility = View.VISIBLE
            mBinding.itemsSection.sectionLabelText.setText(sectionLabel)
        }

        if (expenseCategory != null) {
            mBinding.categoryPicker.categoryNameText.text = expenseCategory!!.category_name_with_account_code
            if (!TextUtils.isEmpty(expenseCategory!!.page_layout_id)) {
                applyPageLayoutFields(expenseCategory?.page_layout_id)
            }
        } else if (!TextUtils.isEmpty(expenseLineItem?.categoryName) &&
            expenseLineItem?.categoryName.equals(appResources.getString(R.string.ze_uncategorized_label), true)) {
            mBinding.categoryPicker.categoryNameText.text = expenseLineItem?.categoryName
        }

        mBinding.commentInput.setText(expenseLineItem?.itemAmount)
        mBinding.currencyField.descriptionText.text = expenseLineItem?.itemDescription

        if (!TextUtils.isEmpty(expenseLineItem?.tax_name)) {
            mBinding.attachmentSection.taxNameText.text = expenseLineItem?.tax_name
        } else {
            mBinding.attachmentSection.taxNameText.text = ""
        }

        if(gstEnabled){
            when {
                !TextUtils.isEmpty(expenseLineItem?.taxExemptionCode) -> {
                    mBinding.attachmentSection.exemptionLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.exemptionReasonText.text = expenseLineItem?.taxExemptionCode
                    mBinding.attachmentSection.taxNameText.text = getString(R.string.ze_taxexempt)
                }
                // Covers an item with no exemption code whose saved tax name already equals the
                // exempt label, so the exemption row is still shown.
                mBinding.attachmentSection.taxNameText.text.toString() == getString(R.string.ze_taxexempt) -> {
                    mBinding.attachmentSection.exemptionLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.taxNameText.text = getString(R.string.ze_taxexempt)
                }

                else -> {
                    // The ITC row is shown only for a non-exempt tax with a GST treatment of
                    // unregistered business or overseas.
                    if (!TextUtils.isEmpty(mBinding.attachmentSection.taxNameText.text) &&
                        mBinding.attachmentSection.taxNameText.text.toString() != getString(R.string.ze_taxexempt) &&
                        (gstTreatment == getString(R.string.business_unregistered) || gstTreatment == getString(R.string.overseas))) {
                        mBinding.attachmentSection.itcLayout.visibility = View.VISIBLE
                        // Any ITC value other than empty or "eligible" counts as ineligible and
                        // ticks the box.
                        mBinding.attachmentSection.itcCheckBox.isChecked = !TextUtils.isEmpty(expenseLineItem?.ineligible_for_ITC) && expenseLineItem?.ineligible_for_ITC != "eligible"
                    }
                }
            }

            if (!TextUtils.isEmpty(expenseLineItem?.hsnOrSac)) {
                mBinding.descriptionInput.setText(expenseLineItem?.hsnOrSac)
            }
            loadTaxes()
            applyTaxRules()
        }


        if (expenseLineItem?.splitType != null) {
            // The attendee count replaces the add-attendees prompt only for split items that
            // already have allocations.
            if (expenseLineItem?.attendeesManagement?.size ?: 0 > 0) {
                mBinding.attendeesSection.addAttendeesLayout.visibility = View.GONE
                mBinding.attendeesSection.attendeesCountLayout.visibility = View.VISIBLE
                mBinding.attendeesSection.attendeesCountText.text = getString(R.string.ze_allocate_attendees_count, expenseLineItem?.attendeesManagement?.size.toString())
            }
        }
        // Country branches are exclusive and checked in this order, so Mexico and Singapore take
        // priority when several flags are set.
        if ((isMexico || isSingapore) && isTaxRegistered) {
            when {
                !TextUtils.isEmpty(expenseLineItem?.taxExemptionCode) -> {
                    mBinding.attachmentSection.exemptionLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.exemptionReasonText.text = expenseLineItem?.taxExemptionCode
                    // For Mexico and Singapore an exemption code shows the non-taxable label
                    // rather than the exempt label used for GST.
                    mBinding.attachmentSection.taxNameText.text = getString(R.string.ze_nontaxable)
                    mBinding.attachmentSection.exemptionReasonText.hint = getString(R.string.ze_select_reason)

                }
                !TextUtils.isEmpty(expenseLineItem?.tax_id) -> {
                    mBinding.attachmentSection.itcLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.itcCheckBox.isChecked = !TextUtils.isEmpty(expenseLineItem?.ineligible_for_ITC) && expenseLineItem?.ineligible_for_ITC != "eligible"
                }
            }
        } else if (isKenya) {
            if (!TextUtils.isEmpty(expenseLineItem?.taxExemptionCode)) {
                // Only the codes "OUTOFSCOPE" and "EXEMPT" change the label; any other code leaves
                // the tax name set above.
                when (expenseLineItem?.taxExemptionCode) {
                    "OUTOFSCOPE" -> {
                        val exemptedType = getString(R.string.ze_kenya_vat_outofscope)
                        mBinding.attachmentSection.taxNameText.text = exemptedType

                    }
                    "EXEMPT" -> {
                        mBinding.attachmentSection.taxNameText.text= getString(R.string.ze_taxexempt)
                        // A Kenyan exempt item's tax field is disabled so the exemption cannot be
                        // overwritten from it.
                        mBinding.attachmentSection.taxNameText.isEnabled = false
                    }
                }
            }
        } else if (isGermany && isTaxRegistered) {

            if (expenseLineItem?.product_type == "goods") {
                mBinding.yesOption.isChecked = true
            }
            if (!TextUtils.isEmpty(expenseLineItem?.taxExemptionCode)) {
                applyTaxExemption("EXEMPT", getString(R.string.ze_vatexempt))
                mBinding.attachmentSection.taxNameText.text = getString(R.string.ze_vatexempt)
            } else {
                updateTaxVisibility()
            }
        } else if (isSouthAfrica && isTaxRegistered) {
            if (expenseLineItem?.product_type == "goods") {
                mBinding.yesOption.isChecked = true
            }
            if (!TextUtils.isEmpty(expenseLineItem?.tax_exemption_id)) {
                // Here the exempt label is used only when selectedCountry is "vat_registered";
                // otherwise the VAT rules decide the display.
                if (selectedCountry == "vat_registered") {
                    mBinding.attachmentSection.taxNameText.text = getString(R.string.ze_vatexempt)
                } else {
                    applyVatRules()
                }
            }
        }

        // The attendee section needs both the permission and a category with attendees enabled; a
        // null category always hides it.
        if (canAllowAttendeeAllocation && expenseCategory != null && expenseCategory!!.is_attendee_enabled) {
            mBinding.attendeesSection.attendeesLayout.visibility = View.VISIBLE
        } else {
            mBinding.attendeesSection.attendeesLayout.visibility = View.GONE
        }
    }
}
