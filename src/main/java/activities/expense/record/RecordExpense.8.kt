package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.Context
import android.text.TextUtils
import android.view.View
import clientapi.expenses.NamedFlag
import com.zoho.expense.R
import app.common.ExpenseUtil
import app.common.GstinStates
import app.binding.FormLayoutBinding2
import java.util.ArrayList
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import app.listeners.MarkerClickListener
import model.expense.ExpenseLineItem
import listeners.RequestHandler
import strings.StringUtils
import validation.EmptyTextChecker

class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {

    override fun onReady() {
        val stateId = findStateId()

        val gstin = if (!EmptyTextChecker.isEmpty(mBinding.billableSection.gstinInput)) {
            mBinding.billableSection.gstinInput.text.toString()
        } else {
            ""
        }

        val state = state.expense
        // The expense's tripName is used as the organization state code when set; otherwise the
        // stored "org_state_code" applies, defaulting to an empty string.
        val orgStateCode = if (!TextUtils.isEmpty(state?.tripName)) {
            state?.tripName!!
        } else {
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_state_code", "")!!
        }

        val gstInState = GstinStates.getStateName(gstin)

        // Both states must be known for the lock to apply; a missing GSTIN state or selected state
        // leaves the checkbox editable.
        hasPendingChanges = if (!TextUtils.isEmpty(gstInState) && !TextUtils.isEmpty(stateId)) {
            (gstInState != stateId) || (stateId == orgStateCode)
        } else {
            true
        }

        // The checkbox is only forced on and locked when the GSTIN state matches the selected
        // state and that state is not the organization's own.
        if (hasPendingChanges) {
            if (!mBinding.policySection.itcCheckbox.isChecked) {
                mBinding.policySection.itcCheckbox.isChecked = false
                mBinding.policySection.itcCheckbox.isEnabled = true
            }
        } else {
            mBinding.policySection.itcCheckbox.isChecked = true
            mBinding.policySection.itcCheckbox.isEnabled = false
        }
    }

    var itemCount = 0
    fun updateLineItemsView() {
        // With more than one pending line item, the pending list replaces the current one and
        // nothing below in this chain runs.
        if ((state.expense?.pendingLineItems?.size ?: 0) > 1) {
            state.expense?.lineItems = state.expense?.pendingLineItems
            renderLineItems(true)

        } else if (mBinding.mileageCard.visibility == View.VISIBLE && ExpenseUtil.isValidAmount(
                mBinding.summarySection.amountInput.text.toString(),
                true
            ) && (state.expense!!.lineItems?.size ?: 0) <= 1
        ) {
            // A single line item is rebuilt from the form only when the mileage card is shown, the
            // amount is valid and at most one line item exists.
            if (!MarkerClickListener.isTextEmpty(mBinding.expenseSection.categoryInput)) {
                val lineItems = ArrayList<ExpenseLineItem>()
                lineItems.add(buildLineItem())
                state.expense!!.lineItems = lineItems
                renderLineItems(true)
            } else if (state.expense!!.lineItems != null && state.expense!!.lineItems!!.size == 1) {
                if (StringUtils.textEquals(state.expense!!.lineItems!![0].categoryName,
                        "Personal Expense",
                        false
                    ) || (state.expense!!.personal && StringUtils.textEquals(
                        state.expense!!.lineItems!![0].categoryName,
                        getAppContext().getString(R.string.employee_advance),
                        true
                    ))
                ) {
                    // A lone Personal Expense line item, or an employee advance line item on a
                    // personal expense, is cleared when no category is entered.
                    state.expense!!.lineItems = ArrayList()
                }
            }
        }

        // The tax treatment is handled independently of the line items above.
        if (state.isTaxTreatmentEnabled() && (state.expense?.taxTreatment == "home_country" || TextUtils.isEmpty(
                state.expense?.taxTreatment
            ))
        ) {
            // A checked tax toggle forces tax-exclusive amounts before tax options are refreshed.
            if (mBinding.reimbursementSection.taxToggle.isChecked) {
                if (state.expense != null) {
                    state.expense!!.inclusiveTax = false
                }
                refreshTaxOptions(false)
            } else {
                refreshTaxOptions(true)
            }
            // Receipt and inclusive-tax layouts are hidden here only when no treatment is set yet
            // and taxes exist.
            if (TextUtils.isEmpty(state.expense?.taxTreatment) && state.availableTaxes().size > 0) {
                mBinding.receiptLayout.visibility = View.GONE
                mBinding.reimbursementSection.taxInclusiveLayout.visibility = View.GONE
            }
        } else if (state.isTaxTreatmentEnabled() && state.expense?.taxTreatment != "home_country") {
            if (state.expense != null) {
                state.expense!!.inclusiveTax = false
            }
            refreshTaxOptions(false)

            if (state.availableTaxes().size > 0) {
                renderLineItems(true)
                mBinding.receiptLayout.visibility = View.GONE
                mBinding.reimbursementSection.taxInclusiveLayout.visibility = View.GONE
            }
        }
        // A preset value that parses as a number is shown in parsed form; otherwise the raw text
        // is shown.
        if (!TextUtils.isEmpty(state.presetValue.toString())) {
            val project = state.parseNumber(
                state.presetValue.toString()
            )
            if (project != null) {
                mBinding.projectSection.amountText.text = project.toString()
            } else {
                mBinding.projectSection.amountText.text = state.presetValue.toString()
            }
        }


        // These layouts are hidden on every call, whatever the tax state.
        mBinding.reimbursementSection.detailsLayout.visibility = View.GONE
        mBinding.reimbursementSection.noteLayout.visibility = View.GONE

        if (state.isTaxRestricted) {
            // Exempt, non-taxable and out-of-scope expenses hide the tax policy section under
            // restriction.
            if (state.isExemptExpense() || state.isNonTaxableExpense() || state.isOutOfScopeExpense()) {
                refreshTaxOptions(true)
                mBinding.policySection.container.visibility = View.GONE
            }
        }


        updateTaxLabel()

        // This runs last, so tax line items re-enable tax options even after an earlier branch
        // passed false.
        if (hasTaxLineItems()) {
            refreshTaxOptions(true)
        }
    }

