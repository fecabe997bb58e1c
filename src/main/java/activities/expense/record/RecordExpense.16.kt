package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.Context
import android.text.TextUtils
import android.view.View
import bu.p_2
import clientapi.expenses.ExpenseLine
import clientapi.expenses.NamedFlag
import com.zoho.expense.R
import data.CursorQuery
import database.ContractUris
import app.binding.FormLayoutBinding2
import app.expense.listeners2.GccTaxTreatmentClickListener
import app.expense.listeners2.RecordExpenseAmountFocusListener
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import listeners.RequestHandler
import app.ui3.AppUtils

class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {
    // UI references
    lateinit var binding: FormLayoutBinding2
    // State
    val lineItems: ArrayList<NamedFlag> = ArrayList()
    val internationalTaxTypes: ArrayList<NamedFlag> = ArrayList()
    // Listeners
    val itemAdapter: RecordExpenseTypeItemClickListener = RecordExpenseTypeItemClickListener()
    val amountFocusListener2: RecordExpenseAmountFocusListener = RecordExpenseAmountFocusListener()


    // --- UI state helpers ---


    override fun updateFieldLabels(isEditMode: Boolean) {
        super.updateFieldLabels(isEditMode)
        // The bottom layout starts hidden here and is shown again further down only when the
        // merchant, personal-tag or category-dependent section needs it, so this line must stay
        // before those checks.
        binding.bottomLayout.visibility = View.GONE
        binding.dateSection.label.text = if (state.isCustomFieldMandatory("merchant")) {
            AppUtils.createRequiredLabel(this, requireResources().getString(R.string.merchant))
        } else requireResources().getString(R.string.merchant)

        binding.customerSection.label.text = if (state.isCustomFieldMandatory("payment_mode")) {
            AppUtils.createRequiredLabel(this, requireResources().getString(R.string.payment_mode))
        } else requireResources().getString(R.string.payment_mode)

        binding.paidThroughSection.label.text = if (state.isCustomFieldMandatory("paid_through")) {
            AppUtils.createRequiredLabel(this, requireResources().getString(R.string.paid_through))
        } else requireResources().getString(R.string.paid_through)
        // This runs only while the form is not dirty, so relabelling never re-checks a personal
        // box the user has already cleared.
        if (state.isCustomFieldMandatory("is_personal") && !isDirty) {
            binding.tagSection.checkBox.isChecked = true
        }
        // The invoice-number field is shown only for GST-eligible, post-GST dates on a
        // non-personal expense that already has a value picked.
        if (state.isGstEligible && state.isPostGstDate) {
            if (!binding.tagSection.checkBox.isChecked) {
                if (!TextUtils.isEmpty(binding.billableSection.value.text)) {
                    binding.mapSection.container.visibility = View.VISIBLE
                    // When the value is the not-applicable text, the container is still shown but
                    // its label is left as it was.
                    if (binding.billableSection.value.text != getString(R.string.ze_gst_notapplicable)) {
                        // A domestic expense always marks the invoice number as required, whatever
                        // the reference field's own setting.
                        if (binding.billableSection.value.text == requireResources().getString(R.string.ze_gst_domesticexpense)) {
                            binding.mapSection.label.text = AppUtils.createRequiredLabel(this, requireResources().getString(R.string.ze_common_invoiceno))
                        } else {
                            binding.mapSection.label.text = if (state.isCustomFieldMandatory("reference")) {
                                AppUtils.createRequiredLabel(this, requireResources().getString(R.string.ze_common_invoiceno))
                            } else requireResources().getString(R.string.ze_common_invoiceno)
                        }
                    }
                }

            }
        }
        binding.customerSection.layout.visibility = if (state.isCustomFieldEnabled("payment_mode")) View.VISIBLE else View.GONE
        // When a card transaction is being added, paid-through is hidden no matter what the card
        // flag or field settings say.
        if (state.isCardTransaction && state.isAdd) {
            binding.paidThroughSection.layout.visibility = View.GONE
        } else {
            // Card expenses always show the paid-through field
            var pt = if (state.expense?.addedFromCard == true) true
            else state.isCustomFieldEnabled("paid_through") && !isEditMode && !binding.attendeeSection.checkBox.isChecked
            binding.paidThroughSection.layout.visibility = if (pt) View.VISIBLE else View.GONE
        }
        if (state.isCustomFieldEnabled("merchant") && !isEditMode) {
            binding.dateSection.layout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.dateSection.layout.visibility = View.GONE
        }
        if (state.isCustomFieldEnabled("is_personal") && !state.isItemized && !state.isPersonalCard) {
            binding.tagSection.layout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.tagSection.layout.visibility = View.GONE
        }
        // Turning the purchase-request section on also shows categoryLayout; turning it off never
        // hides categoryLayout.
        binding.exchangeRateSection.layout.visibility = if (state.prefs.getBoolean("is_purchase_request_enabled", false) && !isEditMode) {
            binding.categoryLayout.visibility = View.VISIBLE
            View.VISIBLE
        } else {
            View.GONE
        }
        val isCategoryFieldDependent = state.prefs.getBoolean("category_dependent_field", false)
        // This only ever shows the bottom layout and never hides it, so it cannot undo the earlier
        // checks.
        if (isCategoryFieldDependent && !isEditMode) {
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }


    fun resetTaxSection() {
        resetFormFields()
        binding.policySection.taxLayout.visibility = View.GONE
        binding.reimbursementSection.detailsLayout.visibility = View.GONE
        // The reverse-charge box is cleared along with the tax layouts, so a reset form never
        // keeps a stale reverse-charge flag.
        binding.reimbursementSection.reverseChargeCheckBox.isChecked = false
    }


    /**
     * Reinitialize the form to show reverse charge.
     */
    fun showReverseCharge() {
        updateGstVisibility()
        // Itemized expenses carry tax per line, so the expense-level tax layouts are hidden after
        // the line associations are checked.
        if (state.isItemized) {
            validateTaxAssociations()
            binding.policySection.taxLayout.visibility = View.GONE
            binding.reimbursementSection.taxLayout.visibility = View.GONE
        }
        refreshTaxOptions(false)
        binding.reimbursementSection.reverseChargeCheckBox.isChecked = true
        binding.policySection.reverseChargeLabel.text = AppUtils.createRequiredLabel(this, getString(R.string.reverse_tax_name, getString(R.string.ze_common_reversecharge)))
        binding.categoryLayout.visibility = View.VISIBLE
        binding.mapSection.layout.visibility = View.VISIBLE
        binding.mapSection.label.text = getString(R.string.ze_common_invoiceno)
        // This needs state.expense to be non-null; with no tax id the tax details stay hidden.
        if (TextUtils.isEmpty(state.expense!!.taxId)) {
            binding.policySection.taxDetailsLayout.visibility = View.GONE
        } else {
            binding.policySection.taxDetailsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * A null line-item list counts as having no tax lines.
     */
    fun hasTaxLineItems(): Boolean = state.expense!!.lineItems?.any { !TextUtils.isEmpty(it.tax_id) } ?: false


    override fun bindDateField(reset: Boolean) {
        super.bindDateField(reset)
        if (state.countryId == 203) {
            // For this country, preGst is always the inverse of isPostGstDate, and reverse-charge
            // visibility is then recomputed from it.
            state.expense!!.preGst = !state.isPostGstDate
            updateReverseChargeVisibility()
        }
        if (state.countryId == 208 || state.countryId == 209) {
            // preTax is set from the year alone, so 2017 gives true and 2018 gives false.
            state.expense!!.preTax = state.year < 2018
            updateTaxVisibility()
        }
    }

    fun applyOutOfScopeExemption() {
        binding.billableSection.layout.visibility = View.GONE
        if (state.isItemized) {
            if ((state.expense?.lineItems?.size ?: 0) > 0) {
                var excode: String? = ""
                var exid: String? = ""
                // Only the first matching exemption row is read. If there is none, exid and excode
                // stay empty, and the line items below end up with an empty exemption and no tax.
                val cur = CursorQuery(applicationContext, ContractUris.TaxExemptions.CONTENT_URI, null, "tax_exemption_code=? AND companyID=?", arrayOf("OUTOFSCOPE", state.orgId), null).query()
                if (cur != null && cur.moveToNext()) {
                    exid = cur.getString(cur.getColumnIndex("tax_exemption_id"))
                    excode = cur.getString(cur.getColumnIndex("tax_exemption_code"))
                }
                // The cursor is closed whether or not a row was found.
                cur?.close()
                for (lineItem in state.expense!!.lineItems!!) {
                    // Lines that are already out of scope keep their values; every other line
                    // loses its tax and takes the looked-up exemption.
                    if (lineItem.taxExemptionCode != "OUTOFSCOPE") {
                        resetFormFields()
                        lineItem.tax_exemption_id = exid
                        lineItem.taxExemptionCode = excode
                        lineItem.tax_id = ""
                        lineItem.tax_name = ""
                        lineItem.itemTax_percentage = ""
                    }
                }
                renderLineItems(true)
            }
        } else {
            // All three branches do the same thing. The net effect is that the exemption is
            // reloaded unless the code is already OUTOFSCOPE with an empty tax id.
            if (TextUtils.isEmpty(state.expense?.taxExemptionCode)) {
                resetFormFields()
                loadTaxExemption("OUTOFSCOPE")
            } else if (state.expense?.taxExemptionCode == "OUTOFSCOPE" && !TextUtils.isEmpty(state.expense?.taxId)) {
                resetFormFields()
                loadTaxExemption("OUTOFSCOPE")
            } else if (state.expense?.taxExemptionCode != "OUTOFSCOPE") {
                resetFormFields()
                loadTaxExemption("OUTOFSCOPE")
            }
            // The exemption text is dimmed and disabled, and its selector is hidden, so the
            // out-of-scope choice cannot be changed here.
            binding.policySection.exemptionText.alpha = 0.5f
            binding.policySection.exemptionText.isEnabled = false
            binding.policySection.exemptionText.text = getString(R.string.ze_kenya_vat_outofscope)
            binding.policySection.exemptionSelector.visibility = View.GONE
        }
    }

    fun restoreTaxExemption() {
        if (state.isItemized) {
            if ((state.expense?.lineItems?.size ?: 0) > 0) {
                for (lineItem in state.expense!!.lineItems!!) {
                    // Only out-of-scope exemptions are removed; other exemption codes on the lines
                    // are kept.
                    if (lineItem.taxExemptionCode == "OUTOFSCOPE") {
                        resetFormFields()
                        lineItem.tax_exemption_id = ""
                        lineItem.taxExemptionCode = ""
                    }
                }
            }
        } else {
            // The tax label is rebuilt when a tax name exists or the code is something other than
            // OUTOFSCOPE. A bare out-of-scope exemption is cleared instead.
            if (!TextUtils.isEmpty(state.expense?.taxName) || state.expense?.taxExemptionCode != "OUTOFSCOPE") {
                updateTaxLabel()
                if (!TextUtils.isEmpty(state.expense?.taxExemptionCode)) {
                    binding.policySection.exemptionText.text = getString(R.string.ze_taxexempt)
                }
            } else {
                resetFormFields()
            }
            binding.policySection.exemptionText.alpha = 1f
            binding.policySection.exemptionSelector.visibility = View.VISIBLE
        }
        binding.billableSection.layout.visibility = View.VISIBLE
    }

    fun applySaudiTaxType() {
        state.expense?.placeOfSupply = "SA"
        updateTaxLabel()
        // For itemized expenses the tax is shown per line, so the lines are re-rendered instead of
        // showing the expense-level tax layout.
        binding.policySection.taxLayout.visibility = if (state.isItemized) View.GONE else View.VISIBLE
        if (state.isItemized) renderLineItems(true)
    }

    fun setupTaxTypeFilter(countryId: Int) {
        val objectList = ArrayList<ExpenseLine>()
        var description: Array<String> = resources.getStringArray(R.array.gcc_tax_type_filter)
        var dispLabels: Array<String> = if (countryId == 209) arrayOf(getString(R.string.ze_uae_domesticexpense_help_saudi), getString(R.string.ze_gst_outsidescope_help)) else arrayOf(getString(R.string.ze_uae_domesticexpense_help), getString(R.string.ze_gst_outsidescope_help))
        var apiLabels: Array<String> = resources.getStringArray(R.array.gcc_tax_type_filter_unformatted)
        // Two options are built by default, or three in international-trade mode. Each array used
        // must hold at least count entries, or indexing throws.
        var count = 2
        if (countryId == 208 && getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_international_trade", false)) {
            description = resources.getStringArray(R.array.gcc_international_tax_type_filter)
            dispLabels = resources.getStringArray(R.array.gcc_international_tax_type_filter_description)
            apiLabels = resources.getStringArray(R.array.gcc_international_tax_type_filter_unformatted)
            count = 3
        }
        for (j in 0 until count) {
            val el = ExpenseLine()
            // ExpenseLine fields carry the options here: amount holds the API value, currencyCode
            // the short label and description the help text.
            el.amount = apiLabels[j]
            el.currencyCode = description[j]
            el.description = dispLabels[j]
            objectList.add(el)
        }
        binding.receiptSection.taxTreatmentSelector.setOnClickListener(GccTaxTreatmentClickListener(this, objectList))
    }

    fun resetReferenceField() {
        updateGstVisibility()
        resetTaxSection()
        binding.mapSection.layout.visibility = if (state.isCustomFieldEnabled("reference")) View.VISIBLE else View.GONE
        binding.mapSection.label.text = getString(R.string.ze_reference_number_label)
        binding.policySection.taxDetailsLayout.visibility = View.GONE
        if (state.isItemized) renderLineItems(true)
        refreshTaxOptions(false)
    }

    fun updateTaxTypeSelection() {
        // Out-of-scope tax fields are cleared before place of supply is matched.
        if (state.expense?.taxTreatment == "out_of_scope") clearTaxFields()
        if (binding.receiptSection.layout.visibility == View.VISIBLE) {
            // Match the selected place of supply by its display name
            if ("domestic" == state.expense?.taxTreatment) {
                val size = lineItems.size
                for (i in 0 until size) {
                    // The first case-insensitive name match wins. If nothing matches, the earlier
                    // place of supply is kept.
                    if (p_2.q(lineItems[i].name, binding.receiptSection.taxTreatmentText.text.toString(), false)) {
                        state.expense!!.placeOfSupply = lineItems[i].code
                        state.expense!!.placeOfSupplyFormatted = lineItems[i].name
                        break
                    }
                }
            } else {
                val size = internationalTaxTypes.size
                for (i in 0 until size) {
                    if (p_2.q(internationalTaxTypes[i].name, binding.receiptSection.taxTreatmentText.text.toString(), false)) {
                        state.expense!!.placeOfSupply = internationalTaxTypes[i].code
                        state.expense!!.placeOfSupplyFormatted = internationalTaxTypes[i].name
                        break
                    }
                }
            }
        } else {
            // A hidden selector always clears the place of supply, so no stale value remains.
            state.expense!!.placeOfSupply = ""
            state.expense!!.placeOfSupplyFormatted = ""
        }
    }
}
