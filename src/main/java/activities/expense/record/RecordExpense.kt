/*
 * Drives an expense entry screen. It inflates one form binding, attaches listeners to each
 * section, and moves values between the on-screen fields and the record objects the shared `state`
 * exposes (expense, expenseDetails, record, currentRecord). Most methods branch on a numeric
 * country or record type id (203, 205, 208–214) to show, label, fill or reset the tax, GST and VAT
 * sections. Many of them end by calling refreshTaxOptions, renderLineItems or updateTaxLabel, so
 * the tax choices, itemized rows and tax label stay in step. Results arrive through
 * onItemSelected3 for pickers, onActivityResult for the list and line item screens, and request()
 * for answers keyed by request code. onCreate restores state, loads an expense passed by id, and
 * then calls initPageLayout before populateExpenseForm.
 */
package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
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
import clientapi.expenses.ExpenseLine
import app.expense.listeners2.ItemizeRadioListener
import app.listeners.ClickDispatcher
import requests.RequestOptions
import app.expense.listeners2.ShowBindingProgressRunnable
import app.network2.RequestSender
import android.widget.ArrayAdapter
import app.binding.ChipLayoutBinding
import app.ui3.AppUtils
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener2
import app.listeners.ClickListener2
import android.text.InputType
import app.listeners2.DialogActionClickListener
import app.listeners2.DispatchClickListener
import app.listeners2.ExpenseActionClickListener
import app.listeners2.ExpenseClickListener
import app.listeners2.ItineraryClickListener
import clientapi.expenses.NamedFlag as GccCountries
import clientapi.expenses.ExpenseOptions as PaymentMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.model.meta.StateDetails
import common.AppDelegate
import database.ExpenseDatabaseHelper
import app.expense.listeners2.FidelTransactionRunnable
import app.expense.listeners2.RecordExpenseDropdownTouchListener
import app.expense.listeners2.RecordExpenseTaxModeListener
import app.expense.listeners2.RecordExpenseTouchListener2
import com.zoho.finance.model.customfields.CustomField
import java.util.ArrayList
import model.settings.PaidthroughAccount
import app.common.ExpenseUtil as GCC
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoRegularTextView
import android.content.Context
import app.common.GstinStates
import model.expense.ExpenseLineItem
import strings.StringUtils
import android.widget.RadioButton
import android.content.ContentUris
import clientapi.expenses.TaxExemption as TaxExemptions
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import database.ContractUris
import androidx.loader.content.CursorLoader as CursorQuery
import app.common.ExpenseUtil as NetworkUtil
import androidx.core.view.iterator
import app.expense.listeners2.ToggleClickListener
import android.content.Intent
import android.widget.Toast
import listeners.ExpenseRecord as Expense
import model.trips.tripDetails.AttendeesDetails
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import expense.ExpenseRecordListener
import activities.ListActivity
import android.os.Bundle
import android.view.ViewGroup
import app.common.DialogHelper
import com.zoho.livechat.android.ui.fragments.ExpenseAttachmentHandler
import model.merchant.MerchantDetails
import api.parsers.ExchangeRateHolder
import app.picker.CursorSelectorAdapter
import response.ResponseHolder
import android.widget.EditText
import app.expense.listeners2.GccTaxTreatmentClickListener








/**
 * Form fragment for recording an expense. Most checks in isTaxRequired write values back into
 * state.currentRecord / state.record, so validating also changes the record.
 */
class RecordExpense  : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener, BaseRecordExpense.ExpenseActionListener, ExpenseRecordListener, BaseRecordExpense.ExpenseFormListener {
    companion object {
        /** Read by the click listeners when they touch this class. */
        const val REQUEST_CODE_FIELD: Int = 0
    }


    var gstTreatmentIndex: Int = 0
    var taxEnabled = false
    /**
     * Set in onActivityResult when a goods line arrives under the overseas treatment for a
     * Germany-registered state, and recomputed in onAddItemClick for country 212. While it is
     * true, renderLineItems hides each line's tax text and leaves the tax breakdown rows out.
     */
    var hasOverseasGoods = false
    var isInventoryTrackingEnabled = false
    /**
     * Result of onReady. It is true when the GSTIN's state and the chosen destination state
     * differ, when either is unknown, or when the destination is the organization's state; false
     * locks the ineligible-for-ITC box on. onAddItemClick sends it to the line item screen as
     * itc_eligibility_interaction.
     */
    var hasPendingChanges = false
    /**
     * Inflated in onCreate and assigned to binding there as well; reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FormLayoutBinding2

    /** The tax section of the form. */
    fun getTaxBinding(): app.binding.TaxSettingsBinding? = mBinding.policySection

    /**
     * The selection bottom sheet is part of the comment section; showSelectionList fills its
     * picker list, title and search row.
     */
    override fun getBottomSheetBinding(): app.binding.SelectionBottomSheetBinding? = mBinding.commentSection
    /**
     * Request code for the payment mode list. layoutResId returns this same value, and both
     * onPaymentModeClick and onActivityResult use layoutResId.
     */
    val pickerRequestCode = 9
    /**
     * Request code for the paid-through account list that onPaidthroughClick opens;
     * onActivityResult copies the returned id and name into the expense.
     */
    val paidThroughRequestCode = 6
    @JvmField val requestCodeAttendees = 14
    /**
     * onAddItemClick uses 10 for the add-line button (R.id.addnewline) and 11 for a tap on an
     * existing row. onActivityResult appends the item for 10 and replaces the item at view_id − 1
     * for 11.
     */
    val addLineItemRequestCode = 10

    val editLineItemRequestCode = 11
    /**
     * These are not the expense's line items. They are the active entries of state.itemList for
     * country 208, filled in populateExpenseForm, and they back the domestic suggestions and the
     * place-of-supply lookup in updateTaxTypeSelection.
     */
    val lineItems = ArrayList<NamedFlag>()
    /**
     * The inactive entries of the same list; they back the suggestions and the place-of-supply
     * lookup for every treatment that is not domestic.
     */
    val internationalTaxTypes = ArrayList<NamedFlag>()
    /**
     * The last list produced by filterTaxOptions. onAddItemClick sends it as tax_list when GST is
     * enabled and applicable.
     */
    var taxes = ArrayList<Tax>()

    /**
     * Attached to the header section in populateExpenseForm.
     */
    val clickListener: ActionClickListener3 = ActionClickListener3(5, this)
    val itemClickListener: RecordExpenseItemClickListener = RecordExpenseItemClickListener(this)

    val itemAdapter: RecordExpenseTypeItemClickListener = RecordExpenseTypeItemClickListener(this)

    /**
     * Attached to billableSection.gstinInput through the amountTextWatcher getter, but on each
     * change it reads the text of gstinLayout.gstinEditText.
     */
    val amounTextWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // A full pattern match runs onReady to settle the ITC checkbox and refilters the tax list
        // without opening the picker. Other non-empty text gets the invalid-GSTIN error, and empty
        // text is left alone.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // GSTIN: two digits followed by 13 alphanumeric characters
            var pattern =Pattern.compile("[0-9]{2}[a-zA-Z0-9]{13}")
            val text = mBinding.gstinLayout.gstinEditText.text.toString()
            // matches() needs the whole text to fit, so exactly 15 characters: "12ABCDEFGHIJKLM"
            // passes, while any 14-character prefix of it still shows the error.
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

