package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.view.View
import android.widget.ArrayAdapter
import app.binding.FormLayoutBinding2
import app.listeners.ListCursorUtils
import app.listeners.TextViewChecks
import listeners.RequestHandler
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import app.expense.listeners2.RecordExpenseToggleListener
import app.expense.listeners2.RecordExpenseFocusListener
import clientapi.expenses.NamedFlag
import clientapi.expenses.ExpenseLine
import clientapi.expenses.TaxExemptions
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import database.ContractUris
import database.ExpenseDatabaseHelper
import kb.RequestOptions
import model.settings.Tax
import java.util.ArrayList
import c7.CursorQuery
import app.network2.RequestSender
import a6.EmptyTextChecker
import app.common.GstinStates
import app.common.NetworkUtil

class RecordExpense : BaseRecordExpense(), RequestHandler,
    BaseRecordExpense.TaxSelectionListener {

    var taxes: ArrayList<Tax> = ArrayList()
    lateinit var internationalTaxTypes: ArrayList<NamedFlag>
    lateinit var lineItems: ArrayList<NamedFlag>

    lateinit var mBinding: FormLayoutBinding2
    lateinit var amountWatcher: RecordExpenseToggleListener
    lateinit var dataHelper: RecordExpenseFocusListener
    lateinit var itemAdapter: RecordExpenseTypeItemClickListener

    fun updatePurchaseRequestLabel() {
        // The item name is preferred, and the account name is used when the item name is null or
        // empty.
        var itemName = if (!getState().expense?.purchaseRequestItemName.isNullOrEmpty()) {
            getState().expense?.purchaseRequestItemName
        } else {
            getState().expense?.purchaseRequestItemAccountName
        }

        // String concatenation turns any missing piece into the text "null" instead of failing.
        // For example, a number of PR-1, an item of Pens and an amount of 10.00 give "PR-1 - Pens
        // (10.00)".
        val label = getState().expense?.purchaseRequestNumber + " - " + itemName + " (" +
                getState().expense?.purchaseRequestItemAmountFormatted + ")"

        mBinding.exchangeRateSection.titleText.text = label
    }

    override fun applyPolicyCurrency() {
        super.applyPolicyCurrency()
        refreshViewAndMenu()
        // The editing flag is cleared only after the view and menu have been refreshed for the new
        // currency.
        isEditing = false
    }

    fun recordRecentValue() {
        if (getState().expense!!.categories != null) {
            var flag = false
            // The list is scanned so a category already present is not added twice. A match skips
            // both the trim and the append.
            for (c in 0 until getState().categoryList.size) {
                if (getState().expense!!.categoryId == getState().categoryList[c]) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                // The recent-category list stays bounded. With more than five entries, everything
                // from index 4 on is dropped before the new id is appended. Seven entries become
                // four, then five after the add. A list of exactly five is not trimmed, so it
                // grows to six.
                if (getState().categoryList.size > 5) {
                    getState().categoryList.subList(4, getState().categoryList.size).clear()
                }
                getState().categoryList.add(getState().expense!!.categoryId.toString())
            }
            refreshCategoryChips()
        }
    }

    override fun refreshRecordDetails() {
        super.refreshRecordDetails()
        if (!getState().expense!!.merchantName.isNullOrEmpty()) {
            val merchantText =
                mBinding.dateSection.merchantText
            merchantText.text = getState().expense!!.merchantName
        }
    }

    fun updateTaxSection2() {
        if (getState().isSouthAfricaRegistered) {
            mBinding.policySection.reverseChargeLayout.visibility = View.GONE
            if (!getState().expense?.taxTreatment.isNullOrEmpty()) {
                if (!getState().expense?.productType.isNullOrEmpty()) {
                    if (getState().expense?.productType == "goods") {
                        mBinding.reimbursementSection.goodsRadio.isChecked = true
                    } else {
                        mBinding.reimbursementSection.servicesRadio.isChecked = true
                    }
                }
                val list = ArrayList<ExpenseLine>()
                for (taxTreatment in getState().getTaxTreatments()) {
                    if (taxTreatment.amount == getState().expense?.taxTreatment) {
                        list.add(taxTreatment)
                    }
                }
                // Only the first matching treatment is used. If no treatment's amount equals the
                // expense's taxTreatment, the list is empty and this throws.
                mBinding.billableSection.gstTypeText.text = list[0].currencyCode
                // For treatments other than VAT registered, the overseas tax display is used. A
                // registered expense shows either the exemption label or the tax label.
                if (getState().expense?.taxTreatment != "vat_registered") {
                    refreshOverseasTax()
                } else {
                    if (!getState().expense?.taxExemptionId.isNullOrEmpty()) {
                        mBinding.policySection.vatExemptText.text =
                            getString(R.string.ze_vatexempt)
                    } else {
                        updateTaxLabel()
                    }
                }
            }
        }
    }

    fun filterTaxOptions(clicked: Boolean) {
        var taxList = getState().getTaxes()
        val taxLabels = arrayListOf<String>()
        val taxIDsList = arrayListOf<String>()
        // Filtering by state only happens for a domestic GST expense with both the reference field
        // and the GSTIN filled in. Otherwise only overseas treatment narrows the list.
        if (!mBinding.reimbursementSection.referenceField.text.isNullOrEmpty() && !EmptyTextChecker.isEmpty(mBinding.billableSection.gstinField)
            && mBinding.billableSection.gstTypeText.text == getAppResources().getString(R.string.ze_gst_domesticexpense)
        ) {
            val orgState = findStateId()
            val filtered = ArrayList<Tax>()
            // Taxes are filtered by whether the org's state matches the state derived from the
            // entered GSTIN. The same state keeps intra-state tax groups, a different state keeps
            // inter-state taxes, and cess taxes are kept either way.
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
            // The first entry of the unfiltered list is put back at index 0 after filtering, so
            // the option in that slot stays first whichever branch ran. An empty tax list makes
            // this throw.
            filtered.add(0, taxList[0])
            taxList = filtered
        } else {
            if (getState().expense?.gstTreatment == getString(R.string.overseas)) {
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
                // Every tax is expected to carry a name with percentage and an id. A null in
                // either throws here.
                taxLabels.add(taxlabel.tax_name_with_percentage!!)
            }
            for (taxId in taxList) {
                taxIDsList.add(taxId.tax_id!!)
            }
            if (clicked) {
                showBottomSheet(1036, taxList)
            }
        }
        taxes = taxList
        // The selected tax must be one of the options just built. Otherwise the form fields are
        // reset, for example when a change of GSTIN state leaves only inter-state taxes and the
        // chosen tax was intra-state. This also runs when taxList is empty, because taxIDsList
        // then never holds the id.
        if (!taxIDsList.contains(getState().expense?.taxId)) {
            resetFormFields()
        }
    }

    fun loadTaxExemption(id: String) {
        val selCriteria = "tax_exemption_code=? AND companyID=?"
        val CURestore = CursorQuery(
            applicationContext,
            ContractUris.taxExemptions.uri,
            null,
            selCriteria,
            arrayOf(id, getState().getOrgId()),
            null
        )
        val cursor = CURestore.loadCursor()
        if (cursor != null) {
            // At most one exemption row is read, the first one matching the code and org. If there
            // is no match, the expense keeps its previous exemption id and code.
            if (cursor.moveToNext()) {
                getState().expense?.taxExemptionId =
                    cursor.getString(cursor.getColumnIndex("tax_exemption_id"))
                getState().expense?.taxExemptionCode =
                    cursor.getString(cursor.getColumnIndex("tax_exemption_code"))
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor?.close()
    }

    override fun onDetailLoaded(requestCode: Int, id: Long) {
        super.onDetailLoaded(requestCode, id)
        if (requestCode == 1002) {
            val merchantUri =
                ListCursorUtils.appendPath(ContractUris.merchants.uri, "/", id)
            val cursor = CursorQuery(this, merchantUri, null, null, null, null).loadCursor()
            // A merchant is applied only when the cursor has a first row. A null cursor or an
            // empty result leaves the expense unchanged.
            if (cursor?.moveToFirst() == true) {
                getState().expense?.merchantId =
                    cursor.getString(cursor.getColumnIndex("merchant_id"))
                getState().expense?.merchantName =
                    cursor.getString(cursor.getColumnIndex("merchant_name"))
                mBinding.dateSection.merchantText.text = getState().expense?.merchantName
                // Without a network connection, neither the detail request nor the layout
                // visibility changes happen, so both layouts keep whatever state they already had.
                if (NetworkUtil.isNetworkConnected(this)) {
                    val vendorSyncEnabled = getState().isGstEligible && getState().prefs.getBoolean(
                        "is_vendor_sync_enabled",
                        false
                    )
                    val categoryDependentField = getState().isAdd && !getState().prefs.getBoolean(
                        "category_dependent_field", false
                    )
                    // Merchant details are fetched when either dependent-field loading or vendor
                    // sync needs them. The merchant id set above is asserted non-null here.
                    if (categoryDependentField || vendorSyncEnabled) {
                        // Fetch the merchant details for the dependent fields
                        RequestSender.Dispatcher.sendRequest(
                            getState().requestSender,
                            195,
                            getState().expense?.merchantId!!,
                            "&formatneeded=true",
                            "FOREGROUND_REQUEST",
                            RequestOptions.Priority.IMMEDIATE,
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

    fun loadTaxExemptionSpinner() {
        // The settings list is loaded from the database once and then reused from state on later
        // calls.
        if (getState().expenseSettingsList == null) {
            getState().expenseSettingsList = ExpenseDatabaseHelper.queryWithDefaults(
                getState().database,
                170,
                null,
                null,
                null,
                30
            ) as ArrayList<TaxExemptions>
        }
        val expenseTaxExemptionList =
            getState().expenseSettingsList as ArrayList<TaxExemptions>
        val exemptionIdList =
            ArrayList<String?>()
        if (expenseTaxExemptionList.size > 0) {
            for (exemption in expenseTaxExemptionList) {
                exemptionIdList.add(exemption.mimeType)
            }
        }
        val gstinStatesAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            exemptionIdList
        )
        mBinding.policySection.taxExemptionSpinner.adapter = gstinStatesAdapter
    }

    override fun resetRecordFields() {
        if (!getState().expense?.reportId.isNullOrEmpty()) {
            // The currency label is refreshed before the base reset, and only when the expense
            // belongs to a report whose currency differs from the default.
            if (getState().defaultCurrencyCode != getState().expense?.reportCurrencyId) {
                updateCurrencyLabel(getState().expense?.currencyCode.toString(), true)
            }
        }
        super.resetRecordFields()
    }

    override fun onAutoCompleteSelected(requestCode: Int, selectedItem: Any) {
        super.onAutoCompleteSelected(requestCode, selectedItem)
        // The cast runs for every request code, so any selected item that is not a
        // DefaultAutoCompleteObj throws even when the code is not 1001.
        val selectedValue = selectedItem as DefaultAutoCompleteObj
        if (requestCode == 1001) {
            getState().expense?.purchaseRequestId = selectedValue.purchase_request_id
            getState().expense?.purchaseRequestItemId = selectedValue.id
            getState().expense?.purchaseRequestNumber = selectedValue.purchase_request_number
            getState().expense?.purchaseRequestItemName = selectedValue.text
            getState().expense?.purchaseRequestItemAccountName = selectedValue.account_name
            getState().expense?.purchaseRequestItemAmountFormatted = selectedValue.amount
            getState().expense?.purchaseRequestItemDescription = selectedValue.description
            updatePurchaseRequestLabel()
        }
    }

    override fun isTaxEnabled(): Boolean {
        // The base field validation runs first. Each mandatory-field check after it returns on the
        // first failure, so only one error dialog is shown.
        var isTaxEnabled = validateFields()
        // A mandatory field is enforced only while its layout is visible, so hidden fields never
        // block saving.
        if (mBinding.dateSection.merchantLayout.visibility == View.VISIBLE) {
            if (getState().isCustomFieldMandatory("merchant")) {
                if (TextViewChecks.isTextEmpty(mBinding.dateSection.merchantText)) {
                    isTaxEnabled = false
                    val message = getAppResources().getString(R.string.ze_expense_error_merchant)
                    showMessageDialog(message)
                    return isTaxEnabled
                }
            }
        }

        if (mBinding.paidThroughSection.paidThroughLayout.visibility == View.VISIBLE) {
            if (getState().isCustomFieldMandatory("payment_mode")) {
                if (getState().expense!!.paymentMode.isNullOrEmpty()) {
                    isTaxEnabled = false
                    val message =
                        getAppResources().getString(R.string.ze_expense_error_paymentmode)
                    showMessageDialog(message)
                    return isTaxEnabled
                }
            }
        }

        if (mBinding.customerSection.paymentModeLayout.visibility == View.VISIBLE) {
            if (getState().isCustomFieldMandatory("paid_through")) {
                if (getState().expense!!.paidThroughAccountId.isNullOrEmpty()) {
                    isTaxEnabled = false
                    val message =
                        getAppResources().getString(R.string.ze_expense_error_paidthrough)
                    showMessageDialog(message)
                    return isTaxEnabled
                }
            }
        }

        // The tax requirement applies only to non-itemized expenses. A tax id, a tax name or an
        // exemption id each satisfy it.
        if (!getState().isItemized) {
            if (mBinding.policySection.taxLayout.visibility == View.VISIBLE) {
                if (getState().isCustomFieldMandatory("tax")) {
                    if (getState().expense!!.taxId.isNullOrEmpty()) {
                        if (getState().expense?.taxName.isNullOrEmpty()) {
                            if (getState().expense?.taxExemptionId.isNullOrEmpty()) {
                                isTaxEnabled = false
                                val message = getAppResources().getString(R.string.ze_expense_error_tax)
                                showMessageDialog(message)
                                return isTaxEnabled
                            }
                        }
                    }
                }
            }
        }

        return isTaxEnabled
    }
}
