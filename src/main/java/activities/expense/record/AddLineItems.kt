package activities.expense.record

import activities.base.RootActivity
import android.content.CursorLoader
import android.content.SharedPreferences
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.o0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import common.AppDelegate
import database.ContractUris
import app.binding.ClaimFormBinding
import app.listeners2.OnClickListenerWrapper
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import app.expense.listeners2.ActivityFocusChangeListener
import app.expense.listeners2.AddLineItemTagItemClickListener
import app.expense.listeners2.AddLineItemsDateListener
import app.expense.listeners2.AddLineItemsFocusListener
import app.expense.listeners2.AddLineItemsGroupCheckedListener
import app.expense.listeners2.AddLineItemsItemClickListener
import app.expense.listeners2.AddLineItemsItemClickListener2
import app.expense.listeners2.AddLineItemsTouchListener
import loader.CursorQuery
import model.expense.ExpenseLineItem
import model.settings.ExpenseCategory
import model.settings.Tax
import org.json.JSONObject
import picker.AttachmentActions
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import app.common.ExpenseUtil

class AddLineItems : RootActivity(), AttachmentActions.AttachmentActionListener,
    CursorSelectorAdapter.QueryBuilder, SelectionBottomSheet.SelectionListener {
    var isUae = false
    var isSaudiArabia = false
    var isMexico = false
    var canAllowAttendeeAllocation = false
    var isKenya = false
    var createdUser: UserAutoCompleteObj? = null
    var isGermany = false
    var isSouthAfrica = false
    var isSingapore = false
    var isAddMode = true
    var servicePrefs: SharedPreferences? = null
    var expenseCategory: ExpenseCategory? = null
    var expenseLineItem: ExpenseLineItem? = null
    var isPolicyViolated = false
    var descriptionBuilder: StringBuilder? = null
    var baseCurrency: String? = null
    var selectedCurrency: String? = null
    var exchangeRate: String? = null
    var currencyCode: String? = null
    var selectedValue: String? = null
    var claimTypeId: String? = null
    var policyId: String? = null
    var companyId: String? = null
    var isInclusiveTax = false
    var isProductType = false
    var isReverseChargeTax = false
    var gstTreatment: String? = null
    var selectedCountry: String? = null
    var isGoods = false
    var isAcquisitionTaxEnabled = false
    var lineItemsCount = 0
    var gstStatus: String? = null
    var orgVersion: String? = null
    var isTaxRegistered = false
    var isDescriptionEnabled = false
    var isEntityLevelTaxSettings = false
    var isTaxEnabled = false
    var descriptionFieldEnabled = false
    var isTaxMandatory = false
    var descriptionFieldMandatory = false
    var cursorAdapter: CursorSelectorAdapter? = null
    var listAdapter: ListArrayAdapter? = null
    var bottomSheetBehavior: BottomSheetBehavior<View?>? = null
    var isItcEligibilityInteraction = false
    var destinationOfSupply: String? = null
    var bottomSheetView: View? = null
    var flagY = false
    var lineItemDate: String? = null
    var gstEnabled = false
    lateinit var mBinding: ClaimFormBinding
    var taxList = ArrayList<Tax>()
    var expenseCategories = ArrayList<ExpenseCategory>()
    var viewId: Int = -1
    var selectedIndex = -1
    var isCursorSearch = true
    var taxList2 = ArrayList<Tax>()
    val attendeesRequestCode = 14
    var currency = ""

    /**
     * Adds a placeholder tax named by the exempt reason, with empty id and type fields, and wires
     * the exemption code dropdown from the locally stored exemptions.
     */
    fun addTaxOption(taxExemptReason: String?) {

        val tax = Tax()
        tax.tax_name = taxExemptReason
        tax.tax_id = ""
        tax.tax_type = ""
        tax.tax_name_with_percentage = ""
        tax.tax_type_formatted = ""
        taxList.add(tax)

        // The reason is put first in taxList2 only when that list is already populated; an empty
        // taxList2 stays empty.
        if (taxList2.size > 0) {
            taxList2.add(0, tax)
        }

        val codeList = ArrayList<String?>()
        val cursor = CursorQuery(
            this.applicationContext,
            ContractUris.TaxExemptions.CONTENT_URI,
            null,
            null,
            null,
            null
        ).load()
        // Only tax_exemption_code is kept; the other columns are read and discarded, and a null
        // cursor leaves the list empty.
        while (cursor != null && cursor.moveToNext()) {
            cursor.getString(cursor.getColumnIndex("tax_exemption_id"))
            val taxExemptionCode = cursor.getString(cursor.getColumnIndex("tax_exemption_code"))
            cursor.getString(cursor.getColumnIndex("description"))
            cursor.getString(cursor.getColumnIndex("type"))
            cursor.getString(cursor.getColumnIndex("type_formatted"))
            codeList.add(taxExemptionCode)
        }
        // With no codes stored, the field gets no adapter or touch listener.
        if (codeList.size > 0) {
            // A threshold of 1 shows suggestions after the first typed character.
            mBinding.attachmentSection.taxExemptionCode.threshold = 1
            val codeAdapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, codeList)
            mBinding.attachmentSection.taxExemptionCode.setAdapter(codeAdapter)
            mBinding.attachmentSection.taxExemptionCode.setOnTouchListener(AddLineItemsTouchListener(this))
        }
    }

    // Adds the tax percentage of the selected tax to the amount unless the tax is inclusive.
    fun computeAmountWithTax(): String? {

        // The amount already stored on the line item takes priority; the typed field text is used
        // only when the item has none.
        var itemAmount = if (expenseLineItem?.getItemAmount() != null) {
            expenseLineItem?.getItemAmount()
        } else {
            mBinding.commentInput.text.toString()
        }
        // Inclusive taxes are already part of the amount, so nothing is added for them; a missing
        // amount or tax id also returns the amount unchanged.
        if (!TextUtils.isEmpty(itemAmount) && !TextUtils.isEmpty(expenseLineItem?.tax_id) && !isInclusiveTax) {
            val build = CursorQuery(
                this,
                ContractUris.Taxes.CONTENT_URI,
                null,
                "companyID=? AND tax_id=?",
                arrayOf(getPreferences().getString("org_id", "") as String, expenseLineItem?.tax_id!!),
                null
            ).load()
            build?.moveToFirst()
            // If the tax row is not found for this org, the amount is returned without tax.
            if ((build?.count ?: 0) > 0) {
                // The amount must be numeric text, otherwise BigDecimal throws
                // NumberFormatException. Example: 100 with tax_percentage 5 gives 5 / 100 = 0.05,
                // 100 * 0.05 = 5.00, result "105.00". Dividing by 100 always terminates, so divide
                // without a scale cannot throw here.
                val bigDecimal = BigDecimal(itemAmount)
                itemAmount = bigDecimal.add(
                    bigDecimal.multiply(
                        BigDecimal(build?.getString(build.getColumnIndex("tax_percentage")))
                            .divide(BigDecimal("100"))
                    )
                ).toPlainString()
            }
            return itemAmount
        }
        return itemAmount
    }

    /**
     * Shows the violation banner with the built description whenever a violation exists, and
     * clears the banner text otherwise.
     */
    fun updatePolicyViolationView() {

        if (hasPolicyViolation()) {
            mBinding.itemsSection.policyViolationIcon.visibility = View.VISIBLE
            mBinding.itemsSection.policyViolationLayout.visibility = View.VISIBLE
            mBinding.itemsSection.policyViolationMessage.text = descriptionBuilder?.toString()
            isPolicyViolated = false
            expenseLineItem?.setPolicyViolated(false)
        } else {
            mBinding.itemsSection.policyViolationIcon.visibility = View.GONE
            mBinding.itemsSection.policyViolationLayout.visibility = View.GONE
            mBinding.itemsSection.policyViolationMessage.text = ""
        }
    }

    /**
     * Only selections made with request code 1036 are treated as tax choices; others are ignored.
     */
    override fun onItemSelected(requestCode: Int, selectedItem: Any) {
        if (requestCode == 1036) {
            val tax = selectedItem as Tax
            // Exempt and non-taxable choices set an exempt reason instead of a real tax id.
            if (gstEnabled && gstStatus == "gst_enabled" && tax.tax_name == getString(R.string.ze_taxexempt)) {
                val taxExemptReason = getString(R.string.ze_taxexempt)
                setTaxExemptReason(taxExemptReason)
            } else if ((isMexico || isSingapore) && tax.tax_name == getString(R.string.ze_nontaxable)) {
                val taxExemptReason = getString(R.string.ze_nontaxable)
                setTaxExemptReason(taxExemptReason)
                mBinding.attachmentSection.taxExemptionCode.hint = getString(R.string.ze_select_reason)
                mBinding.attachmentSection.taxExemptionCode.inputType = InputType.TYPE_NULL
            } else if ((isGermany || isSouthAfrica) && tax.tax_name == getString(R.string.ze_vatexempt)) {
                val taxExemptReason = getString(R.string.ze_vatexempt)
                // VAT exemption also hides the tax details section.
                applyTaxExemption("EXEMPT", taxExemptReason)
                mBinding.attachmentSection.taxDetailsLayout.visibility = View.GONE
            } else {
                // For Germany with a country other than the home country, the tax is applied
                // without clearing the exemption or changing the tax option visibility.
                if (isGermany && !TextUtils.isEmpty(selectedCountry) && selectedCountry != "home_country") {
                    mBinding.attachmentSection.taxName.text =
                        tax.tax_name_with_percentage
                    expenseLineItem?.tax_id = tax.tax_id
                    expenseLineItem?.setItemTax_percentage(tax.tax_percentage)
                    expenseLineItem?.setTax_name(tax.tax_name_with_percentage)
                    updateTaxVisibility()
                } else {
                    mBinding.attachmentSection.taxName.error = null
                    mBinding.attachmentSection.taxErrorView.visibility = View.GONE
                    // Choosing a real tax first clears any previous exemption so both are not held
                    // at once.
                    onRemoveTaxExemptClick(null)
                    mBinding.attachmentSection.taxName.text =
                        tax.tax_name_with_percentage
                    expenseLineItem?.tax_id = tax.tax_id
                    expenseLineItem?.setItemTax_percentage(tax.tax_percentage)
                    expenseLineItem?.setTax_name(tax.tax_name_with_percentage)
                    // Tax options are shown for GST-enabled orgs with an unregistered or overseas
                    // treatment, or for Mexico and Singapore when the tax is not the non-taxable
                    // one.
                    if ((gstEnabled && gstStatus == "gst_enabled" && (gstTreatment == getString(R.string.business_unregistered) || gstTreatment == getString(
                            R.string.overseas
                        ))) || ((isMexico || isSingapore) && tax.tax_name != getString(R.string.ze_nontaxable))
                    ) {
                        mBinding.attachmentSection.taxOptionsLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.attachmentSection.taxOptionsLayout.visibility = View.GONE
                    }
                    // In Kenya the tax-exempt choice is stored as a tax and then also marked as an
                    // exemption.
                    if (isKenya && tax.tax_name == getString(R.string.ze_taxexempt)) {
                        val taxExemptReason = getString(R.string.ze_taxexempt)
                        applyTaxExemption("EXEMPT", taxExemptReason)
                    }
                }
            }
        }
    }

    /**
     * Disables and dims the whole tax section and hides the selector icon so no tax can be picked.
     */
    fun disableTaxField() {
        mBinding.attachmentSection.taxName.isEnabled = false
        mBinding.attachmentSection.taxSelectIcon.visibility = View.GONE
        mBinding.attachmentSection.rootLayout.alpha = 0.5f
    }

    /**
     * Builds a selection over the categories of the current policy whose claim types allow
     * claimTypeId, and returns it as a single-entry map from selection string to its arguments, or
     * null when no category qualifies.
     */
    fun buildTaxPolicyMap(): HashMap<String, Array<String?>>? {

        val expenseLineItemCursor = CursorQuery(
            this,
            ContractUris.ExpenseCategories.CONTENT_URI,
            null,
            "companyID=? AND policy_id=?",
            arrayOf(companyId, currentPolicyId()),
            null
        ).load()
        val categoryIds = ArrayList<String?>()
        while (expenseLineItemCursor != null && expenseLineItemCursor.moveToNext()) {
            // A category is kept when its claim types include the selected claim type;
            // unreadable claim types keep it, an empty list drops it.
            var isAllowed = true
            try {
                val claimTypes = ExpenseUtil.parseClaimTypes(
                    JSONObject(
                        expenseLineItemCursor.getString(
                            expenseLineItemCursor.getColumnIndex("claim_types")
                        )
                    )
                )
                if (claimTypes.size > 0) {
                    // Each non-matching entry resets this to false and a match breaks out while it
                    // is true, so it ends true only if some entry matches claimTypeId.
                    var hasClaimType = true
                    try {
                        for (claimType in claimTypes) {
                            if (claimType.claim_type_id == claimTypeId) {
                                hasClaimType = true
                                break
                            }
                            hasClaimType = false
                        }
                    } catch (e: Exception) {
                    }
                    isAllowed = hasClaimType
                } else {
                    isAllowed = false
                }
            } catch (e: Exception) {
            }

            if (isAllowed) {
                categoryIds.add(
                    expenseLineItemCursor.getString(
                        expenseLineItemCursor.getColumnIndex(
                            "category_id"
                        )
                    )
                )
            }
        }
        // One slot per category id plus a final slot for the policy id, which fills the last
        // placeholder.
        val selectionArgs: Array<String?> = arrayOfNulls<String>(categoryIds.size + 1)
        // With no qualifying ids no bracketed clause can be built, so null is returned instead of
        // a selection without a category filter.
        if (categoryIds.size > 0) {

            // With two ids this yields "(category_id =? OR category_id =? ) AND policy_id=?" and
            // arguments [id1, id2, policyId]; the last id closes the bracket.
            var exp = "("
            var index = 0
            for (categoryId in categoryIds) {
                exp = if (index == categoryIds.size - 1) {
                    exp + "category_id =? )"
                } else {
                    exp + "category_id =? OR "
                }
                selectionArgs[index] = categoryIds[index]
                index++
            }
            val builtExp = exp + " AND policy_id=?"
            selectionArgs[index] = currentPolicyId()
            val map = HashMap<String, Array<String?>>()
            map[builtExp] = selectionArgs

            return map
        }
        return null
    }

    /**
     * Loads synchronously on the calling thread via loadInBackground; an empty id leaves
     * expenseCategory unchanged.
     */
    fun loadExpenseCategory(categoryId: String?) {
        if (!TextUtils.isEmpty(categoryId)) {
            val cursor = CursorLoader(
                applicationContext,
                ContractUris.ExpenseCategories.CONTENT_URI,
                null,
                "companyID=? AND (category_id=?)",
                arrayOf((applicationContext as AppDelegate).companyId, categoryId!!),
                null
            ).loadInBackground()
            cursor.moveToFirst()
            val count = cursor.count
            if (count > 0) {
                for (i in 0 until count) {
                    // If several rows match, the last one read wins; no match leaves the previous
                    // expenseCategory in place.
                    if (categoryId.equals(cursor.getString(cursor.getColumnIndex("category_id")))) {
                        expenseCategory = ExpenseCategory(cursor)
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
        }
    }

    val onFocusChangeListener = AddLineItemsFocusListener(this)

    val attachmentLauncher = AddLineItemsItemClickListener(this)

    val amountTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(p0: Editable?) {

        }

        // Although named for the amount, this watcher mirrors the exemption code field into the
        // line item.
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            if (mBinding.attachmentSection.taxExemptionCode.length() > 0) {
                mBinding.attachmentSection.clearTaxExemption.visibility =
                    View.VISIBLE
                expenseLineItem?.setTaxExemptionCode(
                    mBinding.attachmentSection.taxExemptionCode.text.toString().trim()
                )
                // Once a code is present and the field has lost focus, it is locked so the code
                // can only be changed through the clear button.
                if (!mBinding.attachmentSection.taxExemptionCode.hasFocus()) {
                    mBinding.attachmentSection.taxExemptionCode.isEnabled =
                        false
                }

            } else {
                // Emptying the field stores an empty code and re-enables input.
                expenseLineItem?.setTaxExemptionCode("")
                mBinding.attachmentSection.clearTaxExemption.visibility =
                    View.GONE
                mBinding.attachmentSection.taxExemptionCode.isEnabled =
                    true
            }
        }
    }

    val pickerLauncher = ActivityFocusChangeListener(this,0)

    val filePickerLauncher = AddLineItemTagItemClickListener(this)

    val onClickListener = OnClickListenerWrapper(
        2
        ,this
    )

    val descriptionTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Typing in the description refreshes the violation banner only when the description
            // is mandatory.
            if (descriptionFieldMandatory) {
                updatePolicyViolationView()
            }
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    val dropdownListener = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updatePolicyViolationView()
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    val dateSetListener = AddLineItemsDateListener(this)

    val listItemClickListener = AddLineItemsItemClickListener2(this)

    val amountTextWatcher2: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(str: Editable) {
            // The search text filters whichever adapter the picker is currently using,
            // cursor-backed or list-backed.
            if (isCursorSearch) {
                val filter = cursorAdapter?.filter
                filter?.filter(str.toString())
            } else {
                listAdapter?.filter?.filter(str.toString())
            }
            // The cancel button is hidden while the search text is empty.
            mBinding.tagField.cancelSearch.visibility = if (o0_2.b(mBinding.tagField.searchText)) View.GONE else View.VISIBLE
        }
    }

    val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Collapsed and hidden are both treated as dismissal, so dragging the sheet down
                // closes it the same way as hiding it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomSheet()
                }
            }

        }

    val onCheckedChangeListener = AddLineItemsGroupCheckedListener(this)

}
