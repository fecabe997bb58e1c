package activities.expense.record

import app.listeners.ActionClickListener3
import app.listeners.ActivityClickListener
import actions.NonFatalRecord
import actions.TreatmentClickListener
import activities.expense.baseexpense.BaseRecordExpense
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import app.binding.FormLayoutBinding2
import app.listeners2.DialogActionClickListener
import app.listeners2.DispatchClickListener
import app.listeners2.ExpenseActionClickListener
import app.listeners2.ExpenseClickListener
import app.listeners2.ItineraryClickListener
import clientapi.expenses.ExpenseLine
import clientapi.expenses.GccCountries
import clientapi.expenses.PaymentMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.model.meta.StateDetails
import common.AppDelegate
import database.ExpenseDatabaseHelper
import app.expense.listeners2.ItemizeRadioListener
import handlers.PostLayoutRunnable
import app.expense.listeners2.RecordExpenseAmountFocusListener
import app.expense.listeners2.RecordExpenseCheckedListener
import app.expense.listeners2.RecordExpenseDropdownTouchListener
import app.expense.listeners2.RecordExpenseFocusListener
import app.expense.listeners2.RecordExpenseGstTypeListener
import app.expense.listeners2.RecordExpenseItemClickListener
import app.expense.listeners2.RecordExpenseTaxModeListener
import app.expense.listeners2.RecordExpenseToggleListener
import app.expense.listeners2.RecordExpenseTouchListener2
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import listeners.RequestHandler
import app.ui3.AppUtils
import app.common.ExpenseUtil
import app.zennonix.widget.ExpenseSwitchListener

