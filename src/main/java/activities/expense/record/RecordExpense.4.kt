package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import clientapi.expenses.NamedFlag
import com.zoho.expense.R
import listeners.RequestHandler
import app.expense.listeners2.RecordExpenseFocusListener
import app.expense.listeners2.RecordExpenseToggleListener
import app.expense.listeners2.RecordExpenseTouchListener
import model.settings.Tax
import app.binding.ChipLayoutBinding
import app.binding.FormLayoutBinding2
import app.common.AppUtils

class RecordExpense :
    BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {
    lateinit var mBinding: FormLayoutBinding2
    @JvmField
    val lineItems: ArrayList<NamedFlag> = ArrayList()
    @JvmField
    val internationalTaxTypes: ArrayList<NamedFlag> = ArrayList()
    lateinit var taxes: ArrayList<Tax>
    @JvmField
    val amountWatcher = RecordExpenseToggleListener(this)
    @JvmField
    val dataHelper = RecordExpenseFocusListener(this)
    @JvmField
    val chipTouchListener = RecordExpenseTouchListener(this)

    // An out-of-scope VAT selection locks the VAT option; otherwise the tax fields follow the reverse charge state.
    fun updateKenyaVatState() {
        if (mBinding.reimbursementSection.outOfScopeCheck.isChecked) {
            loadTaxExemption("OUTOFSCOPE")
            disableTaxFields()
            mBinding.policySection.policyText.setText(getString(R.string.ze_kenya_vat_outofscope))
            mBinding.reimbursementSection.reimbursementContent.setAlpha(0.5f)
            // Unchecking VAT before making it unclickable keeps the expense from holding a VAT
            // choice the user can no longer undo.
            if (mBinding.reimbursementSection.vatCheck.isChecked) {
                mBinding.reimbursementSection.vatCheck.setChecked(false)
            }
            mBinding.reimbursementSection.vatCheck.setClickable(false)
        } else {
            mBinding.reimbursementSection.reimbursementContent.setAlpha(1f)
            mBinding.reimbursementSection.vatCheck.setClickable(true)
            if (state.expense?.isReverseCharge == true) {
                // Tax fields are re-enabled under reverse charge only when a tax or exemption is
                // already set; with neither, the fields stay as they were.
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

    override fun onCreateReportRequested(requestCode: Int, value: String) {
        super.onCreateReportRequested(requestCode, value)
        // Request code 1002 carries a typed merchant name; the merchant id is cleared so the
        // free-text name is not tied to a previously selected merchant.
        if (requestCode == 1002) {
            state.expense?.merchantName = value
            state.expense?.merchantId = ""
            mBinding.dateSection.valueText.setText(state.expense?.merchantName)
        }
    }

    fun refreshSuggestionAdapter(taxType: String?) {
        if (taxType == getString(R.string.domestic)) {
            val GSTtypes = ArrayList<String>()
            mBinding.receiptSection.autoComplete.setAdapter(null)
            // Entries without a name are skipped because the adapter only lists strings.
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
        if (mBinding.receiptSection.autoComplete.getAdapter() != null) {
            // A typed value that matches no entry of the new adapter is cleared, so switching
            // between domestic and international types never leaves a tax type from the other list
            // in the field.
            if (!TextUtils.isEmpty(mBinding.receiptSection.autoComplete.getText().toString()) && (mBinding.receiptSection.autoComplete.getAdapter() as ArrayAdapter<String>).getPosition(
                    mBinding.receiptSection.autoComplete.getText().toString()
                ) == -1
            ) {
                mBinding.receiptSection.autoComplete.setText("")
            }
        }
        updateTaxLabel()
        // Itemized expenses show the tax type on each line instead, so the hint is hidden and the
        // lines are redrawn with the new type list.
        mBinding.policySection.policyHint.setVisibility(if (state.isItemized) View.GONE else View.VISIBLE)
        if (state.isItemized) {
            renderLineItems(true)
        }
    }

    fun refreshCategoryChips() {
        mBinding.expenseSection.chipGroup.removeAllViews()
        if (state.categoryList.size > 0) {
            // Category chips appear only under the user's default policy and when categories do
            // not drive dependent fields; otherwise the group stays empty and the chip section is
            // hidden below.
            if (state.policyId == state.prefs.getString(
                    "user_default_policy_id",
                    ""
                ) as String && !state.prefs.getBoolean(
                    "category_dependent_field", false
                )
            ) {
                for (i in state.categoryList.indices) {
                    if (!TextUtils.isEmpty(state.categoryList[i])) {
                        // The expense's current category is left out, so the chips offer only
                        // other categories; each chip carries its category id in its tag for the
                        // touch listener.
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
                                chipBinding.chipText.setTag(state.categoryList[i])
                                mBinding.expenseSection.chipGroup.addView(chipBinding.rootLayout)
                            }
                        }
                    }
                }
            }
        }
        // Visibility follows the number of chips actually added, which also covers a non-empty
        // list whose entries were all skipped.
        val count: Int = mBinding.expenseSection.chipGroup.getChildCount()
        if (count > 0) {
            mBinding.expenseSection.chipSection.setVisibility(View.VISIBLE)
        } else {
            mBinding.expenseSection.chipSection.setVisibility(View.GONE)
        }
    }

    override fun getString2(resID: Int): String {
        return getResourceContext().getString(resID)
    }

    // Clears the values of fields whose rows are hidden.
    fun clearHiddenFields() {
        if (referenceBinding != null && referenceBinding!!.referenceLayout != null && referenceBinding!!.referenceLayout.getVisibility() == View.GONE && !TextUtils.isEmpty(
                state.expense?.referenceNumber
            )
        ) {
            state.expense?.referenceNumber = ""
        }
        if (getBinding().billableRow.getVisibility() == View.GONE) state.expense?.billable = false
        if (descriptionBinding != null && descriptionBinding!!.root != null && descriptionBinding!!.root.getVisibility() == View.GONE && !TextUtils.isEmpty(
                state.expense?.description
            )
        ) {
            state.expense?.description = ""
        }
        if (getLocationBinding() != null && getLocationBinding()!!.root != null && getLocationBinding()!!.root.getVisibility() == View.GONE && !TextUtils.isEmpty(
                state.expense?.location
            )
        ) {
            state.expense?.location = ""
        }
        if (attendeesBinding != null && attendeesBinding!!.root != null && attendeesBinding!!.root.getVisibility() == View.GONE && state.expense?.attendees != null) state.expense?.attendees =
            null
        if (getTaxBinding().customerRow.getVisibility() == View.GONE) if (!TextUtils.isEmpty(
                state.expense?.customerId
            )
        ) {
            state.expense?.customerId = ""
            state.expense?.customerName = ""
        }
        if (getSummaryBinding().projectRow.getVisibility() == View.GONE) if (!TextUtils.isEmpty(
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
        // Card transactions and expenses added from a card keep their paid-through account even
        // when the row is hidden.
        if (!state.isCardTransaction) if (state.expense?.isAddedFromCard == false) {
            if (mBinding.paidThroughSection.paidThroughRow.getVisibility() == View.GONE) if (!TextUtils.isEmpty(
                    state.expense?.paidThroughAccountId
                )
            ) {
                state.expense?.paidThroughAccountId = ""
            }
        }
        if (mBinding.tagSection.tagRow.getVisibility() == View.GONE) state.expense?.isPersonal =
            false
    }

    fun updateExchangeRateView() {
        if (!TextUtils.isEmpty(state.expense?.exchangeRate)) {
            // The comparison is between strings, not numbers, so only values that sort at or
            // before "0" (such as "0" itself or a leading minus sign) take this branch; "0.5"
            // sorts after "0" and is shown as a rate.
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

    fun updateCurrencyLabel(currencyCode: String?, ignoreCache: Boolean) {
        // Expenses in the default currency need no conversion, so the stored rate is cleared and
        // the rate field shows 1 and is hidden.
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
            // A cached rate is reused only when the expense already has this currency and the
            // caller did not ask to ignore the cache.
            if (!ignoreCache && !TextUtils.isEmpty(state.expense?.currencyCode) && state.expense?.currencyCode == currencyCode) {
                updateExchangeRateView()
            } else if (AppUtils.isNetworkConnected(this)) {
                setTaxSectionVisible(true)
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
}
