package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.iterator
import binding.FormLayoutBinding
import com.zoho.expense.R
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import app.expense.listeners2.ToggleClickListener
import listeners.RequestHandler
import model.expense.ExpenseLineItem
import model.settings.Tax
import app.ui3.AppUtils

class RecordExpense() : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {
    @JvmField
    val itemAdapter: RecordExpenseTypeItemClickListener = RecordExpenseTypeItemClickListener(this)

    lateinit var mBinding: FormLayoutBinding

    fun buildLineItem(): ExpenseLineItem {
        val lineItem = ExpenseLineItem()
        // Copies identity, tags, attendees and split type from the first existing line item so an
        // edit updates that item rather than adding one; on a new expense (null or empty list)
        // these stay unset.
        if (state.expenseDetails!!.lineItems?.size ?: 0 > 0) {
            lineItem.itemOrder = "0"
            lineItem.lineItemID = state.expenseDetails!!.lineItems!!.get(0).lineItemID
            lineItem.tags = state.expenseDetails!!.lineItems!!.get(0).tags
            lineItem.attendeesManagement = state.expenseDetails!!.lineItems!!.get(0).attendeesManagement
            lineItem.setSplitType(state.expenseDetails!!.lineItems!!.get(0).splitType)
        }
        lineItem.categoryID = state.expenseDetails!!.categoryId
        lineItem.categoryName = state.expenseDetails!!.category
        lineItem.category_icon = state.expenseDetails!!.categoryIcon
        if (state.isFieldEnabled("description")) lineItem.itemDescription =
            mBinding.taxSection.descriptionInput.text.toString() else lineItem.itemDescription = ""
        if (state.preferences.getBoolean("is_hsn_or_sac_enabled", false)) {
            lineItem.hsnOrSac = mBinding.reimbursementSection.hsnOrSacInput.text.toString()
        } else {
            lineItem.hsnOrSac = null
        }
        // Supply destination equal to the stored org state code picks "ineligible_section17",
        // otherwise "ineligible_others"; an unchecked box gives "eligible" either way.
        if (state.expenseDetails?.destinationOfSupply ==
            getSharedPreferences(
                "ServicePrefs",
                MODE_PRIVATE
            ).getString("org_state_code", "")
        ) {
            lineItem.setIneligible_for_ITC(if (mBinding.policySection.ineligibleForItcCheckbox.isChecked) "ineligible_section17" else "eligible")
        } else {
            lineItem.setIneligible_for_ITC(if (mBinding.policySection.ineligibleForItcCheckbox.isChecked) "ineligible_others" else "eligible")
        }
        lineItem.category_name_with_accountcode = state.expenseDetails!!.attendeeLabel
        lineItem.itemAmount = mBinding.currencySection.amountInput.text.toString()
        // Only a real tax carries an id and percentage; the three exempt or non-taxable names are
        // kept by display text with empty id and percentage.
        if (!TextUtils.isEmpty(state.expenseDetails?.taxName) && state.expenseDetails?.taxName != getString(R.string.ze_taxexempt) && state.expenseDetails?.taxName != getString(
                R.string.ze_vatexempt
            ) && state.expenseDetails?.taxName != getString(R.string.ze_nontaxable)
        ) {
            lineItem.tax_id = state.expenseDetails!!.taxId
            lineItem.tax_name =
                getTaxNameWithPercentage(state.expenseDetails!!.taxName, state.expenseDetails!!.taxPercentage)
            lineItem.itemTax_percentage = state.expenseDetails!!.taxPercentage
        } else if (!TextUtils.isEmpty(state.expenseDetails?.taxName) && (state.expenseDetails?.taxName == getString(R.string.ze_taxexempt) || state.expenseDetails?.taxName == getString(
                R.string.ze_vatexempt
            ) || state.expenseDetails?.taxName == getString(R.string.ze_nontaxable))
        ) {
            lineItem.tax_name = mBinding.policySection.taxInput.text.toString()
            lineItem.tax_id = ""
            lineItem.itemTax_percentage = ""
            // A blank reason field sends an empty code, never whitespace; a filled one is trimmed.
            if (TextUtils.isEmpty(mBinding.policySection.exemptionReasonInput.text.toString())) {
                lineItem.taxExemptionCode = ""
            } else {
                lineItem.taxExemptionCode =
                    mBinding.policySection.exemptionReasonInput.text.toString().trim()
            }
        } else {
            lineItem.tax_id = ""
            lineItem.tax_name = ""
            lineItem.itemTax_percentage = ""
        }
        // Runs after the tax branches, so an exemption code stored on the expense replaces the one
        // just read from the reason field.
        if (state.isTaxExemptionEnabled() && !TextUtils.isEmpty(state.expenseDetails?.taxExemptionCode)) {
            lineItem.setTaxExemptionCode(state.expenseDetails?.taxExemptionCode)
            lineItem.setTax_exemption_id(if (state.expenseDetails == null || state.expenseDetails!!.taxExemptionId == null) "" else state.expenseDetails!!.taxExemptionId)
        }
        // With product type enabled the exemption code and id always come from the expense,
        // overwriting both earlier assignments, even with a null code.
        if (state.isProductTypeEnabled()) {
            lineItem.product_type =
                if (mBinding.reimbursementSection.goodsRadioButton.isChecked) "goods" else "service"
            lineItem.setTaxExemptionCode(if (state.expenseDetails != null) state.expenseDetails!!.taxExemptionCode else null)
            lineItem.setTax_exemption_id(if (state.expenseDetails == null || state.expenseDetails!!.taxExemptionId == null) "" else state.expenseDetails!!.taxExemptionId)
        }
        return lineItem
    }

