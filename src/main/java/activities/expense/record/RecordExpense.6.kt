package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import app.binding.FormLayoutBinding2
import clientapi.expenses.NamedFlag
import com.zoho.expense.R
import com.zoho.finance.model.customfields.CustomField
import listeners.RequestHandler
import database.ExpenseDatabaseHelper
import java.util.ArrayList
import app.expense.listeners2.RecordExpenseFocusListener
import app.expense.listeners2.RecordExpenseToggleListener
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import model.settings.PaidthroughAccount
import tax.GCC

class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {

    var itemCount = 0
    var isPreTaxYear = false
    lateinit var mBinding: FormLayoutBinding2
    val lineItems: ArrayList<NamedFlag> = ArrayList()
    val internationalTaxTypes: ArrayList<NamedFlag> = ArrayList()
    val focusListener = RecordExpenseFocusListener(this)
    val toggleListener = RecordExpenseToggleListener(this)
    val typeItemClickListener = RecordExpenseTypeItemClickListener(this)

    override fun onStartRecord() {
        val currencyCode = selectedCurrency?.currency_code
        val expenseVar = state.expense
        // Policy visibility is adjusted only for non-itemized records in country 205 with tax
        // applicable and the tax field enabled; otherwise it is left unchanged.
        if (state.countryId == 205 && !state.isItemized && GCC.isTaxApplicable(state.countryCode, getSharedPreferences("ServicePrefs", 0).getBoolean("is_tax_registered", false)) && state.isCustomFieldEnabled("tax")) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            if (getSharedPreferences("ServicePrefs", 0).getBoolean("is_ec_reporting_enabled", false) && currencyCode != "GBP") {
                mBinding.policySection.container.setVisibility(8)
            } else {
                mBinding.policySection.container.setVisibility(0)
            }
        }

        if (state.isCardTransaction && state.isAdd) {
            mBinding.paidThroughSection.container.setVisibility(8)
        } else {
            val grpPaidThrough = mBinding.paidThroughSection.container
            // && binds tighter than ||, so an expense added from a card always shows the section;
            // otherwise it needs paid_through enabled and both the tag and attendee switches off.
            val i = (expenseVar != null && expenseVar.addedFromCard) || (state.isCustomFieldEnabled("paid_through") && !mBinding.tagSection.switchView.isChecked()) && !mBinding.attendeeSection.switchView.isChecked()
            grpPaidThrough.setVisibility(if (i) 0 else 8)
        }

