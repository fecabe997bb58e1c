package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import app.common.ExpenseUtil
import databinding.FormLayoutBinding
import expense.ExpenseRecordListener
import java.util.ArrayList
import model.settings.Tax

class RecordExpense : BaseRecordExpense(), ExpenseRecordListener, BaseRecordExpense.ExpenseFormListener {
    lateinit var mBinding: FormLayoutBinding
    val addLineItemRequestCode: Int = 0
    val editLineItemRequestCode: Int = 0
    var taxes: ArrayList<Tax>? = null
    var hasPendingChanges: Boolean = false
    var hasGoodsItems: Boolean = false
    var hasOverseasGoods: Boolean = false

    // Opens the line item screen, either to add a new line or to edit the line whose position matches the view id.
    fun onAddItemClick(view: View) {
        setEditMode(false)
        mBinding.transExpenseBeanLay.currencyBin.setError(null)
        val addItemIntent = Intent(this@RecordExpense, AddLineItems::class.java)
        val id = view.id
        addItemIntent.putExtra("currency_selected", mCurrencySelected?.currency_code)
        addItemIntent.putExtra("base_currency", expenseStore.baseCurrency)
        addItemIntent.putExtra("exchange_rate", exchangeRateET?.text.toString())
        // This and the next line use !!, so opening the screen without loaded expense details
        // throws here.
        addItemIntent.putExtra("is_inclusive_tax", expenseStore.expenseDetails!!.inclusiveTax)
        addItemIntent.putExtra("currency_code", expenseStore.expenseDetails!!.currencyCode)
        addItemIntent.putExtra("claim_type_id", expenseStore.expenseDetails?.claimTypeId)
        addItemIntent.putExtra("policy_id", expenseStore.expenseDetails?.policyId)
        addItemIntent.putExtra("isGstEnabled", if (expenseStore.gstEnabled && expenseStore.isGstApplicable()) "gst_enabled" else "gst_not_enabled")
        addItemIntent.putExtra("gst_treatment", expenseStore.expenseDetails?.gstTreatment)
        addItemIntent.putExtra("product_type", mBinding.otherDetailsLay.serviceToggleButton.checkedRadioButtonId == R.id.service)
        addItemIntent.putExtra("isReverseChargeTax", mBinding.otherDetailsLay.reverseChargeCB.isChecked)

        // An empty date field sends an empty string even if the stored details hold a date.
        addItemIntent.putExtra("date", if (TextUtils.isEmpty(mBinding.recordExpenseDateLay.expenseDateET.text)) "" else expenseStore.expenseDetails?.date)
        addItemIntent.putExtra("tax", ExpenseUtil.isTaxEnabled(expenseStore.context, expenseStore.sharedPref.getBoolean("is_tax_registered", false)) && expenseStore.isFieldEnabled("tax"))
        addItemIntent.putExtra("description", expenseStore.isFieldEnabled("description"))

        addItemIntent.putExtra("isTaxMandatory", expenseStore.isFieldMandatory("tax"))
        addItemIntent.putExtra("isDescriptionMandatory", expenseStore.isFieldMandatory("description"))

        addItemIntent.putExtra("isEntityLevelTaxSettings", isEntityLevelSettings)
        addItemIntent.putExtra("category_list", expenseStore.categoryList)

        addItemIntent.putExtra("project", expenseStore.expenseDetails?.projectId)
        addItemIntent.putExtra("currency", expenseStore.expenseDetails?.currencyCode?.let { expenseStore.findCurrency(it) }?.currency_symbol)
        addItemIntent.putExtra("can_allow_attendee_allocation", isAttendeeManagementEnabled())

        // The creator is passed only when someone else created the expense; missing id, name or
        // email become empty strings.
        if (!expenseStore.isCreatedByCurrentUser) {
            val createdUser = UserAutoCompleteObj()
            createdUser.id = expenseStore.expenseDetails?.userId ?: ""
            createdUser.text = expenseStore.expenseDetails?.userName ?: ""
            createdUser.email = expenseStore.expenseDetails?.userEmail ?: ""
            addItemIntent.putExtra("createdUser", createdUser)
        }
        // The tax list, supply destination and pending-change flag go only when GST is both
        // enabled and applicable, matching the "isGstEnabled" extra above.
        if (expenseStore.gstEnabled && expenseStore.isGstApplicable()) {
            addItemIntent.putExtra("tax_list", taxes)
            addItemIntent.putExtra("destination_of_supply", findStateId())
            addItemIntent.putExtra("itc_eligibility_interaction", hasPendingChanges)
        }
        // Tax types 208, 209, 211 and 213 get only the tax treatment; 203 and 212 get their own
        // extras, and any other type adds nothing here.
        if (expenseStore.taxType != 208 && expenseStore.taxType != 209 && expenseStore.taxType != 211 && expenseStore.taxType != 213) {
            if (expenseStore.taxType == 203) {
                val isStandardTreatment = mBinding.taxTreatmentLay.treatmentTV.text == appResources.getString(R.string.ze_gst_domesticexpense)
                val gstTreatment = expenseStore.expenseDetails?.gstTreatment
                // This overwrites the "isTaxMandatory" extra put earlier from field settings: for
                // tax type 203, tax is mandatory only for the domestic treatment label or the
                // overseas treatment.
                addItemIntent.putExtra("isTaxMandatory", isStandardTreatment || gstTreatment == this.getString(R.string.overseas))
            } else if (expenseStore.taxType == 212) {
                addItemIntent.putExtra("tax_treatment", expenseStore.expenseDetails?.taxTreatment)
                val lineItemSize = expenseStore.expenseDetails?.lineItems?.size ?: 0
                hasGoodsItems = false
                hasOverseasGoods = false
                // Both flags are reset before the scan, so values from an earlier click never
                // carry over; an empty or null line list leaves both false.
                for (i in 0 until lineItemSize) {
                    val productType = expenseStore.expenseDetails?.lineItems?.get(i)?.product_type
                    if (productType == "goods") {
                        // Overseas goods need a "goods" line and an overseas treatment on the
                        // expense; the treatment is the same for every line, so any goods line
                        // sets both flags.
                        if (expenseStore.expenseDetails?.taxTreatment == getString(R.string.overseas)) {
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
            addItemIntent.putExtra("tax_treatment", expenseStore.expenseDetails?.taxTreatment)
        }
        if (id != R.id.addnewline) {
            // A view id other than R.id.addnewline is read as a 1-based line position, so id 3
            // edits lineItems[2]; an id outside 1..size throws, and a null details, list or entry
            // fails on !!.
            val expenseLineItem = expenseStore.expenseDetails!!.lineItems!![id - 1]!!
            addItemIntent.putExtra("expenseLineItem", expenseLineItem)
            addItemIntent.putExtra("policy_violations",expenseLineItem.policyViolations)
            addItemIntent.putExtra("view_id", id)
        }
        // Both request codes are 0, so the result callback cannot tell add from edit by request
        // code alone; "view_id" is present only for an edit.
        startActivityForResult(addItemIntent, if (id == R.id.addnewline) addLineItemRequestCode else editLineItemRequestCode)

    }
}
