package activities.expense.record

import activities.base.RootActivity
import android.app.Activity
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import app.common.DialogHelper
import database.ExpenseDatabaseHelper
import app.binding.ClaimFormBinding
import app.listeners.MarkerClickListener
import model.expense.ExpenseLineItem
import model.reportingtags.ReportingTagDetails
import model.settings.Tax
import app.picker.BottomSheetTouchListener
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import validation.EmptyTextChecker

/**
 * Screen for entering one expense line item. It enables or disables the tax fields for the
 * selected country and checks the form before the values are copied into expenseLineItem.
 */
class AddLineItems : RootActivity(),
    BottomSheetTouchListener.AttachmentActionListener,
    CursorSelectorAdapter.Listener,
    SelectionBottomSheet.SelectionListener {
    private lateinit var mBinding: ClaimFormBinding
    private var taxList2: ArrayList<Tax> = arrayListOf()

    private var isMexico = false
    private var isSouthAfrica = false
    private var isSingapore = false

    private var viewId: Int = -1
    private var expenseLineItem: ExpenseLineItem? = null
    private var selectedCountry: String? = null
    private var isGoods = false
    private var lineItemsCount = 0
    private var isEntityLevelTaxSettings = false
    private var isTaxEnabled = false
    private var descriptionFieldEnabled = false
    private var descriptionFieldMandatory = false
    private var isTaxMandatory = false
    private var gstTreatment: String? = null
    private var isGstEnabled: String? = null
    private var destinationOfSupply: String? = null
    private var gstEnabled = false
    private var isReverseChargeTax = false
    private var isAcquisitionTaxEnabled = false
    private var isTaxRegistered = false

    /**
     * Does nothing unless page layouts are switched on in preferences and viewId is -1 or 1. In
     * every other case the tax and description flags keep their current values.
     */
    fun applyPageLayoutFields(selectedPageLayoutId: String?) {
        if (sharedPreferences().getBoolean("is_page_layout_enabled", false)) {
            if (viewId == -1 || viewId == 1) {
                var db = ExpenseDatabaseHelper(this.getApplicationContext())
                val orgId = BaseAppDelegate.getInstance().orgId
                val defaultOrgWhereArgs = arrayOf<String>(orgId, "default")
                // With no layout id selected, the fields saved under the "default" page layout of
                // the current organisation are used.
                var customFieldWhereArgs = defaultOrgWhereArgs
                if (!TextUtils.isEmpty(selectedPageLayoutId)) {
                    customFieldWhereArgs = arrayOf(orgId, "$selectedPageLayoutId")
                }
                var customFields: ArrayList<CustomField>? = db.queryEntities(150, null, "companyID=? AND page_layout_id=?", customFieldWhereArgs, "")
                if (customFields != null) {
                    for (customField in customFields) {
                        // Only built-in fields are read here, that is rows with an empty
                        // customfield_id. Real custom fields are skipped.
                        if (TextUtils.isEmpty(customField.getCustomfield_id())) {
                            // The layout decides whether tax is enabled or mandatory only when tax
                            // settings are kept at entity level. Otherwise those flags stay as
                            // they are.
                            if (isEntityLevelTaxSettings && customField.getField_name() == "tax") {
                                isTaxEnabled = customField.is_enabled()
                                isTaxMandatory = customField.is_mandatory()
                            } else if (customField.getField_name() == "description") {
                                descriptionFieldEnabled = customField.is_enabled()
                                descriptionFieldMandatory = customField.is_mandatory()
                            }
                        }
                    }
                }
                // Runs even when no rows come back, so the tax fields always reflect the flags
                // after this call.
                refreshTaxFields()
            }
        }
    }

    // Enables or disables the tax selector for the selected country and shows the reverse charge
    // or acquisition VAT label when a tax is chosen.
    fun updateTaxVisibility() {
        // With no country, or the home country, this method leaves the tax fields exactly as they
        // are.
        if (!TextUtils.isEmpty(selectedCountry) && selectedCountry != "home_country") {
            // Tax is locked when the country is overseas and "yes" is checked, or for goods with
            // two or more line items. Each of these skips the block below and falls through to the
            // disabling code.
            if (!(selectedCountry == getString(R.string.overseas) && mBinding.yesOption.isChecked())
                && !(isGoods && lineItemsCount >= 2)) {
                // Once a tax is already chosen, the field stays enabled but the selector stops
                // responding to clicks. The label then shows which kind of tax was applied.
                if (!TextUtils.isEmpty(expenseLineItem?.tax_id)) {
                    mBinding.attachmentSection.taxField.setEnabled(true)
                    mBinding.attachmentSection.taxSelector.setClickable(false)
                    mBinding.attachmentSection.taxContainer.alpha = 1f
                    // The acquisition VAT label applies when "yes" is checked or when acquisition
                    // tax is on with at least two line items. Any other chosen tax is shown as
                    // reverse charge. In both cases the label appears only if the tax field has
                    // text.
                    if (mBinding.yesOption.isChecked() || (isAcquisitionTaxEnabled && lineItemsCount >= 2)) {
                        if (!MarkerClickListener.isTextEmpty(mBinding.attachmentSection.taxField)) {
                            mBinding.attachmentSection.reverseChargeLabel.visibility = View.VISIBLE
                            mBinding.attachmentSection.reverseChargeLabel.text = getString(R.string.ze_acquisition_vat)
                        }
                    } else {
                        if (!MarkerClickListener.isTextEmpty(mBinding.attachmentSection.taxField)) {
                            mBinding.attachmentSection.reverseChargeLabel.visibility = View.VISIBLE
                            mBinding.attachmentSection.reverseChargeLabel.text = getString(R.string.ze_common_reversecharge)
                        }
                    }
                } else {
                    mBinding.attachmentSection.taxField.setEnabled(true)
                    mBinding.attachmentSection.taxSelector.setEnabled(true)
                    mBinding.attachmentSection.taxContainer.alpha = 1f
                }
                // Returning here keeps the disabling steps below from running on an editable
                // field.
                return
            }
            // Greys out the tax section at half opacity and hides the reverse charge label.
            disableTaxFields()
            mBinding.attachmentSection.taxField.setEnabled(false)
            mBinding.attachmentSection.taxSelector.setClickable(false)
            mBinding.attachmentSection.taxContainer.alpha = 0.5f
            mBinding.attachmentSection.reverseChargeLabel.visibility = View.GONE
        }
    }


    // Checks the entered line item and copies the form values into it; returns false on the first failure.
    fun validateLineItem(isFinish: Boolean): Boolean {
        // When isFinish is false, most checks are skipped, but the form values are still copied.
        // The South Africa VAT check and the amount check run in both cases.
        if (TextUtils.isEmpty(expenseLineItem?.categoryID) && isFinish) {
            val errorMessage = requireResources().getString(R.string.zohoinvoice_android_expense_errormsg_category)
            DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
            return false
        }

        if (isFinish) {
            // Tax is required only when the tax section is on screen and marked mandatory.
            if (mBinding.attachmentSection.taxSection.visibility == View.VISIBLE) {
                if (isTaxMandatory && MarkerClickListener.isTextEmpty(mBinding.attachmentSection.taxField)) {
                    val errorMessage = requireResources().getString(R.string.ze_expense_error_tax)
                    DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
                    return false
                }
            }
        }
        if (isFinish) {
            if (mBinding.currencyField.currencyContainer.visibility == View.VISIBLE) {
                if (descriptionFieldMandatory && EmptyTextChecker.hasNoText(mBinding.currencyField.currencyInput)) {
                    mBinding.currencyField.currencyInput.error = requireResources().getString(R.string.ze_expense_error_desc)
                    return false
                }
            }
        }
        if (isFinish) {
            val isDateFieldEnabled = sharedPreferences().getBoolean("is_expense_item_date_enabled", false)
            if (isDateFieldEnabled) {
                if (TextUtils.isEmpty(expenseLineItem?.date)) {
                    val errorMessage = requireResources().getString(R.string.ze_expense_errormsg_date)
                    DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
                    return false
                }
            }
        }
        // Runs even when isFinish is false. South African reverse charge tax for an overseas
        // supplier with "no" checked needs a tax id before the form can proceed.
        if (isSouthAfrica) {
            if (isReverseChargeTax && selectedCountry == getString(R.string.overseas)) {
                if (mBinding.noOption.isChecked()) {
                    if (TextUtils.isEmpty(expenseLineItem?.tax_id)) {
                        val errorMessage = requireResources().getString(R.string.ze_expense_error_vat)
                        DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
                        return false
                    }
                }
            }
        }

        if (isFinish) {
            // Tags are optional. A null tag list counts as zero tags, and the first mandatory tag
            // with no option selected stops validation.
            var tagCount: Int = 0
            if (expenseLineItem?.tags?.size != null) {
                tagCount = expenseLineItem?.tags?.size!!
            }
            if (tagCount > 0) {
                for (i in expenseLineItem?.tags!!) {
                    if (i.is_tag_mandatory() == true && TextUtils.isEmpty(i.seleced_tag_option_id)) {
                        val emptyTagErrorString = requireResources().getString(R.string.expense_tags_empty_error, i.tag_name)
                        DialogHelper.showSingleButtonWarning(this, emptyTagErrorString, null).show()
                        return false
                    }
                }
            }
        }
        if (gstEnabled) {
            if (isFinish) {
                if (mBinding.attachmentSection.taxSection.visibility == View.VISIBLE) {
                    // This branch is reached only when tax is not mandatory. Within it, the error
                    // fires when the GST treatment is overseas.
                    if (MarkerClickListener.isTextEmpty(mBinding.attachmentSection.taxField) && !isTaxMandatory) {
                        if (isGstEnabled == "gst_enabled") {
                            if (isTaxMandatory || (gstTreatment == getString(R.string.overseas))) {
                                val gstTaxError = requireResources().getString(R.string.gst_tax_error)
                                DialogHelper.showSingleButtonWarning(this, gstTaxError, null).show()
                                return false
                            }
                        }
                    }
                }
            }
            if (isGstEnabled == "gst_enabled") {
                // A tax-exempt item needs an exemption reason, but only while the reason field is
                // shown.
                if (mBinding.attachmentSection.taxField.text.toString() == getString(R.string.ze_taxexempt)) {
                    if (mBinding.attachmentSection.taxExemptSection.visibility == View.VISIBLE) {
                        if (TextUtils.isEmpty(mBinding.attachmentSection.taxExemptField.text.toString())) {
                            mBinding.attachmentSection.taxExemptField.requestFocusFromTouch()
                            mBinding.attachmentSection.taxExemptField.error = requireResources().getString(R.string.tax_exempt_error)
                            return false
                        }
                    }
                }

                // hsnOrSac is null when HSN/SAC is turned off and an empty string when it is on
                // but left blank. This keeps "not applicable" separate from "not entered".
                if (sharedPreferences().getBoolean("is_hsn_or_sac_enabled", false)) {
                    if (!EmptyTextChecker.hasNoText(mBinding.descriptionInput)) {
                        expenseLineItem?.hsnOrSac = mBinding.descriptionInput.text.toString()
                    } else {
                        expenseLineItem?.hsnOrSac = ""
                    }
                } else {
                    expenseLineItem?.hsnOrSac = null
                }
                // The ITC ineligibility reason depends on the place of supply. When the
                // destination matches the organisation's state code, it is "ineligible_section17".
                // Any other destination gives "ineligible_others". An unchecked box gives
                // "eligible" either way.
                if (destinationOfSupply == getSharedPreferences("ServicePrefs", Activity.MODE_PRIVATE).getString("org_state_code", "")) {
                    expenseLineItem?.ineligible_for_ITC = if (mBinding.attachmentSection.ineligibleCheckBox.isChecked) "ineligible_section17" else "eligible"
                } else {
                    expenseLineItem?.ineligible_for_ITC = if (mBinding.attachmentSection.ineligibleCheckBox.isChecked) "ineligible_others" else "eligible"
                }
            }
        }
        // For tax-registered Mexico and Singapore organisations, text in the tax field without a
        // matching tax id is rejected, unless the text is the non-taxable entry.
        if (isMexico || isSingapore) {
            if (isFinish) {
                if (isTaxRegistered) {
                    if (TextUtils.isEmpty(expenseLineItem?.tax_id)) {
                        if (!MarkerClickListener.isTextEmpty(mBinding.attachmentSection.taxField)) {
                            if (mBinding.attachmentSection.taxField.text.toString() != getString(R.string.ze_nontaxable)) {
                                mBinding.attachmentSection.taxField.requestFocusFromTouch()
                                mBinding.attachmentSection.taxField.error = getString(R.string.tax_error)
                                return false
                            }
                        }
                    }

                    // An empty tax field is an error only for Mexico. A Singapore item with no tax
                    // still goes through the non-taxable and eligibility steps.
                    if (!MarkerClickListener.isTextEmpty(mBinding.attachmentSection.taxField) || !isMexico) {
                        if (mBinding.attachmentSection.taxField.text.toString() == getString(R.string.ze_nontaxable)) {
                            if (TextUtils.isEmpty(mBinding.attachmentSection.taxExemptField.text.toString())) {
                                mBinding.attachmentSection.taxExemptField.requestFocusFromTouch()
                                mBinding.attachmentSection.taxExemptField.error = requireResources().getString(R.string.tax_exempt_error)
                                return false
                            }
                        }
                        // Eligibility is set only when no exemption code is stored on the item.
                        if (TextUtils.isEmpty(expenseLineItem?.taxExemptionCode)) {
                            expenseLineItem?.ineligible_for_ITC = if (mBinding.attachmentSection.ineligibleCheckBox.isChecked) "ineligible_others" else "eligible"
                        }
                    } else {
                        mBinding.attachmentSection.taxField.requestFocusFromTouch()
                        mBinding.attachmentSection.taxField.error = getString(R.string.ze_expense_error_tax)
                        return false
                    }
                }
            }
        }
        // A missing tax id is stored as an empty string rather than null.
        if (TextUtils.isEmpty(expenseLineItem?.tax_id)) {
            expenseLineItem?.tax_id = ""
        }
        // The amount is required in every case. It is read from commentInput and the description
        // from currencyInput. A blank description is saved as an empty string.
        if (mBinding.commentInput.getText().length > 0) {
            expenseLineItem?.itemAmount = mBinding.commentInput.getText().toString()
            if (mBinding.currencyField.currencyInput.getText().length > 0) {
                expenseLineItem?.itemDescription = mBinding.currencyField.currencyInput.getText().toString()
            } else {
                expenseLineItem?.itemDescription = ""
            }
        } else {
            // When isFinish is false, the error is cleared rather than shown, but focus still
            // moves to the amount field and false is returned.
            val errorMessage = if (isFinish) getString(R.string.zohoinvoice_android_expense_errormsg_amount) else null
            mBinding.commentInput.setError(errorMessage)
            mBinding.commentInput.requestFocus()
            return false
        }
        return true
    }

}
