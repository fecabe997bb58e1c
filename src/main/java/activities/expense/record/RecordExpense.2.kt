package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import clientapi.expenses.ExpenseLine
import com.zoho.expense.R
import app.binding.FormLayoutBinding2
import app.expense.listeners2.ItemizeRadioListener
import app.expense.listeners2.RecordExpenseFocusListener
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import listeners.RequestHandler
import model.settings.Tax
import widgets.ExpenseFieldListener

class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {
    var taxEnabled: Boolean = false
    lateinit var mBinding: FormLayoutBinding2
    val focusListener = RecordExpenseFocusListener(this)
    val checkChangeListener = ExpenseFieldListener()
    val itemAdapter = RecordExpenseTypeItemClickListener()


    fun updateTaxLabel() {
        // Version 203 skips this label update entirely; its tax treatment UI is driven from the
        // 1028 selection branch instead.
        if(getState().version == 203) return

        // Only acts when a tax is already set. An empty or null taxId leaves both the label and
        // the tax options untouched.
        if (!TextUtils.isEmpty(getState().expense!!.taxId)) {
            // When isMandatoryField is set, the single tax row is hidden and the tax is shown
            // elsewhere, but the tax options are still refreshed as visible.
            if (getState().isMandatoryField) {
                mBinding.taxLayout.container.visibility = View.GONE
            } else {
                mBinding.taxLayout.container.visibility = View.VISIBLE

                mBinding.taxLayout.taxText.text = getTaxNameWithPercentage(
                    getState().expense?.taxName,
                    getState().expense?.taxPercentage
                );
            }
            refreshTaxOptions(true)
        }
    }

