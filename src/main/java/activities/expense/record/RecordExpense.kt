package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.p0_2
import app.listeners.ActionClickListener3
import app.listeners.OptionClickListener
import clientapi.expenses.NamedFlag
import com.zoho.expense.R
import app.common.ExpenseUtil
import app.binding.FormLayoutBinding2
import app.expense.listeners2.RecordExpenseAmountFocusListener
import app.expense.listeners2.RecordExpenseCheckedListener
import app.expense.listeners2.RecordExpenseFocusListener
import app.expense.listeners2.RecordExpenseGstTypeListener
import app.expense.listeners2.RecordExpenseItemClickListener
import app.expense.listeners2.RecordExpenseToggleListener
import app.expense.listeners2.RecordExpenseTouchListener
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import java.math.BigDecimal
import java.util.regex.Pattern
import listeners.RequestHandler
import model.settings.Policy
import model.settings.Tax
import validation.EmptyTextChecker
import app.zennonix.widget.ExpenseSwitchListener

class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {

    var gstTreatmentIndex: Int = 0
    var taxEnabled = false
    var hasOverseasGoods = false
    var isInventoryTrackingEnabled = false
    var hasPendingChanges = false
    lateinit var mBinding: FormLayoutBinding2
    val pickerRequestCode = 9
    val paidThroughRequestCode = 6
    val requestCodeAttendees = 14
    val addLineItemRequestCode = 10

    val editLineItemRequestCode = 11
    val lineItems = ArrayList<NamedFlag>()
    val internationalTaxTypes = ArrayList<NamedFlag>()
    var taxes = ArrayList<Tax>()

    val clickListener: ActionClickListener3 = ActionClickListener3(5, this)
    val itemClickListener: RecordExpenseItemClickListener = RecordExpenseItemClickListener(this)

    val itemAdapter: RecordExpenseTypeItemClickListener = RecordExpenseTypeItemClickListener(this)