    /**
     * Each row in the item holder shows its remove button only in edit mode, and the toggle button
     * gets a fresh listener carrying the current mode so the next tap flips it.
     */
    fun setEditMode(editMode: Boolean) {
        for (item in mBinding.projectSection.itemHolderLayout) {
            val crossButton =
                item.findViewById<ImageView>(R.id.remove_item)
            crossButton?.visibility =
                if (editMode) View.VISIBLE else View.GONE
        }
        mBinding.projectSection.editItemsButton.setText(if (editMode) getString(R.string.zohoinvoice_android_common_done) else getString(
            R.string.ze_expense_line_item_delete
        ))
        mBinding.projectSection.editItemsButton.setTextColor(
            requireResources().getColor(
                if (editMode) R.color.zf_link_blue else R.color.colorPrimary
            )
        )
        mBinding.projectSection.editItemsButton.setOnClickListener(
            ToggleClickListener(this, editMode)
        )
    }

    /**
     * Disables the tax fields.
     */
    fun disableTaxFields() {
        mBinding.policySection.taxLayout.alpha = 0.5f
        mBinding.policySection.taxInput.isEnabled = false
        mBinding.policySection.taxSelectionIcon.visibility = View.GONE
    }

    /**
     * Reverse charge from the expense is written to the checkbox first, so the second check below
     * follows the stored flag, not an earlier checkbox state.
     */
    fun updateTaxUi() { // To update the tax UI and RCM details
        updateGstVisibility()
        if (state.expenseDetails!!.reverseCharge) {
            mBinding.reimbursementSection.reverseChargeCheckbox.isChecked = true
            mBinding.policySection.taxLabel.text = getString(
                R.string.reverse_tax_name,
                getString(R.string.ze_common_reversecharge)
            )
        } else {
            mBinding.reimbursementSection.reverseChargeCheckbox.isChecked = false
            mBinding.policySection.taxLabel.text = getString(R.string.tax)
        }
        // Under reverse charge the label is marked required and tax options are refreshed with
        // false.
        if (state.expenseDetails!!.reverseCharge || mBinding.reimbursementSection.reverseChargeCheckbox.isChecked) {
            mBinding.reimbursementSection.reverseChargeCheckbox.isChecked = true
            mBinding.policySection.taxLabel.text = AppUtils.createRequiredLabel(
                this,
                getString(
                    R.string.reverse_tax_name,
                    getString(R.string.ze_common_reversecharge)
                )
            )
            refreshTaxOptions(false)
        } else {
            mBinding.policySection.taxLabel.text =
                AppUtils.createRequiredLabel(this, getString(R.string.tax))
        }
        // The invoice section and a required invoice number are shown whatever the tax state.
        mBinding.invoiceDetailsSection.visibility = View.VISIBLE
        mBinding.mapSection.invoiceNumberLayout.visibility = View.VISIBLE
        mBinding.mapSection.invoiceNumberLabel.text = AppUtils.createRequiredLabel(
            this,
            getString(R.string.ze_common_invoiceno)
        )
        // When editing, options are refreshed from the checkbox and associations revalidated, then
        // both the options and reverse charge rows are hidden so treatment cannot change.
        if (state.isEditingExpense) {
            refreshTaxOptions(!mBinding.reimbursementSection.reverseChargeCheckbox.isChecked)
            validateTaxAssociations()
            mBinding.policySection.taxOptionsLayout.visibility = View.GONE
            mBinding.reimbursementSection.reverseChargeLayout.visibility = View.GONE
        }
        // The tax details row is shown only when the expense has a tax id.
        if (TextUtils.isEmpty(state.expenseDetails!!.taxId)) {
            mBinding.policySection.taxDetailsLayout.visibility = View.GONE
        } else {
            mBinding.policySection.taxDetailsLayout.visibility =
                View.VISIBLE
        }
    }