    /**
     * Called when user selects an option in one of the form's selection lists
     */
    override fun onItemSelected3(requestCode: Int, selectedItem: Any) {
        // Request code 1036 delivers a Tax and 1028 delivers an ExpenseLine carrying a tax
        // treatment. The casts throw if the selected item has another type.
        if (requestCode == 1036) {  // LOAD TAX
            onTaxSelected(selectedItem as Tax)
        } else if (requestCode == 1028) {
            // For this selection, amount holds the treatment key that is stored on the expense,
            // and currencyCode holds the text shown to the user.
            var taxtype = selectedItem as ExpenseLine
            if(getState().version == 203) {
                getState().expense?.gstTreatment = taxtype.amount
                mBinding.taxTreatmentLayout.taxTreatmentValue.setText(taxtype.currencyCode)

                when (taxtype.amount) {
                    "out_of_scope" -> {
                        resetReferenceField()
                    }
                    getString(R.string.non_gst_supply) -> {
                        initViews()
                    }
                    getString(R.string.business_unregistered) -> {
                       updateTaxUi()
                    }
                    getString(R.string.overseas) -> {
                        showReverseCharge()
                    }
                }
                // Every 203 treatment except business-unregistered clears the form fields after
                // its branch-specific handling.
                if (taxtype.amount != getString(R.string.business_unregistered)) {
                    resetFormFields()
                }
            } else if(getState().version == 208) {
                getState().expense?.taxTreatment = taxtype.amount
                mBinding.taxTypeLayout.taxTypeValue.text = taxtype.currencyCode

                if (taxtype.amount == "out_of_scope") {
                    mBinding.taxTypeLayout.taxTypeDetails.visibility = View.GONE
                    mBinding.taxLayout.taxDetailsLayout.visibility = View.GONE
                    resetFormFields()
                    refreshTaxOptions(false)
                    if (getState().isMandatoryField) renderLineItems(true)
                } else {
                    refreshSuggestionAdapter(taxtype.amount)

                }
            }else if(getState().version == 209) {
                getState().expense?.taxTreatment = taxtype.amount
                mBinding.taxTypeLayout.taxTypeValue.text = taxtype.currencyCode
                if (taxtype.amount == "out_of_scope") {
                    getState().expense?.placeOfSupply = ""
                    mBinding.taxLayout.taxDetailsLayout.visibility = View.GONE
                    resetFormFields()
                    refreshTaxOptions(false)
                    if (getState().isMandatoryField) renderLineItems(true)
                } else {
                   applySaudiTaxType()
                }
            }
            else if(getState().version == 211) {
                getState().expense?.taxTreatment = taxtype.amount
                mBinding.taxTreatmentLayout.taxTreatmentValue.setText(taxtype.currencyCode)
                if(taxtype.amount == "vat_registered") {
                    restoreTaxExemption()
                }else {
                    applyOutOfScopeExemption()
                }
            } else if(getState().version == 212) {
                getState().expense?.taxTreatment = taxtype.amount
                mBinding.taxTypeLayout.taxTypeValue.text = taxtype.currencyCode

                // Reverse charge is unchecked before the branch runs. As a result, the mandatory
                // check below sees it unchecked, and "home_country" always shows the tax options
                // there.
                mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked = false
                if (taxtype.amount == "home_country") {
                    mBinding.taxSectionView.visibility = View.VISIBLE
                    mBinding.reverseChargeLayout.reverseChargeContainer.visibility = View.VISIBLE
                    mBinding.reverseChargeLayout.reverseChargeLabel.text = getString(R.string.ze_domesticreversechargeapplicable)
                    getState().expense?.reverseCharge = false
                    mBinding.taxLayout.taxText.isEnabled = true
                    mBinding.taxLayout.container.alpha = 1F
                    mBinding.taxLayout.taxInfoLayout.visibility = View.GONE
                    resetFormFields()
                } else {
                    if (getState().isMandatoryField) {
                        mBinding.taxSectionView.visibility=View.GONE

                    }
                    mBinding.reverseChargeLayout.reverseChargeContainer.visibility = View.GONE
                    refreshTaxOptions(false)

                    getState().expense?.inclusiveTax = false
                    mBinding.taxLayout.inclusiveTaxRow.visibility = View.GONE
                    updateVatSection()
                }

                if (getState().isMandatoryField) {
                    // The tax options are shown only for "home_country" without reverse charge.
                    // Every other case hides them and forces the tax to be exclusive.
                    if (!(taxtype.amount == "home_country" && !mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked)) {
                        refreshTaxOptions(false)
                        getState().expense?.inclusiveTax = false
                    } else {
                        refreshTaxOptions(true)
                    }
                    renderLineItems(true)
                }
            } else if(getState().version == 213) {
                // Version 213 resets the fields and hides reverse charge first. refreshOverseasTax
                // can then show reverse charge again for the overseas treatment.
                resetFormFields()
                mBinding.reverseChargeLayout.reverseChargeContainer.visibility=View.GONE
                getState().expense?.taxTreatment = taxtype.amount
                mBinding.taxTreatmentLayout.taxTreatmentValue.setText(taxtype.currencyCode)
                mBinding.taxLayout.container.alpha = 1F

                mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked = false
                // The overseas treatment drops any loaded tax details before refreshOverseasTax
                // applies the out-of-scope exemption.
                if (getState().expense?.taxTreatment == getString(R.string.overseas))
                    getState().taxDetails=null
                refreshOverseasTax()

                // Line items are rewritten only when at least one exists. A null or empty list
                // skips this block and renderLineItems.
                if (getState().expense?.lineItems?.size ?: 0 > 0) {
                    val lineItems = getState().expense?.lineItems
                    val count = lineItems?.size ?: 0
                    if (getState().expense?.taxTreatment == "vat_not_registered") {
                        refreshTaxOptions(false)
                        mBinding.taxSectionView.visibility = View.GONE
                        // Each line loses its tax and gets the expense-level exemption id.
                        // loadTaxExemption is called on every pass, and the result defaults to ""
                        // when the expense has no exemption id.
                        for (i in 0..<count) {
                            getState().expense?.lineItems?.get(i)?.setTax_id("")
                            getState().expense?.lineItems?.get(i)?.setTax_name("")
                            getState().expense?.lineItems?.get(i)?.setItemTax_percentage("")
                            loadTaxExemption("OUTOFSCOPE")
                            getState().expense?.lineItems?.get(i)
                                ?.setTax_exemption_id(getState().expense?.taxExemptionId ?: "")
                        }
                    } else if (getState().expense?.taxTreatment == "vat_registered") {
                        mBinding.taxSectionView.visibility = View.GONE
                        refreshTaxOptions(true)
                        // When the treatment is VAT-registered, the line taxes are kept and only
                        // their exemption ids are cleared.
                        for (i in 0..<count) {
                            getState().expense?.lineItems?.get(i)?.setTax_exemption_id("")
                        }
                    } else {
                        refreshTaxOptions(false)
                        // Any other treatment clears the line taxes but keeps their exemption ids.
                        for (i in 0..<count) {
                            getState().expense?.lineItems?.get(i)?.setTax_id("")
                            getState().expense?.lineItems?.get(i)?.setTax_name("")
                            getState().expense?.lineItems?.get(i)?.setItemTax_percentage("")
                        }
                    }
                    renderLineItems(true)
                }
            }
        }

    }