    var taxEnabled = false

    fun formatTaxAmount(
        symbol: String,
        amount: String,
        taxPercentage: String
    ): String {
        // An empty symbol returns "" without parsing; otherwise a non-numeric amount or percentage
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(symbol)) {
            return state.computeTax(
                amount.toDouble(),
                taxPercentage.toFloat()
            )
        }
        return ""
    }

    fun updateTaxSection() {
        if (state.isTaxApplicable) {

            mBinding.policySection.container.visibility = View.VISIBLE

            // An exemption code takes precedence over the ITC layout; both are never shown by this
            // method.
            if (!TextUtils.isEmpty(state.expense?.taxExemptionCode)) {
                mBinding.policySection.exemptionLayout.visibility = View.VISIBLE
                mBinding.policySection.exemptionReasonText.text =
                    state.expense?.taxExemptionCode.toString()
                mBinding.policySection.exemptionLabel.text = getString(R.string.ze_nontaxable)
                mBinding.policySection.exemptionReasonText.hint = getString(R.string.ze_select_reason)
            } else if (!TextUtils.isEmpty(state.expense?.ineligibleForItc) && !TextUtils.isEmpty(
                    state.expense?.taxId
                )
            ) {

                mBinding.policySection.itcLayout.visibility = View.VISIBLE
                // The checkbox is checked for any non-empty value other than "eligible".
                mBinding.policySection.itcCheckbox.isChecked =
                    !TextUtils.isEmpty(state.expense?.ineligibleForItc) &&
                            state.expense?.ineligibleForItc != "eligible"
                updateTaxLabel()
            }
        }
    }

    val lineItems: ArrayList<NamedFlag> = ArrayList()

    lateinit var mBinding: FormLayoutBinding2

    var hasPendingChanges: Boolean = false

    override fun initPageLayout() {
        super.initPageLayout()
        // Field visibility from the page layout is applied only when the layout preference is on
        // and a sync is in progress.
        if (state.prefs.getBoolean("is_page_layout_enabled", false) && isSyncing) {
            mBinding.policySection.container.setVisibility(
                if (state.isFieldEnabled("tax")) View.VISIBLE else View.GONE
            )
        }
    }

    lateinit var itemAdapter: RecordExpenseTypeItemClickListener

    lateinit var amountTextWatcher: GstinWatcher


}