class RecordExpense : BaseRecordExpense(), RequestHandler,
    BaseRecordExpense.ExpenseActionListener {

    lateinit var mBinding: FormLayoutBinding2

    val lineItems: ArrayList<GccCountries> = ArrayList()
    val internationalTaxTypes: ArrayList<GccCountries> = ArrayList()
    lateinit var clickListener: ActionClickListener3
    lateinit var itemClickListener: RecordExpenseItemClickListener
    lateinit var itemAdapter: RecordExpenseTypeItemClickListener
    lateinit var amountTextWatcher: GstinWatcher
    lateinit var taxTextWatcher: AmountWatcher
    lateinit var amountWatcher: RecordExpenseToggleListener
    lateinit var spinnerSelectListener: PolicySelectionListener
    lateinit var checkChangeListener: ExpenseSwitchListener
    lateinit var amountFocusListener2: RecordExpenseAmountFocusListener
    lateinit var dataHelper: RecordExpenseFocusListener
    lateinit var taxToggleListener: RecordExpenseCheckedListener
    lateinit var exchangeToggleListener: RecordExpenseGstTypeListener

    override fun populateExpenseForm(flag: Boolean) {
        super.populateExpenseForm(flag)
        super.bindClickListeners()
        val behavior = BottomSheetBehavior.from(mBinding.attachmentSection.bottomSheet)
        if (behavior != null) {
            behavior.B(bottomSheetCallback)
        }
        mBinding.headerSection.root.setOnClickListener(clickListener)
        mBinding.attendeeSection.toggle.setOnCheckedChangeListener(amountWatcher)
        // Only countries 203, 210 and 214 with a tax registration get the touch listener on the
        // tax dropdown; every other case leaves it without one.
        if (state.countryId == 203 || state.countryId == 210 || state.countryId == 214) {
            if (state.isTaxRegistered) {
                mBinding.policySection.taxDropdown.setOnTouchListener(RecordExpenseTouchListener2(this))
            }
        }
        mBinding.tagSection.toggle.setOnCheckedChangeListener(checkChangeListener)
        mBinding.dateSection.selector.setOnClickListener(
            DialogActionClickListener(
                3,
                this
            )
        )
        mBinding.summarySection.amountInput.setOnFocusChangeListener(amountFocusListener2)
        mBinding.paymentSection.exchangeRateInput.setOnFocusChangeListener(dataHelper)
        mBinding.exchangeRateSection.root.setOnClickListener(
            com.zoho.accounts.zohoaccounts.b_2(
                4,
                this
            )
        )
        mBinding.exchangeRateSection.actionButton.setOnClickListener(com.zoho.accounts.zohoaccounts.c_2(6, this))

        mBinding.approvalSection.spinner.setOnItemSelectedListener(spinnerSelectListener)
        mBinding.summarySection.currencySelector.setOnClickListener(com.zoho.accounts.zohoaccounts.d_2(5, this))
        mBinding.projectSection.selector.setOnClickListener(com.zoho.accounts.zohoaccounts.e_2(5, this))
        mBinding.reimbursementSection.taxToggle.setOnCheckedChangeListener(taxToggleListener)
        mBinding.reimbursementSection.exchangeToggle.setOnCheckedChangeListener(exchangeToggleListener)
        mBinding.summarySection.itemizeButton.setOnClickListener(NonFatalRecord(4, this))
        mBinding.projectSection.itemizeButton.setOnClickListener(
            ItineraryClickListener(
                3,
                this
            )
        )
        mBinding.summarySection.itemizeButton.visibility = View.VISIBLE
        setEditMode(false)
        mBinding.policySection.taxModeGroup.setOnCheckedChangeListener(RecordExpenseTaxModeListener(this))
        mBinding.projectSection.taxModeGroup.setOnCheckedChangeListener(ItemizeRadioListener(this))
        BaseRecordExpense.applyStoredFlag(this)
        bindDateField(false)

        // Pre-fill the company's default payment mode
        val paymentModes: ArrayList<PaymentMode> =
            ExpenseDatabaseHelper.queryWithDefaults(
                state.database, 58,
                "companyID=? AND is_default=?",
                arrayOf(state.orgId, "1"), null, 18
            ) as ArrayList<PaymentMode>
        var paymentMode: PaymentMode? = null
        // An empty query result leaves paymentMode null, and the pre-fill below is skipped.
        if (paymentModes.size > 0) paymentMode = paymentModes[0]
        // The default mode is applied only when the expense has no payment mode yet, so an edited
        // expense keeps its own value. If the query returns several defaults, the first row wins.
        if (paymentMode != null && state.expense!!.paymentMode == null) {
            mBinding.customerSection.paymentModeText.setText(paymentMode.typeName)
            state.expense!!.paymentMode = paymentMode.typeName
        }
        // applyCurrency runs before the country branch, so the tax sections below are configured
        // after the currency is in place.
        applyCurrency(null)
        // Each branch sets up the tax fields for one countryId. Any id not listed falls through to
        // the else branch, which marks the form as syncing and lets updateTaxSectionVisibility
        // decide what to show.
        when (state.countryId) {
            203 -> {
                if (state.isGstEligible) {
                    val stateDetailsList = state.states
                    val stateList: ArrayList<String> = ArrayList<String>()
                    for (stateDetail in stateDetailsList) {
                        stateList.add(stateDetail.stateText)
                    }
                    val adapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        stateList
                    )
                    // A threshold of 1 makes suggestions appear after the first typed character.
                    mBinding.reimbursementSection.stateDropdown.setThreshold(1)
                    mBinding.reimbursementSection.stateDropdown.setAdapter(adapter)

                    val orgStateResponse =
                        getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                            .getString(
                                "org_state_code",
                                ""
                            )
                    // The organisation's state is pre-selected only when adding a new expense, and
                    // only when the stored code is non-empty. Editing keeps the saved destination
                    // of supply.
                    if (state.isAdd && !TextUtils.isEmpty(orgStateResponse)) {
                        val stateDetails: ArrayList<StateDetails> = ArrayList<StateDetails>()
                        for (s in stateDetailsList) {
                            if (s.id == orgStateResponse) {
                                stateDetails.add(s)
                            }
                        }
                        // If no StateDetails id matches the stored code, the dropdown and the
                        // destination fields are left untouched. If several match, the first is
                        // used.
                        if (stateDetails.isNotEmpty()) {
                            mBinding.reimbursementSection.stateDropdown.setText(
                                stateDetails[0].stateText
                            )
                            // The code goes into destinationOfSupply and the display text into
                            // destinationOfSupplyFormatted, so the two always come from the same
                            // matched entry.
                            state.expense?.destinationOfSupply =
                                orgStateResponse
                            state.expense?.destinationOfSupplyFormatted =
                                stateDetails[0].stateText
                        }
                    }

                    mBinding.reimbursementSection.stateDropdown.setOnTouchListener(
                        RecordExpenseDropdownTouchListener(
                            this
                        )
                    )
                    val exemptionType: ArrayList<ExpenseLine> = ArrayList<ExpenseLine>()
                    // This reads index 0..3 from three parallel string arrays, so each array needs
                    // at least four entries, or this throws. Entry i of each array describes the
                    // same tax type: the unformatted value goes in amount, the label in
                    // currencyCode and the text in description.
                    for (i in 0..3) {
                        val clientList = ExpenseLine()
                        // The arrays are looked up again on every pass. The result depends only on
                        // resources, not on i.
                        clientList.amount = getResources().getStringArray(com.zoho.expense.R.array.tax_type_filter_unformatted)[i]
                        clientList.currencyCode = getResources().getStringArray(com.zoho.expense.R.array.tax_type_filter)[i]
                        clientList.description = getResources().getStringArray(com.zoho.expense.R.array.tax_type_filter_description)[i]
                        exemptionType.add(clientList)
                    }

                    mBinding.billableSection.treatmentSelector.setOnClickListener(DispatchClickListener(2, this, exemptionType))
                    mBinding.billableSection.gstinInput.addTextChangedListener(amountTextWatcher)
                    mBinding.reimbursementSection.stateDropdown.setOnItemClickListener(itemClickListener)
                    mBinding.policySection.taxSelector.setOnClickListener(
                        ActivityClickListener(
                            3,
                            this
                        )
                    )
                    mBinding.policySection.taxDropdown.setOnItemClickListener(itemAdapter)
                    mBinding.policySection.taxDropdown.addTextChangedListener(taxTextWatcher)
                    loadTaxExemptionSpinner()
                } else {
                    mBinding.policySection.root.visibility = View.GONE
                }
            }

            // Here, the VAT labels replace the defaults only when tax applies for the country and
            // the "tax" custom field is enabled. Otherwise only the inclusive/exclusive tax mode
            // row is hidden, not the whole policy section.
            205 -> {
                if (ExpenseUtil.isTaxApplicable(
                        state.countryCode,
                        state.prefs.getBoolean("is_tax_registered", false)
                    )
                    && state.isCustomFieldEnabled("tax")
                ) {
                    mBinding.policySection.taxLabel.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat
                        )
                    )
                    mBinding.policySection.inclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.policySection.exclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_exclusive
                        )
                    )
                    mBinding.policySection.taxSelector.setHint(
                        requireResources()
                            .getString(com.zoho.expense.R.string.select_vat)
                    )
                } else {
                    mBinding.policySection.taxModeLayout.visibility =
                        View.GONE
                }
            }

            208 -> {
                mBinding.policySection.taxModeLayout.visibility = View.GONE
                val countryCode = state.countryCode
                // This branch and 209 read the "tax_registered" preference, while 205 reads
                // "is_tax_registered". The two keys are separate values.
                val isTaxRegistered = state.prefs.getBoolean("tax_registered", false)
                if (ExpenseUtil.isTaxApplicable(countryCode, isTaxRegistered)) {
                    val presenter = state
                    // The country list is loaded from the database only once and cached in
                    // state.itemList. Later calls reuse it instead of querying again.
                    if (presenter.itemList == null) {
                        val countries = ArrayList<GccCountries>()
                        presenter.itemList = countries
                        countries.addAll(
                            ExpenseDatabaseHelper.queryWithDefaults(
                                presenter.database,
                                154, null, null, null, 30
                            ) as ArrayList<GccCountries>
                        )
                    }
                    // Active entries go to lineItems and inactive ones to internationalTaxTypes.
                    // Both lists are fields that are never cleared here, so calling this method
                    // again appends duplicates.
                    for (line in presenter.itemList as ArrayList<GccCountries>) {
                        if (line.active) {
                            lineItems.add(line)
                        } else {
                            internationalTaxTypes.add(line)
                        }
                    }
                    // The tax type filter is set up only when tax applies. If it doesn't, the tax
                    // mode row is already hidden above and nothing else changes.
                    setupTaxTypeFilter(208)
                }
            }

            209 -> {
                mBinding.policySection.taxModeLayout.visibility = View.GONE
                val vatIn = ExpenseUtil.isTaxApplicable(
                    state.countryCode,
                    state.prefs.getBoolean("tax_registered", false)
                )
                if (vatIn) {
                    setupTaxTypeFilter(209)
                }
            }

            210, 214 -> {
                if (state.isTaxRegistered) {
                    mBinding.policySection.root.visibility = View.VISIBLE
                    mBinding.policySection.taxLabel.setText(
                        if (state.countryCode == "singapore") getString(
                            com.zoho.expense.R.string.tax
                        ) else AppUtils.createRequiredLabel(
                            this,
                            getString(com.zoho.expense.R.string.tax)
                        )
                    )
                    // TYPE_NULL blocks typing, so the tax can only be picked from the dropdown
                    // list.
                    mBinding.policySection.taxDropdown.inputType = InputType.TYPE_NULL
                    mBinding.policySection.taxDropdown.setOnItemClickListener(itemAdapter)
                    mBinding.policySection.taxDropdown.addTextChangedListener(taxTextWatcher)
                    loadTaxExemptionSpinner()
                } else {
                    mBinding.policySection.root.visibility = View.GONE
                }
            }

            211 -> {
                if (state.isTaxRegistered) {
                    mBinding.policySection.taxLabel.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat
                        )
                    )
                    mBinding.policySection.taxSelector.setHint(
                        requireResources().getString(
                            com.zoho.expense.R.string.select_vat
                        )
                    )
                    mBinding.historyLayout.visibility = View.VISIBLE
                    mBinding.billableSection.root.visibility = View.VISIBLE
                    mBinding.billableSection.detailsLayout.visibility = View.GONE
                    mBinding.billableSection.treatmentLabel.text = AppUtils.createRequiredLabel(
                        this,
                        getString(com.zoho.expense.R.string.ze_vat_treatment)
                    )
                    mBinding.billableSection.registrationLabel.text = AppUtils.createRequiredLabel(
                        this,
                        getString(com.zoho.expense.R.string.ze_vat_registration_no)
                    )
                    mBinding.billableSection.treatmentSelector.setOnClickListener(
                        TreatmentClickListener(
                            5,
                            this
                        )
                    )
                } else {
                    mBinding.policySection.root.visibility = View.GONE
                }
            }

            212 -> {
                if (state.prefs.getBoolean("tax_registered", false)) {
                    mBinding.policySection.root.visibility = View.VISIBLE
                    // The required marker follows the "tax" custom field's mandatory flag instead
                    // of being fixed.
                    mBinding.policySection.taxLabel.setText(
                        if (state.isCustomFieldMandatory("tax")) AppUtils.createRequiredLabel(
                            this, requireResources().getString(
                                com.zoho.expense.R.string.ze_vat
                            )
                        ) else requireResources().getString(
                            com.zoho.expense.R.string.ze_vat
                        )
                    )
                    mBinding.policySection.taxSelector.setHint(
                        requireResources().getString(
                            com.zoho.expense.R.string.select_vat
                        )
                    )
                    mBinding.receiptLayout.visibility = View.VISIBLE
                    mBinding.reimbursementSection.taxLayout.setVisibility(View.VISIBLE)
                    mBinding.policySection.inclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.policySection.exclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_exclusive
                        )
                    )
                    mBinding.projectSection.inclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.projectSection.exclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_exclusive
                        )
                    )
                    // With any tax treatments configured, a VAT treatment selector is shown. With
                    // none, the domestic reverse charge option is shown instead.
                    if (state.taxTreatments.size > 0) {
                        mBinding.historyLayout.visibility = View.VISIBLE
                        mBinding.receiptSection.root.visibility = View.VISIBLE
                        mBinding.receiptSection.label.text =
                            getString(com.zoho.expense.R.string.ze_vat_treatment)
                        mBinding.receiptSection.selector.setOnClickListener(
                            ExpenseClickListener(
                                4,
                                this
                            )
                        )
                    } else {
                        mBinding.reimbursementSection.reverseChargeLayout.visibility = View.VISIBLE
                        mBinding.reimbursementSection.reverseChargeLabel.text =
                            getString(com.zoho.expense.R.string.ze_domesticreversechargeapplicable)
                    }
                } else {
                    mBinding.policySection.root.visibility = View.GONE
                }
            }

            213 -> {
                if (state.prefs.getBoolean("tax_registered", false)) {
                    mBinding.policySection.taxLabel.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat
                        )
                    )
                    mBinding.policySection.taxSelector.setHint(
                        requireResources().getString(
                            com.zoho.expense.R.string.select_vat
                        )
                    )
                    mBinding.historyLayout.visibility = View.VISIBLE
                    mBinding.billableSection.root.visibility = View.VISIBLE
                    mBinding.billableSection.detailsLayout.visibility = View.GONE
                    mBinding.billableSection.treatmentLabel.text = AppUtils.createRequiredLabel(
                        this,
                        getString(com.zoho.expense.R.string.ze_vat_treatment)
                    )
                    mBinding.receiptLayout.visibility = View.VISIBLE
                    mBinding.reimbursementSection.taxLayout.setVisibility(View.VISIBLE)
                    mBinding.policySection.inclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.policySection.exclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_exclusive
                        )
                    )
                    mBinding.projectSection.inclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.projectSection.exclusiveOption.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_exclusive
                        )
                    )
                    mBinding.billableSection.treatmentSelector.setOnClickListener(
                        ExpenseActionClickListener(
                            4,
                            this
                        )
                    )
                } else {
                    mBinding.policySection.root.visibility = View.GONE
                }
            }

            else -> {
                isSyncing = true
                updateTaxSectionVisibility()
            }
        }
        val expenseRecord = state.expense
        // Itemization is hidden when it is disabled globally, or when an existing expense already
        // has multiple line items. New expenses only hide it if the preference disables it.
        if (state.prefs.getBoolean("is_itemization_disabled", false)
            || (!state.isAdd && expenseRecord != null && expenseRecord.multipleLineItems)
        ) {
            mBinding.projectSection.itemizeButton.setVisibility(View.GONE)
            mBinding.summarySection.itemizeButton.setVisibility(View.GONE)
        } else {
            mBinding.projectSection.itemizeButton.setVisibility(View.VISIBLE)
            mBinding.summarySection.itemizeButton.setVisibility(View.VISIBLE)
        }

        // The personal card toggle and its details are synced only for card transactions. Other
        // expenses keep the listener-driven state.
        if (state.isCardTransaction) {
            mBinding.attendeeSection.toggle.setChecked(state.isPersonalCard)
            mBinding.attendeeSection.detailsLayout.setVisibility(if (state.isPersonalCard) View.VISIBLE else View.GONE)
        }

        refreshRecordDetails()
        if (state.isAdd) {
            // On add, the categories string is split on commas, and trailing empty pieces are
            // dropped. For example, "a,b," gives ["a","b"].
            if (!TextUtils.isEmpty(state.expense!!.categories)) {
                // Chips are seeded from the string only if categoryList is empty, so categories
                // already collected are not duplicated when the form is populated again.
                if (state.categoryList.size == 0) {
                    state.categoryList.addAll(
                        state.expense!!.categories!!.split(",".toRegex())
                            .dropLastWhile { it.length == 0 }
                            .toTypedArray()
                    )
                }
                refreshCategoryChips()
            }
        }
        // This block runs only when report permissions were loaded. The cast assumes
        // "prevent_exchange_rate_overwrite" is present as a Boolean whenever the map is non-empty.
        // A missing key throws here.
        if (AppDelegate.getInstance().expenseReportPermissions.size > 0
        ) {
            // Both exchange rate inputs are disabled when overwriting the exchange rate is
            // prevented.
            mBinding.paymentSection.exchangeRateInput.setEnabled(
                !(AppDelegate.getInstance().expenseReportPermissions
                    .get("prevent_exchange_rate_overwrite") as Boolean)
            )
            mBinding.projectSection.exchangeRateInput.setEnabled(
                !(AppDelegate.getInstance().expenseReportPermissions
                    .get("prevent_exchange_rate_overwrite") as Boolean)
            )
        }
        // The runnable is posted so it runs after the current layout pass, once the views set up
        // above have been measured.
        mBinding.overlayFrame.post(
            PostLayoutRunnable(
                this
            )
        )

        // The default tax is chosen last, after every country branch has attached its dropdown
        // listeners and watchers, so the selection goes through them.
        selectDefaultTax()

    }

}