    /**
     * Sets the fields layout to match show, then version-specific rules may override it. Version
     * 211 with a mandatory field always shows it. Version 212 hides it when reverse charge is
     * checked, or when a non-empty treatment other than "home_country" is set.
     */
    fun refreshTaxOptions(show: Boolean) {
        getFieldsLayout().visibility = if (show) View.VISIBLE else View.GONE

        if (getState().version == 211 && getState().isMandatoryField) {
            getFieldsLayout().visibility = View.VISIBLE
        }

        if (getState().version == 212) {
            if (!mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked) {
                if (!TextUtils.isEmpty(getState().expense?.taxTreatment)) {
                    if (getState().expense?.taxTreatment != "home_country") {
                        getFieldsLayout().visibility = View.GONE
                    }
                }
            } else {
                getFieldsLayout().visibility = View.GONE
            }
        }

        // Throws if expense is null, so callers need an expense loaded before refreshing tax
        // options.
        val inclusive = getState().expense!!.inclusiveTax
        // The checked-change listener is removed before setting the radio from inclusiveTax, so
        // this programmatic check does not fire ItemizeRadioListener. It is reattached afterwards.
        mBinding.amountTypeLayout.amountTypeGroup.setOnCheckedChangeListener(null)
        if (getState().isMandatoryField) {
            if (inclusive) {
                mBinding.amountTypeLayout.inclusiveOption.isChecked = true
            } else {
                mBinding.amountTypeLayout.exclusiveOption.isChecked = true
            }
        } else {
            if (inclusive) {
                mBinding.taxLayout.inclusiveRadio.isChecked = true
            } else {
                mBinding.taxLayout.exclusiveRadio.isChecked = true
            }
        }

        mBinding.amountTypeLayout.amountTypeGroup.setOnCheckedChangeListener(ItemizeRadioListener(this))
    }

    /**
     * Applies only to "vat_not_registered" or overseas. For those, the tax is marked out of scope
     * and the tax fields are disabled. Other treatments leave the UI unchanged.
     */
    fun refreshOverseasTax() {
        if (getState().expense?.taxTreatment == "vat_not_registered" || getState().expense?.taxTreatment == getString(
                R.string.overseas
            )
        ) {
            loadTaxExemption("OUTOFSCOPE")
            disableTaxFields()
            mBinding.taxSectionView.visibility= View.VISIBLE
            mBinding.taxLayout.taxText.text = getString(R.string.ze_kenya_vat_outofscope)

            if (getState().expense?.taxTreatment == getString(R.string.overseas)) {
                mBinding.reverseChargeLayout.reverseChargeContainer.visibility = View.VISIBLE
                mBinding.reverseChargeLayout.reverseChargeInfo.visibility = View.VISIBLE
                updateKenyaVatState()
                // Overseas restores the checkbox from the stored reverseCharge value, which is
                // false when expense or the value is null.
                mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked = getState().expense?.reverseCharge ?: false
            }
        }
    }

}
