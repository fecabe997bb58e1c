package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import app.listeners.ClickDispatcher
import com.zoho.expense.R
import listeners.RequestHandler
import kb.RequestOptions
import app.expense.listeners2.ShowBindingProgressRunnable
import model.settings.Tax
import app.binding.RecordExpenseLayoutBinding
import app.common.ExpenseUtil
import app.network2.RequestSender

/**
 * Swaps the form between itemized (several line items) and single-item entry, syncing both the
 * expense state and which sections are shown.
 */
class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {
    lateinit var mBinding: RecordExpenseLayoutBinding

    /**
     * When itemized is true, the single-expense tax, submit and mileage sections are hidden. When
     * false, the fields of the first line item are copied back onto the expense.
     */
    fun refreshViews(itemized: Boolean) {
        if (itemized) {
            state.isItemized = true
            state.expense!!.multipleLineItems = true
            // An itemized expense carries tax per line item, so any tax chosen for the whole
            // expense is cleared.
            state.selectedTaxId = ""
            mBinding.taxSection.taxLayout.visibility = View.GONE
            mBinding.submitSection.container.visibility = View.GONE
            if (!state.isAdd) {
                mBinding.projectSection.optionsLayout.visibility = View.GONE
            }
            // Line items are fetched from the server only for an expense that has already been
            // saved, since the request is keyed by expenseId. Otherwise they are loaded from the
            // local state.
            if (state.expense != null && state.expense!!.canFetchReceiptLineItems && !TextUtils.isEmpty(state.expense?.expenseId) && ExpenseUtil.isSupportedFieldType(this)) {
                // Fetch the line items of the receipt from the server
                mBinding.projectSection.lineItemsList.visibility = View.GONE
                mBinding.projectSection.loadingLayout.visibility = View.VISIBLE
                val expenseId = state.expense?.expenseId!!
                // This map is built and then discarded; the request below passes expenseId
                // directly.
                HashMap<String, String>().put("expense_id", expenseId)
                RequestSender.sendRequest(state.networkHandler, 257, expenseId, null,
                    "CANCELABLE_REQUEST", RequestOptions.KBRequestPriority.IMMEDIATE, "/receiptlineitems", null, null)
                // If the fetch is still running after 5 seconds, the runnable updates the fetch
                // status view. The click listener lets the user act on that view.
                mBinding.projectSection.fetchStatusView.postDelayed(ShowBindingProgressRunnable(this), 5000L)
                mBinding.projectSection.fetchStatusView.setOnClickListener(ClickDispatcher(5, this))
            } else {
                state.loadReceiptLineItems()
                updateLineItemsView()
            }

            if(state.isCardTransaction){
                taxTextView?.isEnabled = false
                taxTextView?.alpha = 0.5F
            }
            // In itemized mode taxTextView shows the vendor name. In single mode it shows the
            // currency code instead.
            taxTextView?.text = state.expense?.vendorName
            if (state.isSouthAfricaRegistered()) {
                // For South Africa, itemized expenses start unchecked for reimbursement. The
                // receipt section stays visible only for the overseas tax treatment.
                mBinding.reimbursementSection.checkBox.isChecked = false
                if (state.expense?.taxTreatment != this@RecordExpense.getString(R.string.overseas)) {
                    mBinding.receiptLayout.visibility = View.GONE
                }
                if (state.expense?.taxTreatment == "vat_registered") {
                    refreshTaxOptions(true)
                }
            }
        } else {
            state.isItemized = false
            state.expense?.multipleLineItems = false
            // This block is country-specific: GST exemption and ITC fields apply only after the
            // GST date and when the org is GST eligible.
            if(state.countryId == 203){
                if(state.isGstEligible && state.isPostGstDate()) {
                    if (state.expense!!.lineItems != null) {
                        // This reads index 0 after only a null check. An empty lineItems list
                        // would throw here, unlike the size check further down.
                        val item = state.expense!!.lineItems!![0]
                        if (TextUtils.isEmpty(item.taxExemptionCode)) {
                            mBinding.taxSection.exemptionLayout.visibility = View.GONE
                            if (!TextUtils.isEmpty(item.ineligible_for_ITC)) {
                                mBinding.taxSection.itcLayout.visibility = View.VISIBLE
                                // Which ineligibility reason ticks the ITC box depends on whether
                                // the billing state matches the organisation's stored state code.
                                // Intra-state expenses use ineligible_section17, other states use
                                // ineligible_others.
                                if (state.expense?.billingState == getSharedPreferences("ServicePrefs", 0).getString("org_state_code", "")) {
                                    mBinding.taxSection.itcCheckbox.isChecked =
                                        item.ineligible_for_ITC == "ineligible_section17"
                                } else {
                                    mBinding.taxSection.itcCheckbox.isChecked =
                                        item.ineligible_for_ITC == "ineligible_others"
                                }
                            } else {
                                mBinding.taxSection.itcLayout.visibility = View.GONE
                                mBinding.taxSection.itcCheckbox.isChecked = false
                            }
                        } else {
                            mBinding.taxSection.exemptionLayout.visibility = View.VISIBLE
                        }
                    } else {
                        mBinding.taxSection.exemptionLayout.visibility = View.GONE
                        mBinding.taxSection.itcLayout.visibility = View.GONE
                        mBinding.taxSection.itcCheckbox.isChecked = false
                    }
                    updateGstVisibility()
                }
            }else if (state.isKenyaRegistered()) {
                mBinding.taxSection.taxLayout.visibility = View.VISIBLE
            }
            else if (state.isMexicoRegistered() || state.isSingaporeRegistered()) {
                mBinding.taxSection.taxLayout.visibility = View.VISIBLE
            } else if (state.isGermanyRegistered()) {
                mBinding.receiptLayout.visibility = View.VISIBLE
                if(state.expense?.taxTreatment == "home_country"){
                    mBinding.reimbursementSection.reverseChargeLayout.visibility = View.VISIBLE
                    mBinding.reimbursementSection.reverseChargeText.text = this@RecordExpense.getString(R.string.ze_domesticreversechargeapplicable)
                }
                mBinding.reimbursementSection.productTypeLayout.visibility = View.VISIBLE
                mBinding.taxSection.taxLayout.visibility = View.VISIBLE
            } else if (state.isSouthAfricaRegistered() ) {
                mBinding.reimbursementSection.productTypeLayout.visibility = View.VISIBLE
                mBinding.receiptLayout.visibility = View.VISIBLE
                mBinding.taxSection.taxLayout.visibility = View.VISIBLE
            }else {
                // For countries without special handling, the form fields are reset to their
                // defaults.
                resetFormFields()
            }

            // Leaving itemized mode collapses back to the first line item. Its category, amount,
            // description and tax become the single expense's values, and any further items are
            // not reflected in the form.
            if (state.expense!!.lineItems != null && state.expense!!.lineItems!!.size > 0) {
                val firstLineItem = state.expense!!.lineItems!![0]
                if (!TextUtils.isEmpty(firstLineItem.category_name_with_accountcode)) {
                    val item = state.expense!!.lineItems!![0]
                    mBinding.expenseSection.categoryText.text = item.category_name_with_accountcode
                    mBinding.summarySection.amountText.text = item.itemAmount
                    mBinding.descriptionSection.descriptionInput.setText(if (!TextUtils.isEmpty(item.itemDescription)) item.itemDescription else "")
                    if (state.isGermanyRegistered()) {
                        if (item.product_type.toString().equals("goods")) {
                            mBinding.reimbursementSection.goodsRadio.isChecked = true
                        } else {
                            mBinding.reimbursementSection.servicesRadio.isChecked = true
                        }
                    }
                    state.expense!!.categoryId = item.categoryID
                    state.expense!!.category = item.categoryName
                    state.expense!!.categoryIcon = item.category_icon
                    state.expense!!.attendeeLabel = item.category_name_with_accountcode

                    // There are three tax cases. A tax name with a percentage is a regular tax. A
                    // tax name without a percentage is a tax exemption. Neither means the tax is
                    // cleared, except for countryId 211, which keeps its current selection.
                    if (!TextUtils.isEmpty(item.tax_name) && !TextUtils.isEmpty(item.itemTax_percentage)) {
                        state.expense?.taxId = item.tax_id
                        state.expense?.taxName = item.tax_name
                        state.expense?.taxPercentage = item.itemTax_percentage
                        state.expense?.taxExemptionCode = ""
                        state.expense?.taxExemptionId = ""
                        mBinding.taxSection.taxText.setText(
                            getTaxNameWithPercentage(
                                item.tax_name,
                                item.itemTax_percentage
                            )
                        )
                        updateTaxAmountVisibility()
                    } else if (!TextUtils.isEmpty(item.tax_name)) {
                        state.expense?.taxId = ""
                        state.expense?.taxName = item.tax_name
                        state.expense?.taxPercentage = ""
                        state.expense?.taxExemptionCode = item.taxExemptionCode
                        state.expense?.taxExemptionId = item.tax_exemption_id
                        mBinding.taxSection.taxText.text = item.tax_name
                        mBinding.taxSection.exemptionCodeText.text =
                            if (!TextUtils.isEmpty(item.taxExemptionCode)) item.taxExemptionCode else ""
                    } else if(state.countryId != 211){
                        clearTaxSelection()
                    }

                    // For Germany, a line item with an exemption id overrides the tax text set
                    // above with the VAT-exempt label.
                    if(state.isGermanyRegistered() && !TextUtils.isEmpty(item.tax_exemption_id)){
                       loadTaxExemption("EXEMPT") //for Germany
                       mBinding.taxSection.taxText.setText(this@RecordExpense.getString(R.string.ze_vatexempt))
                    }

                    // For Kenya, an exemption id takes precedence. EXEMPT keeps the tax dropdown
                    // editable. OUTOFSCOPE disables and dims the tax field and hides the dropdown.
                    if(state.isKenyaRegistered()){
                        if (!TextUtils.isEmpty(item.tax_exemption_id)) {
                            clearTaxSelection()
                            state.expense?.taxExemptionCode = item.taxExemptionCode
                            state.expense?.taxExemptionId = item.tax_exemption_id
                            if (item.taxExemptionCode == "EXEMPT") {
                                mBinding.taxSection.taxText.setText(this@RecordExpense.getString(R.string.ze_taxexempt))
                                mBinding.taxSection.taxDropdown.visibility = View.VISIBLE
                                mBinding.taxSection.taxText.alpha = 1F
                            } else if (item.taxExemptionCode == "OUTOFSCOPE") {
                                mBinding.taxSection.taxText.setText(this@RecordExpense.getString(R.string.ze_kenya_vat_outofscope))
                                mBinding.taxSection.taxText.isEnabled = false
                                mBinding.taxSection.taxText.alpha = 0.5F
                                mBinding.taxSection.taxDropdown.visibility = View.GONE
                            }
                        } else {
                            if(!TextUtils.isEmpty(item.tax_name)){
                                mBinding.taxSection.taxDropdown.visibility = View.VISIBLE
                                mBinding.taxSection.taxText.alpha = 1F
                            }else {
                                mBinding.taxSection.taxDropdown.visibility = View.VISIBLE
                                mBinding.taxSection.taxText.alpha = 1F
                                clearTaxSelection()
                            }
                        }
                    }
                }
            }

            if (state.isReportingTagEnabled) {
                refreshReportingTags()
            }

            mBinding.receiptSection.attachmentLayout.visibility = View.VISIBLE
            taxTextView?.text = state.expense?.currencyCode
        }

        //For Attendee

        val category = state.category
        // Attendees are shown only for a single-item expense whose category enables attendees, and
        // only when attendee management is on.
        if (isAttendeeManagementEnabled() && category != null && category.is_attendee_enabled && !itemized) {
            val attendeesBinding = attendeesForm
            attendeesBinding?.attendeesLayout?.visibility = View.VISIBLE
        } else {
            val attendeesBinding = attendeesForm
            attendeesBinding?.attendeesLayout?.visibility = View.GONE
        }
        // The exchange rate is taken from the input field only when the stored rate already parses
        // as a valid amount.
        if (ExpenseUtil.isValidAmount(state.expense?.exchangeRate.toString(), false)) {
            state.expense?.exchangeRate = mBinding.paymentSection.exchangeRateInput.text.toString()
        }
        mBinding.projectSection.itemizationLayout.visibility = if (state.isItemized) View.VISIBLE else View.GONE
        mBinding.mileageCard.visibility = if (state.isItemized) View.GONE else View.VISIBLE
        mBinding.descriptionSection.descriptionLayout.visibility =
            if (state.isItemized || !state.isCustomFieldEnabled("description")) View.GONE else View.VISIBLE
        // The personal-expense toggle is hidden for itemized entries and for personal-card
        // expenses.
        if (state.isCustomFieldEnabled("is_personal") && !state.isItemized && !state.isPersonalCard) {
            mBinding.tagSection.personalLayout.visibility = View.VISIBLE
            mBinding.bottomLayout.visibility = View.VISIBLE
        } else {
            mBinding.tagSection.personalLayout.visibility = View.GONE
        }
        // Shared refreshes run after both branches, so the visibility, exchange-rate and tax label
        // all reflect the updated isItemized flag.
        onStartRecord()
        updateExchangeRateView()
        updateTaxLabel()
        if (hasTaxLineItems()) {
            refreshTaxOptions(true)
        }
    }

    /**
     * Applies a free-text tax with no id and no percentage. Such a tax is treated as an exemption,
     * so the exemption section is shown and ITC is hidden and cleared.
     */
    fun applyCustomTax(taxName: String) {
        mBinding.taxSection.taxText.setText(taxName)
        mBinding.taxSection.exemptionLayout.visibility = View.VISIBLE
        mBinding.taxSection.itcLayout.visibility = View.GONE
        val tax = Tax()
        tax.tax_id = ""
        tax.tax_name = taxName
        tax.tax_percentage = ""
        state.expense?.ineligibleForItc = ""
        state.applyTax(tax)
        // The argument is false here, while refreshViews passes true; the meaning of this flag is
        // defined in the base class.
        refreshTaxOptions(false)
    }
}