    /**
     * Attached to policySection.taxDropdown for country 203 and for 210/214, but it reads and
     * writes taxExemptionLayout.exemptionEditText. It mirrors that text into the expense's
     * taxExemptionCode and toggles the clear icon.
     */
    val taxTextWatcher: TextWatcher =object: TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Non-empty text stores the trimmed code and shows the clear icon. The field is
            // disabled when it lacks focus, so a value set in code stays read-only until it is
            // cleared.
            if (mBinding.taxExemptionLayout.exemptionEditText.length()> 0){
                mBinding.taxExemptionLayout.clearExemptionView.visibility = View.VISIBLE
                state.expense?.taxExemptionCode =
                    mBinding.taxExemptionLayout.exemptionEditText.text.toString().trim()
                if(!mBinding.taxExemptionLayout.exemptionEditText.hasFocus()){
                    mBinding.taxExemptionLayout.exemptionEditText.isEnabled = false

                }
            }
            else {
                // Empty text clears the stored code, hides the clear icon and re-enables the field
                // so a new reason can be typed.
                state.expense?.taxExemptionCode = ""
                mBinding.taxExemptionLayout.clearExemptionView.visibility = View.GONE
                mBinding.taxExemptionLayout.exemptionEditText.isEnabled = true
            }

        }

        override fun afterTextChanged(p0: Editable?) {
        }

    }

    val amountWatcher: RecordExpenseToggleListener = RecordExpenseToggleListener(this)

    /**
     * Policy spinner listener. It copies the chosen policy's id and currency into the expense as
     * the report currency; a position beyond state.policies returns at once, so a stale adapter
     * row cannot index out of range.
     */
    val spinnerSelectListener = object : AdapterView.OnItemSelectedListener {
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


            // While editing, the expense currency also switches to the policy currency, the
            // foreign-currency rows are hidden, the chips are rebuilt and the category is cleared.
            // resetRecordFields runs unless the screen came from a report page or
            // report_based_expense is set.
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
            // Runs for every valid selection, whether or not the form is being edited.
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

    /**
     * The first argument fills reportTotalLabel and the second fills reportTotalValue;
     * updateAmountSummary passes "CODE:" and then the symbol-prefixed total.
     */
    fun setSummaryLabels(taxText: String, label: String?) {
        mBinding.amountLayout.reportTotalLabel.text = (taxText)
        mBinding.amountLayout.reportTotalValue.text = (label)
    }


    /**
     * Blanks the expense's tax id, name and percentage but leaves its exemption fields.
     * state.expense must not be null here.
     */
    fun clearTaxFields() {
        state.expense!!.taxId = ("")
        state.expense!!.taxName = ("")
        state.expense!!.taxPercentage = ("")
    }

    /**
     * Shows amount × exchange rate in the report currency. An empty rate field hides the total
     * row; a non-empty rate with an invalid amount leaves the row as it was.
     */
    fun updateAmountSummary() {
        if (!TextUtils.isEmpty(mBinding.exchangeRateLayout.exchangeRateEditText.text)) {
            val currCode  = state.expense?.reportCurrencyCode
            val currencySymbol = currCode?.let { state.findCurrency(it)?.currency_symbol }
            if (ExpenseUtil.isValidAmount(mBinding.amountLayout.amountEditText.text.toString(), false)) {
                mBinding.amountLayout.reportTotalLayout.visibility = View.VISIBLE
                // Three cases choose the currency and the scale: the user's default policy uses
                // the organization default currency; otherwise the default-policy flag on a new
                // expense uses the stored policy currency; any other case uses the expense's
                // report currency.
                val defaultPolicyId =
                    state.prefs.getString("user_default_policy_id", "") as String
                if (defaultPolicyId.equals(state.expense?.policyId)) {

                    val reportCode = state.defaultCurrencyCode
                    val reportCurrencySymbol =
                        reportCode?.let { state.findCurrency(it)?.currency_symbol }
                    val defaultPlaceDecimal = state.getDecimalPlaces(state.defaultCurrencyCode)
                    val bdExpenseAmount = BigDecimal(mBinding.amountLayout.amountEditText.text.toString())
                    val bdExchangeRate = BigDecimal(mBinding.exchangeRateLayout.exchangeRateEditText.text.toString())
                    val bdResult = bdExpenseAmount.multiply(bdExchangeRate)

                    // Example: amount 12.5 and rate 83.456 give 1043.2000; setScale(2, HALF_UP)
                    // makes it 1043.20, shown as the currency symbol followed by 1043.20.
                    var reportTotalLabel =
                        "$reportCurrencySymbol" + bdResult.setScale(
                            defaultPlaceDecimal,
                            BigDecimal.ROUND_HALF_UP
                        )

                    setSummaryLabels(
                        "${state.defaultCurrencyCode}:",
                        ("$reportTotalLabel"))

                    // reportTotalFormatted keeps exactly the text that is displayed, symbol
                    // included.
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
                    var reportTotalLabel = "$currSymbol$reportTotal"
                    setSummaryLabels("$policyCode:", ("$reportTotalLabel"))
                    state.expense?.reportTotalFormatted = reportTotalLabel


                } else {

                    // Both the scale and the symbol (currencySymbol, read at the top) come from
                    // the report currency code. Without that code no label is set, but
                    // reportTotalFormatted is still written.
                    val value = (currCode?.let { state.getDecimalPlaces(it) })

                    var reportTotal: String? = null
                    if (value != null) {
                        val bdExpenseAmount = BigDecimal(mBinding.amountLayout.amountEditText.text.toString())
                        val bdExchangeRate = BigDecimal(mBinding.exchangeRateLayout.exchangeRateEditText.text.toString())
                        val bdResult = bdExpenseAmount.multiply(bdExchangeRate)
                        reportTotal = bdResult.setScale(value.toInt(), BigDecimal.ROUND_HALF_UP).toString()
                    }
                    var reportTotalLabel = "$currencySymbol$reportTotal"
                    currCode?.let { setSummaryLabels("$it:",("$reportTotalLabel")) }
                    state.expense?.reportTotalFormatted = reportTotalLabel
                }
            }
        } else {
            mBinding.amountLayout.reportTotalLayout.visibility = View.GONE
        }
    }

    /**
     * Despite its name, this shows or hides the exchange-rate row of the active layout (itemized
     * or single amount). Showing the row blanks the stored and typed rate so that a new rate can
     * fill it; request code 15 calls it with false.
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
     * Derives two flags from gstTreatment. An empty treatment or out_of_scope hides both panels,
     * non_gst_supply shows only the input panel, and any other value shows both.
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

        // The output flag controls the exemption row and the GST detail rows below. The item
        // details and HSN/SAC rows also need single-amount mode, and HSN/SAC needs the
        // is_hsn_or_sac_enabled preference as well.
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




    /** The personal switch puts the form in disabled mode (its inputs off) and takes it out again (as RecordMileage). */
    fun setDisabledMode(disabled: Boolean) {
        setFieldsEnabled(!disabled)
    }

    /**
     * The personal switch's card row, the paid-through section: 1 (personal) hides it, 0 shows it as
     * the form's setup does (an expense added from a card, or paid_through enabled with the
     * attendee switch off). [animate] is not used: the row changes at once.
     */
    fun updateCardVisibility(mode: Int, animate: Boolean) {
        val expenseVar = state.expense
        val visible = mode == 0 && ((expenseVar != null && expenseVar.addedFromCard)
                || state.isCustomFieldEnabled("paid_through") && !mBinding.attendeeSection.switchView.isChecked())
        mBinding.paidThroughSection.container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * GST-eligible, post-GST and toggle off: the GST section and GSTIN row are shown,
     * updateGstVisibility picks the panels, and the method returns. Every other combination hides
     * the GST rows, restores the reference label and unchecks the GST details checkbox.
     */
    fun updateReverseChargeVisibility() {
        if (state.isGstEligible && state.isPostGstDate) {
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
     * Returns false and shows one dialog listing each line item that has neither a tax id nor an
     * exemption code. Lines are checked only when there are more than the minimum: with reporting
     * tags on, a single line is not checked and true is returned.
     */
    fun validateTaxAssociations(): Boolean {
                var isTaxAssociated = true
                val taxAssociationWarning = StringBuilder()
                val minimumRequiredItems = if (state.isReportingTagEnabled) 1 else 0

                if ((state.expense?.lineItems?.size ?: 0) > minimumRequiredItems) {
                    val itemsListIterator = state.expense!!.lineItems

                    itemsListIterator.forEach { expenseLineItems ->

                        if ((TextUtils.isEmpty(expenseLineItems.tax_id) && TextUtils.isEmpty(expenseLineItems.taxExemptionCode))) {
                            isTaxAssociated = false
                            // Each line that fails adds a bullet naming its category, the expense
                            // currency and the line amount.
                            taxAssociationWarning.append("\n* " + getString(R.string.tax_association_warning_message, expenseLineItems.categoryName, state.expense!!.currencyCode, expenseLineItems.itemAmount))
                            taxAssociationWarning.append(". \n")
                        }

                    }



                }
                // The dialog appears only when at least one bullet was added, so it shows exactly
                // when false is returned.
                if (taxAssociationWarning.length > 0) {
                    val rs = requireResources()
                    var str = rs.getString(R.string.expense_item_tax_rate_warning_message, taxAssociationWarning.toString())
                    showMessageDialog(this@RecordExpense, str)
                }
                return isTaxAssociated
            }


    val focusListener = RecordExpenseFocusListener(this)


    /**
     * Does nothing for version 203 or when no tax id is set. With a tax id, mandatory-field mode
     * hides the tax container and other modes show "name with percentage"; both then show the tax
     * option fields.
     */
    fun updateTaxLabel() {
        if(state.version == 203) return

        if (!TextUtils.isEmpty(state.expense!!.taxId)) {
            if (state.isMandatoryField) {
                mBinding.taxLayout.container.visibility = View.GONE
            } else {
                mBinding.taxLayout.container.visibility = View.VISIBLE

                mBinding.taxLayout.taxText.text = getTaxNameWithPercentage(
                    state.expense?.taxName,
                    state.expense?.taxPercentage
                );
            }
            refreshTaxOptions(true)
        }
    }

    /**
     * Called when user selects an option in one of the form's selection lists
     */
    override fun onItemSelected3(requestCode: Int, selectedItem: Any) {
        if (requestCode == 1036) {  // LOAD TAX
            onTaxSelected(selectedItem as Tax)
        } else if (requestCode == 1028) {
            var taxtype = selectedItem as ExpenseLine
            // Version 203 stores the value in gstTreatment, and each named treatment rebuilds its
            // own sections.
            if(state.version == 203) {
                state.expense?.gstTreatment = taxtype.amount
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
                // business_unregistered keeps what updateTaxUi just set; every other treatment
                // ends with resetFormFields.
                if (taxtype.amount != getString(R.string.business_unregistered)) {
                    resetFormFields()
                }
            } else if(state.version == 208) {
                state.expense?.taxTreatment = taxtype.amount
                mBinding.taxTypeLayout.taxTypeValue.text = taxtype.currencyCode

                if (taxtype.amount == "out_of_scope") {
                    mBinding.taxTypeLayout.taxTypeDetails.visibility = View.GONE
                    mBinding.taxLayout.taxDetailsLayout.visibility = View.GONE
                    resetFormFields()
                    refreshTaxOptions(false)
                    if (state.isMandatoryField) renderLineItems(true)
                } else {
                    refreshSuggestionAdapter(taxtype.amount)

                }
            }else if(state.version == 209) {
                // Version 209 works like 208, except that out_of_scope also clears placeOfSupply
                // and other treatments go through applySaudiTaxType, which sets placeOfSupply to
                // "SA".
                state.expense?.taxTreatment = taxtype.amount
                mBinding.taxTypeLayout.taxTypeValue.text = taxtype.currencyCode
                if (taxtype.amount == "out_of_scope") {
                    state.expense?.placeOfSupply = ""
                    mBinding.taxLayout.taxDetailsLayout.visibility = View.GONE
                    resetFormFields()
                    refreshTaxOptions(false)
                    if (state.isMandatoryField) renderLineItems(true)
                } else {
                   applySaudiTaxType()
                }
            }
            else if(state.version == 211) {
                // Version 211: vat_registered undoes an earlier out-of-scope exemption, and every
                // other treatment applies the OUTOFSCOPE exemption.
                state.expense?.taxTreatment = taxtype.amount
                mBinding.taxTreatmentLayout.taxTreatmentValue.setText(taxtype.currencyCode)
                if(taxtype.amount == "vat_registered") {
                    restoreTaxExemption()
                }else {
                    applyOutOfScopeExemption()
                }
            } else if(state.version == 212) {
                state.expense?.taxTreatment = taxtype.amount
                mBinding.taxTypeLayout.taxTypeValue.text = taxtype.currencyCode

                // The reverse charge box is unchecked before branching, so both the home_country
                // branch and the mandatory-field check below see it as off.
                mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked = false
                if (taxtype.amount == "home_country") {
                    mBinding.taxSectionView.visibility = View.VISIBLE
                    mBinding.reverseChargeLayout.reverseChargeContainer.visibility = View.VISIBLE
                    mBinding.reverseChargeLayout.reverseChargeLabel.text = getString(R.string.ze_domesticreversechargeapplicable)
                    state.expense?.reverseCharge = false
                    mBinding.taxLayout.taxText.isEnabled = true
                    mBinding.taxLayout.container.alpha = 1F
                    mBinding.taxLayout.taxInfoLayout.visibility = View.GONE
                    resetFormFields()
                } else {
                    if (state.isMandatoryField) {
                        mBinding.taxSectionView.visibility=View.GONE

                    }
                    mBinding.reverseChargeLayout.reverseChargeContainer.visibility = View.GONE
                    refreshTaxOptions(false)

                    state.expense?.inclusiveTax = false
                    mBinding.taxLayout.inclusiveTaxRow.visibility = View.GONE
                    updateVatSection()
                }

                if (state.isMandatoryField) {
                    // The box was just unchecked, so this holds exactly when the treatment is not
                    // home_country. home_country shows the tax options; any other treatment hides
                    // them and turns inclusive tax off.
                    if (!(taxtype.amount == "home_country" && !mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked)) {
                        refreshTaxOptions(false)
                        state.expense?.inclusiveTax = false
                    } else {
                        refreshTaxOptions(true)
                    }
                    renderLineItems(true)
                }
            } else if(state.version == 213) {
                // Version 213 resets the fields and unchecks reverse charge before storing the
                // treatment. The overseas treatment drops state.taxDetails, and refreshOverseasTax
                // then applies the OUTOFSCOPE exemption for overseas and vat_not_registered.
                resetFormFields()
                mBinding.reverseChargeLayout.reverseChargeContainer.visibility=View.GONE
                state.expense?.taxTreatment = taxtype.amount
                mBinding.taxTreatmentLayout.taxTreatmentValue.setText(taxtype.currencyCode)
                mBinding.taxLayout.container.alpha = 1F

                mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked = false
                if (state.expense?.taxTreatment == getString(R.string.overseas))
                    state.taxDetails=null
                refreshOverseasTax()

                // Existing lines are rewritten to fit the new treatment. vat_not_registered
                // removes each line's tax and sets the OUTOFSCOPE exemption id, vat_registered
                // clears the exemption ids, and any other treatment clears the taxes only.
                if (state.expense?.lineItems?.size ?: 0 > 0) {
                    val lineItems = state.expense?.lineItems
                    val count = lineItems?.size ?: 0
                    if (state.expense?.taxTreatment == "vat_not_registered") {
                        refreshTaxOptions(false)
                        mBinding.taxSectionView.visibility = View.GONE
                        for (i in 0..<count) {
                            state.expense?.lineItems?.get(i)?.setTax_id("")
                            state.expense?.lineItems?.get(i)?.setTax_name("")
                            state.expense?.lineItems?.get(i)?.setItemTax_percentage("")
                            // loadTaxExemption writes the id to the expense, and that id is then
                            // copied to the line. If no OUTOFSCOPE row exists, the expense's
                            // earlier exemption id is copied instead.
                            loadTaxExemption("OUTOFSCOPE")
                            state.expense?.lineItems?.get(i)
                                ?.setTax_exemption_id(state.expense?.taxExemptionId ?: "")
                        }
                    } else if (state.expense?.taxTreatment == "vat_registered") {
                        mBinding.taxSectionView.visibility = View.GONE
                        refreshTaxOptions(true)
                        for (i in 0..<count) {
                            state.expense?.lineItems?.get(i)?.setTax_exemption_id("")
                        }
                    } else {
                        refreshTaxOptions(false)
                        for (i in 0..<count) {
                            state.expense?.lineItems?.get(i)?.setTax_id("")
                            state.expense?.lineItems?.get(i)?.setTax_name("")
                            state.expense?.lineItems?.get(i)?.setItemTax_percentage("")
                        }
                    }
                    renderLineItems(true)
                }
            }
        }

    }

    /**
     * Shows or hides the tax option fields of the active layout, then syncs the inclusive and
     * exclusive radios with inclusiveTax. Two version rules apply after the argument: 211 in
     * mandatory-field mode always shows the fields, and 212 hides them when reverse charge is
     * checked or a treatment other than home_country is set.
     */
    fun refreshTaxOptions(show: Boolean) {
        getFieldsLayout().visibility = if (show) View.VISIBLE else View.GONE

        if (state.version == 211 && state.isMandatoryField) {
            getFieldsLayout().visibility = View.VISIBLE
        }

        if (state.version == 212) {
            if (!mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked) {
                if (!TextUtils.isEmpty(state.expense?.taxTreatment)) {
                    if (state.expense?.taxTreatment != "home_country") {
                        getFieldsLayout().visibility = View.GONE
                    }
                }
            } else {
                getFieldsLayout().visibility = View.GONE
            }
        }

        val inclusive = state.expense!!.inclusiveTax
        // The listener is removed while the radios are set, so these checks do not trigger
        // ItemizeRadioListener; it is attached again at the end.
        mBinding.amountTypeLayout.amountTypeGroup.setOnCheckedChangeListener(null)
        if (state.isMandatoryField) {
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
     * For vat_not_registered or overseas, applies the OUTOFSCOPE exemption, locks the tax field
     * and shows the out-of-scope label. Overseas also shows reverse charge, reapplies the Kenya
     * VAT state and restores the checkbox from reverseCharge. Other treatments leave the view
     * unchanged.
     */
    fun refreshOverseasTax() {
        if (state.expense?.taxTreatment == "vat_not_registered" || state.expense?.taxTreatment == getString(
                R.string.overseas
            )
        ) {
            loadTaxExemption("OUTOFSCOPE")
            disableTaxFields()
            mBinding.taxSectionView.visibility= View.VISIBLE
            mBinding.taxLayout.taxText.text = getString(R.string.ze_kenya_vat_outofscope)

            if (state.expense?.taxTreatment == getString(R.string.overseas)) {
                mBinding.reverseChargeLayout.reverseChargeContainer.visibility = View.VISIBLE
                mBinding.reverseChargeLayout.reverseChargeInfo.visibility = View.VISIBLE
                updateKenyaVatState()
                mBinding.reverseChargeLayout.reverseChargeCheckbox.isChecked = state.expense?.reverseCharge ?: false
            }
        }
    }



    /**
     * Switches the form between itemized and single-amount mode. Itemized mode sets the flags,
     * clears the selected tax, and fetches receipt lines from the server or loads them locally.
     * Single mode restores tax, exemption and ITC rows for some country ids and copies the first
     * line into the header fields. Both paths end with the attendee, description and personal
     * rows, onStartRecord, updateExchangeRateView and updateTaxLabel.
     */
    fun refreshViews(itemized: Boolean) {
        if (itemized) {
            state.isItemized = true
            state.expense!!.multipleLineItems = true
            state.selectedTaxId = ""
            mBinding.taxSection.taxLayout.visibility = View.GONE
            mBinding.submitSection.container.visibility = View.GONE
            if (!state.isAdd) {
                mBinding.projectSection.optionsLayout.visibility = View.GONE
            }
            // The server fetch runs only for a saved expense that allows receipt line fetching and
            // whose field type is supported; the list is hidden behind a loading view meanwhile.
            if (state.expense != null && state.expense!!.canFetchReceiptLineItems && !TextUtils.isEmpty(state.expense?.expenseId) && ExpenseUtil.isSupportedFieldType(this)) {
                // Fetch the line items of the receipt from the server
                mBinding.projectSection.lineItemsList.visibility = View.GONE
                mBinding.projectSection.loadingLayout.visibility = View.VISIBLE
                val expenseId = state.expense?.expenseId!!
                HashMap<String, String>().put("expense_id", expenseId)
                // Request 257 is sent for the expense id as a cancelable request with immediate
                // priority.
                RequestSender.RequestDefaults.submitFetchWithDefaults(state.networkHandler, 257, expenseId, null,
                    "CANCELABLE_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "/receiptlineitems", null, null, 0, 0)
                // After 5 seconds ShowBindingProgressRunnable runs on the status view, and a tap
                // on that view goes to a ClickDispatcher.
                mBinding.projectSection.fetchStatusView.postDelayed(ShowBindingProgressRunnable(this), 5000L)
                mBinding.projectSection.fetchStatusView.setOnClickListener(ClickDispatcher(5, this))
            } else {
                // Without a server fetch, the lines come from state, and updateLineItemsView
                // decides whether and how to draw them.
                state.loadReceiptLineItems()
                updateLineItemsView()
            }

            // A card transaction keeps the tax text view disabled at half opacity; in itemized
            // mode the view then shows the merchant name.
            if(state.isCardTransaction){
                taxTextView?.isEnabled = false
                taxTextView?.alpha = 0.5F
            }
            taxTextView?.text = state.expense?.merchantName
            // South-Africa-registered: the reimbursement box is unchecked, the receipt layout is
            // hidden unless the treatment is overseas, and vat_registered shows the tax options.
            if (state.isSouthAfricaRegistered()) {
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
            // Country 203 restores the rows only when the expense is GST-eligible and post-GST.
            // The first line's exemption code and ITC value decide which rows show.
            if(state.countryId == 203){
                if(state.isGstEligible && state.isPostGstDate) {
                    if (state.expense!!.lineItems != null) {
                        val item = state.expense!!.lineItems!![0]
                        if (TextUtils.isEmpty(item.taxExemptionCode)) {
                            mBinding.taxSection.exemptionLayout.visibility = View.GONE
                            // A checked ITC box means ineligible. With the place of supply equal
                            // to the organization state it checks ineligible_section17, otherwise
                            // ineligible_others; for example, an item marked ineligible_others
                            // inside the organization's own state leaves the box unchecked.
                            if (!TextUtils.isEmpty(item.ineligible_for_ITC)) {
                                mBinding.taxSection.itcLayout.visibility = View.VISIBLE
                                if (state.expense?.placeOfSupply == getSharedPreferences("ServicePrefs", 0).getString("org_state_code", "")) {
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
                // Country ids without a branch reset the form fields.
                resetFormFields()
            }

            // The header is filled from the first line only when that line has a category label
            // with account code.
            if (state.expense!!.lineItems != null && state.expense!!.lineItems!!.size > 0) {
                val firstLineItem = state.expense!!.lineItems!![0]
                if (!TextUtils.isEmpty(firstLineItem.category_name_with_accountcode)) {
                    val item = state.expense!!.lineItems!![0]
                    mBinding.expenseSection.categoryText.text = item.category_name_with_accountcode
                    mBinding.summarySection.amountText.setText(item.itemAmount)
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

                    // Three cases for the tax. A name and a percentage mean a normal tax, and the
                    // exemption fields are cleared. A name alone means an exemption shown by name.
                    // Neither clears the tax selection, except for country 211.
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

                    // Germany: after the cases above, any exemption id on the line replaces the
                    // tax text with the VAT-exempt label.
                    if(state.isGermanyRegistered() && !TextUtils.isEmpty(item.tax_exemption_id)){
                       loadTaxExemption("EXEMPT") //for Germany
                       mBinding.taxSection.taxText.setText(this@RecordExpense.getString(R.string.ze_vatexempt))
                    }

                    // Kenya: an exemption id clears the tax and shows either the exempt label with
                    // the dropdown or the out-of-scope label with the field disabled and the
                    // dropdown hidden. Without an exemption id the dropdown returns, and an empty
                    // name also clears the selection.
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
            // In single mode the tax text view ends up holding the currency code; in itemized mode
            // it holds the merchant name.
            taxTextView?.text = state.expense?.currencyCode
        }

        //For Attendee

        val category = state.category
        // Attendee rows show only in single mode, with attendee management on and a selected
        // category that enables attendees.
        if (isAttendeeManagementEnabled() && category != null && category.is_attendee_enabled && !itemized) {
            val attendeesBinding = attendeesForm
            attendeesBinding?.attendeesLayout?.visibility = View.VISIBLE
        } else {
            val attendeesBinding = attendeesForm
            attendeesBinding?.attendeesLayout?.visibility = View.GONE
        }
        // When the stored rate passes as a valid amount, it is replaced by the text of the rate
        // input.
        if (ExpenseUtil.isValidAmount(state.expense?.exchangeRate.toString(), false)) {
            state.expense?.exchangeRate = mBinding.paymentSection.exchangeRateInput.text.toString()
        }
        mBinding.projectSection.itemizationLayout.visibility = if (state.isItemized) View.VISIBLE else View.GONE
        mBinding.mileageCard.visibility = if (state.isItemized) View.GONE else View.VISIBLE
        mBinding.descriptionSection.descriptionLayout.visibility =
            if (state.isItemized || !state.isCustomFieldEnabled("description")) View.GONE else View.VISIBLE
        // The personal row needs is_personal enabled, single mode and no personal card.
        if (state.isCustomFieldEnabled("is_personal") && !state.isItemized && !state.isPersonalCard) {
            mBinding.tagSection.personalLayout.visibility = View.VISIBLE
            mBinding.bottomLayout.visibility = View.VISIBLE
        } else {
            mBinding.tagSection.personalLayout.visibility = View.GONE
        }
        onStartRecord()
        updateExchangeRateView()
        updateTaxLabel()
        // If any line carries a tax id, the tax options are turned back on after updateTaxLabel.
        if (hasTaxLineItems()) {
            refreshTaxOptions(true)
        }
    }

    /**
     * Applies a named pseudo-tax (exempt or non-taxable) with empty id and percentage through
     * state.applyTax. It clears ineligibleForItc, shows the exemption row in place of the ITC row,
     * and hides the tax options.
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
        refreshTaxOptions(false)
    }


    // An out-of-scope VAT selection locks the VAT option; otherwise the tax fields follow the reverse charge state.
    fun updateKenyaVatState() {
        // Out-of-scope checked: OUTOFSCOPE exemption, tax fields disabled, the section dimmed, and
        // the VAT box unchecked and made unclickable so it cannot be combined.
        if (mBinding.reimbursementSection.outOfScopeCheck.isChecked) {
            loadTaxExemption("OUTOFSCOPE")
            disableTaxFields()
            mBinding.policySection.policyText.setText(getString(R.string.ze_kenya_vat_outofscope))
            mBinding.reimbursementSection.reimbursementContent.setAlpha(0.5f)
            if (mBinding.reimbursementSection.vatCheck.isChecked) {
                mBinding.reimbursementSection.vatCheck.setChecked(false)
            }
            mBinding.reimbursementSection.vatCheck.setClickable(false)
        } else {
            mBinding.reimbursementSection.reimbursementContent.setAlpha(1f)
            mBinding.reimbursementSection.vatCheck.setClickable(true)
            // With out-of-scope unchecked and reverse charge on, a chosen tax or exemption
            // re-enables and relabels the tax row. Without reverse charge the fields are reset and
            // stay disabled.
            if (state.expense?.reverseCharge == true) {
                if (!TextUtils.isEmpty(state.expense?.taxId) || !TextUtils.isEmpty(state.expense?.taxExemptionId)) {
                    mBinding.policySection.policyText.setEnabled(true)
                    mBinding.policySection.policyContent.setVisibility(View.VISIBLE)
                    updateTaxLabel()
                    refreshTaxOptions(false)
                }
            } else {
                resetFormFields()
                disableTaxFields()
            }
        }
    }

    /**
     * Code 1002 takes free text as a new merchant: the name is kept and the merchant id is
     * cleared, so the expense is not tied to a stored merchant.
     */
    override fun onCreateReportRequested(requestCode: Int, value: String) {
        super.onCreateReportRequested(requestCode, value)
        if (requestCode == 1002) {
            state.expense?.merchantName = value
            state.expense?.merchantId = ""
            mBinding.dateSection.valueText.setText(state.expense?.merchantName)
        }
    }

    /**
     * Fills the place-of-supply autocomplete from the active list for the domestic treatment
     * (compared with a resource string) and from the inactive list otherwise, skipping unnamed
     * entries. A threshold of 1 shows suggestions after one typed character.
     */
    fun refreshSuggestionAdapter(taxType: String?) {
        if (taxType == getString(R.string.domestic)) {
            val GSTtypes = ArrayList<String>()
            mBinding.receiptSection.autoComplete.setAdapter(null)
            for (line in lineItems) if (line.name != null) GSTtypes.add(line.name!!)
            val suggestAdapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, GSTtypes)
            mBinding.receiptSection.autoComplete.setThreshold(1)
            mBinding.receiptSection.autoComplete.setAdapter(suggestAdapter)
        } else {
            val internationalTypes = ArrayList<String>()
            mBinding.receiptSection.autoComplete.setAdapter(null)
            for (internationalTax in internationalTaxTypes) {
                if (internationalTax.name != null) {
                    internationalTypes.add(internationalTax.name!!)
                }
            }
            val suggestAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                internationalTypes
            )
            mBinding.receiptSection.autoComplete.setThreshold(1)
            mBinding.receiptSection.autoComplete.setAdapter(suggestAdapter)
        }
        mBinding.receiptSection.suggestionContainer.setVisibility(View.VISIBLE)
        // Text that is not in the new list is cleared, for example a domestic place typed before
        // switching treatment; empty text stays as it is.
        if (mBinding.receiptSection.autoComplete.getAdapter() != null) {
            if (!TextUtils.isEmpty(mBinding.receiptSection.autoComplete.getText().toString()) && (mBinding.receiptSection.autoComplete.getAdapter() as ArrayAdapter<String>).getPosition(
                    mBinding.receiptSection.autoComplete.getText().toString()
                ) == -1
            ) {
                mBinding.receiptSection.autoComplete.setText("")
            }
        }
        updateTaxLabel()
        // The hint is hidden in itemized mode, where the lines are redrawn instead.
        mBinding.policySection.policyHint.setVisibility(if (state.isItemized) View.GONE else View.VISIBLE)
        if (state.isItemized) {
            renderLineItems(true)
        }
    }

    /**
     * Rebuilds the recent-category chips from state.categoryList. Chips appear only for the user's
     * default policy with category_dependent_field off, and empty ids, the current category and
     * categories without a label are skipped. The chip section is hidden when no chip was added.
     */
    fun refreshCategoryChips() {
        mBinding.expenseSection.chipGroup.removeAllViews()
        if (state.categoryList.size > 0) {
            if (state.policyId == state.prefs.getString(
                    "user_default_policy_id",
                    ""
                ) as String && !state.prefs.getBoolean(
                    "category_dependent_field", false
                )
            ) {
                for (i in state.categoryList.indices) {
                    if (!TextUtils.isEmpty(state.categoryList[i])) {
                        if (state.categoryList[i] != state.expense!!.categoryId) {
                            val `object` = state.findExpenseCategory(state.categoryList[i])
                            if (!TextUtils.isEmpty(`object`?.getCategory_name_with_account_code())) {
                                val chipBinding = ChipLayoutBinding.inflate(
                                    layoutInflater
                                )
                                chipBinding.chipText.setText(`object`?.getCategory_name_with_account_code())
                                chipBinding.chipLayout.setBackgroundResource(R.drawable.chips_drawable_contacts)
                                chipBinding.deleteIcon.setVisibility(View.GONE)
                                chipBinding.chipText.setOnTouchListener(chipTouchListener)
                                // The chip's tag carries the category id that chipTouchListener
                                // reads.
                                chipBinding.chipText.setTag(state.categoryList[i])
                                mBinding.expenseSection.chipGroup.addView(chipBinding.rootLayout)
                            }
                        }
                    }
                }
            }
        }
        val count: Int = mBinding.expenseSection.chipGroup.getChildCount()
        if (count > 0) {
            mBinding.expenseSection.chipSection.setVisibility(View.VISIBLE)
        } else {
            mBinding.expenseSection.chipSection.setVisibility(View.GONE)
        }
    }

    /**
     * Resolves through getResourceContext rather than this screen's own resources.
     */
    override fun getString2(resID: Int): String {
        return getResourceContext().getString(resID)
    }

    // Clears the values of fields whose rows are hidden.
    fun clearHiddenFields() {
        // A reference number is cleared only when it is non-empty and its row is hidden. The
        // checks below follow the same pattern, so values of visible fields are left untouched.
        if (mBinding.mapSection.reference.getVisibility() == View.GONE && !TextUtils.isEmpty(
                state.expense?.referenceNumber
            )
        ) {
            state.expense?.referenceNumber = ""
        }
        // billable is forced to false whenever its section is hidden, whatever its value.
        if (mBinding.billableSection.rootView.getVisibility() == View.GONE) state.expense?.billable = false
        if (mBinding.descriptionSection.contentRoot.getVisibility() == View.GONE && !TextUtils.isEmpty(
                state.expense?.description
            )
        ) {
            state.expense?.description = ""
        }
        if (mBinding.vendorSection.root.getVisibility() == View.GONE && !TextUtils.isEmpty(
                state.expense?.location
            )
        ) {
            state.expense?.location = ""
        }
        // Hidden attendees become null, not an empty list.
        if (mBinding.attendeesSection.rootView.getVisibility() == View.GONE && state.expense?.attendees != null) state.expense?.attendees =
            null
        if (mBinding.customerSection.rootLayout.getVisibility() == View.GONE) if (!TextUtils.isEmpty(
                state.expense?.customerId
            )
        ) {
            state.expense?.customerId = ""
            state.expense?.customerName = ""
        }
        // The project row is found by id rather than through the binding. If the view is missing,
        // the comparison is false and the project is kept.
        if (findViewById<View>(R.id.project_autocomplete_view)?.visibility == View.GONE) if (!TextUtils.isEmpty(
                state.expense?.projectId
            )
        ) {
            state.expense?.projectId = ""
            state.expense?.projectName = ""
        }
        if (mBinding.dateSection.merchantRow.getVisibility() == View.GONE) if (!TextUtils.isEmpty(
                state.expense?.merchantName
            )
        ) {
            state.expense?.merchantId = ""
            state.expense?.merchantName = ""
        }
        if (mBinding.customerSection.paymentModeRow.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(state.expense?.paymentMode)) {
                state.expense?.paymentMode = ""
            }
        }
        // Paid-through is cleared only for an expense that is neither a card transaction nor added
        // from a card. addedFromCard must be exactly false, so a null expense skips the check.
        if (!state.isCardTransaction) if (state.expense?.addedFromCard == false) {
            if (mBinding.paidThroughSection.paidThroughRow.getVisibility() == View.GONE) if (!TextUtils.isEmpty(
                    state.expense?.paidThroughAccountId
                )
            ) {
                state.expense?.paidThroughAccountId = ""
            }
        }
        // personal is forced to false whenever the tag row is hidden.
        if (mBinding.tagSection.tagRow.getVisibility() == View.GONE) state.expense?.personal =
            false
    }

    /**
     * The expense's reporting tag rows (the tags of its first line item): one row a company tag
     * that is active or already chosen, offering its active options and the chosen one; a chosen
     * option is shown and locked. The base's tag listeners fill the choice into the line item.
     */
    fun refreshReportingTags() {
        // Without expense details nothing changes.
        val record = state.expenseDetails ?: return
        if (record.lineItems.isNullOrEmpty()) {
            // A missing or empty line list gets one blank line item, so the tag choices have
            // somewhere to live.
            record.lineItems = arrayListOf(ExpenseLineItem())
        }
        val lineItem = record.lineItems!![0]
        @Suppress("UNCHECKED_CAST")
        val companyTags = ExpenseDatabaseHelper(applicationContext).queryEntities(155, null, "companyID=?", arrayOf(state.orgId), "")
            as? ArrayList<model.reportingtags.ReportingTagDetails> ?: return
        val chosen = lineItem.tags ?: ArrayList()
        val container = mBinding.submitSection.containerLayout
        container.removeAllViews()
        val shown = ArrayList<model.reportingtags.ReportingTagDetails>()
        for (tag in companyTags) {
            // A choice already on the line is copied onto the company tag by tag id, so the list
            // rebuilt below keeps it.
            chosen.firstOrNull { it.tag_id == tag.tag_id }?.let {
                tag.seleced_tag_option_id = it.seleced_tag_option_id
                tag.seleced_tag_option_name = it.seleced_tag_option_name
            }
            // Inactive tags are skipped unless they already have a choice.
            if (tag.is_active != true && TextUtils.isEmpty(tag.seleced_tag_option_id)) continue
            shown.add(tag)
            val row = app.binding.ReportingTagItemBinding.inflate(layoutInflater)
            row.nameText.text = tag.tag_name
            // The options offered are the active ones, plus the chosen one even when it is
            // inactive.
            val options = tag.tag_options?.filter { it.is_active == true || it.tag_option_id == tag.seleced_tag_option_id }
                ?.map { it.tag_option_name } ?: emptyList()
            row.autocompleteText.threshold = 1
            row.autocompleteText.setAdapter(ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options))
            row.autocompleteText.onItemClickListener = BaseRecordExpense.AutocompleteItemClickListener(2, this)
            row.autocompleteText.onFocusChangeListener = BaseRecordExpense.FocusChangeListener(3, this)
            row.root.tag = tag.tag_id
            row.removeButton.setOnClickListener(listeners.ReportingTagClearListener(this, tag, row, R.id.reporting_tag_autocomplete))
            if (!TextUtils.isEmpty(tag.seleced_tag_option_id)) {
                row.autocompleteText.setText(tag.seleced_tag_option_name)
                row.autocompleteText.isEnabled = false
            }
            container.addView(row.root)
        }
        // The line's tags are replaced by the shown tags, which drops choices for tags that are no
        // longer listed.
        lineItem.tags = shown
        mBinding.submitSection.tagCard.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Puts the stored rate into the active rate field. compareTo with "0" is a string comparison:
     * "0" or "-1" count as no rate and blank the field, while "0.5" or "83.2" are written and the
     * summary is refreshed. An empty rate changes nothing.
     */
    fun updateExchangeRateView() {
        if (!TextUtils.isEmpty(state.expense?.exchangeRate)) {
            if (state.expense?.exchangeRate!!.compareTo("0") <= 0) {
                if (getCurrentLayout() != null) {
                    getCurrentLayout()!!.setVisibility(View.VISIBLE)
                }
                if (getActiveEditText() != null) {
                    getActiveEditText()!!.setText("")
                }
                mBinding.paymentSection.exchangeRateHint.setVisibility(View.GONE)
            } else {
                if (getCurrentLayout() != null) {
                    getCurrentLayout()!!.setVisibility(View.VISIBLE)
                }
                if (getActiveEditText() != null) {
                    getActiveEditText()!!.setText(state.expense?.exchangeRate)
                }
                updateAmountSummary()
            }
        }
    }

    /**
     * A currency equal to the default needs no rate: the row is hidden and the field set to 1.
     * Otherwise both currency labels are set, and the stored rate is reused when the currency is
     * unchanged and the cache may be used. Failing that, a new rate is fetched when online, or an
     * empty field is shown offline.
     */
    fun updateCurrencyLabel(currencyCode: String?, ignoreCache: Boolean) {
        if (state.defaultCurrencyCode == currencyCode) {
            state.expense?.exchangeRate = ""
            if (getCurrentLayout() != null) getCurrentLayout()!!.setVisibility(View.GONE)
            mBinding.paymentSection.exchangeRateHint.setVisibility(View.GONE)
            if (getActiveEditText() != null) {
                getActiveEditText()!!.setText("1")
            }
        } else {
            getFcyLabelView().setText(getResourceContext().getString(R.string.fcy_label, currencyCode))
            getCurrencyTextView().setText(state.defaultCurrencyCode)
            if (!ignoreCache && !TextUtils.isEmpty(state.expense?.currencyCode) && state.expense?.currencyCode == currencyCode) {
                updateExchangeRateView()
            } else if (ExpenseUtil.isNetworkConnected(this)) {
                setTaxSectionVisible(true)
                // The fetch uses the selected currency, not the currencyCode argument; nothing is
                // fetched when no currency is selected.
                if (selectedCurrency != null && selectedCurrency!!.getCurrency_code() != null) {
                    state.fetchExchangeRates(selectedCurrency!!.getCurrency_code()!!, "")
                }
            } else {
                state.expense?.exchangeRate = ""
                if (getCurrentLayout() != null) {
                    getCurrentLayout()!!.setVisibility(View.VISIBLE)
                }
                if (getActiveEditText() != null) {
                    getActiveEditText()!!.setText("")
                }
            }
        }
    }

    /**
     * populateExpenseForm registers this watcher on the GSTIN input through this getter.
     */
    val amountTextWatcher: TextWatcher get() = amounTextWatcher

    /**
     * Runs after the base fills the form. It attaches listeners, pre-fills the default payment
     * mode, sets up the tax sections for state.countryId, decides the itemize buttons, card state,
     * reporting tags and recent categories, posts a runnable, and picks the default tax last.
     */
    override fun populateExpenseForm(flag: Boolean) {
        super.populateExpenseForm(flag)
        super.bindClickListeners()
        // The attachment bottom sheet reports its state changes to bottomSheetCallback.
        val behavior = BottomSheetBehavior.from(mBinding.attachmentSection.bottomSheet)
        if (behavior != null) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
        mBinding.headerSection.root.setOnClickListener(clickListener)
        mBinding.attendeeSection.toggle.setOnCheckedChangeListener(amountWatcher)
        // The tax dropdown's touch listener is set only for tax-registered organizations with
        // country 203, 210 or 214.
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
            com.zoho.accounts.zohoaccounts.ActionClickListener(
                4,
                this
            )
        )
        mBinding.exchangeRateSection.actionButton.setOnClickListener(com.zoho.accounts.zohoaccounts.ActionClickListener2(6, this))
        mBinding.commentSection.addNewDataButton.setOnClickListener(listeners.ButtonClickListener(0, this))
        mBinding.commentSection.cancelSearch.setOnClickListener(BaseRecordExpense.CategoryClickListener(3, this))
        mBinding.commentSection.pickerClose.setOnClickListener(BaseRecordExpense.CategoryClickListener(4, this))

        // Policies are fetched before the spinner's selection listener is attached.
        fetchPolicies()
        mBinding.approvalSection.spinner.setOnItemSelectedListener(spinnerSelectListener)
        mBinding.summarySection.currencySelector.setOnClickListener(com.zoho.accounts.zohoaccounts.ClickDispatcher(5, this))
        mBinding.projectSection.selector.setOnClickListener(com.zoho.accounts.zohoaccounts.NavigationClickListener(5, this))
        mBinding.reimbursementSection.taxToggle.setOnCheckedChangeListener(taxToggleListener)
        mBinding.reimbursementSection.exchangeToggle.setOnCheckedChangeListener(exchangeToggleListener)
        mBinding.summarySection.itemizeButton.setOnClickListener(ActivityClickListener2(4, this))
        mBinding.projectSection.itemizeButton.setOnClickListener(
            ItineraryClickListener(
                3,
                this
            )
        )
        mBinding.summarySection.itemizeButton.visibility = View.VISIBLE
        // Line item rows start with their remove buttons hidden.
        setEditMode(false)
        mBinding.policySection.taxTypeGroup.setOnCheckedChangeListener(RecordExpenseTaxModeListener(this))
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
        // Entity 58 filtered to this organization's default entries; the first match is used only
        // when the expense has no payment mode yet, so an existing choice survives.
        var paymentMode: PaymentMode? = null
        if (paymentModes.size > 0) paymentMode = paymentModes[0]
        if (paymentMode != null && state.expense!!.paymentMode == null) {
            mBinding.customerSection.paymentModeText.setText(paymentMode.typeName)
            state.expense!!.paymentMode = paymentMode.typeName
        }
        applyCurrency(null)
        when (state.countryId) {
            203 -> {
                // When GST-eligible, the state dropdown lists each state's text. On a new expense
                // the organization's state (org_state_code) is preselected as the destination of
                // supply.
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
                    mBinding.reimbursementSection.stateDropdown.setThreshold(1)
                    mBinding.reimbursementSection.stateDropdown.setAdapter(adapter)

                    val orgStateResponse =
                        getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                            .getString(
                                "org_state_code",
                                ""
                            )
                    // Preselection needs a new expense and a stored org state code that matches a
                    // state id; otherwise the dropdown is left empty.
                    if (state.isAdd && !TextUtils.isEmpty(orgStateResponse)) {
                        val stateDetails: ArrayList<StateDetails> = ArrayList<StateDetails>()
                        for (s in stateDetailsList) {
                            if (s.id == orgStateResponse) {
                                stateDetails.add(s)
                            }
                        }
                        if (stateDetails.isNotEmpty()) {
                            mBinding.reimbursementSection.stateDropdown.setText(
                                stateDetails[0].stateText
                            )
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
                    // Four treatment entries are built from three parallel string arrays: the API
                    // value in amount, the label in currencyCode and the help text in description.
                    // Each array must hold at least four items.
                    val exemptionType: ArrayList<ExpenseLine> = ArrayList<ExpenseLine>()
                    for (i in 0..3) {
                        val clientList = ExpenseLine()
                        clientList.amount = getResources().getStringArray(com.zoho.expense.R.array.tax_type_filter_unformatted)[i]
                        clientList.currencyCode = getResources().getStringArray(com.zoho.expense.R.array.tax_type_filter)[i]
                        clientList.description = getResources().getStringArray(com.zoho.expense.R.array.tax_type_filter_description)[i]
                        exemptionType.add(clientList)
                    }

                    // The treatment picker offers these entries; typing in the GSTIN input then
                    // runs the GSTIN check.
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

            // Country 205: VAT labels replace the tax labels when tax applies for the country code
            // and the tax custom field is on; otherwise the tax type layout is hidden.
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
                    mBinding.policySection.inclusiveRadio.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.policySection.exclusiveRadio.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_exclusive
                        )
                    )
                    mBinding.policySection.taxSelector.setHint(
                        requireResources()
                            .getString(com.zoho.expense.R.string.select_vat)
                    )
                } else {
                    mBinding.policySection.taxTypeLayout.visibility =
                        View.GONE
                }
            }

            // Country 208: state.itemList is loaded from entity 154 once and then reused. Active
            // entries go to lineItems and the rest to internationalTaxTypes before the treatment
            // picker is built.
            208 -> {
                mBinding.policySection.taxTypeLayout.visibility = View.GONE
                val countryCode = state.countryCode
                val isTaxRegistered = state.prefs.getBoolean("tax_registered", false)
                if (ExpenseUtil.isTaxApplicable(countryCode, isTaxRegistered)) {
                    val presenter = state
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
                    for (line in presenter.itemList as ArrayList<GccCountries>) {
                        if (line.active) {
                            lineItems.add(line)
                        } else {
                            internationalTaxTypes.add(line)
                        }
                    }
                    setupTaxTypeFilter(208)
                }
            }

            209 -> {
                mBinding.policySection.taxTypeLayout.visibility = View.GONE
                val vatIn = ExpenseUtil.isTaxApplicable(
                    state.countryCode,
                    state.prefs.getBoolean("tax_registered", false)
                )
                if (vatIn) {
                    setupTaxTypeFilter(209)
                }
            }

            // Countries 210 and 214, when tax-registered: the tax label is required except when
            // countryCode is "singapore", the dropdown takes no keyboard input (TYPE_NULL), and
            // the exemption spinner is loaded.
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
                    mBinding.policySection.taxDropdown.inputType = InputType.TYPE_NULL
                    mBinding.policySection.taxDropdown.setOnItemClickListener(itemAdapter)
                    mBinding.policySection.taxDropdown.addTextChangedListener(taxTextWatcher)
                    loadTaxExemptionSpinner()
                } else {
                    mBinding.policySection.root.visibility = View.GONE
                }
            }

            // Country 211, when tax-registered: VAT labels, required treatment and registration
            // labels, and a treatment picker; the detail rows start hidden.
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
                        ClickListener2(
                            5,
                            this
                        )
                    )
                } else {
                    mBinding.policySection.root.visibility = View.GONE
                }
            }

            // Country 212 depends on the tax_registered preference, and its tax label is required
            // only when the tax field is mandatory. Stored treatments bring a treatment picker;
            // with none, the domestic reverse charge row is shown instead.
            212 -> {
                if (state.prefs.getBoolean("tax_registered", false)) {
                    mBinding.policySection.root.visibility = View.VISIBLE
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
                    mBinding.policySection.inclusiveRadio.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.policySection.exclusiveRadio.setText(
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

            // Country 213, when tax-registered: VAT labels on both the single and itemized radios,
            // a required treatment label, and a treatment picker.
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
                    mBinding.policySection.inclusiveRadio.setText(
                        requireResources().getString(
                            com.zoho.expense.R.string.ze_vat_inclusive
                        )
                    )
                    mBinding.policySection.exclusiveRadio.setText(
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
                // Any other id marks the form as syncing and lets updateTaxSectionVisibility
                // decide; initPageLayout also reads isSyncing.
                isSyncing = true
                updateTaxSectionVisibility()
            }
        }
        val expenseRecord = state.expense
        // The itemize buttons are hidden when itemization is disabled, or when a saved expense is
        // already itemized.
        if (state.prefs.getBoolean("is_itemization_disabled", false)
            || (!state.isAdd && expenseRecord != null && expenseRecord.multipleLineItems)
        ) {
            mBinding.projectSection.itemizeButton.setVisibility(View.GONE)
            mBinding.summarySection.itemizeButton.setVisibility(View.GONE)
        } else {
            mBinding.projectSection.itemizeButton.setVisibility(View.VISIBLE)
            mBinding.summarySection.itemizeButton.setVisibility(View.VISIBLE)
        }

        // For a card transaction the attendee toggle mirrors isPersonalCard, and its details show
        // with it.
        if (state.isCardTransaction) {
            mBinding.attendeeSection.toggle.setChecked(state.isPersonalCard)
            mBinding.attendeeSection.detailsLayout.setVisibility(if (state.isPersonalCard) View.VISIBLE else View.GONE)
        }

        refreshRecordDetails()
        // Reporting tags are drawn here only for an expense that is not itemized.
        if (state.isReportingTagEnabled && state.expense?.multipleLineItems != true) refreshReportingTags()
        if (state.isAdd) {
            // On a new expense, a comma-separated categories value seeds the recent list once,
            // only while the list is empty. Trailing empty parts are dropped: "a,b," gives [a, b].
            if (!TextUtils.isEmpty(state.expense!!.categories)) {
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
        // Once permissions are loaded, both rate inputs are enabled only when
        // prevent_exchange_rate_overwrite is false.
        if (AppDelegate.getInstance().expenseReportPermissions.size > 0
        ) {
            mBinding.paymentSection.exchangeRateInput.setEnabled(
                !(AppDelegate.getInstance().expenseReportPermissions
                    .get("prevent_exchange_rate_overwrite") as Boolean)
            )
            mBinding.projectSection.exchangeRateInput.setEnabled(
                !(AppDelegate.getInstance().expenseReportPermissions
                    .get("prevent_exchange_rate_overwrite") as Boolean)
            )
        }
        // post runs the runnable later on the UI thread, after this method has returned.
        mBinding.overlayFrame.post(
            FidelTransactionRunnable(
                this
            )
        )

        // The default tax is picked after all country-specific setup.
        selectDefaultTax()

    }



    /**
     * Id of the row whose remove button was tapped, set by onRemoveItemClick; row ids are position
     * + 1.
     */
    @JvmField var itemCount = 0
    /**
     * Set by updateTaxVisibility: a year before 2018 counts as pre-tax.
     */
    var isPreTaxYear = false
    val toggleListener = RecordExpenseToggleListener(this)
    val typeItemClickListener = RecordExpenseTypeItemClickListener(this)

    /**
     * Syncs the currency-dependent parts with the selected currency: the 205 tax container, the
     * paid-through row and account, the exchange rate (through onFieldSelectionChanged) and the
     * totals label. It then writes the selected currency's code, id and name into the expense.
     */
    override fun onStartRecord() {
        val currencyCode = selectedCurrency?.currency_code
        val expenseVar = state.expense
        if (state.countryId == 205 && !state.isItemized && GCC.isTaxApplicable(state.countryCode, getSharedPreferences("ServicePrefs", 0).getBoolean("is_tax_registered", false)) && state.isCustomFieldEnabled("tax")) {
            // Country 205 with EC reporting on hides the tax container for any currency other than
            // GBP; 8 is View.GONE and 0 is View.VISIBLE.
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
            // && binds tighter than ||, so an expense added from a card always shows the row.
            // Otherwise paid_through must be enabled and both switches must be off.
            val i = (expenseVar != null && expenseVar.addedFromCard) || (state.isCustomFieldEnabled("paid_through") && !mBinding.tagSection.switchView.isChecked()) && !mBinding.attendeeSection.switchView.isChecked()
            grpPaidThrough.setVisibility(if (i) 0 else 8)
        }

        // Skipped for card transactions whose expense is missing or was added from a card; in
        // every other case expenseVar is asserted non-null.
        if (!(state.isCardTransaction && (expenseVar == null || expenseVar.addedFromCard))) {
            // The paid-through account is kept only while the currency matches and the account exists for the organization
            if (currencyCode == expenseVar!!.currencyCode) {
                // Entity 32 for this organization lists the paid-through accounts. A matching id
                // only refreshes the shown name, and no match leaves the field as it was.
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
                while (i2 < query.size) {
                    val paidthroughAccount = query[i2]
                    if (paidthroughAccount.account_id == id) {
                        mBinding.paidThroughSection.accountText.setText(expenseVar.paidThroughAccountName)
                        break
                    }
                    i2++
                }
            } else {
                mBinding.paidThroughSection.accountText.setText("")
                expenseVar.paidThroughAccountId = ""
                expenseVar.paidThroughAccountName = ""
            }
        }
        // Without a selected currency the exchange rate is not updated.
        currencyCode?.let { onFieldSelectionChanged(it, false) }
        mBinding.projectSection.totalLabel.setText(getString(R.string.ze_expense_total) + " ( " + currencyCode + " )")
        mBinding.policySection.currencyText.setText(state.expense?.currencyCode)
        state.expense?.currencyCode = currencyCode
        state.expense?.currencyId = selectedCurrency?.currency_id
        state.expense?.currencyName = selectedCurrency?.currency_name_formatted
    }


    /**
     * Where tax applies, the history and receipt rows show only for 2018 onward with the tag
     * switch off. A pre-2018 year also clears and hides the tax, and itemized lines are redrawn in
     * either case.
     */
    fun updateTaxVisibility() {
        val sp = getSharedPreferences("ServicePrefs", 0)
        if (GCC.isTaxApplicable(state.countryCode, sp.getBoolean("tax_registered", false))) {
            isPreTaxYear = state.year < 2018
            mBinding.historyLayout.setVisibility(if (!isPreTaxYear && !mBinding.tagSection.switchView.isChecked()) View.VISIBLE else View.GONE)
            mBinding.receiptSection.container.setVisibility(if (!isPreTaxYear && !mBinding.tagSection.switchView.isChecked()) View.VISIBLE else View.GONE)
            if (state.isItemized) renderLineItems(true)
            if (isPreTaxYear) {
                clearTaxFields()
                mBinding.policySection.container.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Sets the treatment label by substring. A treatment containing "domestic" rebuilds
     * suggestions (208) or applies the Saudi type (209), and one containing the gcc string
     * rebuilds suggestions for 208. The place of supply is shown when formatted text exists.
     */
    fun updateGstLabels() {
        if (!TextUtils.isEmpty(state.expense!!.taxTreatment)) {
            if (state.expense!!.taxTreatment.contains("domestic", false)) {
                mBinding.receiptSection.taxTreatmentText.setText(getString(R.string.ze_gst_domesticexpense))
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
        if (!TextUtils.isEmpty(state.expense!!.placeOfSupplyFormatted)) {
            mBinding.receiptSection.placeOfSupplyText.setText(state.expense!!.placeOfSupplyFormatted)
        }
    }


    /**
     * After the base, each enabled custom field among merchant, payment_mode and paid_through that
     * has a default label writes that default into its text view and into the expense.
     * customFieldsByKey must hold the key whenever the field is enabled.
     */
    override fun populateHeaderFields() {
        super.populateHeaderFields()
        if (state.isCustomFieldEnabled("merchant")) {
            val merchantField: CustomField = state.customFieldsByKey!!.get("merchant")!!
            if (!TextUtils.isEmpty(merchantField.default_value_label)) {
                mBinding.dateSection.merchantText.setText(merchantField.default_value_label)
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




    /**
     * Rebuilds the itemized list from state.expense.lineItems. Each line gets a row with its
     * category, its tax text per country id, its amount and a violation marker, while its amount
     * is added to state.subTotal. It then builds the tax breakdown, adds each tax into
     * state.totalAmount, and shows the subtotal and total, inclusive or exclusive per the country
     * rules.
     */
    fun renderLineItems(refresh: Boolean) {

        val isSelfEdit = refresh
        val lineItems = state.expense!!.lineItems
        val size = lineItems?.size ?: 0
        mBinding.projectSection.itemList.removeAllViews()
        mBinding.projectSection.itemList.visibility = if (size > 0) View.VISIBLE else View.GONE
        // Items can only be removed while editing and when there are at least two of them
        val isReadOnly = isSelfEdit || (!isSelfEdit && size <2 )
        if(isReadOnly) {
            setEditMode(false)
        }
        // The split toggle needs two or more lines.
        if(size>1) mBinding.projectSection.splitToggle.visibility=View.VISIBLE
        else  mBinding.projectSection.splitToggle.visibility=View.GONE
        // Both totals are reset before the loops, so repeated calls do not accumulate.
        state.subTotal = 0.0
        state.totalAmount = 0.0
        if((state.expense?.lineItems?.size ?: 0) >0){
            mBinding.projectSection.itemHeader.visibility = View.VISIBLE
            mBinding.projectSection.itemFooter.visibility = View.VISIBLE
        }
        else{
            mBinding.projectSection.itemHeader.visibility = View.GONE
            mBinding.projectSection.itemFooter.visibility = View.GONE
        }

        for (i in 0 until size) {
            val itemView = layoutInflater.inflate(R.layout.expense_item_layout, null, false)

            // Each required child is found by id; a missing one throws NullPointerException naming
            // the resource.
            val projectNameText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.item_category)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.item_category))

            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.item_category_layout)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_category_layout))

            val hnsSac = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.item_hns_sac)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_hns_sac))

            val taxText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.item_tax)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_tax))

            val amountText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.item_total_amount)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_total_amount))


            val exemptLabel = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemize_exempt_label)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.itemize_exempt_label))

            val exemptReason = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemize_exempt_reason)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.itemize_exempt_reason))


            val ineligibleITCText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemize_ineligible_for_ITC)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.itemize_ineligible_for_ITC))

            val closeItem = ViewBindings.findChildViewById<ImageView>(itemView, R.id.remove_item)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.remove_item))

            val violationInfo = ViewBindings.findChildViewById<ImageView>(itemView, R.id.violation_info)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.violation_info))


            val rootView = itemView as LinearLayout
            val expenseItem = lineItems!![i]

            if (!isReadOnly) closeItem.visibility = View.VISIBLE

            // The uncategorized label is kept as written (compared ignoring case); otherwise the
            // category is looked up by categoryID. A line with neither returns from the whole
            // method, leaving the rows drawn so far and the totals as reset above.
            if (expenseItem.categoryName.equals(getAppResources().getString(R.string.ze_uncategorized_label), true)) {
                projectNameText.text = expenseItem.categoryName
            } else if (!TextUtils.isEmpty(expenseItem.categoryID)) {
                val expenseCategory = state.getExpenseCategory(expenseItem.categoryID!!)
                projectNameText.text = expenseCategory?.getCategory_name_with_account_code()
            } else {
                return
            }

            // Country 203: out_of_scope and non_gst_supply hide every tax detail. Overseas, or the
            // domestic label, shows the tax text with its amount, the exemption, ITC and HSN/SAC.
            when (state.countryId) {
                203 -> {
                    if (state.expense?.gstTreatment == "out_of_scope" || state.expense?.gstTreatment == "non_gst_supply") {
                        hnsSac.visibility = View.GONE
                        exemptLabel.visibility = View.GONE
                        exemptReason.visibility = View.GONE
                        ineligibleITCText.visibility = View.GONE
                    } else {
                        if (state.expense?.gstTreatment == getString(R.string.overseas)
                            || mBinding.billableSection.taxTypeText.text == getAppResources().getString(R.string.ze_gst_domesticexpense)) {
                            if (!TextUtils.isEmpty(expenseItem.tax_id)) {
                                // getTaxAmount needs itemAmount and itemTax_percentage to be
                                // non-null whenever a tax id exists.
                                val taxPercent =
                                    getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)

                                if (!TextUtils.isEmpty(taxPercent)) {
                                    taxText.setVisibility(View.VISIBLE)
                                    val text = expenseItem.tax_name + " : " + taxPercent
                                    taxText.text = text
                                } else {
                                    taxText.setVisibility(View.GONE)
                                }

                                // The treatment cannot be out_of_scope in this branch, so the tax
                                // options are hidden when the reimbursable box is checked and
                                // shown otherwise.
                                var isOverseas = true
                                if (mBinding.reimbursementSection.reimbursableCheck.isChecked()) {
                                    isOverseas = state.expense?.gstTreatment == "out_of_scope"
                                }
                                refreshTaxOptions(isOverseas)

                                if(state.isGstEligible && state.isPostGstDate) {
                                    // The ITC text shows for ineligible_section17 and is not
                                    // hidden by that branch; outside GST eligibility it is hidden.
                                    if (!TextUtils.isEmpty(expenseItem.ineligible_for_ITC) && expenseItem.ineligible_for_ITC == "ineligible_section17"
                                    ) {
                                        ineligibleITCText.visibility = View.VISIBLE
                                    }
                                }else{
                                    ineligibleITCText.visibility=View.GONE
                                }

                            } else if (!TextUtils.isEmpty(expenseItem.taxExemptionCode)) {
                                taxText.visibility = View.VISIBLE
                                taxText.text = getString(R.string.ze_taxexempt)
                                refreshTaxOptions(false)
                                exemptLabel.visibility = View.VISIBLE
                                exemptReason.visibility = View.VISIBLE
                                exemptReason.text = expenseItem.taxExemptionCode
                            } else {
                                taxText.setVisibility(View.GONE)
                            }
                            // HSN/SAC shows when the preference is on and a code is present; the
                            // toggle picks the HSN or the SAC label.
                            if (!TextUtils.isEmpty(expenseItem.hsnOrSac) && state.prefs.getBoolean("is_hsn_or_sac_enabled", false)) {
                                hnsSac.visibility = View.VISIBLE
                                if (mBinding.reimbursementSection.hsnOrSacToggle.isChecked) hnsSac.text = getString(
                                    R.string.itemized_sac, getString(R.string.ze_gst_hsn),
                                    expenseItem.hsnOrSac)
                                else hnsSac.text = getString(R.string.itemized_sac, getString(R.string.ze_gst_sac),
                                    expenseItem.hsnOrSac)
                            } else {
                                hnsSac.visibility = View.GONE
                            }
                        }
                    }
                }
                211 -> {
                    if (state.expense?.taxTreatment == "vat_registered" && !TextUtils.isEmpty(expenseItem.tax_id)) {
                        val tax = getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)
                        refreshTaxOptions(true)
                        if (!TextUtils.isEmpty(tax)) {
                            taxText.setVisibility(View.VISIBLE)
                            val text = expenseItem.tax_name + " : " + tax
                            taxText.text = text
                        } else {
                            taxText.visibility = View.GONE
                        }
                    } else if (state.expense?.taxTreatment == "non_kenya" || state.expense?.taxTreatment == "vat_not_registered") {
                        taxText.visibility = View.GONE
                        refreshTaxOptions(false)
                    }
                }
                // For these ids an exemption code shows the non-taxable label (210/214) or the
                // VAT-exempt label (212), while 208 and 209 keep the layout's text. out_of_scope
                // or overseas goods hide the tax text and the options.
                208, 209, 212, 210, 214 -> {
                    if (state.expense?.taxTreatment != "out_of_scope" && !hasOverseasGoods) {
                        if (!TextUtils.isEmpty(expenseItem.taxExemptionCode)) {
                            taxText.visibility = View.VISIBLE
                            if (state.countryId == 210 || state.countryId == 214) {
                                taxText.text = getString(R.string.ze_nontaxable)
                            } else if (state.countryId == 212) {
                                taxText.text = getString(R.string.ze_vatexempt)
                            }
                            exemptReason.text = expenseItem.taxExemptionCode
                        } else if (!TextUtils.isEmpty(expenseItem.tax_id)) {
                            val taxPercent =
                                getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)
                            if (!TextUtils.isEmpty(taxPercent)) {
                                taxText.visibility = View.VISIBLE
                                val text = expenseItem.tax_name + " : " + taxPercent
                                taxText.text = text
                            }
                            refreshTaxOptions(true)
                        } else {
                            taxText.visibility = View.GONE
                        }
                    } else {
                        taxText.visibility = View.GONE
                        refreshTaxOptions(false)
                    }
                }
                else -> {
                    if (!TextUtils.isEmpty(expenseItem.tax_id)) {
                        val tax = getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)
                        if (!TextUtils.isEmpty(tax)) {
                            taxText.setVisibility(View.VISIBLE)
                            val textNew = expenseItem.tax_name + " : " + tax
                            taxText.text = textNew
                        }
                    } else {
                        taxText.visibility = View.GONE
                    }
                }
            }
            // The amount is shown scaled by state.toScaledDecimal, falling back to the raw text
            // when that returns null.
            if (!TextUtils.isEmpty(expenseItem.itemAmount)) {
                val amount: Any? = state.toScaledDecimal(expenseItem.itemAmount)?: expenseItem.itemAmount
                amountText.text = amount.toString()
            }

            // Violations: when the category can override settings, a maximum-amount check and a
            // required-description check apply; otherwise getViolationMessage builds the text.
            val texty = StringBuilder("")
            if (state.category != null) {
                if (state.category!!.getCan_override_settings()) {
                    if (state.category!!.is_maximum_amount_required()) {
                        var totalAmountForItem = expenseItem.itemAmount?.let{
                            convertToBaseCurrency(it)
                        }
                        // For an exclusive tax, the limit is checked against the form's amount
                        // plus the expense's tax instead of the line's converted amount.
                        if (!TextUtils.isEmpty(expenseItem.tax_id) && !state.expense!!.inclusiveTax) {
                            val enteredAmount = formView?.amountView?.text.toString().trim()
                            totalAmountForItem = state.addTaxToAmount(enteredAmount,
                                state.expense?.taxId)

                        }
                        val validation_result = buildLimitWarning(totalAmountForItem,
                            state.category!!.getMaximum_allowed_amount(),
                            state.category!!.getMaximum_allowed_amount_formatted()
                        )
                        if (!TextUtils.isEmpty(validation_result)) texty.append(validation_result)
                    }
                    if (state.category!!.is_description_required() && TextUtils.isEmpty(expenseItem.itemDescription)) texty.append(
                        "* " + getString(R.string.ze_expense_notesviolation) + "\n"
                    )

                } else {
                    texty.append(getViolationMessage(expenseItem))
                }
            } else {
                texty.append(getViolationMessage(expenseItem))
            }

            val description: String = texty.toString()

            // Any message marks the line as violated and stores the text; no message clears both,
            // so each render recomputes the flag.
            if (!TextUtils.isEmpty(description)) {
                expenseItem.isPolicyViolated = true
                expenseItem.policyViolations = description
                violationInfo.visibility = View.VISIBLE
            } else {
                expenseItem.isPolicyViolated = false
                expenseItem.policyViolations = ""
                violationInfo.visibility = View.GONE
            }
            // Row id = position + 1; onAddItemClick and onActivityResult subtract 1 to find the
            // line.
            rootView.id = i+1
            // A failing addView is caught, so the loop goes on with the next line.
            try{
                mBinding.projectSection.itemList.addView(rootView)
            }catch (e:Exception){
                val delegate = BaseAppDelegate.getInstance()
                if (delegate != null && delegate.nonFatalsEnabled) {
                    ZennonixNonFatals.a(e, null)
                }
            }
            // A line item with an empty amount is skipped, so it adds nothing to the running
            // subtotal.
            if(!TextUtils.isEmpty(expenseItem.itemAmount))
                state.subTotal += expenseItem.itemAmount!!.toDouble()
        }

        // Country 212 forces inclusive tax for a treatment other than home_country, or for
        // home_country with the reimbursable box checked. Other cases and other ids read the
        // inclusive checkbox.
        val taxBreakdown = when (state.countryId) {
            212 -> {
                if ((!TextUtils.isEmpty(state.expense?.taxTreatment)) && (state.expense?.taxTreatment != "home_country") || (state.expense?.taxTreatment == "home_country") && (mBinding.reimbursementSection.reimbursableCheck.isChecked)) {
                    state.getTaxBreakdown(true)
                } else {
                    state.getTaxBreakdown(mBinding.projectSection.inclusiveTaxCheck.isChecked())
                }
            }
            else -> {
                state.getTaxBreakdown(mBinding.projectSection.inclusiveTaxCheck.isChecked())
            }
        }

        val entryView = taxBreakdown.entries.iterator()
        val tax = state.getTaxes()
        state.totalAmount = 0.0

        mBinding.projectSection.taxBreakdownContainer.removeAllViews()
        mBinding.projectSection.taxBreakdownContainer.visibility = View.GONE
        while (entryView.hasNext()) {
            val entry = entryView.next()
            val itemView = layoutInflater.inflate(R.layout.itemization_tax_layout, null, false)

            val taxNameText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemization_tax_name)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.itemization_tax_name))

            val taxValueText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemization_tax_value)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.itemization_tax_value))


            val rootView = itemView as LinearLayout
            // The breakdown key is matched to a tax by id; taxnew[0] needs that tax to be in
            // state.getTaxes().
            val taxnew = tax.filter { it.getTax_id() == entry.key.toString() }
            taxNameText.text = getString(R.string.taxname_percentage, taxnew[0].getTax_name(),
                taxnew[0].getTax_percentage())

            // Each value is shown at two decimals (HALF_UP), while the unrounded value is what
            // goes into totalAmount.
            val taxValue: Any? = BigDecimal(entry.value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                ?: entry.value.toString()
            taxValueText.text = taxValue.toString()
            state.totalAmount += entry.value.toString().toDouble()
            // Out-of-scope or non-GST supply, a taxTreatment of out_of_scope, or overseas goods
            // discard the row, yet its value is still added to totalAmount.
            if (state.expense?.gstTreatment == "out_of_scope" || state.expense?.gstTreatment == "non_gst_supply") {
                mBinding.projectSection.taxBreakdownContainer.removeAllViews()
            } else if (state.expense?.taxTreatment == "out_of_scope" || hasOverseasGoods) {
                mBinding.projectSection.taxBreakdownContainer.removeAllViews()
            } else {
                mBinding.projectSection.taxBreakdownContainer.addView(rootView)
                mBinding.projectSection.taxBreakdownContainer.visibility = View.VISIBLE
            }
        }
        // Example: lines of 100 and 50 with one tax entry of 9 give subTotal 150 and totalAmount
        // 159.
        state.totalAmount += state.subTotal

        val subTotal= state.toScaledDecimal(state.subTotal.toString())
        val totalTaxAmount = state.toScaledDecimal(state.totalAmount.toString())
        mBinding.projectSection.amountText.text = (subTotal?: state.subTotal).toString()

        // Country 212 with forced inclusive shows the subtotal, and 213 overseas clears the
        // breakdown and shows the subtotal. Otherwise the inclusive box picks the subtotal (tax
        // included) or the subtotal plus taxes.
        if (state.countryId == 212
            && ((!TextUtils.isEmpty(state.expense?.taxTreatment) && state.expense?.taxTreatment != "home_country")
                    || (state.expense?.taxTreatment == "home_country" && mBinding.reimbursementSection.reimbursableCheck.isChecked))) {
            mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
        } else if (state.countryId == 213) {
            val taxTreatmentEncodedList= getString(R.string.overseas)
            if(state.expense?.taxTreatment == taxTreatmentEncodedList) {
                mBinding.projectSection.taxBreakdownContainer.removeAllViews()
                mBinding.projectSection.taxBreakdownContainer.visibility=View.GONE
                mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
            } else {
                if (mBinding.projectSection.inclusiveTaxCheck.isChecked) {
                    mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
                } else mBinding.projectSection.totalText.text = (totalTaxAmount?: state.totalAmount).toString()
            }
        }
        else if (mBinding.projectSection.inclusiveTaxCheck.isChecked) {
            mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
        } else {
            mBinding.projectSection.totalText.text = (totalTaxAmount?: state.totalAmount).toString()
        }
    }


    override fun onReady() {
        // stateId is the id of the destination-of-supply state; the GSTIN's own state comes from
        // its leading digits through GstinStates.getStateName.
        val stateId = findStateId()

        val gstin = if (!EmptyTextChecker.isEmpty(mBinding.billableSection.gstinInput)) {
            mBinding.billableSection.gstinInput.text.toString()
        } else {
            ""
        }

        // This local shadows the state property for the rest of the method and holds the expense;
        // its tripName, when set, is used as the org state code.
        val state = state.expense
        val orgStateCode = if (!TextUtils.isEmpty(state?.tripName)) {
            state?.tripName!!
        } else {
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_state_code", "")!!
        }

        val gstInState = GstinStates.getStateName(gstin)

        // Examples: GSTIN state A, destination A and organization B give false, so the box is
        // locked on. Destination A with organization A gives true, and an unknown state on either
        // side gives true.
        hasPendingChanges = if (!TextUtils.isEmpty(gstInState) && !TextUtils.isEmpty(stateId)) {
            (gstInState != stateId) || (stateId == orgStateCode)
        } else {
            true
        }

        // The checkbox is only forced on and locked when the GSTIN state matches the selected
        // state and that state is not the organization's own.
        if (hasPendingChanges) {
            // When changes are pending, a box already checked is left as it is, while an unchecked
            // box stays unchecked and is enabled.
            if (!mBinding.policySection.ineligibleForItcCheckBox.isChecked) {
                mBinding.policySection.ineligibleForItcCheckBox.isChecked = false
                mBinding.policySection.ineligibleForItcCheckBox.isEnabled = true
            }
        } else {
            mBinding.policySection.ineligibleForItcCheckBox.isChecked = true
            mBinding.policySection.ineligibleForItcCheckBox.isEnabled = false
        }
    }
    /**
     * Chooses which lines to show once items are loaded. More than one pending line replaces the
     * expense's lines. Otherwise, in single mode with a valid amount and at most one line, a
     * category builds one line from the form, or a lone personal or employee-advance line is
     * dropped. The treatment and tax restriction then adjust the tax options.
     */
    fun updateLineItemsView() {
        if ((state.expense?.pendingLineItems?.size ?: 0) > 1) {
            state.expense?.lineItems = state.expense?.pendingLineItems
            renderLineItems(true)

        } else if (mBinding.mileageCard.visibility == View.VISIBLE && ExpenseUtil.isValidAmount(
                mBinding.summarySection.amountInput.text.toString(),
                true
            ) && (state.expense!!.lineItems?.size ?: 0) <= 1
        ) {
            if (!EmptyTextChecker.isTextEmpty(mBinding.expenseSection.categoryInput)) {
                val lineItems = ArrayList<ExpenseLineItem>()
                lineItems.add(buildLineItem())
                state.expense!!.lineItems = lineItems
                renderLineItems(true)
            } else if (state.expense!!.lineItems != null && state.expense!!.lineItems!!.size == 1) {
                // A lone line named "Personal Expense", or a line with the employee-advance label
                // on a personal expense, is removed.
                if (StringUtils.textEquals(state.expense!!.lineItems!![0].categoryName,
                        "Personal Expense",
                        false
                    ) || (state.expense!!.personal && StringUtils.textEquals(
                        state.expense!!.lineItems!![0].categoryName,
                        getAppContext().getString(R.string.employee_advance),
                        true
                    ))
                ) {
                    state.expense!!.lineItems = ArrayList()
                }
            }
        }

        // The tax treatment is handled independently of the line items above.
        if (state.isTaxTreatmentEnabled() && (state.expense?.taxTreatment == "home_country" || TextUtils.isEmpty(
                state.expense?.taxTreatment
            ))
        ) {
            // With a home_country or empty treatment, the tax toggle on forces exclusive tax and
            // hides the options; off shows them.
            if (mBinding.reimbursementSection.taxToggle.isChecked) {
                if (state.expense != null) {
                    state.expense!!.inclusiveTax = false
                }
                refreshTaxOptions(false)
            } else {
                refreshTaxOptions(true)
            }
            // An empty treatment with taxes available hides the receipt and tax-inclusive rows.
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
        // A preset value is shown parsed when parseNumber succeeds and as plain text otherwise.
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


        mBinding.reimbursementSection.detailsLayout.visibility = View.GONE
        mBinding.reimbursementSection.noteLayout.visibility = View.GONE

        // A tax-restricted expense that is exempt, non-taxable or out of scope hides the policy
        // container, although the tax options are set to shown.
        if (state.isTaxRestricted) {
            if (state.isExemptExpense() || state.isNonTaxableExpense() || state.isOutOfScopeExpense()) {
                refreshTaxOptions(true)
                mBinding.policySection.container.visibility = View.GONE
            }
        }


        updateTaxLabel()

        if (hasTaxLineItems()) {
            refreshTaxOptions(true)
        }
    }

    /**
     * An empty symbol gives an empty string; otherwise the amount and percentage are parsed and
     * passed to state.computeTax, and text that does not parse throws NumberFormatException.
     */
    fun formatTaxAmount(
        symbol: String,
        amount: String,
        taxPercentage: String
    ): String {
        if (!TextUtils.isEmpty(symbol)) {
            return state.computeTax(
                amount.toDouble(),
                taxPercentage.toFloat()
            )
        }
        return ""
    }

    /**
     * Shows the policy container where tax applies. An exemption code shows the reason with the
     * non-taxable label; otherwise a tax with an ITC value shows the ITC box, checked for any
     * value other than "eligible".
     */
    fun updateTaxSection() {
        if (state.isTaxApplicable) {

            mBinding.policySection.container.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(state.expense?.taxExemptionCode)) {
                mBinding.policySection.taxExemptionReasonLayout.visibility = View.VISIBLE
                mBinding.policySection.taxExemptReason.setText(
                    state.expense?.taxExemptionCode.toString())
                mBinding.policySection.exemptionLabel.text = getString(R.string.ze_nontaxable)
                mBinding.policySection.taxExemptReason.hint = getString(R.string.ze_select_reason)
            } else if (!TextUtils.isEmpty(state.expense?.ineligibleForItc) && !TextUtils.isEmpty(
                    state.expense?.taxId
                )
            ) {

                mBinding.policySection.gstIneligibleForItcLayout.visibility = View.VISIBLE
                mBinding.policySection.ineligibleForItcCheckBox.isChecked =
                    !TextUtils.isEmpty(state.expense?.ineligibleForItc) &&
                            state.expense?.ineligibleForItc != "eligible"
                updateTaxLabel()
            }
        }
    }

    /** The rows of the page layout's custom fields, built once on a new expense when it has any (an edited one's stored values are not read back). */
    var customFieldViewBuilder: app.ui3.CustomFieldViewBuilder? = null

    /**
     * Finds the custom field by placeholder; an unknown placeholder or a missing builder does
     * nothing.
     */
    override fun updateDependentFields(value: String?, placeholder: String?) {
        val customField = state.expenseCustomFields.firstOrNull { it.placeholder == placeholder } ?: return
        customFieldViewBuilder?.resetChildLookups(value, customField)
    }

    /**
     * The custom field builder is created only once, on a new expense that has custom fields.
     */
    override fun initPageLayout() {
        super.initPageLayout()
        if (customFieldViewBuilder == null && state.isAdd && state.expenseCustomFields.isNotEmpty()) {
            customFieldViewBuilder = app.ui3.CustomFieldViewBuilder(state.expenseCustomFields, this).also {
                it.mRootView = mBinding.customFieldsContainer
                // The rows take the form's font; lookups and value changes need nothing from this form.
                it.mCustomFieldCoupler = object : app.ui3.CustomFieldViewBuilder.CustomFieldCoupler {
                    override val typeface: android.graphics.Typeface get() = ExpenseUtil.getBarlowMediumTypeface(this@RecordExpense)
                }
                it.buildFields()
            }
        }
        // With page layout on and isSyncing set, the tax container follows whether the tax field
        // is enabled.
        if (state.prefs.getBoolean("is_page_layout_enabled", false) && isSyncing) {
            mBinding.policySection.container.setVisibility(
                if (state.isFieldEnabled("tax")) View.VISIBLE else View.GONE
            )
        }
    }




    /**
     * Fills the form from state.record. It prepares lines if missing, marks custom fields enabled
     * where the record has a value, sets the lock and paid-through state, and restores the tax
     * through initViews while keeping the record's own tax. It then fills the tax, GST or VAT rows
     * per recordType, followed by the personal, exemption, category, rate and attendee rows.
     */
    override fun bindExpenseViews() {
        if (!state.readOnly) {
            // An editable record without lines is prepared, with defaults applied when the state
            // asks for them.
            if (state.record!!.lineItems == null) {
                state.prepareRecord()
                if (state.needsDefaults) {
                    state.applyDefaults()
                }
            }
        }
        super.bindExpenseViews()
        // An edited expense shows its amount and merchant in the fields the save reads them from.
        if (state.isEditingExpense) {
            binding.amountSection.amountInput.setText(state.record?.amount)
            binding.projectSection.projectInput.setText(state.record?.merchantName)
        }
        // Apply deferred field-enabled states
        if (!state.isFieldHidden("merchant")) {
            // A field counts as enabled when the record has a value for it; for example, a
            // merchant name enables merchant.
            state.customFields!!["merchant"]?.is_enabled = !TextUtils.isEmpty(state.record!!.merchantName)
        }
        if (!state.isFieldHidden("tax")) {
            state.customFields!!["tax"]?.is_enabled = !TextUtils.isEmpty(state.record!!.taxId)
            mBinding.policySection.taxRow
                .visibility = View.VISIBLE
        }
        if (!state.isFieldHidden("reference")) {
            state.customFields!!["reference"]?.is_enabled =
                !TextUtils.isEmpty(
                    state.record!!.referenceNumber
                )
        }
        if (!state.isFieldHidden("is_billable")) {
            // Customer is only looked at while the billable field is shown.
            state.customFields!!["is_billable"]?.is_enabled = (state.record!!.billable)
            if (!state.isFieldHidden("customer")) {
                state.customFields!!["customer"]?.is_enabled = !TextUtils.isEmpty(state.record!!.customerId)
            }
        }
        if (!state.isFieldHidden("description")) {
            state.customFields!!["description"]?.is_enabled =
                !TextUtils.isEmpty(
                    state.record!!.description
                )
        }
        if (!state.isFieldHidden("project")) {
            state.customFields!!["project"]?.is_enabled = !TextUtils.isEmpty(state.record!!.projectId)
        }
        // Both location keys follow the record's location; they are skipped while syncing.
        if (!state.isFieldHidden("location") && !state.isFieldHidden("expense_location") && !state.syncing) {
            state.customFields?.get("location")?.is_enabled = !TextUtils.isEmpty(state.record?.location)
            state.customFields?.get("expense_location")?.is_enabled = !TextUtils.isEmpty(state.record?.location)
        }
        if (!state.isFieldHidden("is_personal") && !state.personalLocked) {
            state.customFields!!["is_personal"]?.is_enabled = (state.record!!.personal)
        }
        BaseRecordExpense.applyStoredFlag(this)
        // A locked record disables and dims the action button and tax text, marks paid-through
        // enabled and hides its row. An unlocked itemized record is switched to itemized mode and
        // redrawn.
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
                if (state.record?.addedFromCard == true) {
                    mBinding.paidThroughSection.paidThroughRow.setVisibility(View.VISIBLE)
                    mBinding.paidThroughSection.paidThroughValue.text = state.record?.paidThroughAccountName
                    mBinding.paidThroughSection.paidThroughValue.setEnabled(false)
                } else {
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
        // initViews clears the tax section, as a switch of treatment does; the fill keeps the expense's own tax.
        val savedTax = arrayOf(state.record!!.taxId, state.record!!.taxName, state.record!!.taxPercentage)
        initViews()
        state.record!!.taxId = savedTax[0]
        state.record!!.taxName = savedTax[1]
        state.record!!.taxPercentage = savedTax[2]
        //Payment mode field is hidden for card expenses
        mBinding.customerSection.paymentModeRow.visibility =
            if ((((!state.record!!.addedFromCard)) && (state.isFieldHidden("payment_mode")))) View.VISIBLE else View.GONE
        //Update tax section by record type
        if (state.recordType == 203) {
            // Record type 203 with GST enabled: the GST treatment picks the section builder and
            // the treatment label. Product type, destination, SAC, reverse charge, exemption or
            // tax and GSTIN follow, then updateTaxSection2 and onReady.
            if ((state.gstEnabled && state.isGstEnabled())) {
                //GST TREATMENT AND REVERSE CHARGE
                if (!TextUtils.isEmpty(state.record!!.gstTreatment)) {
                    when (state.record!!.gstTreatment) {
                        "non_gst_supply" -> {
                            showReverseCharge()
                            mBinding.billableSection.gstTreatmentText
                                .setText(getString(com.zoho.expense.R.string.ze_gst_notapplicable))
                        }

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
                mBinding.reimbursementSection.reverseChargeCheck.isChecked = state.record!!.reverseCharge
                //Tax exemption
                if (!TextUtils.isEmpty(state.record!!.taxExemptionId)) {
                    // An exemption id takes precedence over a tax id: the exemption row shows, the
                    // tax options hide and the label reads tax-exempt.
                    mBinding.policySection.exemptionRow.visibility = View.VISIBLE
                    mBinding.policySection.reverseChargeRow.visibility = View.GONE
                    refreshTaxOptions(false)
                    mBinding.policySection.exemptionValue.setText(state.record?.taxExemptionCode.toString())
                    mBinding.policySection.taxLabel.text = getString(com.zoho.expense.R.string.ze_taxexempt)
                } else if (!TextUtils.isEmpty(state.record!!.taxId)) {
                    mBinding.policySection.exemptionRow.visibility = View.GONE
                    // A tax id removes any exemption (onRemoveTaxExemptClick with no view), and
                    // the tax options show unless reverse charge is set.
                    onRemoveTaxExemptClick(null)
                    if (!state.record!!.reverseCharge) {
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
                    // For the domestic label or overseas, the ITC row shows, checked for any
                    // ineligibleForItc other than empty or "eligible".
                    if (mBinding.billableSection.gstTreatmentText.getText()
                            .equals(requireResources().getString(com.zoho.expense.R.string.ze_gst_domesticexpense))
                        || (state.record?.gstTreatment == getString(com.zoho.expense.R.string.overseas))
                    ) {
                        mBinding.policySection.reverseChargeRow.visibility = View.VISIBLE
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
                updateTaxSection2()
                onReady()
            }
        } else if ((state.recordType == 208 || state.recordType == 209)) {
            // Record types 208 and 209 refresh only the exchange rate here.
            updateExchangeRateView()
        } else if (state.recordType == 210 || state.recordType == 214) {
            updateTaxSection()
        } else if (state.recordType == 211) {
            // Record type 211 with VAT: the registration number fills the GSTIN text, and the
            // stored treatment is found in allTaxTreatments by API value to show its label.
            // filteredTreatments[0] needs the treatment to be in that list.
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
            // Record type 212: the label comes from taxTreatmentFormatted and an exemption id
            // loads EXEMPT. A non-home treatment with a tax shows the acquisition note for goods
            // or the reverse-charge note for services; home or empty shows the domestic reverse
            // charge checkbox.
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
                        state.record?.reverseCharge == true
                    //Tax name and percentage
                    updateTaxLabel()
                    //Get tax list if reverse charge is enabled
                    if (state.record?.reverseCharge == true) refreshTaxOptions(false)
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
            // The exemption container shows only while the tax row is visible and both a tax and
            // an exemption label exist. The 212 non-home case with reverse charge and no tax, and
            // the 213 overseas case, hide it instead.
            if (mBinding.policySection.taxRow.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(state.record?.taxId) && !TextUtils.isEmpty(
                        state.exemptionLabel
                    )
                ) {
                    mBinding.policySection.exemptionContainer.visibility = View.VISIBLE
                    mBinding.policySection.exemptionText.setText(state.exemptionLabel)
                    mBinding.policySection.currencyText.setText(state.record?.currencyCode)
                }
            }
        } else {
            // Hide exemption section
            mBinding.policySection.exemptionContainer.visibility = View.GONE
        }
        //Update expense category
        if (state.shouldSyncCategory) {
            // With shouldSyncCategory set, the first line's category becomes the record's
            // category.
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
        // In single mode, attendees on the first line show the count row, and the method returns;
        // otherwise the add-attendees row shows.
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
                return
            }
            //Hide attendee management section
            mBinding.attendeeCountSection.attendeeEmptyRow.visibility = View.VISIBLE
            mBinding.attendeeCountSection.attendeeCountRow.visibility = View.GONE
            mBinding.attendeeCountSection.attendeeCountText.setText(getString(com.zoho.expense.R.string.ze_allocate_add_attendees))
        }
    }


    /**
     * Builds "number - item (amount)", using the item's account name when the item name is empty;
     * for example PR-5, no name, account Travel and amount 20.00 give "PR-5 - Travel (20.00)".
     */
    fun updatePurchaseRequestLabel() {
        var itemName = if (!state.expense?.purchaseRequestItemName.isNullOrEmpty()) {
            state.expense?.purchaseRequestItemName
        } else {
            state.expense?.purchaseRequestItemAccountName
        }

        val label = state.expense?.purchaseRequestNumber + " - " + itemName + " (" +
                state.expense?.purchaseRequestItemAmountFormatted + ")"

        mBinding.exchangeRateSection.titleText.text = label
    }

    /**
     * After the base, the view and menu are refreshed and editing ends; request code 21 calls
     * this.
     */
    override fun applyPolicyCurrency() {
        super.applyPolicyCurrency()
        refreshViewAndMenu()
        isEditing = false
    }

    /**
     * Adds the current category to the recent list when it is absent, but only when the expense
     * has a categories value. The chips are rebuilt either way.
     */
    fun recordRecentValue() {
        if (state.expense!!.categories != null) {
            var flag = false
            for (c in 0 until state.categoryList.size) {
                if (state.expense!!.categoryId == state.categoryList[c]) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                // Only a list longer than 5 is trimmed to its first four before the add: 6 entries
                // become 4 and then 5, while 5 entries simply become 6.
                if (state.categoryList.size > 5) {
                    state.categoryList.subList(4, state.categoryList.size).clear()
                }
                state.categoryList.add(state.expense!!.categoryId.toString())
            }
            refreshCategoryChips()
        }
    }

    /**
     * After the base, a non-empty merchant name is shown; an empty name leaves the text as it was.
     */
    override fun refreshRecordDetails() {
        super.refreshRecordDetails()
        if (!state.expense!!.merchantName.isNullOrEmpty()) {
            val merchantText =
                mBinding.dateSection.merchantText
            merchantText.text = state.expense!!.merchantName
        }
    }

    /**
     * South-Africa-registered with a treatment: the product type radios, the treatment label (the
     * first match in getTaxTreatments, which must exist), then the overseas tax for treatments
     * other than vat_registered, or the exempt or tax label.
     */
    fun updateTaxSection2() {
        if (state.isSouthAfricaRegistered()) {
            mBinding.policySection.reverseChargeLayout.visibility = View.GONE
            if (!state.expense?.taxTreatment.isNullOrEmpty()) {
                if (!state.expense?.productType.isNullOrEmpty()) {
                    if (state.expense?.productType == "goods") {
                        mBinding.reimbursementSection.goodsRadio.isChecked = true
                    } else {
                        mBinding.reimbursementSection.servicesRadio.isChecked = true
                    }
                }
                val list = ArrayList<ExpenseLine>()
                for (taxTreatment in state.getTaxTreatments()) {
                    if (taxTreatment.amount == state.expense?.taxTreatment) {
                        list.add(taxTreatment)
                    }
                }
                mBinding.billableSection.gstTypeText.text = list[0].currencyCode
                if (state.expense?.taxTreatment != "vat_registered") {
                    refreshOverseasTax()
                } else {
                    if (!state.expense?.taxExemptionId.isNullOrEmpty()) {
                        mBinding.policySection.vatExemptText.text =
                            getString(R.string.ze_vatexempt)
                    } else {
                        updateTaxLabel()
                    }
                }
            }
        }
    }

    /**
     * Narrows state.getTaxes() for GST. With a reference, a GSTIN and the domestic label, a GSTIN
     * in the same state keeps intra tax groups and cess, and a different state keeps inter taxes
     * and cess; overseas keeps inter and cess. A selected tax id missing from the result resets
     * the form fields.
     */
    fun filterTaxOptions(clicked: Boolean) {
        var taxList = state.getTaxes()
        val taxLabels = arrayListOf<String>()
        val taxIDsList = arrayListOf<String>()
        if (!mBinding.reimbursementSection.referenceField.text.isNullOrEmpty() && !EmptyTextChecker.isEmpty(mBinding.billableSection.gstinField)
            && mBinding.billableSection.gstTypeText.text == getAppResources().getString(R.string.ze_gst_domesticexpense)
        ) {
            val orgState = findStateId()
            val filtered = ArrayList<Tax>()
            if (orgState == GstinStates.getStateName(mBinding.billableSection.gstinField.text.toString())) {
                for (tax in taxList) {
                    if ((tax.tax_type == "tax_group" && tax.tax_specification == "intra") || tax.tax_specific_type == "cess") {
                        filtered.add(tax)
                    }
                }
            } else {
                for (tax in taxList) {
                    if (tax.tax_specification == "inter" || tax.tax_specific_type == "cess") {
                        filtered.add(tax)
                    }
                }
            }
            // The original first entry is inserted at index 0 of the filtered list, which needs
            // the full list to be non-empty.
            filtered.add(0, taxList[0])
            taxList = filtered
        } else {
            if (state.expense?.gstTreatment == getString(R.string.overseas)) {
                val filtered = ArrayList<Tax>()
                for (tax in taxList) {
                    if (tax.tax_specification == "inter" || tax.tax_specific_type == "cess") {
                        filtered.add(tax)
                    }
                }
                filtered.add(0, taxList[0])
                taxList = filtered
            }
        }
        if (taxList.size > 0) {
            for (taxlabel in taxList) {
                taxLabels.add(taxlabel.tax_name_with_percentage!!)
            }
            for (taxId in taxList) {
                taxIDsList.add(taxId.tax_id!!)
            }
            // The picker opens only on a click, under code 1036, the same code onItemSelected3
            // handles as a tax choice.
            if (clicked) {
                showBottomSheet(1036, taxList)
            }
        }
        // taxes keeps the filtered list for the line item screen.
        taxes = taxList
        if (!taxIDsList.contains(state.expense?.taxId)) {
            resetFormFields()
        }
    }

    /**
     * Looks up the exemption with this code for the organization and writes its id and code into
     * the expense; no match leaves both unchanged.
     */
    fun loadTaxExemption(id: String) {
        val selCriteria = "tax_exemption_code=? AND companyID=?"
        val CURestore = CursorQuery(
            applicationContext,
            ContractUris.TaxExemptions.CONTENT_URI,
            null,
            selCriteria,
            arrayOf(id, state.getOrgId()),
            null
        )
        // loadInBackground runs the query directly on the calling thread.
        val cursor = CURestore.loadInBackground()
        if (cursor != null) {
            if (cursor.moveToNext()) {
                state.expense?.taxExemptionId =
                    cursor.getString(cursor.getColumnIndex("tax_exemption_id"))
                state.expense?.taxExemptionCode =
                    cursor.getString(cursor.getColumnIndex("tax_exemption_code"))
            }
        }
        cursor?.close()
    }

    /**
     * Code 1002 reads the merchant by row id from the local store into the expense. Online,
     * merchant details are requested (request 195) when category dependency or vendor sync
     * applies. Code 1003 records the recent category.
     */
    override fun onDetailLoaded(requestCode: Int, id: Long) {
        super.onDetailLoaded(requestCode, id)
        if (requestCode == 1002) {
            val merchantUri =
                ContentUris.withAppendedId(ContractUris.Merchants.CONTENT_URI, id)
            val cursor = CursorQuery(this, merchantUri, null, null, null, null).loadInBackground()
            if (cursor?.moveToFirst() == true) {
                state.expense?.merchantId =
                    cursor.getString(cursor.getColumnIndex("merchant_id"))
                state.expense?.merchantName =
                    cursor.getString(cursor.getColumnIndex("merchant_name"))
                mBinding.dateSection.merchantText.text = state.expense?.merchantName
                if (NetworkUtil.isNetworkConnected(this)) {
                    val vendorSyncEnabled = state.isGstEligible && state.prefs.getBoolean(
                        "is_vendor_sync_enabled",
                        false
                    )
                    val categoryDependentField = state.isAdd && !state.prefs.getBoolean(
                        "category_dependent_field", false
                    )
                    // The two flags also set the visibility of the category-dependent and vendor
                    // sync layouts just below.
                    if (categoryDependentField || vendorSyncEnabled) {
                        // Fetch the merchant details for the dependent fields
                        RequestSender.RequestDefaults.submitFetchWithDefaults(
                            state.requestSender,
                            195,
                            state.expense?.merchantId!!,
                            "&formatneeded=true",
                            "FOREGROUND_REQUEST",
                            RequestOptions.RequestPriority.IMMEDIATE,
                            null,
                            null,
                            null,
                            0,
                            480
                        )
                    }
                    mBinding.expenseSection.categoryDependentLayout.visibility =
                        if (categoryDependentField) View.VISIBLE else View.GONE
                    mBinding.billableSection.vendorSyncLayout.visibility =
                        if (vendorSyncEnabled) View.VISIBLE else View.GONE
                }
            }
            cursor?.close()
        } else if (requestCode == 1003) {
            recordRecentValue()
        }
    }

    /**
     * Loads the exemptions (entity 170) into state.expenseSettingsList once, then lists their
     * codes in the exemption spinner.
     */
    fun loadTaxExemptionSpinner() {
        if (state.expenseSettingsList == null) {
            state.expenseSettingsList = ExpenseDatabaseHelper.queryWithDefaults(
                state.database,
                170,
                null,
                null,
                null,
                30
            ) as ArrayList<TaxExemptions>
        }
        val expenseTaxExemptionList =
            state.expenseSettingsList as ArrayList<TaxExemptions>
        val exemptionIdList =
            ArrayList<String?>()
        if (expenseTaxExemptionList.size > 0) {
            for (exemption in expenseTaxExemptionList) {
                exemptionIdList.add(exemption.taxExemptionCode)
            }
        }
        val gstinStatesAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            exemptionIdList
        )
        mBinding.policySection.taxExemptionSpinner.adapter = gstinStatesAdapter
    }

    /**
     * For an expense on a report whose currency differs from the default, the currency label is
     * refreshed without the cached rate before the base reset runs.
     */
    override fun resetRecordFields() {
        if (!state.expense?.reportId.isNullOrEmpty()) {
            if (state.defaultCurrencyCode != state.expense?.reportCurrencyCode) {
                updateCurrencyLabel(state.expense?.currencyCode.toString(), true)
            }
        }
        super.resetRecordFields()
    }

    /**
     * Code 1001 copies the chosen purchase request and item into the expense and refreshes its
     * label; the cast to DefaultAutoCompleteObj happens for every code.
     */
    override fun onAutoCompleteSelected(requestCode: Int, selectedItem: Any) {
        super.onAutoCompleteSelected(requestCode, selectedItem)
        val selectedValue = selectedItem as DefaultAutoCompleteObj
        if (requestCode == 1001) {
            state.expense?.purchaseRequestId = selectedValue.purchase_request_id
            state.expense?.purchaseRequestItemId = selectedValue.id
            state.expense?.purchaseRequestNumber = selectedValue.purchase_request_number
            state.expense?.purchaseRequestItemName = selectedValue.text
            state.expense?.purchaseRequestItemAccountName = selectedValue.account_name
            state.expense?.purchaseRequestItemAmountFormatted = selectedValue.amount
            state.expense?.purchaseRequestItemDescription = selectedValue.description
            updatePurchaseRequestLabel()
        }
    }

    /**
     * Starts from validateFields, then checks visible mandatory fields one at a time and stops
     * with a dialog at the first missing one: merchant, payment mode, paid-through, and in single
     * mode a tax, which fails only with no id, no name and no exemption id.
     */
    override fun isTaxEnabled(): Boolean {
        var isTaxEnabled = validateFields()
        if (mBinding.dateSection.merchantLayout.visibility == View.VISIBLE) {
            if (state.isCustomFieldMandatory("merchant")) {
                if (EmptyTextChecker.isTextEmpty(mBinding.dateSection.merchantText)) {
                    isTaxEnabled = false
                    val message = getAppResources().getString(R.string.ze_expense_error_merchant)
                    showMessageDialog(this@RecordExpense, message)
                    return isTaxEnabled
                }
            }
        }

        if (mBinding.paidThroughSection.paidThroughLayout.visibility == View.VISIBLE) {
            if (state.isCustomFieldMandatory("payment_mode")) {
                if (state.expense!!.paymentMode.isNullOrEmpty()) {
                    isTaxEnabled = false
                    val message =
                        getAppResources().getString(R.string.ze_expense_error_paymentmode)
                    showMessageDialog(this@RecordExpense, message)
                    return isTaxEnabled
                }
            }
        }

        if (mBinding.customerSection.paymentModeLayout.visibility == View.VISIBLE) {
            if (state.isCustomFieldMandatory("paid_through")) {
                if (state.expense!!.paidThroughAccountId.isNullOrEmpty()) {
                    isTaxEnabled = false
                    val message =
                        getAppResources().getString(R.string.ze_expense_error_paidthrough)
                    showMessageDialog(this@RecordExpense, message)
                    return isTaxEnabled
                }
            }
        }

        if (!state.isItemized) {
            if (mBinding.policySection.taxLayout.visibility == View.VISIBLE) {
                if (state.isCustomFieldMandatory("tax")) {
                    if (state.expense!!.taxId.isNullOrEmpty()) {
                        if (state.expense?.taxName.isNullOrEmpty()) {
                            if (state.expense?.taxExemptionId.isNullOrEmpty()) {
                                isTaxEnabled = false
                                val message = getAppResources().getString(R.string.ze_expense_error_tax)
                                showMessageDialog(this@RecordExpense, message)
                                return isTaxEnabled
                            }
                        }
                    }
                }
            }
        }
        // The custom fields: a mandatory one left empty is refused (its warning shows); their values go with the expense.
        val customFields = customFieldViewBuilder
        // Custom fields are checked only when everything above passed; invalid ones return false,
        // and valid ones store their JSON on the expense.
        if (isTaxEnabled && customFields != null) {
            if (!customFields.isValid) return false
            state.expense?.customFields = customFields.customFieldsJson
        }

        return isTaxEnabled
    }


    /**
     * Builds one line item from the single-amount form and expenseDetails, keeping the first
     * existing line's id, tags, attendees and split type. A real tax copies id, name and percent;
     * an exempt, VAT-exempt or non-taxable name copies the field text and reason; any other case
     * leaves all three empty.
     */
    fun buildLineItem(): ExpenseLineItem {
        val lineItem = ExpenseLineItem()
        // The order is set to "0" only when a line already exists.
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
        // Same ITC encoding as elsewhere: unchecked is "eligible", and checked is
        // ineligible_section17 for the organization's own state or ineligible_others for any
        // other.
        if (state.expenseDetails?.destinationOfSupply ==
            getSharedPreferences(
                "ServicePrefs",
                MODE_PRIVATE
            ).getString("org_state_code", "")
        ) {
            lineItem.setIneligible_for_ITC(if (mBinding.policySection.ineligibleForItcCheckBox.isChecked) "ineligible_section17" else "eligible")
        } else {
            lineItem.setIneligible_for_ITC(if (mBinding.policySection.ineligibleForItcCheckBox.isChecked) "ineligible_others" else "eligible")
        }
        lineItem.category_name_with_accountcode = state.expenseDetails!!.attendeeLabel
        lineItem.itemAmount = mBinding.currencySection.amountInput.text.toString()
        if (!TextUtils.isEmpty(state.expenseDetails?.taxName) && state.expenseDetails?.taxName != getString(R.string.ze_taxexempt) && state.expenseDetails?.taxName != getString(
                R.string.ze_vatexempt
            ) && state.expenseDetails?.taxName != getString(R.string.ze_nontaxable)
        ) {
            lineItem.tax_id = state.expenseDetails!!.taxId
            // tax_name stores the name combined with its percentage, not the bare name.
            lineItem.tax_name =
                getTaxNameWithPercentage(state.expenseDetails!!.taxName, state.expenseDetails!!.taxPercentage)
            lineItem.itemTax_percentage = state.expenseDetails!!.taxPercentage
        } else if (!TextUtils.isEmpty(state.expenseDetails?.taxName) && (state.expenseDetails?.taxName == getString(R.string.ze_taxexempt) || state.expenseDetails?.taxName == getString(
                R.string.ze_vatexempt
            ) || state.expenseDetails?.taxName == getString(R.string.ze_nontaxable))
        ) {
            lineItem.tax_name = mBinding.policySection.taxField.text.toString()
            lineItem.tax_id = ""
            lineItem.itemTax_percentage = ""
            if (TextUtils.isEmpty(mBinding.policySection.taxExemptReason.text.toString())) {
                lineItem.taxExemptionCode = ""
            } else {
                lineItem.taxExemptionCode =
                    mBinding.policySection.taxExemptReason.text.toString().trim()
            }
        } else {
            lineItem.tax_id = ""
            lineItem.tax_name = ""
            lineItem.itemTax_percentage = ""
        }
        if (state.isTaxExemptionEnabled() && !TextUtils.isEmpty(state.expenseDetails?.taxExemptionCode)) {
            lineItem.setTaxExemptionCode(state.expenseDetails?.taxExemptionCode)
            lineItem.setTax_exemption_id(if (state.expenseDetails == null || state.expenseDetails!!.taxExemptionId == null) "" else state.expenseDetails!!.taxExemptionId)
        }
        // With product type enabled, the exemption code and id are copied even when empty,
        // replacing what the step above set.
        if (state.isProductTypeEnabled()) {
            lineItem.product_type =
                if (mBinding.reimbursementSection.goodsRadioButton.isChecked) "goods" else "service"
            lineItem.setTaxExemptionCode(if (state.expenseDetails != null) state.expenseDetails!!.taxExemptionCode else null)
            lineItem.setTax_exemption_id(if (state.expenseDetails == null || state.expenseDetails!!.taxExemptionId == null) "" else state.expenseDetails!!.taxExemptionId)
        }
        return lineItem
    }

    /**
     * Shows or hides the remove button on each row in itemHolderLayout, swaps the button label and
     * colour, and rebinds the button to a ToggleClickListener holding the current mode.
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
        mBinding.policySection.taxField.isEnabled = false
        mBinding.policySection.taxSelectionIcon.visibility = View.GONE
    }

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
        // Reverse charge gets a required reverse-charge tax label and hidden tax options;
        // otherwise the label is a required "tax".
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
        // The invoice details and a required invoice number are always shown here.
        mBinding.invoiceDetailsSection.visibility = View.VISIBLE
        mBinding.mapSection.invoiceNumberLayout.visibility = View.VISIBLE
        mBinding.mapSection.invoiceNumberLabel.text = AppUtils.createRequiredLabel(
            this,
            getString(R.string.ze_common_invoiceno)
        )
        // When editing, the options follow the reverse-charge box, the tax associations are
        // checked (dialog only) and the option and reverse charge rows are hidden.
        if (state.isEditingExpense) {
            refreshTaxOptions(!mBinding.reimbursementSection.reverseChargeCheckbox.isChecked)
            validateTaxAssociations()
            mBinding.policySection.taxOptionsLayout.visibility = View.GONE
            mBinding.reimbursementSection.reverseChargeLayout.visibility = View.GONE
        }
        if (TextUtils.isEmpty(state.expenseDetails!!.taxId)) {
            mBinding.policySection.taxDetailsLayout.visibility = View.GONE
        } else {
            mBinding.policySection.taxDetailsLayout.visibility =
                View.VISIBLE
        }
    }

    /**
     * Routes a picked tax. GST exempt and non-taxable become custom taxes. VAT exempt or reverse
     * charge with product type hides the options, as does a non-home treatment, which also applies
     * the tax and updates VAT. VAT exempt loads EXEMPT. Any other tax is applied with its details
     * row and its exemption removed. The method ends by updating the tax amount, hiding the VAT
     * treatment row and calling onReady.
     */
    override fun onTaxSelected(selectedTax: Tax) {
        if (selectedTax.getTax_name() == getString(R.string.ze_taxexempt) && state.isGstRegistered && state.isGstEdition()) {
            applyCustomTax(getString(R.string.ze_taxexempt))
        } else if ((state.isSalesTaxEnabled() || state.isNonTaxableEnabled()) && selectedTax.getTax_name() == getString(
                R.string.ze_nontaxable
            )
        ) {
            applyCustomTax(getString(R.string.ze_nontaxable))
            mBinding.policySection.taxExemptReason.hint = getString(R.string.ze_select_reason)
        } else if (state.isProductTypeEnabled() && (selectedTax.getTax_name() == getString(R.string.ze_vatexempt) || mBinding.reimbursementSection.reverseChargeCheckbox.isChecked)) {
            refreshTaxOptions(false)
            if (state.expenseDetails != null) state.expenseDetails!!.inclusiveTax = false
            if (selectedTax.getTax_name() == getString(R.string.ze_vatexempt)) {
                resetFormFields()
                mBinding.policySection.taxField.setText(getString(R.string.ze_vatexempt))
                loadTaxExemption("EXEMPT")
                mBinding.reimbursementSection.reverseChargeCheckbox.isChecked = false
            } else {
                state.applyTax(selectedTax)
                mBinding.policySection.taxField.setText(selectedTax.getTax_name_with_percentage())
            }
        } else {
            if (state.isProductTypeEnabled() && !TextUtils.isEmpty(
                    state.expenseDetails?.taxTreatment
                ) && state.expenseDetails?.taxTreatment != "home_country"
            ) {
                refreshTaxOptions(false)
                if (state.expenseDetails != null) state.expenseDetails!!.inclusiveTax = false
                state.applyTax(selectedTax)
                updateVatSection()
                mBinding.policySection.taxField.setText(selectedTax.getTax_name_with_percentage())
            } else if (state.isVatEdition() && selectedTax.getTax_name() == getString(R.string.ze_vatexempt)) {
                resetFormFields()
                loadTaxExemption("EXEMPT")
                mBinding.policySection.taxField.setText(getString(R.string.ze_vatexempt))
            } else {
                // orgEdition 211 with the exempt name resets the fields and loads EXEMPT, and the
                // tax is still applied below.
                if (state.orgEdition == 211 && selectedTax.getTax_name() == getString(R.string.ze_taxexempt)) {
                    resetFormFields()
                    loadTaxExemption("EXEMPT")
                }
                mBinding.policySection.taxField.error = null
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
                // Editions 210 and 214 show the details for any tax except non-taxable, after the
                // GST rule above.
                if (state.orgEdition == 210 || state.orgEdition == 214) {
                    if (selectedTax.getTax_name() != getString(R.string.ze_nontaxable)) {
                        mBinding.policySection.taxDetailsLayout.visibility = View.VISIBLE
                    }
                }
                state.applyTax(selectedTax)
                mBinding.policySection.taxExemptionLayout.visibility = View.GONE
                onRemoveTaxExemptClick(null)
                mBinding.policySection.taxField.setText(selectedTax.getTax_name_with_percentage())
                updateTaxLabel()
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
        // VAT editions update the tax amount only without reverse charge; other editions always
        // update it.
        if (state.isVatEdition() && state.expenseDetails != null && !state.expenseDetails!!.reverseCharge) updateTaxAmountVisibility() else if (!state.isVatEdition()) updateTaxAmountVisibility()
        if (state.isVatEdition()) {
            mBinding.policySection.taxTreatmentLayout.visibility =
                View.GONE
            if (state.expenseDetails?.taxTreatment == getString(R.string.overseas)) refreshTaxOptions(
                false
            )
        }
        onReady()
    }

    /**
     * Equals pickerRequestCode and serves as the payment mode request code.
     */
    val layoutResId: Int get() = pickerRequestCode

    /**
     * Picks how the rate is obtained after a currency change. The default policy (or a hidden
     * policy row) with no report, or a report in the default currency, hands off to
     * updateCurrencyLabel. Otherwise the report currency is the target.
     */
    override fun onFieldSelectionChanged(
            currencyCode: String,
            to_currency_code: Boolean,
    ) {
        val policyId: String? = state.getPolicyId()
        val defaultPolicyId: String = state.prefs.getString(
                "user_default_policy_id",
                ""
        ) as String
        if (policyId == defaultPolicyId || mBinding.approvalSection.container.visibility != View.VISIBLE) {
            val record: Expense? = state.expense
            if (TextUtils.isEmpty(record?.reportId)) {
                updateCurrencyLabel(currencyCode, to_currency_code)
                return
            }
            val defaultCurrency: String? = state.defaultCurrencyCode
            val record1: Expense? = state.expense
            if (defaultCurrency == record1?.reportCurrencyCode) {
                updateCurrencyLabel(currencyCode, to_currency_code)
                return
            }
        }
        val record2: Expense? = state.expense
        // Same currency as the report: rate 1 and the rate rows hidden. Otherwise the stored rate
        // is reused, a rate is fetched against the report currency id when online, or an empty
        // field is shown offline.
        if (currencyCode == record2?.reportCurrencyCode) {
            state.expense?.exchangeRate = ""
            getCurrentLayout()?.setVisibility(View.GONE)
            mBinding.paymentSection.exchangeRateLayout.visibility = View.GONE
            getActiveEditText()?.setText("1")
        } else {
            getFcyLabelView().setText(requireResources().getString(R.string.fcy_label, currencyCode))
            getCurrencyTextView().setText(state.expense?.reportCurrencyCode)
            if (to_currency_code.not() && TextUtils.isEmpty(state.expense?.currencyCode).not()) {
                val record3: Expense? = state.expense
                if (record3?.currencyCode == currencyCode) {
                    updateExchangeRateView()
                    return
                }
            }
            if (ExpenseUtil.isNetworkConnected(this)) {
                setTaxSectionVisible(true)
                val record4: Expense? = state.expense
                state.fetchExchangeRates(
                        currencyCode,
                        record4?.reportCurrencyId.toString()
                )
            } else {
                state.expense?.exchangeRate = ""
                getCurrentLayout()?.setVisibility(View.VISIBLE)
                getActiveEditText()?.setText("")
            }
        }
    }

    /**
     * Overseas with the acquisition switch on resets, disables and dims the tax section, then
     * returns. Otherwise the section is enabled again, and a tax with a non-home treatment is
     * labelled acquisition VAT or reverse charge, following the switch.
     */
    fun updateVatSection() {
        val record: Expense? = state.expense

        if (record?.taxTreatment == getString(R.string.overseas)) {
            if (mBinding.reimbursementSection.acquisitionSwitch.isChecked) {
                resetFormFields()

                mBinding.policySection.taxField.isEnabled = false

                mBinding.policySection.taxLayout.isClickable = false

                mBinding.policySection.taxTreatmentLabel.setVisibility(View.GONE)

                mBinding.policySection.container.alpha = 0.5f
                return
            }
        }

        mBinding.policySection.taxField.isEnabled = true
        mBinding.policySection.taxLayout.isClickable = true
        mBinding.policySection.container.alpha = 1.0f

        val record1: Expense? = state.expense
        if (!TextUtils.isEmpty(record1?.taxId)) {
            val record3: Expense? = state.expense
            if (!TextUtils.isEmpty(record3?.taxTreatment)) {
                val record4: Expense? = state.expense
                if (record4?.taxTreatment != "home_country") {
                    mBinding.policySection.taxTreatmentLabel.visibility = View.VISIBLE
                    if (mBinding.reimbursementSection.acquisitionSwitch.isChecked) {
                        mBinding.policySection.taxTreatmentLabel.text = getString(R.string.ze_acquisition_vat)
                    } else {
                        mBinding.policySection.taxTreatmentLabel.text = getString(R.string.ze_common_reversecharge)
                    }
                }
            }
        }
    }

    /**
     * The itemized and single layouts each have their own currency label; this picks one by
     * state.isItemized.
     */
    fun getCurrencyTextView(): RobotoRegularTextView {
        return if (state.isItemized) mBinding.projectSection.currencyCode else mBinding.paymentSection.currencyCode
    }

    /**
     * Maps destinationOfSupplyFormatted to a state id by exact text; the last match wins, and no
     * match gives "".
     */
    fun findStateId(): String {
        var stateId = ""
        val stateDetailsList = state.getStates()
        val stateDetailsListSize = stateDetailsList.size
        for (i in 0 until stateDetailsListSize) {
            if (stateDetailsList.get(i).getStateText() == state.expense?.destinationOfSupplyFormatted) {
                stateId = stateDetailsList.get(i).getId()
            }
        }

        return stateId
    }

    fun getFcyLabelView(): RobotoRegularTextView {
        return if (state.isItemized) mBinding.projectSection.fcyLabel else mBinding.paymentSection.fcyLabel
    }

    /**
     * Acts only when result data is present: payment mode (layoutResId), paid-through account,
     * added or edited line item, and attendees.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent != null) {
            if (requestCode == layoutResId) {
                val record: Expense = state.expense!!
                record.paymentMode = intent.getStringExtra("name")
                mBinding.customerSection.valueText.text = intent.getStringExtra("name")
            } else if (requestCode == paidThroughRequestCode) {
                val record: Expense = state.expense!!
                record.paidThroughAccountId = intent.getStringExtra("id")
                val record1: Expense = state.expense!!
                record1.paidThroughAccountName = intent.getStringExtra("name")
                mBinding.paidThroughSection.valueText.text = intent.getStringExtra("name")
            } else {
                // An added item goes to the end of the list. An edit removes the item at view_id −
                // 1 and inserts the new one there; a failed removal shows a toast and the insert
                // is still tried at that position.
                val editCode: Int = editLineItemRequestCode

                val addCode: Int = addLineItemRequestCode
                var position: Int = 0
                if (requestCode == addCode || requestCode == editCode) {
                    val record: Expense = state.expense!!
                    val lineItems: ArrayList<ExpenseLineItem> = record.lineItems ?: ArrayList()
                    position = lineItems.size
                    if (requestCode == editCode) {
                        position = intent.getIntExtra("view_id", -1) - 1
                        try {
                            lineItems.removeAt(position)
                        } catch (e: Exception) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    R.string.item_remove_exception_message,
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (requestCode == addCode && position == 1) {
                        // Adding a second line while the first has no category replaces that
                        // placeholder: it is removed and the new line goes to position 0.
                        val record: Expense = state.expense!!
                        if (TextUtils.isEmpty(record.lineItems!!.get(0).categoryID)) {
                            lineItems.removeAt(0)
                            position = 0
                        }
                    }
                    val serializableExtra: Any? = intent.getSerializableExtra("expenseLineItem")
                    val expenseLineItem: ExpenseLineItem =
                            serializableExtra as ExpenseLineItem

                    // Germany: a goods line under the overseas treatment clears every existing
                    // line's tax and sets hasOverseasGoods.
                    if (state.isGermanyRegistered()) {
                        if (expenseLineItem.product_type == "goods"
                                && state.expense?.taxTreatment
                            == getString(R.string.overseas)
                        ) {
                            val size: Int = state.expense?.lineItems?.size ?: 0

                            for (i in 0 until size) {
                                state.expense?.lineItems?.get(i)?.setTax_id("")
                                state.expense?.lineItems?.get(i)?.setTax_name("")
                                state.expense?.lineItems?.get(i)?.setItemTax_percentage("")
                            }
                            hasOverseasGoods = true
                        }
                    }
                    // An out-of-range position (view_id missing gives −2) makes add throw; the
                    // message is shown as a toast.
                    try {
                        lineItems.add(position, expenseLineItem)
                        state.expense!!.lineItems = lineItems
                        if (mBinding.projectSection.container.getVisibility() == View.VISIBLE) {
                            renderLineItems(true)
                        }
                    } catch (e2: Exception) {
                        e2.message

                        Toast.makeText(
                                getApplicationContext(),
                                e2.message,
                                Toast.LENGTH_SHORT
                        ).show()

                        val instance: BaseAppDelegate? = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                        if (instance != null && instance.diagnosticsEnabled) {
                            ZennonixNonFatals.a(e2, null)
                        }
                    }
                    // South Africa overseas: any goods line switches off and disables the
                    // exemption switch and gives every line the OUTOFSCOPE exemption. With only
                    // non-goods lines the switch is enabled again and the exemption ids are
                    // cleared.
                    if (state.isSouthAfricaRegistered()) {
                        if (state.expense?.taxTreatment == getString(R.string.overseas)) {
                            val count: Int = state.expense?.lineItems?.size ?: 0
                            var j: Int = 0
                            var tempCount = 0
                            while (j < count) {
                                val item: ExpenseLineItem? = state.expense?.lineItems?.get(j)
                                if (item?.product_type != "goods") {
                                    tempCount++
                                    j++
                                    continue
                                }
                                mBinding.reimbursementSection.taxExemptionSwitch.setChecked(false)
                                mBinding.reimbursementSection.taxExemptionLayout.alpha = 0.5f
                                mBinding.reimbursementSection.taxExemptionSwitch.setClickable(false)
                                for (k in 0 until count) {
                                    state.expense?.lineItems?.get(k)?.setTax_id("")
                                    state.expense?.lineItems?.get(k)?.setTax_name("")
                                    state.expense?.lineItems?.get(k)?.setItemTax_percentage("")
                                    loadTaxExemption("OUTOFSCOPE")
                                    state.expense?.lineItems?.get(k)?.setTax_exemption_id(
                                            state.expense?.taxExemptionId ?: ""
                                    )
                                }
                                break
                            }

                            // Every line item is a non-goods item
                            if (count == tempCount) {
                                mBinding.reimbursementSection.taxExemptionLayout.alpha = 1.0f
                                mBinding.reimbursementSection.taxExemptionSwitch.isClickable = true
                                for (k in 0 until count) {
                                    state.expense?.lineItems?.get(k)?.setTax_exemption_id("")
                                }
                            }
                        }
                    }
                    // A line stored at position 0 puts its page_layout_id into the expense's
                    // deletedAt and rebuilds the page layout.
                    if (position == 0) {
                        state.expense?.deletedAt = expenseLineItem.page_layout_id
                        initPageLayout()
                    }
                } else if (requestCode == requestCodeAttendees && intent.getSerializableExtra("attendees") != null) {
                    // Attendee results always go to the first line item, and the cast throws if
                    // "split_type" is missing.
                    val arrayList = intent.getSerializableExtra("attendees") as? ArrayList<AttendeesDetails>
                    // A new expense has no line item until it is saved: the split waits in an empty one, which the save's line item copies.
                    if (state.expense?.lineItems.isNullOrEmpty()) state.expense?.lineItems = arrayListOf(ExpenseLineItem())
                    state.expense?.lineItems!!.get(0).attendeesManagement = arrayList

                    state.expense?.lineItems!!.get(0).splitType = intent.getSerializableExtra("split_type") as String

                    // One or more attendees show the count row; an empty or null list shows the
                    // add row.
                    if ((arrayList?.size
                                    ?: 0) > 0
                    ) {
                        val currentString: String? = state.expense?.lineItems!!.get(
                                0
                        ).attendeesManagement?.size.toString()
                        mBinding.attendeesSection.addAttendeesLayout.visibility = View.GONE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesLabel.text = getString(
                                R.string.ze_allocate_attendees_count,
                                currentString
                        )
                    } else {
                        mBinding.attendeesSection.addAttendeesLayout.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.GONE
                        mBinding.attendeesSection.attendeesLabel.text =
                                getString(R.string.ze_allocate_add_attendees)
                    }
                }
            }
        }
    }

    /**
     * Set in onAddItemClick for country 212: true when any line is goods; sent as
     * acquisition_tax_name.
     */
    var hasGoodsItems: Boolean = false

    // Opens the line item screen, either to add a new line or to edit the line whose position matches the view id.
    fun onAddItemClick(view: View) {
        setEditMode(false)
        mBinding.transExpenseBeanLay.currencyBin.setError(null)
        val addItemIntent = Intent(this@RecordExpense, AddLineItems::class.java)
        val id = view.id
        addItemIntent.putExtra("currency_selected", mCurrencySelected?.currency_code)
        addItemIntent.putExtra("base_currency", state.defaultCurrencyCode)
        addItemIntent.putExtra("exchange_rate", exchangeRateET?.text.toString())
        addItemIntent.putExtra("is_inclusive_tax", state.expenseDetails!!.inclusiveTax)
        addItemIntent.putExtra("currency_code", state.expenseDetails!!.currencyCode)
        addItemIntent.putExtra("claim_type_id", state.expenseDetails?.claimTypeId)
        addItemIntent.putExtra("policy_id", state.expenseDetails?.policyId)
        addItemIntent.putExtra("isGstEnabled", if (state.gstEnabled && state.isGstApplicable()) "gst_enabled" else "gst_not_enabled")
        addItemIntent.putExtra("gst_treatment", state.expenseDetails?.gstTreatment)
        addItemIntent.putExtra("product_type", mBinding.otherDetailsLay.serviceToggleButton.checkedRadioButtonId == R.id.service)
        addItemIntent.putExtra("isReverseChargeTax", mBinding.otherDetailsLay.reverseChargeCB.isChecked)

        // date is sent only when the date field has text.
        addItemIntent.putExtra("date", if (TextUtils.isEmpty(mBinding.recordExpenseDateLay.expenseDateET.text)) "" else state.expenseDetails?.date)
        addItemIntent.putExtra("tax", ExpenseUtil.isTaxEnabled(state.activity, state.prefs.getBoolean("is_tax_registered", false)) && state.isFieldEnabled("tax"))
        addItemIntent.putExtra("description", state.isFieldEnabled("description"))

        addItemIntent.putExtra("isTaxMandatory", state.isFieldMandatory("tax"))
        addItemIntent.putExtra("isDescriptionMandatory", state.isFieldMandatory("description"))

        addItemIntent.putExtra("isEntityLevelTaxSettings", isEntityLevelSettings)
        addItemIntent.putExtra("category_list", state.categoryList)

        addItemIntent.putExtra("project", state.expenseDetails?.projectId)
        addItemIntent.putExtra("currency", state.expenseDetails?.currencyCode?.let { state.findCurrency(it) }?.currency_symbol)
        addItemIntent.putExtra("can_allow_attendee_allocation", isAttendeeManagementEnabled())

        // For an expense created by another user, that user is passed as createdUser.
        if (!state.isCreatedByCurrentUser) {
            val createdUser = UserAutoCompleteObj()
            createdUser.id = state.expenseDetails?.userId ?: ""
            createdUser.text = state.expenseDetails?.userName ?: ""
            createdUser.email = state.expenseDetails?.userEmail ?: ""
            addItemIntent.putExtra("createdUser", createdUser)
        }
        if (state.gstEnabled && state.isGstApplicable()) {
            addItemIntent.putExtra("tax_list", taxes)
            addItemIntent.putExtra("destination_of_supply", findStateId())
            addItemIntent.putExtra("itc_eligibility_interaction", hasPendingChanges)
        }
        // Ids other than 208, 209, 211 and 213 get extra data: 203 overrides isTaxMandatory
        // (domestic label or overseas), and 212 sends the treatment and goods flags. The four
        // listed ids send only the treatment.
        if (state.countryId != 208 && state.countryId != 209 && state.countryId != 211 && state.countryId != 213) {
            if (state.countryId == 203) {
                val isStandardTreatment = mBinding.taxTreatmentLay.treatmentTV.text == getAppResources().getString(R.string.ze_gst_domesticexpense)
                val gstTreatment = state.expenseDetails?.gstTreatment
                addItemIntent.putExtra("isTaxMandatory", isStandardTreatment || gstTreatment == this.getString(R.string.overseas))
            } else if (state.countryId == 212) {
                addItemIntent.putExtra("tax_treatment", state.expenseDetails?.taxTreatment)
                val lineItemSize = state.expenseDetails?.lineItems?.size ?: 0
                hasGoodsItems = false
                hasOverseasGoods = false
                for (i in 0 until lineItemSize) {
                    val productType = state.expenseDetails?.lineItems?.get(i)?.product_type
                    if (productType == "goods") {
                        if (state.expenseDetails?.taxTreatment == getString(R.string.overseas)) {
                            hasOverseasGoods = true
                        }
                        hasGoodsItems = true
                    }

                }
                addItemIntent.putExtra("goods", hasOverseasGoods)
                addItemIntent.putExtra("acquisition_tax_name", hasGoodsItems)
                addItemIntent.putExtra("line_items", lineItemSize)
            }
        } else {
            addItemIntent.putExtra("tax_treatment", state.expenseDetails?.taxTreatment)
        }
        // A row's id minus 1 indexes its line. The add button starts a new line under code 10, and
        // any row id edits under code 11.
        if (id != R.id.addnewline) {
            val expenseLineItem = state.expenseDetails!!.lineItems!![id - 1]!!
            addItemIntent.putExtra("expenseLineItem", expenseLineItem)
            addItemIntent.putExtra("policy_violations",expenseLineItem.policyViolations)
            addItemIntent.putExtra("view_id", id)
        }
        startActivityForResult(addItemIntent, if (id == R.id.addnewline) addLineItemRequestCode else editLineItemRequestCode)

    }


    /**
     * The tax option fields of the active layout, which refreshTaxOptions shows and hides.
     */
    fun getFieldsLayout(): LinearLayout = if (state.isItemized) mBinding.projectSection.fieldsLayout else mBinding.policySection.fieldsLayout



    /**
     * Opens the entity 32 list with the selected currency; the result comes back under
     * paidThroughRequestCode.
     */
    fun onPaidthroughClick(view: View) {
        val intent = Intent(this, ListActivity::class.java)
        intent.putExtra("entity", 32)
        intent.putExtra("currency_selected", selectedCurrency?.currency_code.toString())
        startActivityForResult(intent, paidThroughRequestCode)
    }


    /**
     * Opens the entity 58 list; the result comes back under layoutResId.
     */
    fun onPaymentModeClick(view: View) {
        val intent = Intent(this, ListActivity::class.java)
        intent.putExtra("entity", 58)
        startActivityForResult(intent, layoutResId)
    }

    /**
     * The row is the remove button's grandparent; its id (position + 1) is kept in itemCount
     * before the confirm dialog opens with fragmentManager as its listener.
     */
    fun onRemoveItemClick(view: View) {
        val parentView = view.parent.parent as View
        itemCount = parentView.id
        errorDialog = DialogHelper.showDeleteDialog(this,
            stringResources.getString(R.string.zohoexpense_android_common_delete, stringResources.getString(R.string.item)),
            stringResources.getString(R.string.delete_expense_item), fragmentManager)
        errorDialog?.show()
    }

    /**
     * Clears the merchant id, the name and the shown text.
     */
    fun onRemoveMerchantClick(view: View) {
        state.expense!!.merchantId = ""
        state.expense!!.merchantName = ""
        mBinding.dateSection.merchantText.setText("")
    }




    /**
     * The form is inflated and bound once the base has made the presenter; an expense passed by
     * id is read from the local store, then the form is filled (an existing expense also shows
     * its values).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentExpense = this
        mBinding = FormLayoutBinding2.inflate(layoutInflater)
        this.binding = mBinding
        setContentView(mBinding.rootFrame)
        setupToolbar(findViewById(R.id.record_expense_toolbar))
        // restoreState runs before the check below, so a restored expense is not loaded again by
        // id.
        restoreState(savedInstanceState, this)
        val entityId = intent.getStringExtra("entity_id")
        if (state.expense == null && !TextUtils.isEmpty(entityId)) {
            loadExpense(entityId!!)
        }
        initPageLayout()
        populateExpenseForm(true)
        if (!state.isAdd && state.expense != null) {
            refreshViewAndMenu()
        }
    }

    /**
     * The state points at this screen and handler before super.onStart runs.
     */
    override fun onStart() {
        state.activity = this
        state.requestHandler = this
        super.onStart()
    }

    /**
     * Answers keyed by request code: 22/23 toggle the placeholder, 5 sets the rate (blank when
     * missing), 15 hides the rate row, 21 loads the created expense and applies the policy
     * currency, 16 applies merchant details, and 28 ends line loading. Every code then goes to
     * handleResponse.
     */
    override fun <T: Any?> request(data: T?, requestCode: Int?, mFlag: Boolean, tag: String) {
        if (requestCode == 22) {
            setPlaceholderVisible(true)
        } else if (requestCode == 23) {
            setPlaceholderVisible(false)
        } else if (requestCode == 5) {
            val rate = (data as? ExchangeRateHolder)
            if (rate == null || TextUtils.isEmpty(rate.rate)) {
                state.expense?.exchangeRate = ""
                val layout = currentLayout
                layout?.visibility = View.VISIBLE
                activeEditText?.setText("")
            } else {
                state.expense!!.exchangeRate = rate.rate
                updateExchangeRateView()
            }
        } else if (requestCode == 15) {
            setTaxSectionVisible(false)
        } else if (requestCode == 21) {
            if (state.expense == null) {
                val holder = data as? ResponseHolder
                val details = holder?.expenseDetails
                details?.expenseId?.let { loadExpense(it) }
            }
            applyPolicyCurrency()
        } else if (requestCode == 16) {
            // On a new expense with category_dependent_field off, the merchant's category is
            // selected when it exists locally. Vendor sync copies the merchant's GST number, or
            // clears it when the merchant has none.
            val merchant = (data as? MerchantDetails?)
            val fromReceipt = state.isAdd
            if (fromReceipt && !state.prefs.getBoolean("category_dependent_field", false)) {
                mBinding.expenseSection.categoryContainer.visibility = View.GONE
                val categoryId = merchant?.category_id
                if (TextUtils.isEmpty(categoryId).not() && state.findExpenseCategory(categoryId.toString()) != null) {
                    onCategorySelected(categoryId.toString())
                    recordRecentValue()
                }
            }
            if (state.isGstEligible && state.prefs.getBoolean("is_vendor_sync_enabled", false)) {
                mBinding.billableSection.gstinContainer.visibility = View.GONE
                if (TextUtils.isEmpty(merchant?.gst_no).not()) {
                    mBinding.billableSection.gstinText.setText(merchant?.gst_no)
                    state.expense?.gstIn = merchant?.gst_no
                } else {
                    mBinding.billableSection.gstinText.setText("")
                    state.expense?.gstIn = ""
                }
            }
        } else if (requestCode == 28) {
            mBinding.projectSection.itemsContainer.visibility = View.VISIBLE
            mBinding.projectSection.itemsProgress.visibility = View.GONE
            state.expense?.isItemsLoading = false
            // mFlag true fetches the lines; false redraws from what is already loaded.
            if (mFlag) {
                state.fetchLineItems()
            } else {
                updateLineItemsView()
            }
        }
        handleResponse(data, requestCode, mFlag, tag)
    }

    /**
     * Extends the base implementation by switching the merchant picker into a
     * tall, text-searchable list when the user opens the Merchant selection.
     */
    override fun showSelectionList(requestCode: Int) {
        super.showSelectionList(requestCode)
        adapterMode = requestCode
        mBinding.commentSection.addNewDataButton.visibility = if (requestCode == 1002) View.VISIBLE else View.GONE
        if (requestCode == 1002) {
            mBinding.commentSection.pickerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.commentSection.pickerTitle.text = resources.getString(R.string.select_merchant)
            mBinding.commentSection.pickerSearch.visibility = View.VISIBLE
            mBinding.commentSection.pickerClose.visibility = View.VISIBLE
            val uri = ContractUris.Merchants.CONTENT_URI
            val queryArgs = Bundle()
            queryArgs.putString("uri", uri.toString())
            queryArgs.putString("currentSelectionId", state.expense?.merchantId)
            queryArgs.putString("currentSelectionColumn", "merchant_id")
            queryArgs.putString("searchQueryColumns", "companyID=? AND merchant_name LIKE ?")
            // Merchants of this organization sorted by name ignoring case; queryArgs gives the
            // adapter the current id and the search clause.
            listAdapter = CursorSelectorAdapter(this, CursorQuery(this, uri, null, "companyID=?", arrayOf(state.orgId), "merchant_name COLLATE NOCASE ASC"), requestCode, queryArgs, this)
            mBinding.commentSection.pickerList.adapter = listAdapter
            mBinding.commentSection.pickerList.onItemClickListener = listeners.ItemClickListener(this)
        }
        expandBottomSheet()
    }

    /**
     * Resets to a fresh tax state: panels refreshed, tax section reset, reimbursement, category
     * and invoice number rows shown, lines redrawn when itemized, and tax options hidden.
     */
    fun initViews() {
        updateGstVisibility()
        resetTaxSection()
        mBinding.reimbursementSection.reimbursementToggle.visibility = if (state.isItemized) View.GONE else View.VISIBLE
        mBinding.reimbursementSection.reimbursementSwitch.visibility = View.VISIBLE
        mBinding.categoryLayout.visibility = View.VISIBLE
        mBinding.mapSection.mapContainer.visibility = View.VISIBLE
        mBinding.mapSection.mapLabel.text = getString(R.string.ze_common_invoiceno)
        if (state.isItemized) {
            renderLineItems(true)
        }
        refreshTaxOptions(false)
    }


    /** The same object as mBinding (set with it): the click listeners read it as a field. */
    lateinit var binding: FormLayoutBinding2

    /**
     * Validates the tax, GST, VAT, exchange rate and line item fields and copies their
     * values into the expense record. Returns false if any of them is invalid.
     */
    override fun isTaxRequired(): Boolean {
        var isValid = validateExpense()
        // The GST block runs only with tax enabled and applicable and the tag box unchecked.
        if (state.taxEnabled && state.isTaxApplicable) {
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
                        // Domestic sets gstTreatment to business_unregistered when the GSTIN is
                        // empty and business_registered_regular otherwise, and requires an invoice
                        // number.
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
                // GST transactions check tax associations for domestic and overseas; more than one
                // line clears the single-amount inputs.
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
                    if (state.currentRecord!!.lineItems != null
                        && state.currentRecord!!.lineItems!!.size > 1
                    ) {
                        binding.descriptionSection.descriptionInput.setText("")
                        binding.amountSection.amountInput.setText("")
                        binding.policySection.taxField.setText("")
                        binding.policySection.taxField.setEnabled(true)
                        binding.taxSection.taxNameInput.setText("")
                        binding.policySection.taxExemptionInput.setText("")
                    }
                } else {
                    if (EmptyTextChecker.isTextEmpty(binding.policySection.taxField) && !TextUtils.isEmpty(
                            state.currentRecord?.gstTreatment)
                    ) {
                        if (binding.billableSection.taxTypeInput.text == requireResources().getString(
                                R.string.ze_gst_domesticexpense
                            ) && binding.reimbursementSection.reverseChargeCheckBox.isChecked
                        ) {
                            val message = getString(R.string.gst_tax_error)
                            showMessageDialog(this@RecordExpense, message)
                            isValid = false
                        } else if (state.currentRecord?.gstTreatment == getString(R.string.overseas)) {
                            val message = getString(R.string.gst_tax_error)
                            showMessageDialog(this@RecordExpense, message)
                            isValid = false
                        }
                    }
                }
                // Record type 203: unknown non-empty state text is an error and clears the
                // destination, and empty text is an error unless out_of_scope. A listed state
                // stores its id and text.
                if (state.recordType == 203) {
                    if (binding.reimbursementSection.stateDropdown.adapter != null) {
                        val adapter: ArrayAdapter<String> =
                            binding.reimbursementSection.stateDropdown.getAdapter() as ArrayAdapter<String>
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
                            for (stDetails in stateDetails) {
                                if (stDetails.getStateText().equals(binding.reimbursementSection.stateDropdown.text.toString())) {
                                    state.currentRecord!!.destinationOfSupply = stDetails.getId()
                                    state.record!!.destinationOfSupplyFormatted =
                                        stDetails.getStateText()
                                    break
                                }
                            }
                        }
                    }
                }

                // Text in the tax field without a selected tax id fails, unless it is one of the
                // two exempt labels.
                if (TextUtils.isEmpty(state.record!!.getTaxId())) {
                    if (!EmptyTextChecker.isTextEmpty(binding.policySection.taxField)) {
                        if (binding.policySection.taxField.text.toString() != getString(R.string.ze_taxexempt)) {
                            if (binding.policySection.taxField.text.toString() != getString(R.string.ze_vatexempt)) {
                                binding.policySection.taxField.requestFocusFromTouch()
                                binding.policySection.taxField.setError(getString(R.string.tax_error))
                                isValid = false
                            }
                        }
                    }
                }
                if (state.preferences.getBoolean("is_hsn_or_sac_enabled", false)) {
                    state.record!!.sac =
                        binding.reimbursementSection.hsnSacInput.text.toString()
                } else {
                    state.record!!.sac = null
                }
                state.record!!.gstIn = binding.billableSection.gstinInput.text.toString()
                state.record!!.productType =
                    if (binding.reimbursementSection.goodsCheckBox.isChecked) "goods" else "service"
                state.record!!.reverseCharge =
                    binding.reimbursementSection.reverseChargeCheckBox.isChecked
                // Same ITC encoding as buildLineItem, based on whether the destination is the
                // organization's state.
                if (state.record
                        ?.destinationOfSupply == getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString(
                        "org_state_code",
                        ""
                    )
                ) {
                    state.record!!.ineligibleForItc =
                        if (binding.policySection.sec17CheckBox.isChecked) "ineligible_section17" else "eligible"
                } else {
                    state.record!!.ineligibleForItc =
                        if (binding.policySection.sec17CheckBox.isChecked) "ineligible_others" else "eligible"
                }
            }
        }

        // This branch is skipped for an itemized or read-only form even when the VAT condition holds.
        if ((state.isVatApplicable() || state.isReadOnlyOrNot()) && !state.isReadOnly()) {
            // VAT: text without a tax id fails unless it is non-taxable, empty text fails where
            // VAT applies, and non-taxable without an exemption code needs a reason.
            if (TextUtils.isEmpty(state.record?.getTaxId())
                && !EmptyTextChecker.isTextEmpty(binding.policySection.taxField)
                && binding.policySection.taxField.text.toString() != getString(R.string.ze_nontaxable)
            ) {
                binding.policySection.taxField.requestFocusFromTouch()
                binding.policySection.taxField.setError(getString(R.string.tax_error))
                isValid = false
            } else if (TextUtils.isEmpty(binding.policySection.taxField.text) && state.isVatApplicable()) {
                binding.policySection.taxField.requestFocusFromTouch()
                binding.policySection.taxField.setError(getString(R.string.ze_expense_error_tax))
                isValid = false
            } else if (TextUtils.isEmpty(state.record?.taxExemptionCode)) {
                if (!EmptyTextChecker.isTextEmpty(binding.policySection.taxField)) {
                    if (binding.policySection.taxField.text.toString() == getString(R.string.ze_nontaxable)) {
                        binding.policySection.taxExemptionInput.requestFocusFromTouch()
                        binding.policySection.taxExemptionInput.setError(
                            getString(R.string.tax_exempt_error)
                        )
                        isValid = false
                    }
                }
            }

            if (TextUtils.isEmpty(state.record?.taxExemptionCode)) {
                state.record?.ineligibleForItc =
                    if (binding.policySection.sec17CheckBox.isChecked) "ineligible_others" else "eligible"
            }
        }
        // VAT-registered: a treatment is required, and vat_registered also requires the
        // registration number, stored as taxRegNo.
        if (state.isVatRegistered()) {
            if (TextUtils.isEmpty(state.record?.getTaxTreatment())) {
                val message = getString(R.string.ze_select_vat_treatment)
                showMessageDialog(this@RecordExpense, message)
                isValid = false
            } else if (state.record?.getTaxTreatment() == "vat_registered") {
                if (!TextUtils.isEmpty(binding.billableSection.gstinInput.text)) {
                    state.record?.taxRegNo = binding.billableSection.gstinInput.text.toString()
                } else {
                    binding.billableSection.gstinInput.requestFocusFromTouch()
                    binding.billableSection.gstinInput
                        .setError(getString(R.string.ze_vat_registration_no_error))
                    isValid = false
                }
            }
        }
        // Goods mode stores only the product type; itemized mode also stores inclusive tax from
        // the itemized or policy checkbox and requires a treatment, plus a tax when reverse charge
        // is set.
        if (state.isGoodsMode()) {
            state.record?.productType =
                if (binding.reimbursementSection.goodsCheckBox.isChecked) "goods" else "service"
        } else if (state.isItemized) {
            if ((state.record?.lineItems?.size ?: 0) > 0) {
                state.record?.inclusiveTax =
                    binding.itemSection.inclusiveTaxCheckBox.isChecked
            } else {
                state.record?.inclusiveTax =
                    binding.policySection.inclusiveTaxCheckBox.isChecked
            }
            state.record?.productType =
                if (binding.reimbursementSection.goodsCheckBox.isChecked) "goods" else "service"

            if (TextUtils.isEmpty(state.record?.getTaxTreatment())) {
                val message = getString(R.string.ze_select_vat_treatment)
                showMessageDialog(this@RecordExpense, message)
                isValid = false
            }
            if (state.record != null && state.record!!.reverseCharge) {
                if (TextUtils.isEmpty(state.record?.getTaxId()) && !state.isReadOnly()) {
                    val message = getString(R.string.ze_expense_error_vat)
                    showMessageDialog(this@RecordExpense, message)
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
        // The exemption code is always copied from the input, trimmed; empty input clears it.
        if (TextUtils.isEmpty(binding.policySection.taxExemptionInput.text.toString())) {
            state.record?.taxExemptionCode = ""
        } else {
            state.record?.taxExemptionCode =
                binding.policySection.taxExemptionInput.text.toString().trim()
        }
        // A visible rate row with an empty rate stores "-1", which updateExchangeRateView treats
        // as no rate; an invalid rate fails. A hidden row stores "".
        val exchangeRateLayout = getCurrentLayout()
        if (exchangeRateLayout != null && exchangeRateLayout.visibility == View.VISIBLE) {
            val exchnageRateInput: EditText? = getActiveEditText()
            val exchangeRate = exchnageRateInput?.text.toString().trim()
            state.record?.exchangeRate = exchangeRate
            if (TextUtils.isEmpty(exchangeRate)) {
                state.record?.exchangeRate = "-1"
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
            state.record?.exchangeRate = ""
        }
        // Tax mode 208: the place-of-supply text must be in its adapter, and on success a valid
        // registration updates the selection.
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
            if (TextUtils.isEmpty(state.record?.getTaxTreatment())) {
                val message = getString(
                    R.string.tax_type_error
                )
                showMessageDialog(this@RecordExpense, message)
                isValid = false
            }
        }
        // A personal expense with a positive valid amount gets it negated and stored: "25.50"
        // becomes "-25.50". Zero or negative amounts are left as they are.
        state.record!!.personal = binding.tagSection.checkBox.isChecked
        if ((binding.tagSection.checkBox.isChecked)) {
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
                    state.record?.amount =
                        binding.amountSection.amountInput.text.toString().trim()
                }
            }
        }
        // A non-personal expense sends the amount as typed.
        if (!binding.tagSection.checkBox.isChecked) state.record?.amount = binding.amountSection.amountInput.text.toString().trim()

        // For a record that is neither itemized nor read-only, existing or with changed line items,
        // the line items are replaced with one item built from the form; an itemized one keeps its lines.
        if (!state.isReadOnly() && (!state.isNewRecord || state.hasLineItemChanges)) {
            val lineItems = ArrayList<ExpenseLineItem>()
            lineItems.add(buildLineItem())
            state.record!!.lineItems = lineItems
        }

        // An itemized record must have at least one item view shown.
        if (state.isReadOnly()) {
            if (binding.itemSection.itemContainer.childCount < 1) {
                val message = requireResources().getString(
                    R.string.ze_expense_item_empty_error
                )
                showMessageDialog(this@RecordExpense, message)
                isValid = false
            }
        }
        // Merchant text typed without a stored merchant id becomes the merchant name.
        if (!EmptyTextChecker.isTextEmpty(binding.projectSection.projectInput)) {
            if (TextUtils.isEmpty(state.record!!.merchantId)) {
                state.record!!.merchantName =
                    binding.projectSection.projectInput.text.toString().trim()
            }
        }
        // When the amount field has focus and is not empty, the tax amount is refreshed.
        if (binding.amountSection.amountInput.hasFocus()) {
            if (!EmptyTextChecker.isEmpty(binding.amountSection.amountInput)) {
                updateTaxAmountVisibility()
            }
        }
        // Hidden fields are cleared after all copies, so a hidden row's value does not survive.
        clearHiddenFields()
        // A mapped category that is set on a non-personal, editable, unitemized record blocks saving. The
        // message names the category and the report.
        if (isCategoryMapped()) {
            if (state.record != null && !state.record!!.personal && !state.isReadOnly()) {
                if (!TextUtils.isEmpty(state.record?.categoryId)) {
                    val message = getString(
                        R.string.alert_category_not_associated_in_report_type,
                        state.record?.category,
                        state.record?.reportName
                    )
                    showMessageDialog(this@RecordExpense, message)
                    isValid = false
                }
            }
        }
        return isValid
    }




    // --- UI state helpers ---


    override fun updateFieldLabels(isEditMode: Boolean) {
        // Marks the merchant, payment mode and paid-through labels as required when mandatory. A
        // mandatory is_personal checks the box unless the form is dirty, and rows follow the
        // custom field settings. bottomLayout starts hidden, and a shown merchant, personal or
        // category-dependent row shows it again.
        super.updateFieldLabels(isEditMode)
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
        if (state.isCustomFieldMandatory("is_personal") && !isDirty) {
            binding.tagSection.checkBox.isChecked = true
        }
        // GST-eligible and post-GST, with a treatment label other than not-applicable: the
        // domestic label makes the invoice number required; other treatments require it only when
        // reference is mandatory.
        if (state.isGstEligible && state.isPostGstDate) {
            if (!binding.tagSection.checkBox.isChecked) {
                if (!TextUtils.isEmpty(binding.billableSection.value.text)) {
                    binding.mapSection.container.visibility = View.VISIBLE
                    if (binding.billableSection.value.text != getString(R.string.ze_gst_notapplicable)) {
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
        // A new card transaction hides paid-through, and an expense added from a card always shows
        // it.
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
        // The purchase request row, and the category layout with it, show when the preference is
        // on and the form is not in edit mode.
        binding.exchangeRateSection.layout.visibility = if (state.prefs.getBoolean("is_purchase_request_enabled", false) && !isEditMode) {
            binding.categoryLayout.visibility = View.VISIBLE
            View.VISIBLE
        } else {
            View.GONE
        }
        val isCategoryFieldDependent = state.prefs.getBoolean("category_dependent_field", false)
        if (isCategoryFieldDependent && !isEditMode) {
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Resets the form fields, hides the tax layout and reimbursement details, and unchecks reverse
     * charge.
     */
    fun resetTaxSection() {
        resetFormFields()
        binding.policySection.taxLayout.visibility = View.GONE
        binding.reimbursementSection.detailsLayout.visibility = View.GONE
        binding.reimbursementSection.reverseChargeCheckBox.isChecked = false
    }


    /**
     * Reinitialize the form to show reverse charge.
     */
    fun showReverseCharge() {
        updateGstVisibility()
        // In itemized mode the tax associations are checked and both tax layouts are hidden.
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
        if (TextUtils.isEmpty(state.expense!!.taxId)) {
            binding.policySection.taxDetailsLayout.visibility = View.GONE
        } else {
            binding.policySection.taxDetailsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * True when any line has a tax id; a null list gives false.
     */
    fun hasTaxLineItems(): Boolean = state.expense!!.lineItems?.any { !TextUtils.isEmpty(it.tax_id) } ?: false


    /**
     * After the base binds the date, it sets pre-GST for 203, or pre-tax (year before 2018) for
     * 208/209, and then refreshes the matching visibility.
     */
    override fun bindDateField(reset: Boolean) {
        super.bindDateField(reset)
        if (state.countryId == 203) {
            state.expense!!.preGst = !state.isPostGstDate
            updateReverseChargeVisibility()
        }
        if (state.countryId == 208 || state.countryId == 209) {
            state.expense!!.preTax = state.year < 2018
            updateTaxVisibility()
        }
    }

    /**
     * Hides the billable section and applies OUTOFSCOPE. Itemized lines without it get the
     * exemption and lose their tax; single mode loads it into the expense and locks the exemption
     * text.
     */
    fun applyOutOfScopeExemption() {
        binding.billableSection.layout.visibility = View.GONE
        if (state.isItemized) {
            if ((state.expense?.lineItems?.size ?: 0) > 0) {
                var excode: String? = ""
                var exid: String? = ""
                // OUTOFSCOPE is looked up once; with no match each line gets an empty id and code.
                val cur = CursorQuery(applicationContext, ContractUris.TaxExemptions.CONTENT_URI, null, "tax_exemption_code=? AND companyID=?", arrayOf("OUTOFSCOPE", state.orgId), null).loadInBackground()
                if (cur != null && cur.moveToNext()) {
                    exid = cur.getString(cur.getColumnIndex("tax_exemption_id"))
                    excode = cur.getString(cur.getColumnIndex("tax_exemption_code"))
                }
                cur?.close()
                for (lineItem in state.expense!!.lineItems!!) {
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
            // All three branches reset and load OUTOFSCOPE; only an expense already OUTOFSCOPE
            // with no tax id is left alone.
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
            binding.policySection.exemptionText.alpha = 0.5f
            binding.policySection.exemptionText.isEnabled = false
            binding.policySection.exemptionText.setText(getString(R.string.ze_kenya_vat_outofscope))
            binding.policySection.exemptionSelector.visibility = View.GONE
        }
    }

    /**
     * Undoes applyOutOfScopeExemption. Itemized lines with OUTOFSCOPE lose it; single mode keeps a
     * tax or another exemption (showing the exempt label), otherwise it resets. The billable
     * section is shown again.
     */
    fun restoreTaxExemption() {
        if (state.isItemized) {
            if ((state.expense?.lineItems?.size ?: 0) > 0) {
                for (lineItem in state.expense!!.lineItems!!) {
                    if (lineItem.taxExemptionCode == "OUTOFSCOPE") {
                        resetFormFields()
                        lineItem.tax_exemption_id = ""
                        lineItem.taxExemptionCode = ""
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(state.expense?.taxName) || state.expense?.taxExemptionCode != "OUTOFSCOPE") {
                updateTaxLabel()
                if (!TextUtils.isEmpty(state.expense?.taxExemptionCode)) {
                    binding.policySection.exemptionText.setText(getString(R.string.ze_taxexempt))
                }
            } else {
                resetFormFields()
            }
            binding.policySection.exemptionText.alpha = 1f
            binding.policySection.exemptionSelector.visibility = View.VISIBLE
        }
        binding.billableSection.layout.visibility = View.VISIBLE
    }

    /**
     * Sets the place of supply to "SA", updates the label, and shows the tax layout only in single
     * mode; itemized mode redraws the lines instead.
     */
    fun applySaudiTaxType() {
        state.expense?.placeOfSupply = "SA"
        updateTaxLabel()
        binding.policySection.taxLayout.visibility = if (state.isItemized) View.GONE else View.VISIBLE
        if (state.isItemized) renderLineItems(true)
    }

    /**
     * Builds two treatment entries, or three for 208 with international trade. API values go to
     * amount, the description array to currencyCode (the label), and dispLabels to description;
     * the picker receives them through GccTaxTreatmentClickListener.
     */
    fun setupTaxTypeFilter(countryId: Int) {
        val objectList = ArrayList<ExpenseLine>()
        var description: Array<String> = resources.getStringArray(R.array.gcc_tax_type_filter)
        // In two-entry mode the help texts come from two strings, with 209 using its own domestic
        // help.
        var dispLabels: Array<String> = if (countryId == 209) arrayOf(getString(R.string.ze_uae_domesticexpense_help_saudi), getString(R.string.ze_gst_outsidescope_help)) else arrayOf(getString(R.string.ze_uae_domesticexpense_help), getString(R.string.ze_gst_outsidescope_help))
        var apiLabels: Array<String> = resources.getStringArray(R.array.gcc_tax_type_filter_unformatted)
        var count = 2
        if (countryId == 208 && getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_international_trade", false)) {
            description = resources.getStringArray(R.array.gcc_international_tax_type_filter)
            dispLabels = resources.getStringArray(R.array.gcc_international_tax_type_filter_description)
            apiLabels = resources.getStringArray(R.array.gcc_international_tax_type_filter_unformatted)
            count = 3
        }
        for (j in 0 until count) {
            val el = ExpenseLine()
            el.amount = apiLabels[j]
            el.currencyCode = description[j]
            el.description = dispLabels[j]
            objectList.add(el)
        }
        binding.receiptSection.taxTreatmentSelector.setOnClickListener(GccTaxTreatmentClickListener(this, objectList))
    }

    /**
     * Used for out_of_scope under version 203: resets the tax section, shows the reference row per
     * its field setting with the reference label, hides tax details, redraws lines and hides the
     * options.
     */
    fun resetReferenceField() {
        updateGstVisibility()
        resetTaxSection()
        binding.mapSection.layout.visibility = if (state.isCustomFieldEnabled("reference")) View.VISIBLE else View.GONE
        binding.mapSection.label.text = getString(R.string.ze_reference_number_label)
        binding.policySection.taxDetailsLayout.visibility = View.GONE
        if (state.isItemized) renderLineItems(true)
        refreshTaxOptions(false)
    }

    /**
     * out_of_scope clears the tax. With the receipt section shown, the place of supply is the
     * first entry whose name equals the treatment text (case-sensitive), from the domestic or the
     * international list; with it hidden, the place of supply is cleared.
     */
    fun updateTaxTypeSelection() {
        if (state.expense?.taxTreatment == "out_of_scope") clearTaxFields()
        if (binding.receiptSection.layout.visibility == View.VISIBLE) {
            // Match the selected place of supply by its display name
            if ("domestic" == state.expense?.taxTreatment) {
                val size = lineItems.size
                for (i in 0 until size) {
                    if (lineItems[i].name.equals(binding.receiptSection.taxTreatmentText.text.toString(), false)) {
                        state.expense!!.placeOfSupply = lineItems[i].code
                        state.expense!!.placeOfSupplyFormatted = lineItems[i].name
                        break
                    }
                }
            } else {
                val size = internationalTaxTypes.size
                for (i in 0 until size) {
                    if (internationalTaxTypes[i].name.equals(binding.receiptSection.taxTreatmentText.text.toString(), false)) {
                        state.expense!!.placeOfSupply = internationalTaxTypes[i].code
                        state.expense!!.placeOfSupplyFormatted = internationalTaxTypes[i].name
                        break
                    }
                }
            }
        } else {
            state.expense!!.placeOfSupply = ""
            state.expense!!.placeOfSupplyFormatted = ""
        }
    }
}