        // This runs when the record is not a card transaction, or when an existing expense was not
        // added from a card. On that path expenseVar is taken as non-null below.
        if (!(state.isCardTransaction && (expenseVar == null || expenseVar.addedFromCard))) {
            // The paid-through account is kept only while the currency matches and the account exists for the organization
            if (currencyCode == expenseVar!!.currencyCode) {
                val query = ExpenseDatabaseHelper.queryWithDefaults(
                    state.database,
                    32,
                    "companyID=?",
                    arrayOf(state.orgId),
                    null,
                    18
                ) as ArrayList<PaidthroughAccount>
                val id = expenseVar.paidThroughAccountId
                var i2 = 0
                // The stored name is shown only on the first matching account id. With no match,
                // the field text and the stored id and name are left as they were.
                while (i2 < query.size) {
                    val paidthroughAccount = query[i2]
                    if (paidthroughAccount.account_id == id) {
                        mBinding.paidThroughSection.accountText.setText(expenseVar.paidThroughAccountName)
                        break
                    }
                    i2++
                }
            } else {
                // A currency change drops the paid-through account, in the view and on the
                // expense.
                mBinding.paidThroughSection.accountText.setText("")
                expenseVar.paidThroughAccountId = ""
                expenseVar.paidThroughAccountName = ""
            }
        }
        // Field selection is refreshed only when a currency is selected.
        currencyCode?.let { onFieldSelectionChanged(it, false) }
        mBinding.projectSection.totalLabel.setText(getString(R.string.ze_expense_total) + " ( " + currencyCode + " )")
        // This runs before the assignment below, so the text shows the expense's currency as it
        // was before this update.
        mBinding.policySection.currencyText.setText(state.expense?.currencyCode)
        state.expense?.currencyCode = currencyCode
        state.expense?.currencyId = selectedCurrency?.currency_id
        state.expense?.currencyName = selectedCurrency?.currency_name_formatted
    }


    fun updateTaxVisibility() {
        val sp = getSharedPreferences("ServicePrefs", 0)
        if (GCC.isTaxApplicable(state.countryCode, sp.getBoolean("tax_registered", false))) {
            // A year below 2018 counts as pre-tax. For example, 2017 hides the history and receipt
            // sections, while 2018 shows them unless the tag switch is on.
            isPreTaxYear = state.year < 2018
            mBinding.historyLayout.setVisibility(if (!isPreTaxYear && !mBinding.tagSection.switchView.isChecked()) View.VISIBLE else View.GONE)
            mBinding.receiptSection.container.setVisibility(if (!isPreTaxYear && !mBinding.tagSection.switchView.isChecked()) View.VISIBLE else View.GONE)
            // Line items are re-rendered before tax fields are cleared for a pre-tax year.
            if (state.isItemized) renderLineItems(true)
            if (isPreTaxYear) {
                clearTaxFields()
                mBinding.policySection.container.setVisibility(View.GONE)
            }
        }
    }

    fun updateGstLabels() {
        // Matching is case-sensitive. A treatment containing "domestic" takes the first branch
        // even if it also contains the GCC text.
        if (!TextUtils.isEmpty(state.expense!!.taxTreatment)) {
            if (state.expense!!.taxTreatment.contains("domestic", false)) {
                mBinding.receiptSection.taxTreatmentText.setText(getString(R.string.ze_gst_domesticexpense))
                // Each branch acts only for its listed country ids; other countries get the label
                // alone.
                if (state.countryId == 208) {
                    refreshSuggestionAdapter("domestic")
                } else if (state.countryId == 209) {
                    applySaudiTaxType()
                }
            } else if (state.expense!!.taxTreatment.contains(getString(R.string.gcc), false)) {
                mBinding.receiptSection.taxTreatmentText.setText(getString(R.string.ze_gcc_withingcc))
                if (state.countryId == 208) {
                    refreshSuggestionAdapter(getString(R.string.gcc))
                }
            }
        }
        // An empty place of supply leaves the existing text untouched.
        if (!TextUtils.isEmpty(state.expense!!.placeOfSupplyFormatted)) {
            mBinding.receiptSection.placeOfSupplyText.setText(state.expense!!.placeOfSupplyFormatted)
        }
    }


    override fun populateHeaderFields() {
        // The base fields are filled first, so the defaults below overwrite what the base set for
        // these fields.
        super.populateHeaderFields()
        if (state.isCustomFieldEnabled("merchant")) {
            // An enabled field is expected to be present in customFieldsByKey, and a missing key
            // throws here.
            val merchantField: CustomField = state.customFieldsByKey!!.get("merchant")!!
            if (!TextUtils.isEmpty(merchantField.default_value_label)) {
                mBinding.dateSection.merchantText.setText(merchantField.default_value_label)
                // With no expense, only the view gets the default; nothing is stored.
                if (state.expense != null) {
                    state.expense!!.merchantId = merchantField.default_value
                    state.expense!!.merchantName = merchantField.default_value_label
                }
            }
        }
        if (state.isCustomFieldEnabled("payment_mode")) {
            val paymentModeField: CustomField = state.customFieldsByKey!!.get("payment_mode")!!
            if (!TextUtils.isEmpty(paymentModeField.default_value_label)) {
                mBinding.customerSection.paymentModeText.setText(paymentModeField.default_value_label)
                if (state.expense != null) {
                    // Payment mode stores the default label, not default_value.
                    state.expense!!.paymentMode = paymentModeField.default_value_label
                }
            }
        }
        if (state.isCustomFieldEnabled("paid_through")) {
            val paidThroughField: CustomField = state.customFieldsByKey!!.get("paid_through")!!
            if (!TextUtils.isEmpty(paidThroughField.default_value_label)) {
                mBinding.paidThroughSection.accountText.setText(paidThroughField.default_value_label)
                if (state.expense != null) {
                    state.expense!!
                        .paidThroughAccountId = paidThroughField.default_value
                    state.expense!!
                        .paidThroughAccountName = paidThroughField.default_value_label
                }
            }
        }
    }

}