    val amounTextWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Runs on every keystroke, but reads the GSTIN field rather than the characters it is
        // given. A full match calls onReady() and then re-filters the tax options with false. Any
        // non-matching text that is not empty gets the invalid-GSTIN error, and an empty field is
        // left without one. This check has no way to clear an error once it is set.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // GSTIN: two digits followed by 13 alphanumeric characters
            var pattern =Pattern.compile("[0-9]{2}[a-zA-Z0-9]{13}")
            val text = mBinding.gstinLayout.gstinEditText.text.toString()
            if(pattern.matcher(text).matches()){
                onReady()
                filterTaxOptions(false)
            }
            else if(!EmptyTextChecker.isEmpty(mBinding.gstinLayout.gstinEditText)){
                mBinding.gstinLayout.gstinEditText.error = getString(R.string.ze_valid_gstin)

            }

        }

        override fun afterTextChanged(p0: Editable?) {
        }

    }

    val taxTextWatcher: TextWatcher =object: TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // A non-empty exemption code is trimmed and saved, and the clear button is shown. When
            // the field is not focused, it is also disabled, so the only way to change the code is
            // to clear it. Emptying the field stores "" and turns it back on.
            if (mBinding.taxExemptionLayout.exemptionEditText.length()> 0){
                mBinding.taxExemptionLayout.clearExemptionView.visibility = View.VISIBLE
                state.expense?.taxExemptionCode =
                    mBinding.taxExemptionLayout.exemptionEditText.text.toString().trim()
                if(!mBinding.taxExemptionLayout.exemptionEditText.hasFocus()){
                    mBinding.taxExemptionLayout.exemptionEditText.isEnabled = false

                }
            }
            else {
                state.expense?.taxExemptionCode = ""
                mBinding.taxExemptionLayout.clearExemptionView.visibility = View.GONE
                mBinding.taxExemptionLayout.exemptionEditText.isEnabled = true
            }

        }

        override fun afterTextChanged(p0: Editable?) {
        }

    }

    val amountWatcher: RecordExpenseToggleListener = RecordExpenseToggleListener(this)

    val spinnerSelectListener = object : AdapterView.OnItemSelectedListener {
        // Positions past the end of state.policies are ignored, so selecting a row with no backing
        // policy leaves the expense unchanged.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: kotlin.Long) {
            val positionIndex = position
            val policies = state.policies
            if (positionIndex >= policies.size){
                return

            }

            val policy: Policy = policies.get(positionIndex)
            state.expense?.policyId = policy.policy_id

            state.expense?.reportCurrencyCode = policy.currency_code
            state.expense?.reportCurrencyId = policy.currency_id


            // When editing, switching policy also sets the expense currency to the policy
            // currency. It hides the report total, re-applies the currency and resets the
            // category. Record fields are reset only when the screen did not come from an expense
            // report and report_based_expense is off.
            if (isEditing) {
                this@RecordExpense.currentLayout?.setVisibility(View.GONE)
                mBinding.amountLayout.reportTotalLayout.setVisibility(View.GONE)
                state.expense?.currencyCode = policy.currency_code
                state.expense?.currencyId = policy.currency_id
                applyCurrency(policy.currency_code)
                syncRecordData()
                refreshCategoryChips()
                onCategorySelected("")
                if(state.view_source == "from_page_expense_report" || state.prefs.getBoolean("report_based_expense", false)){

                }else{
                    resetRecordFields()
                }

            }
            // Runs on every valid selection, whether or not the form is being edited.
            checkCategoryDependentField()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) =Unit
    }

    val checkChangeListener: ExpenseSwitchListener = ExpenseSwitchListener(1,this)

    val amountFocusListener2: RecordExpenseAmountFocusListener = RecordExpenseAmountFocusListener(this)
    val dataHelper: RecordExpenseFocusListener = RecordExpenseFocusListener(this)

    val chipTouchListener: RecordExpenseTouchListener = RecordExpenseTouchListener(this)
    val taxToggleListener: RecordExpenseCheckedListener = RecordExpenseCheckedListener(this)
    val fragmentManager: OptionClickListener =OptionClickListener(5,this)
    val exchangeToggleListener: RecordExpenseGstTypeListener = RecordExpenseGstTypeListener(this)

    fun setSummaryLabels(taxText: String, label: String?) {
        mBinding.amountLayout.reportTotalLabel.text = (taxText)
        mBinding.amountLayout.reportTotalValue.text = (label)
    }


    /**
     * Uses !!, so calling this before state.expense is set throws.
     */
    fun clearTaxFields() {
        state.expense!!.taxId = ("")
        state.expense!!.taxName = ("")
        state.expense!!.taxPercentage = ("")
    }

    /**
     * The report total is shown only when the exchange rate is not empty and the amount is valid.
     * The total is the amount times the rate, rounded half-up to the currency's decimal places.
     * For example, 12.345 × 1.5 = 18.5175, which becomes 18.52 with 2 places. An empty rate hides
     * the total, but an invalid amount with a rate present leaves the layout as it was.
     */
    fun updateAmountSummary() {
        if (!TextUtils.isEmpty(mBinding.exchangeRateLayout.exchangeRateEditText.text)) {
            val currCode  = state.expense?.reportCurrencyCode
            val currencySymbol = currCode?.let { state.findCurrency(it)?.currency_symbol }
            if (ExpenseUtil.isValidAmount(mBinding.amountLayout.amountEditText.text.toString(), false)) {
                mBinding.amountLayout.reportTotalLayout.visibility = View.VISIBLE
                val defaultPolicyId =
                    state.prefs.getString("user_default_policy_id", "") as String
                // For the user's default policy, the total is labelled and scaled with the default
                // currency, not with the policy's report currency.
                if (defaultPolicyId.equals(state.expense?.policyId)) {

                    val reportCode = state.defaultCurrencyCode
                    val reportCurrencySymbol =
                        reportCode?.let { state.findCurrency(it)?.currency_symbol }
                    val defaultPlaceDecimal = state.getDecimalPlaces(state.defaultCurrencyCode)
                    val bdExpenseAmount = BigDecimal(mBinding.amountLayout.amountEditText.text.toString())
                    val bdExchangeRate = BigDecimal(mBinding.exchangeRateLayout.exchangeRateEditText.text.toString())
                    val bdResult = bdExpenseAmount.multiply(bdExchangeRate)

                    var reportTotalLabel =
                        "$reportCurrencySymbol" + bdResult.setScale(
                            defaultPlaceDecimal,
                            BigDecimal.ROUND_HALF_UP
                        )

                    setSummaryLabels(
                        "${state.defaultCurrencyCode}:",
                        ("$reportTotalLabel"))

                    state.expense?.reportTotalFormatted = reportTotalLabel
                } else if (state.isDefaultPolicySelected() && state.isAdd) {
                    val policyCode = (state.prefs.getString("user_default_policy_currency_code", ""))
                    val value = (policyCode?.let { state.getDecimalPlaces(it) })
                    val currSymbol = (state.prefs.getString("policy_currency_symbol", ""))

                    var reportTotal: String? = null
                    if (value != null) {
                        val bdExpenseAmount = BigDecimal(mBinding.amountLayout.amountEditText.text.toString())
                        val bdExchangeRate = BigDecimal(mBinding.exchangeRateLayout.exchangeRateEditText.text.toString())
                        val bdResult = bdExpenseAmount.multiply(bdExchangeRate)
                        reportTotal = bdResult.setScale(value.toInt(), BigDecimal.ROUND_HALF_UP).toString()
                    }
                    var reportTotalLabel = p0_2.d(currSymbol, reportTotal)
                    setSummaryLabels("$policyCode:", ("$reportTotalLabel"))
                    state.expense?.reportTotalFormatted = reportTotalLabel


                } else {

                    // For any other policy, the expense's report currency is used. When that
                    // currency is null, no label is set, but reportTotalFormatted is still
                    // written.
                    val value = (currCode?.let { state.getDecimalPlaces(it) })

                    var reportTotal: String? = null
                    if (value != null) {
                        val bdExpenseAmount = BigDecimal(mBinding.amountLayout.amountEditText.text.toString())
                        val bdExchangeRate = BigDecimal(mBinding.exchangeRateLayout.exchangeRateEditText.text.toString())
                        val bdResult = bdExpenseAmount.multiply(bdExchangeRate)
                        reportTotal = bdResult.setScale(value.toInt(), BigDecimal.ROUND_HALF_UP).toString()
                    }
                    var reportTotalLabel = p0_2.d(currencySymbol, reportTotal)
                    currCode?.let { setSummaryLabels("$it:",("$reportTotalLabel")) }
                    state.expense?.reportTotalFormatted = reportTotalLabel
                }
            }
        } else {
            mBinding.amountLayout.reportTotalLayout.visibility = View.GONE
        }
    }

    /**
     * The row is chosen by the itemized mode, because each mode has its own copy of it. Showing
     * the row clears any previous exchange rate, so a stale rate is never applied to a new value.
     */
    fun setTaxSectionVisible(visible: Boolean) {
        val sectionView: View = if (state.isItemized) {
            mBinding.itemizedLayout.exchangeRateRow
        } else {
            mBinding.amountLayout.exchangeRateRow
        }
        sectionView.setVisibility(if (visible) View.VISIBLE else View.GONE)

        if (visible) {
            state.expense?.exchangeRate = ""
            exchangeRateView?.setText("")
        }
    }

    /**
     * An empty treatment hides both panels. out_of_scope hides both, and non_gst_supply shows only
     * the input panel. Any other treatment shows both.
     */
    fun updateGstVisibility() {

        val treatment: String? = state.expense?.gstTreatment
        val shouldHideGst = TextUtils.isEmpty(treatment)
        var showInputTaxPanel = !shouldHideGst
        var showOutputTaxPanel = !shouldHideGst

        if (!shouldHideGst) {
           if(state.expense?.gstTreatment == "out_of_scope"){
               showInputTaxPanel = false
               showOutputTaxPanel = false

           }else if(state.expense?.gstTreatment == "non_gst_supply"){
               showInputTaxPanel = true
               showOutputTaxPanel = false

           }
        }


        mBinding.inputTaxLayout.visibility = if (showInputTaxPanel) View.VISIBLE else View.GONE

        // Item details and HSN/SAC rows appear only for non-itemized expenses. HSN/SAC also needs
        // the is_hsn_or_sac_enabled preference.
        mBinding.taxExemptionLayout.taxRow.visibility = if (showOutputTaxPanel) View.VISIBLE else View.GONE
        (mBinding as FormLayoutBinding2).gstDetailsLayout.itemDetailsRow.visibility =
            if (showOutputTaxPanel && !state.isItemized) View.VISIBLE else View.GONE
        (mBinding as FormLayoutBinding2).gstDetailsLayout.hsnSacRow.visibility = if (showOutputTaxPanel && !state.isItemized && state.prefs.getBoolean("is_hsn_or_sac_enabled", false))
            View.VISIBLE else View.GONE

        (mBinding as FormLayoutBinding2).gstDetailsLayout.taxRow.visibility = if (showOutputTaxPanel) View.VISIBLE else View.GONE

        (mBinding as FormLayoutBinding2).gstDetailsLayout.taxAmountRow.visibility =
            if (showOutputTaxPanel) View.VISIBLE else View.GONE


        mBinding.gstinLayout.outputTaxRow.visibility =
            if (showOutputTaxPanel) View.VISIBLE else View.GONE
    }




    /**
     * The GST section appears only for an eligible expense dated after the GST cutoff, and only
     * while the toggle is unchecked. Otherwise every GST view is hidden, the reference label is
     * reset and the checkbox is cleared.
     */
    fun updateReverseChargeVisibility() {
        if (state.isGstEligible && state.isPostGstDate()) {
            if (!mBinding.toggleLayout.toggle.isChecked) {
                mBinding.gstSection.visibility = View.VISIBLE
                mBinding.gstinLayout.gstinContainer.visibility = View.VISIBLE
                updateGstVisibility()
                return
            }
        }
        mBinding.taxExemptionLayout.container.visibility = View.GONE
        mBinding.gstSection.visibility = View.GONE
        mBinding.gstinLayout.gstinContainer.visibility = View.GONE
        mBinding.inputTaxLayout.visibility = View.GONE
        mBinding.referenceLayout.labelView.setText(R.string.ze_reference_number_label)
        mBinding.gstDetailsLayout.checkBox.setChecked(false)
    }

    /**
     * Every line item must have either a tax id or an exemption code. Each item missing both adds
     * one line to the warning, and all of them are shown together in a single dialog.
     */
    fun validateTaxAssociations(): Boolean {
                var isTaxAssociated = true
                val taxAssociationWarning = StringBuilder()
                // The check runs only when the item count is above this minimum. With reporting
                // tags on, a single line item is never checked.
                val minimumRequiredItems = if (state.isReportingTagEnabled) 1 else 0

                if ((state.expense?.lineItems?.size ?: 0) > minimumRequiredItems) {
                    val itemsListIterator = state.expense!!.lineItems

                    itemsListIterator.forEach { expenseLineItems ->

                        if ((TextUtils.isEmpty(expenseLineItems.tax_id) && TextUtils.isEmpty(expenseLineItems.taxExemptionCode))) {
                            isTaxAssociated = false
                            taxAssociationWarning.append("\n* " + getString(R.string.tax_association_warning_message, expenseLineItems.categoryName, state.expense!!.currencyCode, expenseLineItems.itemAmount))
                            taxAssociationWarning.append(". \n")
                        }

                    }



                }
                if (taxAssociationWarning.length > 0) {
                    val rs = requireResources()
                    var str = rs.getString(R.string.expense_item_tax_rate_warning_message, taxAssociationWarning.toString())
                    showMessageDialog(str)
                }
                return isTaxAssociated
            }

}
