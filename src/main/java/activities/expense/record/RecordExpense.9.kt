package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import app.binding.FormLayoutBinding2
import clientapi.expenses.NamedFlag
import app.expense.listeners2.RecordExpenseToggleListener
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import listeners.RequestHandler
import model.settings.Tax

class RecordExpense : BaseRecordExpense(), RequestHandler,
    BaseRecordExpense.TaxSelectionListener {

    var itemCount: Int = 0
    var taxEnabled: Boolean = false
    lateinit var mBinding: FormLayoutBinding2
    lateinit var lineItems: ArrayList<NamedFlag>
    lateinit var taxes: ArrayList<Tax>
    lateinit var itemAdapter: RecordExpenseTypeItemClickListener
    lateinit var amountTextWatcher: GstinWatcher
    lateinit var amountWatcher: RecordExpenseToggleListener

    override fun bindExpenseViews() {
        if (!state.readOnly) {
            // Defaults are prepared only for editable records that have no line items yet, so an
            // existing record's items are never overwritten.
            if (state.record!!.lineItems == null) {
                state.prepareRecord()
                if (state.needsDefaults) {
                    state.applyDefaults()
                }
            }
        }
        // The base binding runs after preparation, so it sees the prepared record; the
        // field-enabled states below are applied after it so that they take effect on top of
        // whatever it set.
        super.bindExpenseViews()
        // Apply deferred field-enabled states
        if (!state.isFieldHidden("merchant")) {
            state.customFields!!["merchant"]?.set_enabled(!TextUtils.isEmpty(state.record!!.merchantName))
        }
        if (!state.isFieldHidden("tax")) {
            state.customFields!!["tax"]?.set_enabled(!TextUtils.isEmpty(state.record!!.taxId))
            mBinding.policySection.taxRow
                .visibility = if (state.isFieldHidden("tax")) View.VISIBLE else View.GONE
        }
        if (!state.isFieldHidden("reference")) {
            state.customFields!!["reference"]?.set_enabled(
                !TextUtils.isEmpty(
                    state.record!!.referenceNumber
                )
            )
        }
        if (!state.isFieldHidden("is_billable")) {
            state.customFields!!["is_billable"]?.set_enabled((state.record!!.billable))
            if (!state.isFieldHidden("customer")) {
                state.customFields!!["customer"]?.set_enabled(!TextUtils.isEmpty(state.record!!.customerId))
            }
        }
        if (!state.isFieldHidden("description")) {
            state.customFields!!["description"]?.set_enabled(
                !TextUtils.isEmpty(
                    state.record!!.description
                )
            )
        }
        if (!state.isFieldHidden("project")) {
            state.customFields!!["project"]?.set_enabled(!TextUtils.isEmpty(state.record!!.projectId))
        }
        // Both location fields are updated only when neither one is hidden and no sync is in
        // progress; both take their enabled state from the same record location.
        if (!state.isFieldHidden("location") && !state.isFieldHidden("expense_location") && !state.syncing) {
            state.customFields?.get("location")?.set_enabled(!TextUtils.isEmpty(state.record?.location))
            state.customFields?.get("expense_location")?.set_enabled(!TextUtils.isEmpty(state.record?.location))
        }
        if (!state.isFieldHidden("is_personal") && !state.personalLocked) {
            state.customFields!!["is_personal"]?.set_enabled((state.record!!.personal))
        }
        BaseRecordExpense.applyStoredFlag(this)
        // The block is entered for editable records and for locked ones. A locked record dims the
        // action and tax controls to half opacity and hides the paid-through row.
        if (!state.readOnly || state.locked) {
            if (state.locked) {
                mBinding.summarySection.actionButton.setEnabled(false)
                mBinding.summarySection.actionButton.alpha = 0.5f
                getTaxTextView()?.isEnabled = false
                getTaxTextView()?.alpha = 0.5f
                state.record!!.paidThroughEnabled = (true)
                mBinding.paidThroughSection.paidThroughRow.setVisibility(View.GONE)
            } else {
                if (state.record!!.multipleLineItems) {
                    refreshViews(true)
                    renderLineItems(true)
                }
                // Card-added expenses always show the paid-through account as a disabled value,
                // whatever the paid_through field setting is.
                if (state.record?.addedFromCard == true) {
                    mBinding.paidThroughSection.paidThroughRow.setVisibility(View.VISIBLE)
                    mBinding.paidThroughSection.paidThroughValue.text = state.record?.paidThroughAccountName
                    mBinding.paidThroughSection.paidThroughValue.setEnabled(false)
                } else {
                    // The paid-through row is hidden when the field is not hidden, or when either
                    // the tag box or the attendee box is checked.
                    if (!state.isFieldHidden("paid_through") || (mBinding.tagSection.tagCheck
                            .isChecked()) || (mBinding.attendeeSection.attendeeCheck.isChecked())
                    ) {
                        mBinding.paidThroughSection.paidThroughRow.setVisibility(View.GONE)
                    } else {
                        mBinding.paidThroughSection.paidThroughRow.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
        //If purchase request details are present
        if (!TextUtils.isEmpty(state.record?.purchaseRequestId) && !TextUtils.isEmpty(
                state.record?.purchaseRequestItemId
            )
        ) {
            updatePurchaseRequestLabel()
        }
        //Set default payment mode
        if (!TextUtils.isEmpty(state.record!!.paymentMode)) {
            mBinding.customerSection.customerValue.text = state.record!!.paymentMode
        }
        initViews()
        //Payment mode field is hidden for card expenses
        mBinding.customerSection.paymentModeRow.visibility =
            if ((((!state.record!!.addedFromCard)) && (state.isFieldHidden("payment_mode")))) View.VISIBLE else View.GONE
        //Update tax section by record type
        if (state.recordType == 203) {
            // Both the stored flag and isGstEnabled() must be true, otherwise the whole GST
            // section is left untouched, including onReady().
            if ((state.gstEnabled && state.isGstEnabled())) {
                //GST TREATMENT AND REVERSE CHARGE
                if (!TextUtils.isEmpty(state.record!!.gstTreatment)) {
                    when (state.record!!.gstTreatment) {
                        "non_gst_supply" -> {
                            showReverseCharge()
                            mBinding.billableSection.gstTreatmentText
                                .setText(getString(com.zoho.expense.R.string.ze_gst_notapplicable))
                        }

                        // This case matches against a localized resource string rather than a
                        // literal, so the stored gstTreatment must equal that resource text for
                        // this branch to be taken.
                        getString(com.zoho.expense.R.string.overseas) -> {
                            applyOutOfScopeExemption()
                            mBinding.billableSection.gstTreatmentText
                                .setText(getString(com.zoho.expense.R.string.ze_common_imported))
                            mBinding.policySection.taxRow
                                .visibility = View.VISIBLE
                        }

                        "out_of_scope" -> {
                            restoreTaxExemption()
                            mBinding.billableSection.gstTreatmentText
                                .setText(getString(com.zoho.expense.R.string.ze_gst_outsidescope))
                        }

                        else -> {
                            updateTaxUi()
                            mBinding.policySection.taxRow.visibility = View.VISIBLE
                            mBinding.billableSection.gstTreatmentText
                                .setText(getString(com.zoho.expense.R.string.ze_gst_domesticexpense))
                        }
                    }
                }
                //PRODUCT TYPE
                if (!TextUtils.isEmpty(state.record!!.productType)) {
                    // Any non-empty productType other than "goods" checks the services box.
                    if (state.record!!.productType == "goods") mBinding.reimbursementSection.goodsCheck
                        .isChecked = true else mBinding.reimbursementSection.servicesCheck
                        .isChecked = true
                }
                //DESTINATION OF SUPPLY
                if (!TextUtils.isEmpty(state.record!!.destinationOfSupplyFormatted))
                    mBinding.reimbursementSection.destinationText
                        .setText(state.record!!.destinationOfSupplyFormatted)
                //SAC
                if (!TextUtils.isEmpty(state.record!!.sac))
                    mBinding.reimbursementSection.sacText
                        .setText(state.record!!.sac)
                //RCM
                mBinding.reimbursementSection.reverseChargeCheck.isChecked = state.record!!.isReverseCharge
                //Tax exemption
                if (!TextUtils.isEmpty(state.record!!.taxExemptionId)) {
                    mBinding.policySection.exemptionRow.visibility = View.VISIBLE
                    mBinding.policySection.reverseChargeRow.visibility = View.GONE
                    refreshTaxOptions(false)
                    mBinding.policySection.exemptionValue.setText(state.record?.taxExemptionCode.toString())
                    mBinding.policySection.taxLabel.text = getString(com.zoho.expense.R.string.ze_taxexempt)
                } else if (!TextUtils.isEmpty(state.record!!.taxId)) {
                    mBinding.policySection.exemptionRow.visibility = View.GONE
                    onRemoveTaxExemptClick(null)
                    // The tax option list is refreshed only when reverse charge is off.
                    if (!state.record!!.isReverseCharge) {
                        refreshTaxOptions(true)
                    }
                    findViewById<RadioButton>(com.zoho.expense.R.id.inclusive).isChecked =
                        state.record!!.inclusiveTax
                    mBinding.policySection.taxLabel.setText(
                        getTaxNameWithPercentage(
                            state.record?.taxName,
                            state.record?.taxPercentage
                        )
                    )
                    // The comparison is made against the label text set by the gstTreatment switch
                    // above; that switch must run first for domestic records to show the reverse
                    // charge row.
                    if (mBinding.billableSection.gstTreatmentText.getText()
                            .equals(requireResources().getString(com.zoho.expense.R.string.ze_gst_domesticexpense))
                        || (state.record?.gstTreatment == getString(com.zoho.expense.R.string.overseas))
                    ) {
                        mBinding.policySection.reverseChargeRow.visibility = View.VISIBLE
                        // The eligible box is checked for any non-empty ineligibleForItc value
                        // other than "eligible"; an empty value leaves it unchecked.
                        mBinding.policySection.eligibleCheck.isChecked = !TextUtils.isEmpty(
                            state.record!!.ineligibleForItc
                        ) && state.record!!.ineligibleForItc != "eligible"
                    } else {
                        mBinding.policySection.reverseChargeRow.visibility = View.GONE
                    }
                }
                //GSTIN
                if (!TextUtils.isEmpty(state.record!!.gstIn))
                    mBinding.billableSection.gstinText
                        .setText(state.record!!.gstIn)
                //UPDATE TAX TEXT
                updateTaxSection2(false)
                // onReady is called only on the GST path, after all the GST fields have been
                // filled in.
                onReady()
            }
        } else if ((state.recordType == 208 || state.recordType == 209)) {
            updateExchangeRateView()
        } else if (state.recordType == 210 || state.recordType == 214) {
            updateTaxSection()
        } else if (state.recordType == 211) {
            if (state.vatEnabled) {
                //Update VAT section if the tax treatment is "vat_registered"
                if (state.record?.taxTreatment == "vat_registered") {
                    mBinding.billableSection.vatRow
                        .visibility = View.VISIBLE
                    mBinding.billableSection.gstinText.setText(state.record?.taxRegNo)
                }
                //Show tax section
                mBinding.policySection.taxRow.visibility = View.VISIBLE
                //Selected tax treatment
                mBinding.billableSection.gstinText.setText(state.record?.taxRegNo)
                if (!TextUtils.isEmpty(state.record?.taxTreatment)) {
                    //Retrieve/get all tax treatment list
                    val mergedTreatments = state.allTaxTreatments
                    val filteredTreatments = mergedTreatments.filter { treatment ->
                        treatment.amount == state.record?.taxTreatment
                    }
                    // filteredTreatments is indexed at 0 without a size check, so this step
                    // requires at least one entry of allTaxTreatments whose amount equals the
                    // record's taxTreatment; its currencyCode is what the label shows.
                    mBinding.billableSection.gstTreatmentText.setText(filteredTreatments[0].currencyCode)
                    //Update tax section if the tax treatment is "vat_registered"
                    if (filteredTreatments.get(0).amount == "vat_registered") {
                        updateVatSection()
                    } else {
                        //Update tax section for other tax treatments
                        updateGstLabels()
                    }
                }
            }
        } else if (state.recordType == 212) {
            if (state.prefs.getBoolean("tax_registered", false)) {
                mBinding.policySection.taxRow.visibility = View.VISIBLE
                //Tax treatment
                if (!TextUtils.isEmpty(state.record?.taxTreatment)) {
                    mBinding.receiptSection.taxTreatmentText.setText(state.record?.taxTreatmentFormatted)
                }
                //All tax treatments require a product type
                if (!TextUtils.isEmpty(state.record?.productType)) {
                    if (state.record?.productType == "goods") mBinding.reimbursementSection.goodsCheck
                        .isChecked = true else mBinding.reimbursementSection.servicesCheck.isChecked =
                        true
                }
                //Update VAT section with exemption label if the tax exemption is present
                if (!TextUtils.isEmpty(state.record?.taxExemptionId)) {
                    loadTaxExemption("EXEMPT")
                    mBinding.policySection.taxLabel.text = getString(com.zoho.expense.R.string.ze_vatexempt)
                }
                //Update VAT section with Tax name and percentage if the tax id is present
                if (!TextUtils.isEmpty(state.record?.taxTreatment) && state.record?.taxTreatment != "home_country") {
                    if (!TextUtils.isEmpty(state.record?.taxId)) {
                        updateTaxLabel()
                        refreshTaxOptions(false)
                        //Update reverse charge for other tax treatments
                        mBinding.policySection.reverseChargeText.visibility = View.VISIBLE
                        // A productType other than "goods" or "service" leaves the reverse charge
                        // text as it was.
                        if (state.record?.productType == "goods") {
                            mBinding.policySection.reverseChargeText.text = getString(com.zoho.expense.R.string.ze_acquisition_vat)
                        } else if (state.record?.productType == "service") {
                            mBinding.policySection.reverseChargeText.text = getString(com.zoho.expense.R.string.ze_common_reversecharge)
                        }
                    }
                } else {
                    //Show reverse charge field
                    mBinding.reimbursementSection.reverseChargeRow.visibility = View.VISIBLE
                    mBinding.reimbursementSection.reverseChargeLabel.text =
                        getString(com.zoho.expense.R.string.ze_domesticreversechargeapplicable)
                    //Is reverse charge enabled
                    mBinding.reimbursementSection.reverseChargeCheck.isChecked =
                        state.record?.isReverseCharge == true
                    //Tax name and percentage
                    updateTaxLabel()
                    //Get tax list if reverse charge is enabled
                    if (state.record?.isReverseCharge == true) refreshTaxOptions(false)
                }
            }
        } else if (state.recordType == 213) {
            updateTaxTreatmentSection()
        } else {
            updateTaxLabel()
        }
        //Update personal section if enabled
        if (state.record?.personal == true) {
            mBinding.bottomLayout.visibility = View.VISIBLE
            mBinding.tagSection.tagRow.visibility = View.VISIBLE
            mBinding.tagSection.tagCheck.isChecked = true
        }
        //Show exemption section in tax policy section if a tax is selected
        if (!(state.recordType == 212 && !TextUtils.isEmpty(
                state.record?.taxTreatment
            )
                    && state.record?.taxTreatment != "home_country"
                    && mBinding.reimbursementSection.reverseChargeCheck.isChecked
                    && TextUtils.isEmpty(state.record?.taxId))
            && !(state.recordType == 213 && state.record?.taxTreatment == getString(com.zoho.expense.R.string.overseas))
        ) {
            // This reads the tax row visibility as set by the record-type branches above, so those
            // branches must run before this check.
            if (mBinding.policySection.taxRow.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(state.record?.taxId) && !TextUtils.isEmpty(
                        state.exemptionLabel
                    )
                ) {
                    mBinding.policySection.exemptionContainer.visibility = View.VISIBLE
                    mBinding.policySection.exemptionText.text = state.exemptionLabel
                    mBinding.policySection.currencyText.setText(state.record?.currencyCode)
                }
            }
        } else {
            // Hide exemption section
            mBinding.policySection.exemptionContainer.visibility = View.GONE
        }
        //Update expense category
        if (state.shouldSyncCategory) {
            // When category sync is on, the record category is taken from the first line item; the
            // category is unchanged when there are no line items.
            if ((state.record?.lineItems?.size ?: 0) > 0) {
                //Use the category of the first line item
                state.record?.categoryId = state.record?.lineItems?.get(0)?.getCategoryID()
            }
        }
        //Update exchange rate if the exchange rate is present
        if (!TextUtils.isEmpty(state.record?.exchangeRate)) {
            getActiveEditText()?.visibility = View.VISIBLE
            //Update exchange rate
            getActiveEditText()?.setText(state.record?.exchangeRate)
        }
        // The attendee count applies only to single-item records, and it is read from the first
        // line item.
        if (!state.record!!.multipleLineItems) {
            // Update attendees section if the attendees management is present
            if ((state.record?.lineItems?.size ?: 0) > 0
                && (state.record?.lineItems?.get(0)?.getAttendeesManagement()?.size ?: 0) > 0
            ) {
                //Show attendee management section
                mBinding.attendeeCountSection.attendeeEmptyRow.visibility = View.GONE
                mBinding.attendeeCountSection.attendeeCountRow.visibility = View.VISIBLE
                mBinding.attendeeCountSection.attendeeCountText.setText(
                    getString(
                        com.zoho.expense.R.string.ze_allocate_attendees_count,
                        state.record?.lineItems!!.get(0).getAttendeesManagement()?.size.toString()
                    )
                )
                // Returning here ends the method, so nothing may be added below this point that
                // must run for every record; records whose first line item has attendees skip the
                // empty-row reset that follows.
                return
            }
            //Hide attendee management section
            mBinding.attendeeCountSection.attendeeEmptyRow.visibility = View.VISIBLE
            mBinding.attendeeCountSection.attendeeCountRow.visibility = View.GONE
            mBinding.attendeeCountSection.attendeeCountText.setText(getString(com.zoho.expense.R.string.ze_allocate_add_attendees))
        }
    }
}