    /**
     * Branch order matters: GST tax-exempt, then non-taxable, then product-type VAT-exempt or
     * reverse charge, then the general path, so a name matching an earlier branch never reaches a
     * later one.
     */
    override fun onTaxSelected(selectedTax: Tax) {
        if (selectedTax.getTax_name() == getString(R.string.ze_taxexempt) && state.isGstRegistered && state.isGstEdition()) {
            applyCustomTax(getString(R.string.ze_taxexempt))
        } else if ((state.isSalesTaxEnabled() || state.isNonTaxableEnabled()) && selectedTax.getTax_name() == getString(
                R.string.ze_nontaxable
            )
        ) {
            applyCustomTax(getString(R.string.ze_nontaxable))
            mBinding.policySection.exemptionReasonInput.hint = getString(R.string.ze_select_reason)
        } else if (state.isProductTypeEnabled() && (selectedTax.getTax_name() == getString(R.string.ze_vatexempt) || mBinding.reimbursementSection.reverseChargeCheckbox.isChecked)) {
            refreshTaxOptions(false)
            if (state.expenseDetails != null) state.expenseDetails!!.inclusiveTax = false
            // VAT exempt clears the form before setting its text and loading the "EXEMPT"
            // exemption, and unticks reverse charge; any other tax here is applied as is.
            if (selectedTax.getTax_name() == getString(R.string.ze_vatexempt)) {
                resetFormFields()
                mBinding.policySection.taxInput.setText(getString(R.string.ze_vatexempt))
                loadTaxExemption("EXEMPT")
                mBinding.reimbursementSection.reverseChargeCheckbox.isChecked = false
            } else {
                state.applyTax(selectedTax)
                mBinding.policySection.taxInput.setText(selectedTax.getTax_name_with_percentage())
            }
        } else {
            // A non-empty tax treatment other than "home_country" forces exclusive tax before the
            // tax is applied and the VAT section refreshed.
            if (state.isProductTypeEnabled() && !TextUtils.isEmpty(
                    state.expenseDetails?.taxTreatment
                ) && state.expenseDetails?.taxTreatment != "home_country"
            ) {
                refreshTaxOptions(false)
                if (state.expenseDetails != null) state.expenseDetails!!.inclusiveTax = false
                state.applyTax(selectedTax)
                updateVatSection()
                mBinding.policySection.taxInput.setText(selectedTax.getTax_name_with_percentage())
            } else if (state.isVatEdition() && selectedTax.getTax_name() == getString(R.string.ze_vatexempt)) {
                resetFormFields()
                loadTaxExemption("EXEMPT")
                mBinding.policySection.taxInput.setText(getString(R.string.ze_vatexempt))
            } else {
                // Edition 211 with tax-exempt resets the form and loads "EXEMPT", then falls
                // through to apply the selected tax like any other.
                if (state.orgEdition == 211 && selectedTax.getTax_name() == getString(R.string.ze_taxexempt)) {
                    resetFormFields()
                    loadTaxExemption("EXEMPT")
                }
                mBinding.policySection.taxInput.error = null
                // Registered GST orgs show tax details only for overseas or non-GST supply
                // treatments; everyone else hides them here.
                if (state.isGstRegistered && state.isGstEdition()) {
                    if (state.expenseDetails?.gstTreatment == getString(R.string.overseas) || state.expenseDetails?.gstTreatment == getString(
                            R.string.non_gst_supply
                        )
                    ) {
                        mBinding.policySection.taxDetailsLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.policySection.taxDetailsLayout.visibility =
                            View.GONE
                    }
                } else {
                    mBinding.policySection.taxDetailsLayout.visibility = View.GONE
                }
                // Editions 210 and 214 show tax details again for every tax except non-taxable,
                // overriding the choice above.
                if (state.orgEdition == 210 || state.orgEdition == 214) {
                    if (selectedTax.getTax_name() != getString(R.string.ze_nontaxable)) {
                        mBinding.policySection.taxDetailsLayout.visibility = View.VISIBLE
                    }
                }
                // Applying the tax precedes removing any exemption and setting the field text, so
                // the label and inclusion choice below read the new tax.
                state.applyTax(selectedTax)
                mBinding.policySection.taxExemptionLayout.visibility = View.GONE
                onRemoveTaxExemptClick(null)
                mBinding.policySection.taxInput.setText(selectedTax.getTax_name_with_percentage())
                updateTaxLabel()
                // An inclusive tax only ticks the checkbox; otherwise edition 203 refreshes
                // options from reverse charge before the base class chooses inclusion.
                if (state.isTaxInclusive) {
                    mBinding.policySection.taxInclusiveCheckbox.isChecked = true
                } else {
                    if (state.orgEdition == 203) {
                        if (!mBinding.reimbursementSection.reverseChargeCheckbox.isChecked) {
                            refreshTaxOptions(true)
                        } else {
                            refreshTaxOptions(false)
                        }
                    }
                    super.updateTaxInclusionChoice()
                }
            }
        }
        // VAT editions skip the tax amount update under reverse charge or when there are no
        // expense details; other editions always update it.
        if (state.isVatEdition() && state.expenseDetails != null && !state.expenseDetails!!.reverseCharge) updateTaxAmountVisibility() else if (!state.isVatEdition()) updateTaxAmountVisibility()
        // VAT editions always hide tax treatment, and an overseas treatment refreshes options with
        // false after any branch above.
        if (state.isVatEdition()) {
            mBinding.policySection.taxTreatmentLayout.visibility =
                View.GONE
            if (state.expenseDetails?.taxTreatment == getString(R.string.overseas)) refreshTaxOptions(
                false
            )
        }
        // Runs on every path, after all tax state and views are updated.
        onReady()
    }
}
