package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import clientapi.expenses.NamedFlag
import com.zoho.expense.R
import com.zoho.expense.model.meta.StateDetails
import app.listeners.MarkerClickListener
import databinding.FormLayoutBinding
import listeners.RequestHandler
import model.expense.ExpenseLineItem
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import app.common.ExpenseUtil
import validation.EmptyTextChecker
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Form fragment for recording an expense. Most checks in isTaxRequired write values back into
 * state.currentRecord / state.getRecord(), so validating also changes the record.
 */
class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {

    lateinit var binding: FormLayoutBinding
    val lineItems: ArrayList<NamedFlag> = ArrayList()
    val itemAdapter = RecordExpenseTypeItemClickListener(this)

    /**
     * Validates the tax, GST, VAT, exchange rate and line item fields and copies their
     * values into the expense record. Returns false if any of them is invalid.
     */
    override fun isTaxRequired(): Boolean {
        // Field checks run without stopping at the first failure, so every invalid field gets its
        // error and the result is the AND of all checks. A later step can only set isValid to
        // false, never back to true.
        var isValid = validateExpense()
        // GST/tax checks apply only when tax is enabled and applicable, and only when the tag
        // checkbox (which later sets isPersonal) is unchecked.
        if (state.taxEnabled && state.isTaxApplicable()) {
            if (!binding.tagSection.checkBox.isChecked) {
                if (TextUtils.isEmpty(binding.billableSection.taxTypeInput.text)) {
                    binding.billableSection.taxTypeInput.requestFocusFromTouch()
                    binding.billableSection.taxTypeInput.setError(getString(R.string.tax_type_error))
                    isValid = false
                } else {
                    if (state.currentRecord?.gstTreatment == getString(R.string.overseas)) {
                        binding.reimbursementSection.overseasCheckBox.setChecked(true)
                    } else if (binding.billableSection.taxTypeInput.text == requireResources().getString(
                            R.string.ze_gst_domesticexpense
                        )) {
                        // An empty GSTIN (after trimming) marks the record as unregistered
                        // business. Otherwise the record is stored as a regular registered
                        // business.
                        state.currentRecord?.gstTreatment = if (TextUtils.isEmpty(
                                binding.billableSection.gstinInput.text.trim().toString()
                            )
                        ) getString(R.string.business_unregistered) else "business_registered_regular"
                        if (EmptyTextChecker.isEmpty(binding.mapSection.invoiceNumberInput)) {
                            binding.mapSection.invoiceNumberInput.requestFocusFromTouch()
                            binding.mapSection.invoiceNumberInput
                                .setError(getString(R.string.gst_invoice_no_error))
                            isValid = false
                        }
                    }
                }
                if (state.isGstTransaction) {
                    if (binding.billableSection.taxTypeInput.text == requireResources().getString(
                            R.string.ze_gst_domesticexpense
                        )
                    ) {
                        if (!validateTaxAssociations()) {
                            isValid = false
                        }
                    }
                    if (state.currentRecord?.gstTreatment == getString(R.string.overseas)) {
                        if (!validateTaxAssociations()) {
                            isValid = false
                        }
                    }
                    // When the record holds more than one line item, the single-item inputs are
                    // cleared and the tax input is enabled again. The single-item inputs no longer
                    // stand for the whole expense.
                    if (state.currentRecord!!.lineItems != null
                        && state.currentRecord!!.lineItems!!.size > 1
                    ) {
                        binding.descriptionSection.descriptionInput.setText("")
                        binding.amountSection.amountInput.setText("")
                        binding.policySection.taxInput.setText("")
                        binding.policySection.taxInput.setEnabled(true)
                        binding.taxSection.taxNameInput.setText("")
                        binding.policySection.taxExemptionInput.setText("")
                    }
                } else {
                    // A missing tax is an error only when a GST treatment is set, and then only
                    // for domestic expenses with reverse charge, or for overseas treatment.
                    if (MarkerClickListener.isTextEmpty(binding.policySection.taxInput) && !TextUtils.isEmpty(
                            state.currentRecord?.gstTreatment)
                    ) {
                        if (binding.billableSection.taxTypeInput.text == requireResources().getString(
                                R.string.ze_gst_domesticexpense
                            ) && binding.reimbursementSection.reverseChargeCheckBox.isChecked
                        ) {
                            val message = getString(R.string.gst_tax_error)
                            showMessageDialog(message)
                            isValid = false
                        } else if (state.currentRecord?.gstTreatment == getString(R.string.overseas)) {
                            val message = getString(R.string.gst_tax_error)
                            showMessageDialog(message)
                            isValid = false
                        }
                    }
                }
                // The place-of-supply checks run only for record type 203.
                if (state.recordType == 203) {
                    if (binding.reimbursementSection.stateDropdown.adapter != null) {
                        val adapter: ArrayAdapter<String> =
                            binding.reimbursementSection.stateDropdown.getAdapter() as ArrayAdapter<String>
                        // Typed text must match an adapter entry exactly. A non-matching entry
                        // also clears both destination fields, so no stale state is saved.
                        if (adapter.getPosition(binding.reimbursementSection.stateDropdown.text.toString()) == -1
                            && !TextUtils.isEmpty(binding.reimbursementSection.stateDropdown.text.toString())
                        ) {
                            binding.reimbursementSection.stateDropdown.requestFocusFromTouch()
                            binding.reimbursementSection.stateDropdown.setError(getString(R.string.gst_state_error))
                            state.currentRecord!!.destinationOfSupply = ""
                            state.currentRecord!!.destinationOfSupplyFormatted = ""
                            isValid = false
                        } else if (TextUtils.isEmpty(binding.reimbursementSection.stateDropdown.text.toString())
                            && state.currentRecord?.gstTreatment != "out_of_scope"
                        ) {
                            binding.reimbursementSection.stateDropdown.requestFocusFromTouch()
                            binding.reimbursementSection.stateDropdown.setError(getString(R.string.gst_state_error))
                            isValid = false
                        } else if (!TextUtils.isEmpty(binding.reimbursementSection.stateDropdown.text.toString())) {
                            val stateDetails: ArrayList<StateDetails> =
                                state.getStateDetails()
                            // The first StateDetails whose text equals the input supplies the
                            // destination id. If nothing matches, the previous destination is left
                            // unchanged.
                            for (stDetails in stateDetails) {
                                if (stDetails.getStateText().equals(binding.reimbursementSection.stateDropdown.text.toString())) {
                                    state.currentRecord!!.destinationOfSupply = stDetails.getId()
                                    state.getRecord()!!.destinationOfSupplyFormatted =
                                        stDetails.getStateText()
                                    break
                                }
                            }
                        }
                    }
                }

                // A tax name typed without a resolved tax id is rejected, unless it is the
                // tax-exempt or VAT-exempt label.
                if (TextUtils.isEmpty(state.getRecord()!!.getTaxId())) {
                    if (!MarkerClickListener.isTextEmpty(binding.policySection.taxInput)) {
                        if (binding.policySection.taxInput.text.toString() != getString(R.string.ze_taxexempt)) {
                            if (binding.policySection.taxInput.text.toString() != getString(R.string.ze_vatexempt)) {
                                binding.policySection.taxInput.requestFocusFromTouch()
                                binding.policySection.taxInput.setError(getString(R.string.tax_error))
                                isValid = false
                            }
                        }
                    }
                }
                if (state.preferences.getBoolean("is_hsn_or_sac_enabled", false)) {
                    state.getRecord()!!.sac =
                        binding.reimbursementSection.hsnSacInput.text.toString()
                } else {
                    state.getRecord()!!.sac = null
                }
                state.getRecord()!!.gstIn = binding.billableSection.gstinInput.text.toString()
                state.getRecord()!!.productType =
                    if (binding.reimbursementSection.goodsCheckBox.isChecked) "goods" else "service"
                state.getRecord()!!.reverseCharge =
                    binding.reimbursementSection.reverseChargeCheckBox.isChecked
                // ITC eligibility depends on the destination matching the organisation's state
                // code in ServicePrefs. A match gives "ineligible_section17", otherwise
                // "ineligible_others" when sec17 is checked. When no org state code is stored, the
                // comparison is made against "".
                if (state.getRecord()
                        ?.destinationOfSupply == getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString(
                        "org_state_code",
                        ""
                    )
                ) {
                    state.getRecord()!!.ineligibleForItc =
                        if (binding.policySection.sec17CheckBox.isChecked) "ineligible_section17" else "eligible"
                } else {
                    state.getRecord()!!.ineligibleForItc =
                        if (binding.policySection.sec17CheckBox.isChecked) "ineligible_others" else "eligible"
                }
            }
        }

        // This branch is skipped in read-only mode even when the VAT condition holds.
        if ((state.isVatApplicable() || state.isReadOnlyOrNot()) && !state.isReadOnly()) {
            // The order of checks matters. First an unresolved tax name (other than non-taxable)
            // is rejected, then an empty tax when VAT applies, and last a non-taxable tax with no
            // exemption code.
            if (TextUtils.isEmpty(state.getRecord()?.getTaxId())
                && !MarkerClickListener.isTextEmpty(binding.policySection.taxInput)
                && binding.policySection.taxInput.text.toString() != getString(R.string.ze_nontaxable)
            ) {
                binding.policySection.taxInput.requestFocusFromTouch()
                binding.policySection.taxInput.setError(getString(R.string.tax_error))
                isValid = false
            } else if (TextUtils.isEmpty(binding.policySection.taxInput.text) && state.isVatApplicable()) {
                binding.policySection.taxInput.requestFocusFromTouch()
                binding.policySection.taxInput.setError(getString(R.string.ze_expense_error_tax))
                isValid = false
            } else if (TextUtils.isEmpty(state.getRecord()?.taxExemptionCode)) {
                if (!MarkerClickListener.isTextEmpty(binding.policySection.taxInput)) {
                    if (binding.policySection.taxInput.text.toString() == getString(R.string.ze_nontaxable)) {
                        binding.policySection.taxExemptionInput.requestFocusFromTouch()
                        binding.policySection.taxExemptionInput.setError(
                            getString(R.string.tax_exempt_error)
                        )
                        isValid = false
                    }
                }
            }

            if (TextUtils.isEmpty(state.getRecord()?.taxExemptionCode)) {
                state.getRecord()?.ineligibleForItc =
                    if (binding.policySection.sec17CheckBox.isChecked) "ineligible_others" else "eligible"
            }
        }
        if (state.isVatRegistered()) {
            if (TextUtils.isEmpty(state.getRecord()?.getTaxTreatment())) {
                val message = getString(R.string.ze_select_vat_treatment)
                showMessageDialog(message)
                isValid = false
            } else if (state.getRecord()?.getTaxTreatment() == "vat_registered") {
                if (!TextUtils.isEmpty(binding.billableSection.gstinInput.text)) {
                    state.getRecord()?.taxRegNo = binding.billableSection.gstinInput.text.toString()
                } else {
                    binding.billableSection.gstinInput.requestFocusFromTouch()
                    binding.billableSection.gstinInput
                        .setError(getString(R.string.ze_vat_registration_no_error))
                    isValid = false
                }
            }
        }
        if (state.isGoodsMode()) {
            state.getRecord()?.productType =
                if (binding.reimbursementSection.goodsCheckBox.isChecked) "goods" else "service"
        } else if (state.isItemized()) {
            // Inclusive-tax is read from the item section when line items exist, and from the
            // policy section otherwise.
            if ((state.getRecord()?.getExpenseLineItems()?.size ?: 0) > 0) {
                state.getRecord()?.isInclusiveTax =
                    binding.itemSection.inclusiveTaxCheckBox.isChecked
            } else {
                state.getRecord()?.isInclusiveTax =
                    binding.policySection.inclusiveTaxCheckBox.isChecked
            }
            state.getRecord()?.productType =
                if (binding.reimbursementSection.goodsCheckBox.isChecked) "goods" else "service"

            if (TextUtils.isEmpty(state.getRecord()?.getTaxTreatment())) {
                val message = getString(R.string.ze_select_vat_treatment)
                showMessageDialog(message)
                isValid = false
            }
            if (state.getRecord() != null && state.getRecord()!!.reverseCharge) {
                if (TextUtils.isEmpty(state.getRecord()?.getTaxId()) && !state.isReadOnly()) {
                    val message = getString(R.string.ze_expense_error_vat)
                    showMessageDialog(message)
                    isValid = false
                }
            }
        }
        if ((binding.mileageCard.visibility == View.VISIBLE)) {
            if (!state.isReadOnly()) {
                if (!ExpenseUtil.isValidAmount(
                        binding.amountSection.amountInput.text.toString(),
                        true
                    )
                ) {
                    binding.amountSection.amountInput.requestFocusFromTouch()
                    binding.amountSection.amountInput.setError(
                        requireResources().getString(
                            R.string.zohoinvoice_android_expense_errormsg_amount
                        )
                    )
                    isValid = false
                }
            }
        }
        // An empty exemption field is stored as "" rather than null.
        if (TextUtils.isEmpty(binding.policySection.taxExemptionInput.text.toString())) {
            state.getRecord()?.taxExemptionCode = ""
        } else {
            state.getRecord()?.taxExemptionCode =
                binding.policySection.taxExemptionInput.text.toString().trim()
        }
        val exchangeRateLayout = getCurrentLayout()
        if (exchangeRateLayout != null && exchangeRateLayout.visibility == View.VISIBLE) {
            val exchnageRateInput: EditText? = getActiveEditText()
            // When the field is absent, text.toString() on a null gives "null". That value is not
            // empty, so it goes to the amount check.
            val exchangeRate = exchnageRateInput?.text.toString().trim()
            state.getRecord()?.exchangeRate = exchangeRate
            if (TextUtils.isEmpty(exchangeRate)) {
                // An empty exchange rate is stored as "-1". A hidden exchange-rate layout stores
                // "".
                state.getRecord()?.exchangeRate = "-1"
            } else {
                if (!ExpenseUtil.isValidAmount(exchangeRate, true)) {
                    getActiveEditText()?.requestFocusFromTouch()
                    getActiveEditText()?.setError(
                        requireResources().getString(
                            R.string.enter_valid_exchange_rate
                        )
                    )
                    isValid = false
                }
            }
        } else {
            state.getRecord()?.exchangeRate = ""
        }
        // Tax mode 208 requires the receipt state to be non-empty and to match an adapter entry
        // exactly.
        if (state.getTaxMode() == 208) {
            if (binding.receiptSection.stateLayout.visibility == View.VISIBLE) {
                var gstValid = true
                if (!TextUtils.isEmpty(binding.receiptSection.stateInput.text.toString())
                    && binding.receiptSection.stateInput.text != null
                ) {
                    val adapter =
                        binding.receiptSection.stateInput.getAdapter() as ArrayAdapter<String>
                    if (adapter.getPosition(binding.receiptSection.stateInput.text.toString()) == -1) {
                        gstValid = false
                    }
                } else {
                    gstValid = false
                }
                if (!gstValid) {
                    binding.receiptSection.stateInput.requestFocusFromTouch()
                    binding.receiptSection.stateInput
                        .setError(getString(R.string.gst_state_error))
                    isValid = false
                }
            }
            // The tax-type selection is updated only when every earlier check passed, so a failed
            // form does not change the selection.
            if (isValid) {
                if (ExpenseUtil.isTaxRegistrationValid(
                        state.orgStateCode,
                        getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean(
                            "tax_registered",
                            false
                        )
                    )
                ) {
                    updateTaxTypeSelection()
                }
            }
        }
        if (((state.getTaxMode() == 209) && state.preferences
                .getBoolean("tax_registered", false))
        ) {
            if (TextUtils.isEmpty(state.getRecord()?.getTaxTreatment())) {
                val message = getString(
                    R.string.tax_type_error
                )
                showMessageDialog(message)
                isValid = false
            }
        }
        // isPersonal is always copied from the tag checkbox, whether or not validation passes.
        state.getRecord()!!.isPersonal = binding.tagSection.checkBox.isChecked
        if ((binding.tagSection.checkBox.isChecked)) {
            // A positive amount on a personal expense is negated. For example, "25.50" becomes
            // "-25.50". BigDecimal keeps the original scale. Zero or already-negative amounts are
            // left as they are, so running this again does not flip the sign back.
            if (ExpenseUtil.isValidAmount(binding.amountSection.amountInput.text.toString(), true)) {
                if (binding.amountSection.amountInput.text.toString().toDouble()
                    > 0
                ) {
                    binding.amountSection.amountInput.setText(
                        BigDecimal(
                            binding.amountSection.amountInput.text.toString().trim()
                        )
                            .multiply(BigDecimal(-1)).toString()
                    )
                    state.getRecord()?.amount =
                        binding.amountSection.amountInput.text.toString().trim()
                }
            }
        }

        // For an editable record that is existing or has changed line items, the line items are
        // replaced with one item built from the form. Any earlier multi-item list is dropped.
        if (!state.isReadOnly() && (!state.isNewRecord || state.hasLineItemChanges)) {
            val lineItems = ArrayList<ExpenseLineItem>()
            lineItems.add(buildLineItem())
            state.getRecord()!!.lineItems = lineItems
        }

        // A read-only record must have at least one item view shown.
        if (state.isReadOnly()) {
            if (binding.itemSection.itemContainer.childCount < 1) {
                val message = requireResources().getString(
                    R.string.ze_expense_item_empty_error
                )
                showMessageDialog(message)
                isValid = false
            }
        }
        // The typed merchant name is stored only when no merchant id is already chosen, so a
        // selected merchant is not overwritten.
        if (!MarkerClickListener.isTextEmpty(binding.projectSection.projectInput)) {
            if (TextUtils.isEmpty(state.getRecord()!!.merchantId)) {
                state.getRecord()!!.merchantName =
                    binding.projectSection.projectInput.text.toString().trim()
            }
        }
        if (binding.amountSection.amountInput.hasFocus()) {
            if (!androidx.appcompat.widget.o0_2.b(binding.amountSection.amountInput)) {
                updateTaxAmountVisibility()
            }
        }
        // Runs after all field values have been read into the record, so hidden inputs are cleared
        // only after they have been used.
        clearHiddenFields()
        // A mapped category that is set on a non-personal, editable record blocks saving. The
        // message names the category and the report.
        if (isCategoryMapped()) {
            if (state.getRecord() != null && !state.getRecord()!!.isPersonal && !state.isReadOnly()) {
                if (!TextUtils.isEmpty(state.getRecord()?.categoryId)) {
                    val message = getString(
                        R.string.alert_category_not_associated_in_report_type,
                        state.getRecord()?.category,
                        state.getRecord()?.reportName
                    )
                    showMessageDialog(message)
                    isValid = false
                }
            }
        }
        // True only when no check above set an error. Record fields may have been updated either
        // way.
        return isValid
    }

}
