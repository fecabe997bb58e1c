/*
 * Edits one expense line item in an Android activity. onCreate reads the item and the form
 * settings from the launching intent and the "ServicePrefs" preferences, then fills the form; the
 * save menu action validates the form, copies its values into the item and returns the item with
 * RESULT_OK. Region flags taken from the org_version preference decide which tax rules run. Tax,
 * exemption, category and reporting-tag data come from content provider queries and a database
 * helper keyed by the org id. Amount and description edits re-run the policy check, which rebuilds
 * descriptionBuilder, while a bottom sheet with a search box lists rows filtered by the cursor
 * adapter or by ListArrayAdapter, chosen by isCursorSearch.
 */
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
import androidx.loader.content.CursorLoader as CursorQuery
import model.expense.ExpenseLineItem
import model.settings.ExpenseCategory
import model.settings.Tax
import org.json.JSONObject
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import app.common.ExpenseUtil
import android.content.Context
import app.picker.BottomSheetTouchListener
import java.text.DecimalFormat
import app.ui3.AppUtils
import app.expense.listeners2.RootActivityRunnable
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.binding.ReportingTagItemBinding
import database.ExpenseDatabaseHelper
import app.expense.listeners2.ReportingTagClearListener
import model.reportingtags.ReportingTagDetails
import model.reportingtags.ReportingTagOption
import android.app.Activity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import app.common.DialogHelper
import validation.EmptyTextChecker
import advancepayment.details.DialogActionListener
import android.content.Intent
import app.listeners2.ActionClickListener
import java.util.Arrays
import model.trips.tripDetails.AttendeesDetails
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.binding.AttendeesLayoutBinding
import app.binding.CategoryBinding
import app.binding.DateSuggestionBinding
import app.binding.DescriptionBinding
import app.binding.ReportingTagContainerBinding
import app.binding.SelectionBottomSheetBinding
import app.binding.TaxSettingsBinding
import app.binding.ViolationInfoBinding
import app.listeners.ActionClickListener7
import app.listeners.ActionMenuClickListener
import app.listeners.AfterTypeClickListener
import app.listeners.ClickDispatcher3
import app.listeners.ClickDispatcher4
import app.listeners2.ActionClickListener2
import app.listeners2.SubmitClickListener
import app.binding.ToolbarBinding
import compat.ContextHelper
import views.textViewUtils.MandatoryTextView
import views.textViewUtils.RobotoRegularRadioButton
import views.textViewUtils.RobotoRegularTextView
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import listeners.DialogMarkerHelper
import java.util.Calendar
import app.expense.listeners2.CategorySelectionListener
import app.common.ExpenseUtil.getThemeColor




/**
 * The listener objects made in field initializers receive this activity before onCreate has run,
 * so they exist before mBinding does. onCreate attaches them to views only after the binding is
 * built. The class also acts as the query builder for the cursor-backed picker and as the target
 * of the selection and attachment callbacks.
 */
class AddLineItems  : RootActivity(), CursorSelectorAdapter.QueryBuilder, SelectionBottomSheet.SelectionListener, BottomSheetTouchListener.AttachmentActionListener {
    /**
     * Region flags are set once in onCreate, each by comparing org_version with its own fixed
     * string. So at most one of them, counting gstEnabled and isUk too, is true for an org.
     */
    var isUae = false
    var isSaudiArabia = false
    var isMexico = false
    /**
     * Attendee allocation is shown in applyLineItemFields only when this intent flag is set and
     * the loaded category has is_attendee_enabled.
     */
    @JvmField
    var canAllowAttendeeAllocation = false
    var isKenya = false
    @JvmField
    var createdUser: UserAutoCompleteObj? = null
    @JvmField
    var isGermany = false
    @JvmField
    var isSouthAfrica = false
    var isSingapore = false
    /**
     * Starts true and becomes false in onCreate when the intent carries a line item. It picks the
     * toolbar title, decides whether an empty amount counts as a limit violation, decides whether
     * inactive reporting tags with a selection are still shown, picks which currency the policy
     * check keys its conversion on, and decides whether GST taxes are reconciled on start.
     */
    var isAddMode = true
    /**
     * The "ServicePrefs" store opened in onCreate. checkPolicyViolations and validateLineItem open
     * the same store again by name instead of using this field.
     */
    lateinit var servicePrefs: SharedPreferences
    /**
     * Category of the line item, filled from the database by loadExpenseCategory.
     * checkPolicyViolations loads it on first use while it is still null, and a saved instance
     * state replaces it in onCreate.
     */
    @JvmField
    var expenseCategory: ExpenseCategory? = null
    /**
     * The item being edited. onCreate takes it from the intent or saved state, or creates an empty
     * one, so onCreate leaves it non-null. The ?. chains matter for steps inside onCreate that run
     * before that point, such as the Kenya exemption setup.
     */
    @JvmField
    var expenseLineItem: ExpenseLineItem? = null
    /**
     * updatePolicyViolationView sets this to true on a violation but does not clear it when the
     * banner is hidden again. The save action copies it onto the item.
     */
    var isPolicyViolated = false
    /**
     * Violation messages. A new empty builder is made at the start of each checkPolicyViolations
     * call, the amount and description checks append to it, and updatePolicyViolationView shows
     * its text.
     */
    var descriptionBuilder: StringBuilder? = null
    var baseCurrency: String? = null
    var selectedCurrency: String? = null
    /**
     * Rate multiplied into the amount before the policy limit comparison. onCreate sets it to "1"
     * when the extra is empty, which leaves converted amounts unchanged.
     */
    var exchangeRate: String? = null
    var currencyCode: String? = null
    var selectedValue: String? = null
    var claimTypeId: String? = null
    var policyId: String? = null
    var companyId: String? = null
    /**
     * When true, the entered amount already contains the tax, so computeAmountWithTax and the
     * policy checks do not add the tax percentage again.
     */
    @JvmField
    var isInclusiveTax = false
    var isProductType = false
    var isReverseChargeTax = false
    var gstTreatment: String? = null
    /**
     * Holds the intent's "tax_treatment" value for UAE, Saudi Arabia, South Africa and registered
     * Germany orgs. The code compares it with "home_country", "vat_registered",
     * "vat_not_registered" and the overseas, domestic and GCC strings.
     */
    @JvmField
    var selectedCountry: String? = null
    var isGoods = false
    var isAcquisitionTaxEnabled = false
    /**
     * Count of line items from the intent, set for registered Germany orgs. With two or more
     * items, goods disable the tax field and acquisition tax switches the label (see
     * updateTaxVisibility).
     */
    var lineItemsCount = 0
    var gstStatus: String? = null
    var orgVersion: String? = null
    /**
     * Read from "tax_registered" for UAE, Saudi Arabia and Germany, and from "is_tax_registered"
     * for other regions. The value is then passed through ExpenseUtil.isTaxRegisteredFor with the
     * org version.
     */
    @JvmField
    var isTaxRegistered = false
    var isDescriptionEnabled = false
    var isEntityLevelTaxSettings = false
    var isTaxEnabled = false
    var descriptionFieldEnabled = false
    var isTaxMandatory = false
    /**
     * Comes from the intent, may be overwritten by page layout custom fields, and is set to true
     * by checkPolicyViolations when the policy requires a description. While it is true, each
     * description edit re-runs the policy check.
     */
    var descriptionFieldMandatory = false
    /**
     * One of these two adapters drives the bottom sheet search; amountTextWatcher2 picks it by
     * isCursorSearch.
     */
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
    /**
     * Tax options offered for the line item. loadTaxOptions rebuilds the list from the taxes table
     * with a region pseudo option first, and loadTaxes can replace it with taxList2.
     */
    var taxList = ArrayList<Tax>()
    var expenseCategories = ArrayList<ExpenseCategory>()
    /**
     * Identifier passed in the intent and returned unchanged in the save result when it is not -1.
     * Page layout fields are applied only when it is -1 or 1.
     */
    var viewId: Int = -1
    var selectedIndex = -1
    var isCursorSearch = true
    /**
     * GST tax list from the intent's "tax_list" extra, left empty for other regions. When it is
     * empty, addTaxOption does not touch it and loadTaxes clears the item's tax.
     */
    var taxList2 = ArrayList<Tax>()
    /**
     * Request code for the attendees screen. onActivityResult reads attendees and the split type
     * only for results with this code.
     */
    @JvmField
    val attendeesRequestCode = 14
    @JvmField
    var currency = ""

    /**
     * Adds a region pseudo tax for the exemption or non-taxable choice; only its name is set, and
     * its id and type are empty. It goes at the end of taxList and also at the front of taxList2
     * when that list already has entries. The method then fills the exemption reason dropdown with
     * every code in the tax exemptions table.
     */
    fun addTaxOption(taxExemptReason: String?) {

        val tax = Tax()
        tax.tax_name = taxExemptReason
        tax.tax_id = ""
        tax.tax_type = ""
        tax.tax_name_with_percentage = ""
        tax.tax_type_formatted = ""
        taxList.add(tax)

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
        ).loadInBackground()
        // The query has no selection, so every row of the tax exemptions provider is read. Only
        // the code column ends up in codeList.
        while (cursor != null && cursor.moveToNext()) {
            cursor.getString(cursor.getColumnIndex("tax_exemption_id"))
            val taxExemptionCode = cursor.getString(cursor.getColumnIndex("tax_exemption_code"))
            cursor.getString(cursor.getColumnIndex("description"))
            cursor.getString(cursor.getColumnIndex("type"))
            cursor.getString(cursor.getColumnIndex("type_formatted"))
            codeList.add(taxExemptionCode)
        }
        cursor?.close()
        // With no codes, the reason field keeps whatever adapter and touch listener it already
        // had. Threshold 1 makes suggestions appear after one typed character.
        if (codeList.size > 0) {
            mBinding.attachmentSection.taxExemptReason.threshold = 1
            val codeAdapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, codeList)
            mBinding.attachmentSection.taxExemptReason.setAdapter(codeAdapter)
            mBinding.attachmentSection.taxExemptReason.setOnTouchListener(AddLineItemsTouchListener(this))
        }
    }

    // Adds the tax percentage of the selected tax to the amount unless the tax is inclusive.
    fun computeAmountWithTax(): String? {

        // A stored item amount wins over the typed amount text, so the typed text is read only
        // while the item has no amount.
        var itemAmount = if (expenseLineItem?.getItemAmount() != null) {
            expenseLineItem?.getItemAmount()
        } else {
            mBinding.commentInput.text.toString()
        }
        // Nothing is added when the amount is empty, no tax is chosen or the tax is inclusive. In
        // those cases the amount is returned as it stands, possibly empty.
        if (!TextUtils.isEmpty(itemAmount) && !TextUtils.isEmpty(expenseLineItem?.tax_id) && !isInclusiveTax) {
            val build = CursorQuery(
                this,
                ContractUris.Taxes.CONTENT_URI,
                null,
                "companyID=? AND tax_id=?",
                arrayOf(requirePreferences().getString("org_id", "") as String, expenseLineItem?.tax_id!!),
                null
            ).loadInBackground()
            build?.moveToFirst()
            if ((build?.count ?: 0) > 0) {
                // The result is amount + amount × percentage / 100 in exact BigDecimal arithmetic.
                // For example, "200" with tax_percentage "18" gives 200 + 200 × 0.18 = "236.00". A
                // decimal divided by 100 always terminates, so divide without a scale does not
                // throw here. When no tax row matches, the amount is returned unchanged.
                val bigDecimal = BigDecimal(itemAmount)
                itemAmount = bigDecimal.add(
                    bigDecimal.multiply(
                        BigDecimal(build?.getString(build.getColumnIndex("tax_percentage")))
                            .divide(BigDecimal("100"))
                    )
                ).toPlainString()
            }
            build?.close()
            return itemAmount
        }
        return itemAmount
    }

    /**
     * Re-runs the policy check and shows or hides the violation banner with the collected
     * messages. On a violation, both this activity's flag and the item's flag are set; with no
     * violation, only the banner is hidden and its text emptied.
     */
    fun updatePolicyViolationView() {

        if (checkPolicyViolations()) {
            mBinding.itemsSection.policyViolationIcon.visibility = View.VISIBLE
            mBinding.itemsSection.policyViolationView.visibility = View.VISIBLE
            mBinding.itemsSection.policyViolation.text = descriptionBuilder?.toString()
            isPolicyViolated = true
            expenseLineItem?.setPolicyViolated(true)
        } else {
            mBinding.itemsSection.policyViolationIcon.visibility = View.GONE
            mBinding.itemsSection.policyViolationView.visibility = View.GONE
            mBinding.itemsSection.policyViolation.text = ""
        }
    }

    /**
     * Handles the tax picker result, request code 1036, whose item must be a Tax; other codes are
     * ignored. The region pseudo options (exempt, non-taxable, VAT exempt) are checked first, by
     * comparing the tax name with the same string resources loadTaxOptions used to name them. Any
     * other tax is written onto the item.
     */
    override fun onItemSelected3(requestCode: Int, selectedItem: Any?) {
        if (requestCode == 1036) {
            val tax = selectedItem as Tax
            if (gstEnabled && gstStatus == "gst_enabled" && tax.tax_name == getString(R.string.ze_taxexempt)) {
                val taxExemptReason = getString(R.string.ze_taxexempt)
                addTaxOption(taxExemptReason)
            } else if ((isMexico || isSingapore) && tax.tax_name == getString(R.string.ze_nontaxable)) {
                val taxExemptReason = getString(R.string.ze_nontaxable)
                addTaxOption(taxExemptReason)
                // With the non-taxable option, the reason is picked from the dropdown. TYPE_NULL
                // keeps the soft keyboard from opening for that field.
                mBinding.attachmentSection.taxExemptReason.hint = getString(R.string.ze_select_reason)
                mBinding.attachmentSection.taxExemptReason.inputType = InputType.TYPE_NULL
            } else if ((isGermany || isSouthAfrica) && tax.tax_name == getString(R.string.ze_vatexempt)) {
                val taxExemptReason = getString(R.string.ze_vatexempt)
                // The company's EXEMPT exemption row is stored on the item, and the tax details
                // layout is hidden.
                applyTaxExemption("EXEMPT", taxExemptReason)
                mBinding.attachmentSection.taxDetailsLayout.visibility = View.GONE
            } else {
                // For Germany with a treatment other than the home one, a real tax keeps any
                // stored exemption. updateTaxVisibility then sets the reverse charge or
                // acquisition label.
                if (isGermany && !TextUtils.isEmpty(selectedCountry) && selectedCountry != "home_country") {
                    mBinding.attachmentSection.taxField.text =
                        tax.tax_name_with_percentage
                    expenseLineItem?.tax_id = tax.tax_id
                    expenseLineItem?.setItemTax_percentage(tax.tax_percentage)
                    expenseLineItem?.setTax_name(tax.tax_name_with_percentage)
                    updateTaxVisibility()
                } else {
                    mBinding.attachmentSection.taxField.error = null
                    mBinding.attachmentSection.taxErrorView.visibility = View.GONE
                    // Other real taxes first drop any exemption code and id, so the item does not
                    // hold both an exemption and a tax.
                    onRemoveTaxExemptClick(null)
                    mBinding.attachmentSection.taxField.text =
                        tax.tax_name_with_percentage
                    expenseLineItem?.tax_id = tax.tax_id
                    expenseLineItem?.setItemTax_percentage(tax.tax_percentage)
                    expenseLineItem?.setTax_name(tax.tax_name_with_percentage)
                    // Tax options are shown for GST with an unregistered-business or overseas
                    // treatment. They are also shown for Mexico or Singapore whenever a real tax,
                    // not the non-taxable option, is chosen.
                    if ((gstEnabled && gstStatus == "gst_enabled" && (gstTreatment == getString(R.string.business_unregistered) || gstTreatment == getString(
                            R.string.overseas
                        ))) || ((isMexico || isSingapore) && tax.tax_name != getString(R.string.ze_nontaxable))
                    ) {
                        mBinding.attachmentSection.taxOptionsLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.attachmentSection.taxOptionsLayout.visibility = View.GONE
                    }
                    // Kenya's exempt option has an empty tax id (see loadTaxOptions). The item's
                    // tax id therefore becomes empty, and the EXEMPT exemption is applied in its
                    // place.
                    if (isKenya && tax.tax_name == getString(R.string.ze_taxexempt)) {
                        val taxExemptReason = getString(R.string.ze_taxexempt)
                        applyTaxExemption("EXEMPT", taxExemptReason)
                    }
                }
            }
        }
    }

    /**
     * Greys out the tax section and hides its select icon. updateTaxVisibility calls this when the
     * treatment rules out a tax.
     */
    fun disableTaxField() {
        mBinding.attachmentSection.taxField.isEnabled = false
        mBinding.attachmentSection.taxSelectIcon.visibility = View.GONE
        mBinding.attachmentSection.rootLayout.alpha = 0.5f
    }

    /**
     * Builds the category filter that buildQuery uses for the category picker. Categories under
     * the company and the resolved policy are kept when their claim types include claimTypeId. The
     * result is a one-entry map from a selection fragment to its arguments, or null when no
     * category is kept. For example, kept ids A and B give "(category_id =? OR category_id =? )
     * AND policy_id=?" with [A, B, policy].
     */
    fun buildTaxPolicyMap(): HashMap<String, Array<String?>>? {

        val expenseLineItemCursor = CursorQuery(
            this,
            ContractUris.ExpenseCategories.CONTENT_URI,
            null,
            "companyID=? AND policy_id=?",
            arrayOf(companyId, resolvePolicyId()),
            null
        ).loadInBackground()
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
                    var hasClaimType = true
                    // hasClaimType ends true only when some entry matches. Each non-matching entry
                    // sets it to false, and a match breaks out of the loop before the next reset.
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
        expenseLineItemCursor?.close()
        // One slot per kept category id plus a last slot for the policy id, so the array matches
        // the placeholders built below.
        val selectionArgs: Array<String?> = arrayOfNulls<String>(categoryIds.size + 1)
        if (categoryIds.size > 0) {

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
            // The fragment ends with the policy placeholder, which pairs with the resolved policy
            // id in the last slot.
            val builtExp = exp + " AND policy_id=?"
            selectionArgs[index] = resolvePolicyId()
            val map = HashMap<String, Array<String?>>()
            map[builtExp] = selectionArgs

            return map
        }
        return null
    }

    /**
     * Finds the category by id under the org from AppDelegate and sets expenseCategory. An empty
     * id or no matching row leaves the current value unchanged. loadInBackground runs the query on
     * the calling thread.
     */
    fun loadExpenseCategory(categoryId: String?) {
        if (!TextUtils.isEmpty(categoryId)) {
            val cursor = CursorLoader(
                applicationContext,
                ContractUris.ExpenseCategories.CONTENT_URI,
                null,
                "companyID=? AND (category_id=?)",
                arrayOf((applicationContext as AppDelegate).orgId, categoryId!!),
                null
            ).loadInBackground()
            cursor.moveToFirst()
            val count = cursor.count
            if (count > 0) {
                // Every returned row is walked; with several matching rows, the last one wins.
                for (i in 0 until count) {
                    if (categoryId.equals(cursor.getString(cursor.getColumnIndex("category_id")))) {
                        expenseCategory = ExpenseCategory(cursor)
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
        }
    }

    /**
     * Focus listener for the tax exemption reason field, attached in onCreate.
     */
    val onFocusChangeListener = AddLineItemsFocusListener(this)

    /**
     * Item click listener for the tax exemption reason dropdown, attached in onCreate.
     */
    val attachmentLauncher = AddLineItemsItemClickListener(this)

    /**
     * Attached in onCreate to the tax exemption reason field.
     */
    val amountTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(p0: Editable?) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            // A non-empty reason becomes the item's exemption code, trimmed, and the remove button
            // is shown. The field is locked once it has text and has lost focus. An empty field
            // clears the code and unlocks the field.
            if (mBinding.attachmentSection.taxExemptReason.length() > 0) {
                mBinding.attachmentSection.removeTaxExempt.visibility =
                    View.VISIBLE
                expenseLineItem?.setTaxExemptionCode(
                    mBinding.attachmentSection.taxExemptReason.text.toString().trim()
                )
                if (!mBinding.attachmentSection.taxExemptReason.hasFocus()) {
                    mBinding.attachmentSection.taxExemptReason.isEnabled =
                        false
                }

            } else {
                expenseLineItem?.setTaxExemptionCode("")
                mBinding.attachmentSection.removeTaxExempt.visibility =
                    View.GONE
                mBinding.attachmentSection.taxExemptReason.isEnabled =
                    true
            }
        }
    }

    /**
     * Focus listener for each reporting tag input built in applyReportingTags.
     */
    val pickerLauncher = ActivityFocusChangeListener(this,0)

    /**
     * Item click listener for each reporting tag dropdown built in applyReportingTags.
     */
    val filePickerLauncher = AddLineItemTagItemClickListener(this)

    /**
     * Click listener on the attendees section root, attached in onCreate.
     */
    val onClickListener = OnClickListenerWrapper(
        2
        ,this
    )

    val descriptionTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // The check runs on each keystroke only while a description is mandatory.
        // checkPolicyViolations sets that flag itself when the policy requires a description.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (descriptionFieldMandatory) {
                updatePolicyViolationView()
            }
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    /**
     * Attached in onCreate to the amount input, so each keystroke re-runs the policy check. The
     * check reads the typed text only while the item has no stored amount.
     */
    val dropdownListener = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updatePolicyViolationView()
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    /**
     * Receives the picked date from the dialog opened in onDateClick.
     */
    val dateSetListener = AddLineItemsDateListener(this)

    /**
     * Click listener for the category rows; itemClickListener refers to the same object.
     */
    val listItemClickListener = AddLineItemsItemClickListener2(this)

    /**
     * Attached to the bottom sheet search text in onCreate, and to the tag amount input in
     * onActivityResult. After each change, it filters whichever list adapter is in use. The cancel
     * icon shows only while the search text, not the changed field, has text.
     */
    val amountTextWatcher2: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(str: Editable) {
            if (isCursorSearch) {
                val filter = cursorAdapter?.filter
                filter?.filter(str.toString())
            } else {
                listAdapter?.filter?.filter(str.toString())
            }
            mBinding.tagField.cancelSearch.visibility = if (EmptyTextChecker.isEmpty(mBinding.tagField.searchText)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Registered on the sheet in onCreate. When the sheet settles collapsed or hidden,
     * collapseBottomSheet clears the search, hides the keyboard and sets the sheet hidden.
     */
    val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    collapseBottomSheet()
                }
            }

        }

    /**
     * Checked-change listener for the goods/service radio group, set for registered Germany and
     * South Africa orgs.
     */
    val onCheckedChangeListener = AddLineItemsGroupCheckedListener(this)


    /**
     * Set in onCreate to the same store as servicePrefs. Reading it earlier through
     * requirePreferences throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Reset to false at the start of each policy check and set to true when any check fails.
     */
    var hasViolations: Boolean = false
    // The category sheet's rows call the list click listener made above.
    var itemClickListener: AddLineItemsItemClickListener2 = listItemClickListener

    /**
     * Picks the policy used in category queries. A non-empty policyId wins; otherwise
     * "user_default_policy_id" from preferences is used. The middle branch only changes which copy
     * is returned, because equal strings give the same result. For example, policyId "" with
     * default "P1" gives "P1", and policyId "P2" gives "P2".
     */
    fun resolvePolicyId(): String {
        return if (TextUtils.isEmpty(policyId)) {
            requirePreferences().getString("user_default_policy_id", "") as String
        } else if ((requirePreferences().getString("user_default_policy_id", "") as String) != policyId) {
            policyId ?: ""
        } else {
            requirePreferences().getString("user_default_policy_id", "") as String
        }
    }

    fun requirePreferences(): SharedPreferences {
        return sharedPreferences
    }

    /**
     * On a violation, appends the matching message to descriptionBuilder and returns true. An
     * empty amount is a violation only in add mode. Otherwise the amount violates the limit only
     * when it is strictly greater; compareTo ignores scale, so "100.00" against "100" is within
     * the limit and "100.01" is over. Both strings must parse as decimals.
     */
    fun isAmountLimitViolated(amountWithoutTax: String?, maxAmount: String?, formattedAmount: String?): Boolean {
        return if (TextUtils.isEmpty(amountWithoutTax)) {
            if (isAddMode) {
                descriptionBuilder?.append("* ${getString(R.string.ze_expense_amount_limit)} $formattedAmount\n\n")
                true
            } else {
                false
            }
        } else {
            val amount = BigDecimal(amountWithoutTax)
            val maxAmountBigDecimal = BigDecimal(maxAmount)
            if (amount.compareTo(maxAmountBigDecimal) == 1) {
                descriptionBuilder?.append("* ${getString(R.string.ze_expense_amount_limit_exceeds)} $formattedAmount\n\n")
                true
            } else {
                false
            }
        }
    }

    /**
     * Hides the sheet rather than collapsing it. Clearing the search runs the search watcher,
     * which resets the list filter.
     */
    override fun collapseBottomSheet() {
        mBinding.tagField.searchText.setText("")
        hideKeyboard()
        mBinding.separatorView.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Checks the amount limit and the mandatory description. It uses the category's own settings
     * when the category can override them, and otherwise the defaults stored in ServicePrefs. Each
     * failure adds a line to descriptionBuilder and sets the item's isPolicyViolated. Returns
     * whether any check failed on this call.
     */
    fun checkPolicyViolations(): Boolean {
        hasViolations = false
        descriptionBuilder = StringBuilder()

        // The category is looked up from the item's category id on first use. With no id it stays
        // null, and the default settings are used.
        if (expenseCategory == null) {
            loadExpenseCategory(expenseLineItem?.categoryID)
        }

        val category = expenseCategory
        if (category != null && category.can_override_settings) {
            // Check maximum amount
            if (category.is_maximum_amount_required) {
                // The stored item amount wins over the typed amount. computeAmountWithTax adds an
                // exclusive tax before the comparison.
                var amount = expenseLineItem?.itemAmount ?: mBinding.commentInput.text.toString()

                // When a tax is set, compare the tax-adjusted amount instead
                if (!TextUtils.isEmpty(expenseLineItem?.tax_id) && isInclusiveTax == false) {
                    amount = computeAmountWithTax()!!
                }

                // Currency conversion
                selectedCurrency?.let { currency ->
                    if (currencyCode != null && !isAddMode) {
                        // In edit mode with a currency code, the conversion is keyed on that code;
                        // otherwise it is keyed on the selected currency. Nothing is converted
                        // when selectedCurrency is null or the currency equals the base currency.
                        if (baseCurrency != currencyCode && !TextUtils.isEmpty(amount)) {
                            // Example: amount "50" with exchangeRate "82.5" becomes "4125.0",
                            // which is then compared with the limit.
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    } else {
                        if (baseCurrency != currency && !TextUtils.isEmpty(amount)) {
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    }
                }

                if (isAmountLimitViolated(amount, category.maximum_allowed_amount, category.maximum_allowed_amount_formatted)) {
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                }
            }

            // Check description
            if (category.is_description_required) {
                // Setting this flag also makes the description watcher re-check on each keystroke.
                // updateFieldLabels marks the label as required on its next run.
                descriptionFieldMandatory = true

                // A non-null stored description wins. validateLineItem stores one, even an empty
                // string, so after that the typed text is not read here.
                val description = if (expenseLineItem?.itemDescription != null) {
                    expenseLineItem?.itemDescription
                } else {
                    mBinding.currencyField.description.text.toString().trim()
                }

                if (TextUtils.isEmpty(description)) {
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                    descriptionBuilder?.append("* ${getString(R.string.ze_expense_notesviolation)}\n")
                }
            }
        } else {
            // Use default preferences
            val claimPolicy = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

            // The same two checks, with the limit and the flags read from ServicePrefs keys
            // instead of the category.
            if (claimPolicy.getBoolean("is_maximum_amount_required", false)) {
                var amount = expenseLineItem?.itemAmount ?: mBinding.commentInput.text.toString()

                if (!TextUtils.isEmpty(expenseLineItem?.tax_id) && isInclusiveTax == false) {
                    amount = computeAmountWithTax()!!
                }

                selectedCurrency?.let { currency ->
                    if (currencyCode != null && !isAddMode) {
                        if (baseCurrency != currencyCode && !TextUtils.isEmpty(amount)) {
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    } else {
                        if (baseCurrency != currency && !TextUtils.isEmpty(amount)) {
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    }
                }

                if (isAmountLimitViolated(amount, claimPolicy.getString("maximum_allowed_amount", ""), claimPolicy.getString("maximum_allowed_amount_formatted", ""))) {
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                }
            }

            if (claimPolicy.getBoolean("is_description_required", false)) {
                descriptionFieldMandatory = true

                val description = if (expenseLineItem?.itemDescription != null) {
                    expenseLineItem?.itemDescription
                } else {
                    mBinding.currencyField.description.text.toString().trim()
                }

                if (TextUtils.isEmpty(description)) {
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                    descriptionBuilder?.append("* ${getString(R.string.ze_expense_notesviolation)}\n")
                }
            }
        }

        return hasViolations
    }

    /**
     * With ITC eligibility interaction on, an unchecked box is made editable and a checked one is
     * left as it is. With it off, the box is forced checked and locked.
     */
    fun updateTaxCheckboxState() {
        if (isItcEligibilityInteraction) {
            if (!mBinding.taxLayout.taxCheckbox.isChecked) {
                mBinding.taxLayout.taxCheckbox.isChecked = false
                mBinding.taxLayout.taxCheckbox.isEnabled = true
            }
        } else {
            mBinding.taxLayout.taxCheckbox.isChecked = true
            mBinding.taxLayout.taxCheckbox.isEnabled = false
        }
    }

    /**
     * Shows the date in the "date_format" preference (default "MM/dd/yyyy"). It stores the date on
     * the item as year-month-day, with the month 1-based and month and day zero-padded. mMonth is
     * 0-based, so year Y, month 0, day 5 is stored as "Y-01-05".
     */
    fun updateDate(mYear: Int, mMonth: Int, mDay: Int) {
        // The date indicator fades out over 200 ms before the runnable runs.
        mBinding.dateLayout.dateIndicator.animate()?.alpha(0f)?.setDuration(200)?.withEndAction(RootActivityRunnable(this, 0))
        val strDate = ExpenseUtil.formatDate(mYear, mMonth, mDay, requirePreferences().getString("date_format", "MM/dd/yyyy"))
        // "#00.###" pads whole numbers to two digits, so 1 formats as "01" and 12 as "12".
        val decimalFormat = DecimalFormat("#00.###")
        decimalFormat.isDecimalSeparatorAlwaysShown = false

        expenseLineItem?.setDate("${mYear}-${decimalFormat.format((mMonth + 1).toLong())}-${decimalFormat.format(mDay.toLong())}")
        mBinding.dateLayout.dateText.setText(strDate)
    }

    /** After a pick in the selection sheet, or its close button: the sheet closes with its search emptied. */
    fun resetReportForm() = collapseBottomSheet()

    /** The date picked for the line item. */
    fun setDate(year: Int, month: Int, day: Int) = updateDate(year, month, day)

    /** The category picked in the sheet's list, by id. */
    fun setCategory(categoryId: String) = loadExpenseCategory(categoryId)

    /** An overseas treatment takes the chosen tax off the line item. */
    fun resetTaxSelection() = clearTax()

    /** The amount split among attendees when the tax is exclusive: the line's amount with its tax. */
    fun getTaxExclusiveAmount(): String? = computeAmountWithTax()

    /** The list the selection sheet's rows belong to (1003: the categories). */
    @JvmField
    var categoryRequestCode: Int = 1003

    /**
     * The write is skipped when the search is already empty, so the search watcher does not run
     * the filter again for nothing.
     */
    fun resetSearchText() {
        if (!EmptyTextChecker.isEmpty(mBinding.tagField.searchText)) {
            mBinding.tagField.searchText.setText("")
        }
    }

    /** The selection sheet's clear icon (shown while a search is typed): the search is emptied. */
    fun onCloseClicked() = resetSearchText()

    /** The selection sheet's add icon: the sheet opens fully over the form. */
    fun handleActionClick() = expandBottomSheet()

    /** The remove icon of the tax field: the field is emptied and opened again, and the line item's tax cleared. */
    fun addNewLineItem() {
        mBinding.attachmentSection.taxField.text = ""
        mBinding.attachmentSection.taxField.isEnabled = true
        mBinding.attachmentSection.removeTaxIcon.visibility = View.GONE
        clearTax()
    }

    /**
     * Clears the selected tax and the tax exemption.
     */
    fun clearTax() {
        expenseLineItem?.tax_id = ""
        expenseLineItem?.tax_name = ""
        mBinding.taxLayout.taxInput.setText("")
        expenseLineItem?.itemTax_percentage = ""
        mBinding.taxLayout.taxCheckbox.isChecked = false
        mBinding.taxLayout.taxExemptLayout.visibility = View.GONE
        mBinding.taxLayout.taxInput.isEnabled = true
        mBinding.taxLayout.taxContainer.alpha = 1f
        mBinding.taxLayout.taxExemptInfo.visibility = View.GONE
        // Also drops any exemption code and id from the item and empties the exemption field.
        onRemoveTaxExemptClick(null)
    }

    /**
     * Shows or hides the tax and description fields and marks their labels when mandatory.
     */
    fun updateFieldLabels() {
        // The tax row and its label are changed only with entity-level tax settings; otherwise
        // they keep their current state.
        if (isEntityLevelTaxSettings) {
            mBinding.taxLayout.taxRow.visibility = if (isTaxEnabled) View.VISIBLE else View.GONE
            mBinding.taxLayout.taxLabel.text = if (isTaxMandatory)
                AppUtils.createRequiredLabel(this, requireResources().getString(R.string.tax))
            else
                requireResources().getString(R.string.tax)
        }
        // The description section follows descriptionFieldEnabled. onCreate reads that flag from
        // the same "description" extra as isDescriptionEnabled.
        mBinding.currencyField.rootView.visibility = if (descriptionFieldEnabled) View.VISIBLE else View.GONE
        mBinding.currencyField.descriptionLabel.text = if (descriptionFieldMandatory)
            AppUtils.createRequiredLabel(this, requireResources().getString(R.string.description))
        else
            requireResources().getString(R.string.description)
    }

    /**
     * Heading shown above the items section by applyLineItemFields when it is not empty.
     */
    var sectionLabel: String? = null

    /**
     * Rebuilds the reporting tag rows in three passes. It reads the org's tags, copies the item's
     * selections onto them by tag id, and trims each tag's options to the active ones plus the
     * selected one. It then adds one dropdown row per shown tag and replaces the item's tags with
     * the tags that got a row.
     */
    fun applyReportingTags() {

        var attachedTagsList: ArrayList<ReportingTagDetails>?
        val dbHelper = ExpenseDatabaseHelper(applicationContext)
        val selectionArgs = arrayOf((applicationContext as AppDelegate).orgId)
        // The helper returns the org's reporting tags as ReportingTagDetails; a null result skips
        // all three passes.
        @Suppress("UNCHECKED_CAST")
        val companyTagsList = dbHelper.queryEntities(155,
            null, "companyID=?", selectionArgs, "") as ArrayList<ReportingTagDetails>?
        val tagsCount = expenseLineItem?.tags?.size ?: 0
        // Selections are matched by tag_id. A company tag with no matching item tag keeps whatever
        // selection it was loaded with.
        if (tagsCount > 0) {
            val reportingTags = expenseLineItem?.tags
            companyTagsList?.let {
                for (i in 0 until it.size) {
                    var reportingTagDetails = it[i]
                    for (tagsDetails in reportingTags!!) {
                        if (reportingTagDetails.tag_id == tagsDetails.tag_id) {
                            reportingTagDetails.seleced_tag_option_id = tagsDetails.seleced_tag_option_id
                            reportingTagDetails.seleced_tag_option_name = tagsDetails.seleced_tag_option_name
                        }
                    }
                    it[i] = reportingTagDetails
                }
            }
        }

        companyTagsList?.let {
            for (i in 0 until it.size) {
                var reportingTagDetails = it[i]

                var tagOptionFilterList: ArrayList<ReportingTagOption>?
                tagOptionFilterList = ArrayList()
                reportingTagDetails.tag_options?.let {
                    // Tags without options, or with an empty option list, keep their option list
                    // as it is. An inactive option survives only when it is the one already
                    // selected, so an old choice still shows its name.
                    if (it.size > 0) {
                        for (j in 0 until it.size) {
                            val tagOptions = it[j]
                            if (tagOptions.is_active == true ||
                                (!TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id) &&
                                        reportingTagDetails.seleced_tag_option_id == tagOptions.tag_option_id)) {
                                tagOptionFilterList.add(tagOptions)
                            }
                        }
                        reportingTagDetails.tag_options = tagOptionFilterList
                    }
                }
            }
        }

        companyTagsList?.let {
            if (it.isNotEmpty()) {
                // The container is cleared only when there are tags to add; with an empty list,
                // the previous rows stay.
                mBinding.merchantField.containerLayout.removeAllViews()
            }
            // Sequential id given to each tag's input and passed to its clear listener, so both
            // refer to the same row. It also counts the rows for the visibility checks at the end.
            var systemTagsIndex = 0
            attachedTagsList = ArrayList()
            it.let { tagsList ->
                for (reportingTagDetails: ReportingTagDetails in tagsList) {
                    // Inactive tags are shown only outside add mode and only when an option is already selected
                    if (reportingTagDetails.is_active == true ||
                        (!isAddMode && !TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id))) {
                        attachedTagsList!!.add(reportingTagDetails)
                        val merchantLayout = ReportingTagItemBinding.inflate(layoutInflater)
                        // Mandatory tags get the required-label styling on their name.
                        merchantLayout.nameText.text = if (reportingTagDetails.is_tag_mandatory == true) {
                            AppUtils.createRequiredLabel(this@AddLineItems, reportingTagDetails.tag_name)
                        } else reportingTagDetails.tag_name

                        val arrayAdapter: ArrayAdapter<String?>
                        val values: ArrayList<String?> = ArrayList()
                        reportingTagDetails.tag_options?.let { itemslist ->
                            for (tagOptions: ReportingTagOption in itemslist) {
                                values.add(tagOptions.tag_option_name)
                            }
                        }
                        arrayAdapter = ArrayAdapter(
                            this@AddLineItems,
                            android.R.layout.simple_spinner_dropdown_item, values
                        )
                        // Suggestions appear after one typed character and list every kept option
                        // name of the tag.
                        merchantLayout.autocompleteText.threshold = 1
                        merchantLayout.autocompleteText.setAdapter(arrayAdapter)
                        merchantLayout.autocompleteText.onItemClickListener = filePickerLauncher
                        merchantLayout.autocompleteText.onFocusChangeListener = pickerLauncher
                        merchantLayout.autocompleteText.id = systemTagsIndex
                        val layout: View = merchantLayout.root
                        // The row's tag holds the tag id, so a row can be matched back to its tag.
                        layout.tag = reportingTagDetails.tag_id

                        // The post-increment passes the current index to the clear listener, which
                        // is why the lookup below uses systemTagsIndex - 1.
                        merchantLayout.removeButton.setOnClickListener(
                            ReportingTagClearListener(this@AddLineItems, reportingTagDetails, merchantLayout, systemTagsIndex++,
                                0)
                        )

                        // A tag with a selection shows that option's name, and its input is
                        // disabled.
                        if (!TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id)) {
                            layout.findViewById<AppCompatAutoCompleteTextView>(systemTagsIndex - 1).setText(reportingTagDetails.seleced_tag_option_name)
                            layout.findViewById<AppCompatAutoCompleteTextView>(systemTagsIndex - 1).isEnabled = false
                        }

                        mBinding.merchantField.containerLayout.addView(layout)
                    }
                }
                // After this, inactive tags that got no row are no longer on the item.
                expenseLineItem?.tags = attachedTagsList
            }

            // The tag section and its header show only when at least one row was added.
            mBinding.merchantLayout.visibility = if (systemTagsIndex > 0) View.VISIBLE else View.GONE
            mBinding.merchantField.tagsHeader.visibility = if (systemTagsIndex > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Puts a named option with no tax id on the item, emptying the id and the percentage. It also
     * shows the exemption reason layout and clears any earlier exemption and the ITC layout.
     */
    fun applyTaxSelection(line_item_tax_name: String?) {
        mBinding.attachmentSection.taxExemptionReasonLayout.visibility = View.VISIBLE
        onRemoveTaxExemptClick(null)
        mBinding.attachmentSection.gstIneligibleForItcLayout.visibility = View.GONE
        expenseLineItem?.tax_id = ""
        expenseLineItem?.itemTax_percentage = ""
        mBinding.attachmentSection.taxField.text = line_item_tax_name
        expenseLineItem?.tax_name = line_item_tax_name
    }

    /**
     * Fills the form from an existing line item; onCreate calls it only when the item came from
     * the intent or saved state. The region blocks run after the common fields because they
     * overwrite the tax field text set just above.
     */
    fun applyLineItemFields() {
        loadExpenseCategory(expenseLineItem?.categoryID)

        if (!TextUtils.isEmpty(sectionLabel)) {
            mBinding.itemsSection.sectionLabelLayout.visibility = View.VISIBLE
            mBinding.itemsSection.sectionLabelDivider.visibility = View.VISIBLE
            mBinding.itemsSection.sectionLabelText.setText(sectionLabel)
        }

        // A loaded category shows its name with the account code and applies its page layout.
        // Without one, a stored name equal to the uncategorized label (case-insensitive) is shown
        // as it is.
        if (expenseCategory != null) {
            mBinding.categoryPicker.categoryNameText.text = expenseCategory!!.category_name_with_account_code
            if (!TextUtils.isEmpty(expenseCategory!!.page_layout_id)) {
                applyPageLayoutFields(expenseCategory?.page_layout_id)
            }
        } else if (!TextUtils.isEmpty(expenseLineItem?.categoryName) &&
            expenseLineItem?.categoryName.equals(getAppResources().getString(R.string.ze_uncategorized_label), true)) {
            mBinding.categoryPicker.categoryNameText.text = expenseLineItem?.categoryName
        }

        // The amount goes into commentInput, which validateLineItem reads back on save.
        mBinding.commentInput.setText(expenseLineItem?.itemAmount)
        mBinding.currencyField.description.setText(expenseLineItem?.itemDescription)

        if (!TextUtils.isEmpty(expenseLineItem?.tax_name)) {
            mBinding.attachmentSection.taxField.text = expenseLineItem?.tax_name
        } else {
            mBinding.attachmentSection.taxField.text = ""
        }

        // For GST, a stored exemption code wins and shows the exempt text. A tax field that
        // already reads as exempt just opens the reason layout. Otherwise, a real tax with an
        // unregistered-business or overseas treatment shows the ITC box.
        if(gstEnabled){
            when {
                !TextUtils.isEmpty(expenseLineItem?.taxExemptionCode) -> {
                    mBinding.attachmentSection.taxExemptionReasonLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.taxExemptReason.setText(expenseLineItem?.taxExemptionCode)
                    mBinding.attachmentSection.taxField.text = getString(R.string.ze_taxexempt)
                }
                mBinding.attachmentSection.taxField.text.toString() == getString(R.string.ze_taxexempt) -> {
                    mBinding.attachmentSection.taxExemptionReasonLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.taxField.text = getString(R.string.ze_taxexempt)
                }

                else -> {
                    if (!TextUtils.isEmpty(mBinding.attachmentSection.taxField.text) &&
                        mBinding.attachmentSection.taxField.text.toString() != getString(R.string.ze_taxexempt) &&
                        (gstTreatment == getString(R.string.business_unregistered) || gstTreatment == getString(R.string.overseas))) {
                        mBinding.attachmentSection.gstIneligibleForItcLayout.visibility = View.VISIBLE
                        // The box is checked when the stored ITC value is non-empty and not
                        // "eligible", for example "ineligible_others".
                        mBinding.attachmentSection.ineligibleForItcCheckBox.isChecked = !TextUtils.isEmpty(expenseLineItem?.ineligible_for_ITC) && expenseLineItem?.ineligible_for_ITC != "eligible"
                    }
                }
            }

            if (!TextUtils.isEmpty(expenseLineItem?.hsnOrSac)) {
                mBinding.descriptionInput.setText(expenseLineItem?.hsnOrSac)
            }
            // Reconciles the tax with the GST list from the intent, then applies the treatment
            // rules.
            loadTaxes()
            applyVatRules()
        }


        // An attendee split with at least one attendee replaces the add button with the attendee
        // count.
        if (expenseLineItem?.splitType != null) {
            if (expenseLineItem?.attendeesManagement?.size ?: 0 > 0) {
                mBinding.attendeesSection.addAttendeesLayout.visibility = View.GONE
                mBinding.attendeesSection.attendeesCountLayout.visibility = View.VISIBLE
                mBinding.attendeesSection.attendeesCountText.text = getString(R.string.ze_allocate_attendees_count, expenseLineItem?.attendeesManagement?.size.toString())
            }
        }
        // For registered Mexico or Singapore orgs, a stored exemption shows the non-taxable option
        // with its reason, and a stored tax shows the ITC box.
        if ((isMexico || isSingapore) && isTaxRegistered) {
            when {
                !TextUtils.isEmpty(expenseLineItem?.taxExemptionCode) -> {
                    mBinding.attachmentSection.taxExemptionReasonLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.taxExemptReason.setText(expenseLineItem?.taxExemptionCode)
                    mBinding.attachmentSection.taxField.text = getString(R.string.ze_nontaxable)
                    mBinding.attachmentSection.taxExemptReason.hint = getString(R.string.ze_select_reason)

                }
                !TextUtils.isEmpty(expenseLineItem?.tax_id) -> {
                    mBinding.attachmentSection.gstIneligibleForItcLayout.visibility = View.VISIBLE
                    mBinding.attachmentSection.ineligibleForItcCheckBox.isChecked = !TextUtils.isEmpty(expenseLineItem?.ineligible_for_ITC) && expenseLineItem?.ineligible_for_ITC != "eligible"
                }
            }
        } else if (isKenya) {
            // For Kenya, the stored exemption code picks the text. "EXEMPT" also locks the tax
            // field, while "OUTOFSCOPE" does not. Other codes leave the field as it was set above.
            if (!TextUtils.isEmpty(expenseLineItem?.taxExemptionCode)) {
                when (expenseLineItem?.taxExemptionCode) {
                    "OUTOFSCOPE" -> {
                        val exemptedType = getString(R.string.ze_kenya_vat_outofscope)
                        mBinding.attachmentSection.taxField.text = exemptedType

                    }
                    "EXEMPT" -> {
                        mBinding.attachmentSection.taxField.text= getString(R.string.ze_taxexempt)
                        mBinding.attachmentSection.taxField.isEnabled = false
                    }
                }
            }
        } else if (isGermany && isTaxRegistered) {

            // A stored "goods" product type checks the goods option. A stored exemption shows VAT
            // exempt; otherwise the tax field state follows updateTaxVisibility.
            if (expenseLineItem?.product_type == "goods") {
                mBinding.yesOption.isChecked = true
            }
            if (!TextUtils.isEmpty(expenseLineItem?.taxExemptionCode)) {
                applyTaxExemption("EXEMPT", getString(R.string.ze_vatexempt))
                mBinding.attachmentSection.taxField.text = getString(R.string.ze_vatexempt)
            } else {
                updateTaxVisibility()
            }
        } else if (isSouthAfrica && isTaxRegistered) {
            if (expenseLineItem?.product_type == "goods") {
                mBinding.yesOption.isChecked = true
            }
            // For South Africa with a stored exemption id, a "vat_registered" treatment shows VAT
            // exempt, and other treatments re-run the VAT rules.
            if (!TextUtils.isEmpty(expenseLineItem?.tax_exemption_id)) {
                if (selectedCountry == "vat_registered") {
                    mBinding.attachmentSection.taxField.text = getString(R.string.ze_vatexempt)
                } else {
                    applyVatRules()
                }
            }
        }

        // expenseCategory can be null here, and then the section is hidden.
        if (canAllowAttendeeAllocation && expenseCategory != null && expenseCategory!!.is_attendee_enabled) {
            mBinding.attendeesSection.attendeesLayout.visibility = View.VISIBLE
        } else {
            mBinding.attendeesSection.attendeesLayout.visibility = View.GONE
        }
    }

    /**
     * Value of the "isGstEnabled" intent extra, compared with "gst_enabled". It is set only for
     * GST orgs, unlike the boolean gstEnabled, which marks an "india" org version.
     */
    private var isGstEnabled: String? = null

    /**
     * Applies the page layout's built-in field settings, only when page layouts are enabled in
     * preferences and viewId is -1 or 1. It reads the custom fields of the given layout, or of
     * "default" when there is no id. For rows without a customfield_id, it copies the enabled and
     * mandatory flags of the "tax" field (only with entity-level settings) and of the
     * "description" field, then refreshes the labels.
     */
    fun applyPageLayoutFields(selectedPageLayoutId: String?) {
        if (requirePreferences().getBoolean("is_page_layout_enabled", false)) {
            if (viewId == -1 || viewId == 1) {
                var db = ExpenseDatabaseHelper(this.getApplicationContext())
                val orgId = BaseAppDelegate.getInstance().orgId
                val defaultOrgWhereArgs = arrayOf<String>(orgId, "default")
                var customFieldWhereArgs = defaultOrgWhereArgs
                if (!TextUtils.isEmpty(selectedPageLayoutId)) {
                    customFieldWhereArgs = arrayOf(orgId, "$selectedPageLayoutId")
                }
                // The helper returns the fields as CustomField objects; a null result leaves the
                // flags as they were.
                @Suppress("UNCHECKED_CAST")
                var customFields: ArrayList<CustomField>? = db.queryEntities(150, null, "companyID=? AND page_layout_id=?", customFieldWhereArgs, "") as ArrayList<CustomField>?
                if (customFields != null) {
                    for (customField in customFields) {
                        if (TextUtils.isEmpty(customField.customfield_id)) {
                            if (isEntityLevelTaxSettings && customField.field_name == "tax") {
                                isTaxEnabled = customField.is_enabled
                                isTaxMandatory = customField.is_mandatory
                            } else if (customField.field_name == "description") {
                                descriptionFieldEnabled = customField.is_enabled
                                descriptionFieldMandatory = customField.is_mandatory
                            }
                        }
                    }
                }
                updateFieldLabels()
            }
        }
    }

    // Enables or disables the tax selector for the selected country and shows the reverse charge
    // or acquisition VAT label when a tax is chosen.
    fun updateTaxVisibility() {
        if (!TextUtils.isEmpty(selectedCountry) && selectedCountry != "home_country") {
            // The field is disabled for an overseas treatment with goods selected, or for goods
            // with two or more line items. For example, isGoods true with lineItemsCount 2
            // disables it whatever tax is chosen.
            if (!(selectedCountry == getString(R.string.overseas) && mBinding.yesOption.isChecked())
                && !(isGoods && lineItemsCount >= 2)) {
                if (!TextUtils.isEmpty(expenseLineItem?.tax_id)) {
                    mBinding.attachmentSection.taxField.setEnabled(true)
                    mBinding.attachmentSection.taxSelector.setClickable(false)
                    mBinding.attachmentSection.taxContainer.alpha = 1f
                    // With goods, or with acquisition tax and two or more items, the label reads
                    // acquisition VAT; otherwise it reads reverse charge. The label shows only
                    // while the tax field has text.
                    if (mBinding.yesOption.isChecked() || (isAcquisitionTaxEnabled && lineItemsCount >= 2)) {
                        if (!EmptyTextChecker.isTextEmpty(mBinding.attachmentSection.taxField)) {
                            mBinding.attachmentSection.germanyTaxType.visibility = View.VISIBLE
                            mBinding.attachmentSection.germanyTaxType.text = getString(R.string.ze_acquisition_vat)
                        }
                    } else {
                        if (!EmptyTextChecker.isTextEmpty(mBinding.attachmentSection.taxField)) {
                            mBinding.attachmentSection.germanyTaxType.visibility = View.VISIBLE
                            mBinding.attachmentSection.germanyTaxType.text = getString(R.string.ze_common_reversecharge)
                        }
                    }
                } else {
                    // With no tax chosen yet, the field and the selector stay usable and the label
                    // is left unchanged.
                    mBinding.attachmentSection.taxField.setEnabled(true)
                    mBinding.attachmentSection.taxSelector.setEnabled(true)
                    mBinding.attachmentSection.taxContainer.alpha = 1f
                }
                // Returning here keeps the disabling steps below from running.
                return
            }
            disableTaxField()
            mBinding.attachmentSection.taxField.setEnabled(false)
            mBinding.attachmentSection.taxSelector.setClickable(false)
            mBinding.attachmentSection.taxContainer.alpha = 0.5f
            mBinding.attachmentSection.germanyTaxType.visibility = View.GONE
        }
    }


    // Checks the entered line item and copies the form values into it; returns false on the first failure.
    fun validateLineItem(isFinish: Boolean): Boolean {
        // The checks run in a fixed order and stop at the first failure. With isFinish false (from
        // onSaveInstanceState), the category, tax, description, date, tag and Mexico/Singapore
        // checks are skipped. The South Africa VAT check, the GST exemption reason check and the
        // amount check still run, and the GST values, the tax id and the amount and description
        // are still copied onto the item.
        if (TextUtils.isEmpty(expenseLineItem?.categoryID) && isFinish) {
            val errorMessage = requireResources().getString(R.string.zohoinvoice_android_expense_errormsg_category)
            DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
            return false
        }

        if (isFinish) {
            if (mBinding.attachmentSection.taxSection.visibility == View.VISIBLE) {
                if (isTaxMandatory && EmptyTextChecker.isTextEmpty(mBinding.attachmentSection.taxField)) {
                    val errorMessage = requireResources().getString(R.string.ze_expense_error_tax)
                    DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
                    return false
                }
            }
        }
        if (isFinish) {
            // Only a visible description section is checked, and the error is shown on the field
            // instead of in a dialog.
            if (mBinding.currencyField.rootView.visibility == View.VISIBLE) {
                if (descriptionFieldMandatory && EmptyTextChecker.hasNoText(mBinding.currencyField.description)) {
                    mBinding.currencyField.description.error = requireResources().getString(R.string.ze_expense_error_desc)
                    return false
                }
            }
        }
        if (isFinish) {
            val isDateFieldEnabled = requirePreferences().getBoolean("is_expense_item_date_enabled", false)
            if (isDateFieldEnabled) {
                if (TextUtils.isEmpty(expenseLineItem?.date)) {
                    val errorMessage = requireResources().getString(R.string.ze_expense_errormsg_date)
                    DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
                    return false
                }
            }
        }
        // South Africa with reverse charge, an overseas treatment and the no option checked needs
        // a tax on the item.
        if (isSouthAfrica) {
            if (isReverseChargeTax && selectedCountry == getString(R.string.overseas)) {
                if (mBinding.noOption.isChecked()) {
                    if (TextUtils.isEmpty(expenseLineItem?.tax_id)) {
                        val errorMessage = requireResources().getString(R.string.ze_expense_error_vat)
                        DialogHelper.showSingleButtonWarning(this, errorMessage, null).show()
                        return false
                    }
                }
            }
        }

        // Each mandatory tag on the item must have a selected option; the first empty one is named
        // in the dialog.
        if (isFinish) {
            var tagCount: Int = 0
            if (expenseLineItem?.tags?.size != null) {
                tagCount = expenseLineItem?.tags?.size!!
            }
            if (tagCount > 0) {
                for (i in expenseLineItem?.tags!!) {
                    if (i.is_tag_mandatory() == true && TextUtils.isEmpty(i.seleced_tag_option_id)) {
                        val emptyTagErrorString = requireResources().getString(R.string.expense_tags_empty_error, i.tag_name)
                        DialogHelper.showSingleButtonWarning(this, emptyTagErrorString, null).show()
                        return false
                    }
                }
            }
        }
        if (gstEnabled) {
            if (isFinish) {
                if (mBinding.attachmentSection.taxSection.visibility == View.VISIBLE) {
                    // Given the outer check that tax is not mandatory, the inner condition comes
                    // down to an overseas treatment. So an overseas GST line item with a visible,
                    // empty tax field fails.
                    if (EmptyTextChecker.isTextEmpty(mBinding.attachmentSection.taxField) && !isTaxMandatory) {
                        if (isGstEnabled == "gst_enabled") {
                            if (isTaxMandatory || (gstTreatment == getString(R.string.overseas))) {
                                val gstTaxError = requireResources().getString(R.string.gst_tax_error)
                                DialogHelper.showSingleButtonWarning(this, gstTaxError, null).show()
                                return false
                            }
                        }
                    }
                }
            }
            // An exempt GST tax needs a reason when the exemption section is visible.
            if (isGstEnabled == "gst_enabled") {
                if (mBinding.attachmentSection.taxField.text.toString() == getString(R.string.ze_taxexempt)) {
                    if (mBinding.attachmentSection.taxExemptSection.visibility == View.VISIBLE) {
                        if (TextUtils.isEmpty(mBinding.attachmentSection.taxExemptReason.text.toString())) {
                            mBinding.attachmentSection.taxExemptReason.requestFocusFromTouch()
                            mBinding.attachmentSection.taxExemptReason.error = requireResources().getString(R.string.tax_exempt_error)
                            return false
                        }
                    }
                }

                // HSN/SAC is stored as the typed text, as an empty string when blank, or as null
                // when the preference is off.
                if (requirePreferences().getBoolean("is_hsn_or_sac_enabled", false)) {
                    if (!EmptyTextChecker.hasNoText(mBinding.descriptionInput)) {
                        expenseLineItem?.hsnOrSac = mBinding.descriptionInput.text.toString()
                    } else {
                        expenseLineItem?.hsnOrSac = ""
                    }
                } else {
                    expenseLineItem?.hsnOrSac = null
                }
                // ITC ineligibility is coded by place of supply. A destination equal to the org's
                // "org_state_code" gives "ineligible_section17", and any other destination gives
                // "ineligible_others". An unchecked box gives "eligible".
                if (destinationOfSupply == getSharedPreferences("ServicePrefs", Activity.MODE_PRIVATE).getString("org_state_code", "")) {
                    expenseLineItem?.ineligible_for_ITC = if (mBinding.attachmentSection.ineligibleForItcCheckBox.isChecked) "ineligible_section17" else "eligible"
                } else {
                    expenseLineItem?.ineligible_for_ITC = if (mBinding.attachmentSection.ineligibleForItcCheckBox.isChecked) "ineligible_others" else "eligible"
                }
            }
        }
        if (isMexico || isSingapore) {
            if (isFinish) {
                if (isTaxRegistered) {
                    // A registered Mexico or Singapore item with text in the tax field but no tax
                    // id fails, unless the text is the non-taxable option.
                    if (TextUtils.isEmpty(expenseLineItem?.tax_id)) {
                        if (!EmptyTextChecker.isTextEmpty(mBinding.attachmentSection.taxField)) {
                            if (mBinding.attachmentSection.taxField.text.toString() != getString(R.string.ze_nontaxable)) {
                                mBinding.attachmentSection.taxField.requestFocusFromTouch()
                                mBinding.attachmentSection.taxField.error = getString(R.string.tax_error)
                                return false
                            }
                        }
                    }

                    // For Mexico an empty tax field fails. For Singapore the block runs even with
                    // an empty field, so an empty field passes there. The non-taxable option needs
                    // a reason, and items without an exemption code take their ITC value from the
                    // box.
                    if (!EmptyTextChecker.isTextEmpty(mBinding.attachmentSection.taxField) || !isMexico) {
                        if (mBinding.attachmentSection.taxField.text.toString() == getString(R.string.ze_nontaxable)) {
                            if (TextUtils.isEmpty(mBinding.attachmentSection.taxExemptReason.text.toString())) {
                                mBinding.attachmentSection.taxExemptReason.requestFocusFromTouch()
                                mBinding.attachmentSection.taxExemptReason.error = requireResources().getString(R.string.tax_exempt_error)
                                return false
                            }
                        }
                        if (TextUtils.isEmpty(expenseLineItem?.taxExemptionCode)) {
                            expenseLineItem?.ineligible_for_ITC = if (mBinding.attachmentSection.ineligibleForItcCheckBox.isChecked) "ineligible_others" else "eligible"
                        }
                    } else {
                        mBinding.attachmentSection.taxField.requestFocusFromTouch()
                        mBinding.attachmentSection.taxField.error = getString(R.string.ze_expense_error_tax)
                        return false
                    }
                }
            }
        }
        // A null tax id becomes an empty string, so the returned item carries no null tax id.
        if (TextUtils.isEmpty(expenseLineItem?.tax_id)) {
            expenseLineItem?.tax_id = ""
        }
        // The amount is required in every case. It is read from commentInput and the description
        // from the description field. A blank description is saved as an empty string.
        if (mBinding.commentInput.getText().length > 0) {
            expenseLineItem?.itemAmount = mBinding.commentInput.getText().toString()
            if (mBinding.currencyField.description.getText().length > 0) {
                expenseLineItem?.itemDescription = mBinding.currencyField.description.getText().toString()
            } else {
                expenseLineItem?.itemDescription = ""
            }
        } else {
            // With isFinish false the error is cleared instead of set, but the method still
            // focuses the amount field and returns false.
            val errorMessage = if (isFinish) getString(R.string.zohoinvoice_android_expense_errormsg_amount) else null
            mBinding.commentInput.setError(errorMessage)
            mBinding.commentInput.requestFocus()
            return false
        }
        return true
    }



    /**
     * Copies the picked category onto the item, shows its name and re-applies its page layout,
     * then refreshes the labels.
     */
    fun applyCategorySelection() {
        expenseLineItem?.setCategory_icon(expenseCategory?.getCategory_icon())
        expenseLineItem?.setCategoryID(expenseCategory?.getCategory_id())
        expenseLineItem?.setCategoryName(expenseCategory?.getCategory_name())
        expenseLineItem?.setCategory_name_with_accountcode(expenseCategory?.getCategory_name_with_account_code())
        expenseLineItem?.setPage_layout_id(expenseCategory?.getPage_layout_id())

        mBinding.categoryPicker.categoryName.setText(expenseCategory?.getCategory_name_with_account_code())
        applyPageLayoutFields(expenseCategory?.getPage_layout_id())
        updateFieldLabels()
    }

    /**
     * Applies the VAT treatment rules to the tax field. "vat_not_registered" forces the
     * out-of-scope exemption. The overseas treatment does the same when goods are selected or the
     * item already has an exemption id; otherwise it clears the tax unless reverse charge applies.
     * Other treatments leave the tax alone.
     */
    fun applyVatRules() {
        var outOfScopeVAT:String? = ""
        if (!TextUtils.isEmpty(selectedCountry)) {
            if (selectedCountry == "vat_not_registered") {
                // clearTax runs first because it also clears the exemption; running it after
                // applyTaxExemption would wipe the code just set.
                clearTax()
                outOfScopeVAT = getString(R.string.ze_kenya_vat_outofscope)
                applyTaxExemption("OUTOFSCOPE", outOfScopeVAT)
                mBinding.attachmentSection.taxField.setText(
                    getString(
                        R.string.ze_kenya_vat_outofscope
                    )
                )
                updateTaxVisibility()
            } else if (selectedCountry == getString(R.string.overseas)) {
                // Without the "yes" option or an exemption, only the tax is reset
                if (!mBinding.yesOption.isChecked
                    && TextUtils.isEmpty(expenseLineItem?.getTax_exemption_id())) {
                    if (!isReverseChargeTax) {
                        clearTax()
                        updateTaxVisibility()
                    }
                    // Returning here skips the out-of-scope steps below.
                    return
                }

                clearTax()
                outOfScopeVAT = getString(R.string.ze_kenya_vat_outofscope)
                applyTaxExemption("OUTOFSCOPE", outOfScopeVAT)
                mBinding.attachmentSection.taxField.setText(
                    getString(
                        R.string.ze_kenya_vat_outofscope
                    )
                )
                updateTaxVisibility()
            }
        }
    }

    /**
     * Uses the GST list from the intent as the tax list when that list has entries. It then clears
     * the item's tax when the tax id is not among that list's ids. When taxList2 is empty the id
     * list is empty too, so the tax is cleared.
     */
    fun loadTaxes() {
        val taxName = ArrayList<String>()
        val taxId = ArrayList<String>()
        if (taxList2.size > 0) {
            for (tax in taxList2)
                // Every tax in taxList2 needs a non-null name with percentage and a non-null id,
                // as the !! operators require.
                taxName.add(tax.getTax_name_with_percentage()!!)
            for (tax in taxList2) {
                taxId.add(tax.getTax_id()!!)
            }
            // taxList and taxList2 become the same list object, so later additions to one show up
            // in the other.
            taxList = taxList2
        }
        if (!taxId.contains(expenseLineItem?.getTax_id())) {
            clearTax()
        }
    }

    /**
     * Looks up the exemption with code s for the company and stores the id and code of the first
     * matching row. The tax field text is set to the given label even when no row matches.
     */
    fun applyTaxExemption(s: String, applyTaxExemption: String?) {
        val taxCursor = CursorLoader(
            applicationContext, ContractUris.TaxExemptions.CONTENT_URI, null,
            "tax_exemption_code=? AND companyID=?", arrayOf(s, companyId), null
        ).loadInBackground()
        if (taxCursor != null) {
            if (taxCursor.moveToNext()) {
                expenseLineItem?.setTax_exemption_id(taxCursor.getString(taxCursor.getColumnIndex("tax_exemption_id")))

                expenseLineItem?.setTaxExemptionCode(
                    taxCursor.getString(
                        taxCursor.getColumnIndex(
                            "tax_exemption_code"
                        )
                    )
                )
            }
            taxCursor.close()
        }
        mBinding.attachmentSection.taxField.setText(applyTaxExemption)
    }

    /**
     * Rebuilds taxList from the org's non-deleted taxes, with the region pseudo option first. When
     * the query returns no rows, taxList is left as it was and no pseudo option is added.
     */
    fun loadTaxOptions() {
        val taxCursor = CursorLoader(
            applicationContext, ContractUris.Taxes.CONTENT_URI, null,
            "companyID=? AND deleted=?", arrayOf((applicationContext as AppDelegate).orgId, "0"), null
        ).loadInBackground()

        if (taxCursor.count>0) {
            taxList = ArrayList()
            // The GST, non-taxable and VAT-exempt options go through addTaxOption, which also
            // loads the exemption reason dropdown.
            if (gstEnabled && isGstEnabled == "gst_enabled") {
                addTaxOption(getString(R.string.ze_taxexempt))
            } else if (isMexico || isSingapore) {
                addTaxOption(getString(R.string.ze_nontaxable))
            } else if (isGermany) {
                addTaxOption(getString(R.string.ze_vatexempt))
            } else if (isSouthAfrica && selectedCountry != getString(R.string.overseas)) {
                addTaxOption(getString(R.string.ze_vatexempt))
            } else if (isKenya) {
                // Unlike addTaxOption, Kenya's option gets its display name set here and does not
                // load exemption codes.
                val t = Tax()
                t.setTax_name(getString(R.string.ze_taxexempt))
                t.setTax_id("")
                t.setTax_type("")
                t.setTax_name_with_percentage(getString(R.string.ze_taxexempt))
                taxList.add(t)
            }
            while (taxCursor.moveToNext()) {
                taxList.add(Tax(taxCursor))
            }
        }
        taxCursor.close()
    }

    /**
     * Builds the selection and arguments for the cursor picker, using orderKey as the base
     * selection. The arguments start with the company id, followed by one "%constraint%" LIKE
     * pattern per searched column. For categories (1003), the policy is added, and with a claim
     * type the kept category ids are added too.
     */
    override fun buildQuery(
        opsMode: Int,
        constraint: CharSequence,
        orderKey: String?,
        noOfCols: Int
    ): Pair<String?, Array<String?>?> {
        var selectionString = orderKey
        // One slot for the company id plus one slot per searched column.
        val noOfExtraCols = (noOfCols + 1)
        var arguments = arrayOfNulls<String?>(noOfExtraCols)
        arguments[0] = companyId

        when (opsMode) {
            // Category search is also limited to the report's policy
            1003 -> {
                if(!TextUtils.isEmpty(claimTypeId)) {
                    val schemeArgument = arrayOfNulls<String?>(noOfExtraCols)
                    schemeArgument[0] = companyId
                    val schemeParams = buildTaxPolicyMap()
                    // When no category is kept, the method returns (null, null).
                    if(schemeParams?.size?:0<=0)
                        return Pair(null, null)
                    var arg = schemeParams?.entries?.iterator()?.next()
                    // Example with two columns and kept categories A and B: the selection ends
                    // with "AND ((category_id =? OR category_id =? ) AND policy_id=?) AND
                    // policy_id=?". The arguments are [company, %c%, %c%, A, B, policy, policy],
                    // seven in all, in placeholder order.
                    selectionString = "$selectionString AND (${arg?.key}) AND policy_id=?"
                    Arrays.fill(schemeArgument, 1, noOfExtraCols, "%$constraint%")
                    arguments = arrayOfNulls(noOfExtraCols + (arg?.value?.size?:0) + 1)
                    System.arraycopy(schemeArgument, 0, arguments, 0, noOfExtraCols)
                    System.arraycopy(arg?.value, 0, arguments, noOfExtraCols,(arg?.value?.size?:0))
                    arguments[noOfExtraCols+  (arg?.value?.size?:0)] = resolvePolicyId()
                }
                else {
                    // Without a claim type the arguments are [company, policy, %c%, ...] with
                    // noOfCols patterns, so noOfCols 2 gives four arguments.
                    arguments = arrayOfNulls(noOfCols + 2)
                    arguments[0] = companyId
                    arguments[1] = resolvePolicyId()
                    Arrays.fill(arguments, 2, noOfCols + 2, "%$constraint%");
                }
            }
            else -> {
                // Other modes use [company, %c%, ...], with noOfCols + 1 entries.
                Arrays.fill(arguments, 1, arguments.size, "%$constraint%");
            }
        }

        return Pair<String?, Array<String?>?>(selectionString, arguments)
    }
    /**
     * Reads the attendees result, then attaches the sheet and goods/service listeners again. The
     * attaching steps run for any result that carries data, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentData)

        intentData?.let {
            if (requestCode == attendeesRequestCode) {
                if (it.getSerializableExtra("attendees") != null) {

                    val attendeesList = it.getSerializableExtra("attendees") as? ArrayList<AttendeesDetails>

                    expenseLineItem?.setAttendeesManagement(attendeesList)

                    // The result must carry a "split_type" string whenever it carries attendees,
                    // because the cast does not accept null.
                    expenseLineItem?.setSplitType(it.getSerializableExtra("split_type") as String)
                    // A split with at least one attendee shows the count; otherwise the add button
                    // comes back.
                    if (expenseLineItem?.getSplitType() != null && (expenseLineItem?.getAttendeesManagement()?.size ?: 0) > 0) {
                        mBinding.attendeesSection.addAttendeesButton.visibility = View.GONE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesLabel.text = getString(
                            R.string.ze_allocate_attendees_count,
                            expenseLineItem?.getAttendeesManagement()?.size.toString()
                        )
                    } else {
                        mBinding.attendeesSection.addAttendeesButton.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.GONE
                        mBinding.attendeesSection.attendeesLabel.text = getString(R.string.ze_allocate_add_attendees)
                    }

                }
            }



            mBinding.tagField.amountInput.addTextChangedListener(amountTextWatcher2)
            mBinding.tagField.primaryActionButton.setOnClickListener(ActionClickListener(3, this))
            mBinding.tagField.secondaryActionButton.setOnClickListener(DialogActionListener(4, this))
            if (isGermany && isTaxRegistered) {
                mBinding.amountLayout.visibility = View.VISIBLE
                mBinding.attachmentSection.taxLabel.text =
                    if (isTaxMandatory) AppUtils.createRequiredLabel(
                        this,
                        resources.getString(R.string.ze_vat)
                    ) else resources.getString(R.string.ze_vat)


                mBinding.optionGroup.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    /**
     * An expanded sheet is closed first. In any other sheet state the activity finishes without a
     * result.
     */
    override fun onBackPressed() {
        hideKeyboard()
        val behavior = bottomSheetBehavior
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet()
        } else {
            finish()
        }
    }

    private var isUk: Boolean = false
    /**
     * Read from the intent for GST orgs.
     */
    private var isItcEligibilityInteractionEnabled = false
    /**
     * Violation text passed in the intent.
     */
    private var policyViolations: String? = null


    companion object {
        // Marker the decompiled listeners read before reaching the screen.
        const val ZERO = 0
        /**
         * Keys of the intent extras read in onCreate. LINE_ITEM and EXPENSE_CATEGORY also match
         * the literal keys used in onSaveInstanceState, and LINE_ITEM and VIEW_ID match the keys
         * of the save result.
         */
        const val CURRENCY_CODE = "currency_code"
        const val SELECTED_CUREENCY = "currency_selected"
        const val BASE_CURRENCY = "base_currency"
        const val EXCHANGE_RATE = "exchange_rate"
        const val INCLUSIVE_TAX = "is_inclusive_tax"
        const val CATEGORY = "category_list"
        const val VIEW_ID = "view_id"
        const val LINE_ITEM = "expenseLineItem"
        const val EXPENSE_CATEGORY = "exp_category"
        const val CLAIM_TYPE_ID = "claim_type_id"
        const val POLICY_ID = "policy_id"
        const val POLICY_VIOLATIONS = "policy_violations"
        const val DESCRIPTION = "description"
        const val TAX = "tax"
        const val TAX_LIST = "tax_list"
        const val IS_ITC_ELIGIBILITY_INTERACTON_ENABLED =
            "itc_eligibility_interaction"
        const val CREATED_USER = "createdUser"
        const val DESCRIPTION_MANDATORY = "isDescriptionMandatory"
        const val TAX_MANDATORY = "isTaxMandatory"
        const val IS_ENTITY_TAX_SETTINGS = "isEntityLevelTaxSettings"
        const val CURRENCY = "currency"
        const val CAN_ALLOW_ATD_ALLOCATION = "can_allow_attendee_allocation"
        const val IS_REVERSE_CHARGE_TAX = "isReverseChargeTax"
        const val EXPENSE_DATE = "date"
        const val GST_ENABLED = "isGstEnabled"
        const val GST_TREATMENT = "gst_treatment"
        const val DESTINATION_OF_SUPPLY = "destination_of_supply"
        const val PRODUCT_TYPE = "product_type"

    }

    /**
     * Builds the form binding by hand, reads the region flags and intent extras, attaches
     * listeners and lays out the tax section for the org's region. It then fills the form from the
     * item and applies dates, tags and theme colors. The order matters: mBinding and
     * sharedPreferences must be set before any method that uses them, and the item is read before
     * the region setup that writes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required view is looked up by id, and a missing one throws NullPointerException
        // naming the resource, so the layout and these lookups must stay in step.
        val view = layoutInflater.inflate(R.layout.add_line_items, null, false)


        val addItemRoot: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_item_root)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.add_item_root)
                )

        val amountValue: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.amount)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.amount)
            )

        val amountLabel: MandatoryTextView = ViewBindings.findChildViewById<MandatoryTextView>(view, R.id.amount_label)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.amount_label)
            )

        val bottomSheetScreenOverlay: View =
            ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet_screen_overlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.bottom_sheet_screen_overlay)
                )

        val view2: View = ViewBindings.findChildViewById<View>(view, R.id.category_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.category_view_layout)
            )

        val categoryPicker: CategoryBinding = CategoryBinding.bind(view2)

        val view3: View = ViewBindings.findChildViewById<View>(view, R.id.common_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.common_toolbar)
            )

        val toolbar: ToolbarBinding = ToolbarBinding.bind(view3)

        val view4: View = ViewBindings.findChildViewById<View>(view, R.id.description_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.description_view_layout)
            )

        val currencyField: DescriptionBinding = DescriptionBinding.bind(view4)

        val goodsOption: RobotoRegularRadioButton = ViewBindings.findChildViewById<RobotoRegularRadioButton>(view, R.id.goods)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.goods)
            )

        val optionGroup: RadioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.goods_service_group)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.goods_service_group)
            )

        val addItemLayout: ScrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.invoice_details_root)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.invoice_details_root)
            )

        val invoiceItemAmountLayout: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.itemization_expense_amount_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.itemization_expense_amount_layout)
                )

        val view5: View = ViewBindings.findChildViewById<View>(view, R.id.line_item_date_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.line_item_date_view_layout)
            )

        val amountField: DateSuggestionBinding = DateSuggestionBinding.bind(view5)

        val productTypeLabel: RobotoRegularTextView =
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.product_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.product_type)
                )

        val productTypeLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.product_type_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.product_type_layout)
            )

        val view6: View = ViewBindings.findChildViewById<View>(view, R.id.reporting_tag_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.reporting_tag_layout)
            )

        val tagField: ReportingTagContainerBinding = ReportingTagContainerBinding.bind(view6)

        val tagLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reporting_tags_layout_view)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.reporting_tags_layout_view)
            )

        val sacLabel: RobotoRegularTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.sac_label)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.sac_label)
            )

        val sacLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sac_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.sac_layout)
            )

        val sacValue: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.sac_value)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.sac_value)
            )

        val view7: View = ViewBindings.findChildViewById<View>(view, R.id.selection_bottom_sheet_view)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.selection_bottom_sheet_view)
            )

        val bottomSheet: SelectionBottomSheetBinding = SelectionBottomSheetBinding.bind(view7)

        val serviceOption: RobotoRegularRadioButton = ViewBindings.findChildViewById<RobotoRegularRadioButton>(view, R.id.service)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.service)
            )

        val view8: View = ViewBindings.findChildViewById<View>(view, R.id.split_expense_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.split_expense_layout)
            )

        val attendeesSection: AttendeesLayoutBinding = AttendeesLayoutBinding.bind(view8)

        val view9: View = ViewBindings.findChildViewById<View>(view, R.id.tax_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.tax_view_layout)
            )

        val attachmentSection: TaxSettingsBinding = TaxSettingsBinding.bind(view9)

        val view10: View = ViewBindings.findChildViewById<View>(view, R.id.top_error_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.top_error_layout)
            )

        val topErrorLayout: ViolationInfoBinding = ViolationInfoBinding.bind(view10)

        // Views are passed in the constructor order of ClaimFormBinding. Swapping two views of the
        // same type would compile but bind the wrong view.
        mBinding = ClaimFormBinding(
            view as LinearLayout,
            amountValue,
            bottomSheetScreenOverlay,
            categoryPicker,
            toolbar,
            currencyField,
            goodsOption,
            optionGroup,
            amountField,
            productTypeLayout,
            tagField,
            tagLayout,
            sacLabel,
            sacLayout,
            sacValue,
            bottomSheet,
            serviceOption,
            attendeesSection,
            attachmentSection,
            topErrorLayout
        )
        // The content is the same root view the binding holds, so content and binding share views.
        setContentView(view)

        // The bound toolbar becomes the action bar, and its up arrow is handled in
        // onOptionsItemSelected.
        setSupportActionBar(mBinding.commonToolbar.toolbar as Toolbar?)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Mode 0 is MODE_PRIVATE.
        servicePrefs = getSharedPreferences("ServicePrefs", 0)
        // The page-layout and date reads take the same preferences through requirePreferences().
        sharedPreferences = servicePrefs

        // org_version decides every region flag; an unknown or empty version leaves all of them
        // false.
        orgVersion = servicePrefs.getString("org_version", "")
        companyId = servicePrefs.getString("org_id", "")
        isUk = orgVersion == "uk"
        gstEnabled = orgVersion == "india"
        isUae = orgVersion == "uae"
        isSaudiArabia = orgVersion == "saudiarabia"
        isMexico = orgVersion == "mx"
        isKenya = orgVersion == "kenya"
        isGermany = orgVersion == "germany"
        isSouthAfrica = orgVersion == "southafrica"
        isSingapore = orgVersion == "singapore"
        // UAE, Saudi Arabia and Germany keep registration under "tax_registered", and other
        // regions keep it under "is_tax_registered".
        isTaxRegistered = ExpenseUtil.isTaxRegisteredFor(
            orgVersion,
            servicePrefs.getBoolean(
                if (isUae || isSaudiArabia || isGermany) "tax_registered" else "is_tax_registered",
                false
            )
        )
        mBinding.attachmentSection.taxField.setOnClickListener(ClickDispatcher3(2, this))
        mBinding.attachmentSection.taxExemptReason.setOnFocusChangeListener(onFocusChangeListener)
        mBinding.attachmentSection.taxExemptReason.setOnItemClickListener(attachmentLauncher)
        mBinding.attachmentSection.taxExemptReason.addTextChangedListener(amountTextWatcher)
        mBinding.currencyField.description.addTextChangedListener(descriptionTextWatcher)
        mBinding.commentInput.addTextChangedListener(dropdownListener)
        mBinding.categoryPicker.nameText.setOnClickListener(ClickDispatcher4(5, this))
        // The sheet behavior comes from the tag field's bottom sheet view, and the callback hides
        // and resets the sheet when it collapses.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.tagField.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        mBinding.tagField.searchText.addTextChangedListener(amountTextWatcher2)
        mBinding.tagField.cancelSearch.setOnClickListener(ActionMenuClickListener(this, 5))
        mBinding.tagField.closeBottomSheet.setOnClickListener(ActionClickListener2(3, this))
        mBinding.attachmentSection.removeTaxIcon.setOnClickListener(ActionClickListener7(5, this))
        mBinding.attendeesSection.rootLayout.setOnClickListener(onClickListener)
        mBinding.amountField.todayDateText.setOnClickListener(AfterTypeClickListener(4, this))
        mBinding.amountField.yesterdayDateText.setOnClickListener(SubmitClickListener(2, this))
        // Registered Germany and South Africa orgs get the goods/service row, a VAT label and
        // hint, and the radio listener.
        if (isTaxRegistered && (isGermany || isSouthAfrica)) {
            mBinding.amountLayout.setVisibility(View.VISIBLE)
            mBinding.attachmentSection.taxLabel.setText(
                if (isTaxMandatory)
                    AppUtils.createRequiredLabel(this, requireResources().getString(R.string.ze_vat))
                else requireResources().getString(R.string.ze_vat)
            )
            mBinding.attachmentSection.taxField.setHint(requireResources().getString(R.string.select_vat))
            mBinding.optionGroup.setOnCheckedChangeListener(onCheckedChangeListener)
        }

        // A line item in the intent means edit mode; without one, the form starts empty.
        expenseLineItem =
            intent.getSerializableExtra(LINE_ITEM) as? ExpenseLineItem
        // Defaults to -1 when the extra is absent.
        viewId = intent.getIntExtra(VIEW_ID, -1)
        baseCurrency = intent.getStringExtra(BASE_CURRENCY)
        selectedCurrency = intent.getStringExtra(SELECTED_CUREENCY)
        exchangeRate = if (TextUtils.isEmpty(intent.getStringExtra(EXCHANGE_RATE))) {
            "1"
        } else {
            intent.getStringExtra(EXCHANGE_RATE)
        }
        isInclusiveTax = intent.getBooleanExtra(INCLUSIVE_TAX, false)
        currencyCode = intent.getStringExtra(CURRENCY_CODE)
        claimTypeId = intent.getStringExtra(CLAIM_TYPE_ID)
        policyId = intent.getStringExtra(POLICY_ID)
        policyViolations = intent.getStringExtra(POLICY_VIOLATIONS)
        isDescriptionEnabled = intent.getBooleanExtra(DESCRIPTION, false)
        isEntityLevelTaxSettings = intent.getBooleanExtra(IS_ENTITY_TAX_SETTINGS, false)
        isTaxEnabled = intent.getBooleanExtra(TAX, false)
        isTaxMandatory = intent.getBooleanExtra(TAX_MANDATORY, false)
        // Reads the same "description" extra as isDescriptionEnabled, so both start equal.
        descriptionFieldEnabled = intent.getBooleanExtra(DESCRIPTION, false)
        descriptionFieldMandatory = intent.getBooleanExtra(DESCRIPTION_MANDATORY, false)
        currency = "${intent.getStringExtra(CURRENCY)}"
        canAllowAttendeeAllocation = intent.getBooleanExtra(CAN_ALLOW_ATD_ALLOCATION, false)
        isReverseChargeTax = intent.getBooleanExtra(IS_REVERSE_CHARGE_TAX, false)
        lineItemDate = intent.getStringExtra(EXPENSE_DATE)
        createdUser = intent?.getSerializableExtra(CREATED_USER) as? UserAutoCompleteObj
        if (intent.getSerializableExtra(CATEGORY) != null) {
            expenseCategories = intent.getSerializableExtra(CATEGORY)
                    as ArrayList<ExpenseCategory>
        }

        // GST orgs read their treatment, supply destination, ITC interaction flag and tax list
        // from the intent. isTaxMandatory is read again from the same key.
        if (gstEnabled) {
            isGstEnabled = intent.getStringExtra(GST_ENABLED)
            isProductType = intent.getBooleanExtra(PRODUCT_TYPE, false)
            isTaxMandatory = intent.getBooleanExtra(TAX_MANDATORY, false)
            gstTreatment = intent.getStringExtra(GST_TREATMENT)
            destinationOfSupply = intent.getStringExtra(DESTINATION_OF_SUPPLY)
            isItcEligibilityInteractionEnabled =
                intent.getBooleanExtra(IS_ITC_ELIGIBILITY_INTERACTON_ENABLED, false)

            if (intent.getSerializableExtra(TAX_LIST) != null) {
                taxList2 = intent.getSerializableExtra(TAX_LIST)
                        as ArrayList<Tax>
            }
        } else if (isUae || isSaudiArabia || isSouthAfrica) {
            // These regions take only the tax treatment from the intent.
            selectedCountry = intent.getStringExtra("tax_treatment")
        } else {
            if (isGermany && isTaxRegistered) {
                selectedCountry = intent.getStringExtra("tax_treatment")
                isGoods = intent.getBooleanExtra("goods", false)
                // Acquisition tax defaults to true when the extra is absent.
                isAcquisitionTaxEnabled = intent.getBooleanExtra("acquisition_tax_name", true)
                lineItemsCount = intent.getIntExtra("line_items", 0)
            } else if (isKenya) {
                // For Kenya, the treatments "vat_not_registered" and "non_kenya" force the
                // out-of-scope exemption and lock the tax section at half opacity. Any other
                // treatment removes a stored out-of-scope exemption.
                if (intent.getStringExtra("tax_treatment") == "vat_not_registered" || intent.getStringExtra(
                        "tax_treatment"
                    ) == "non_kenya"
                ) {
                    // An item already out of scope keeps its stored exemption id and code.
                    // Otherwise the old exemption is cleared before the out-of-scope row is looked
                    // up.
                    if (expenseLineItem?.taxExemptionCode != "OUTOFSCOPE") {
                        onRemoveTaxExemptClick(null)
                        applyTaxExemption(
                            "OUTOFSCOPE",
                            getString(R.string.ze_kenya_vat_outofscope)
                        )
                    }
                    mBinding.attachmentSection.taxField.setText(getString(R.string.ze_kenya_vat_outofscope))
                    mBinding.attachmentSection.taxField.setEnabled(false)
                    mBinding.attachmentSection.removeTaxIcon.setVisibility(View.GONE)
                    mBinding.attachmentSection.root.setAlpha(0.5f)
                } else if (expenseLineItem?.taxExemptionCode == "OUTOFSCOPE") {
                    onRemoveTaxExemptClick(null)
                }
            }
        }
        // The mode is decided from the intent's item before saved state is read, so an item
        // restored in add mode keeps add mode.
        if (expenseLineItem != null) {
            isAddMode = false
            val actionBar2 = supportActionBar
            if (actionBar2 != null) {
                actionBar2.setTitle(R.string.zohoinvoice_android_invoice_edititem_title)
            }
        } else {
            val actionBar3 = supportActionBar
            if (actionBar3 != null) {
                actionBar3.setTitle(R.string.zohoinvoice_android_invoice_additem_title)
            }
        }
        // Saved state replaces the item and category read from the intent.
        if (savedInstanceState != null) {
            expenseCategory =
                savedInstanceState.getSerializable(EXPENSE_CATEGORY) as? ExpenseCategory
            expenseLineItem = savedInstanceState
                .getSerializable(LINE_ITEM) as? ExpenseLineItem
        }
        updateFieldLabels()
        // Tax options are loaded after the intent flags are read, because the pseudo option
        // depends on them.
        loadTaxOptions()
        if (gstEnabled) {
            // GST setup lays out the tax section by treatment; when GST is not enabled for the
            // report, the tax content is hidden.
            if (isGstEnabled == "gst_enabled") {
                // New GST items reconcile their tax with the intent's list right away; existing
                // items do this in applyLineItemFields.
                if (isAddMode) {
                    loadTaxes()
                    applyVatRules()
                }
                // The "out_of_scope" and "non_gst_supply" treatments hide the tax content and the
                // HSN/SAC row.
                if (gstTreatment != "out_of_scope" && gstTreatment != "non_gst_supply") {
                    // An unregistered-business treatment makes the tax label required in every
                    // case; other treatments make it required only for reverse charge.
                    if (gstTreatment == getString(R.string.business_unregistered)) {
                        mBinding.totalLayout.setVisibility(View.VISIBLE)
                        val hsnOrsac = requireResources().getString(R.string.ze_gst_sac)
                        mBinding.totalLabel.setText(hsnOrsac)
                        mBinding.attachmentSection.taxLabel.setText(
                            if (isReverseChargeTax) {
                                AppUtils.createRequiredLabel(
                                    this,
                                    getString(
                                        R.string.reverse_tax_name,
                                        getString(R.string.ze_common_reversecharge)
                                    )
                                )
                            } else {
                                AppUtils.createRequiredLabel(
                                    this,
                                    requireResources().getString(R.string.tax)
                                )
                            }

                        )
                        // isProductType picks the SAC label; otherwise the label is HSN.
                        if (isProductType) {
                            mBinding.totalLabel.setText(getString(R.string.ze_gst_sac))
                        } else {
                            mBinding.totalLabel.setText(getString(R.string.ze_gst_hsn))
                        }
                        // The tax type row shows only for an item that already has a tax.
                        if (expenseLineItem != null && !TextUtils.isEmpty(expenseLineItem!!.tax_id)) {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.VISIBLE)
                        } else {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.GONE)
                        }
                    } else {
                        mBinding.attachmentSection.taxLabel.setText(
                            if (isReverseChargeTax) {
                                AppUtils.createRequiredLabel(
                                    this,
                                    getString(
                                        R.string.reverse_tax_name,
                                        getString(R.string.ze_common_reversecharge)
                                    )
                                )
                            } else {
                                requireResources().getString(R.string.tax)
                            }
                        )
                        mBinding.totalLayout.setVisibility(View.VISIBLE)
                        if (isProductType) {
                            mBinding.totalLabel.setText(getString(R.string.ze_gst_sac))
                        } else {
                            mBinding.totalLabel.setText(getString(R.string.ze_gst_hsn))
                        }
                        if (expenseLineItem != null && !TextUtils.isEmpty(expenseLineItem!!.tax_id)) {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.VISIBLE)
                        } else {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.GONE)
                        }
                    }
                } else {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
                    mBinding.totalLayout.setVisibility(View.GONE)
                    mBinding.attachmentSection.taxLabel.setText(getString(R.string.tax))
                    mBinding.attachmentSection.taxTypeLayout.setVisibility(View.GONE)
                }
                // The HSN/SAC row stays hidden while the preference is off, whatever the
                // treatment.
                if (!servicePrefs.getBoolean("is_hsn_or_sac_enabled", false)) {
                    mBinding.totalLayout.setVisibility(View.GONE)
                }
            } else {
                mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
            }
        } else if (!isUae && !isSaudiArabia) {
            // For the UK, the tax section is hidden under EC reporting with a currency other than
            // GBP. Kenya, Mexico, Germany, South Africa and Singapore show it only when
            // registered. Other regions hide it when tax is off or no tax options were loaded.
            if (isUk && isTaxEnabled && isTaxRegistered) {
                if (servicePrefs.getBoolean(
                        "is_ec_reporting_enabled",
                        false
                    ) && selectedCurrency != "GBP"
                ) {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
                }
            } else if (isKenya || isMexico || isGermany || isSouthAfrica || isSingapore) {
                if (isTaxRegistered) {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.VISIBLE)
                } else {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
                }
            } else if (!isTaxEnabled || taxList.size == 0) {
                mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
            }
        } else if (TextUtils.isEmpty(selectedCountry) || selectedCountry != getString(R.string.domestic) && selectedCountry != getString(
                R.string.gcc
            )
        ) {
            // UAE and Saudi Arabia show the tax section only for the domestic or GCC treatment; an
            // empty treatment hides it.
            mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
        } else {
            mBinding.attachmentSection.contentRoot.setVisibility(View.VISIBLE)
        }
        if (isUk) {
            mBinding.attachmentSection.taxLabel.setText(R.string.ze_vat)
        }
        // Registered Mexico orgs get a required tax label and Kenya gets a VAT label. Registered
        // Germany orgs re-run updateTaxVisibility for their treatment.
        if (isMexico && isTaxRegistered) {
            mBinding.attachmentSection.taxLabel.text =
                AppUtils.createRequiredLabel(this, getString(R.string.tax))
        } else if (isKenya) {
            mBinding.attachmentSection.taxLabel.setText(R.string.ze_vat)
        } else if (isGermany && isTaxRegistered) {
            // The VAT label is built here but not applied to the view.
            if (isTaxMandatory) AppUtils.createRequiredLabel(
                this,
                requireResources().getString(R.string.ze_vat)
            ) else requireResources().getString(R.string.ze_vat)
            updateTaxVisibility()
        }

        // South Africa applies the VAT treatment rules on start, before any stored item is loaded
        // into the form.
        if (isTaxRegistered && isSouthAfrica) {
            applyVatRules()
        }


        mBinding.currencyField.descriptionLayout.visibility =
            if (isDescriptionEnabled) View.VISIBLE else View.GONE
        // A saved-state item also takes this path, so a new item restored after recreation is
        // filled in from its saved values.
        if (expenseLineItem != null) {
            applyLineItemFields()
        } else {
            expenseLineItem = ExpenseLineItem()
        }


        // With line item dates enabled, the stored date is shown, or else the intent's date; with
        // neither, the date suggestions are shown.
        if (servicePrefs.getBoolean("is_expense_item_date_enabled", false)) {
            mBinding.amountField.rootView.visibility = View.VISIBLE
            mBinding.amountField.customDateText.visibility = View.GONE
            val dateStr = expenseLineItem?.date ?: lineItemDate
            if (!TextUtils.isEmpty(dateStr)) {
                // The date is expected as "yyyy-MM-dd". For example, "2023-04-09" gives
                // updateDate(2023, 3, 9), because the month is lowered by one to the zero-based month
                // that the date APIs use. Input with fewer than three parts, or parts that are not
                // numbers, throws an exception.
                val date = dateStr?.split("-")?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()
                updateDate(
                    date?.get(0).toString().toInt(),
                    date?.get(1).toString().toInt() - 1,
                    date?.get(2).toString().toInt()
                )
            } else {
                mBinding.amountField.dateSuggestionScroll.visibility = View.VISIBLE
            }
        }
        // Tags are built only when both reporting tags and expense-level tags are enabled.
        if (servicePrefs.getBoolean("reporting_tag_enabled", false) && servicePrefs.getBoolean(
                "is_expense_level_tag_enabled",
                false
            )
        ) {
            applyReportingTags()
        }

        // Tints the toolbar arrow, date texts, progress bar, checkbox and radio buttons with the
        // theme color; the radio state lists pair it with a semi-transparent black.
        val themeColor = ExpenseUtil.getThemeColor(this)

// Apply theme color to toolbar back arrow
        (mBinding.commonToolbar.toolbar as Toolbar).navigationIcon?.mutate()?.setTint(themeColor)

// Apply theme color to date selection text views
        mBinding.amountField.todayDateText.setTextColor(themeColor)
        mBinding.amountField.yesterdayDateText.setTextColor(themeColor)
        mBinding.amountField.customDateText.setTextColor(themeColor)

// Apply theme color to category picker loading indicator
        mBinding.categoryPicker.progressBar.indeterminateTintList =
            ColorStateList.valueOf(themeColor)

// Apply theme color to ineligible for ITC checkbox
        mBinding.attachmentSection.ineligibleForItcCheckBox.buttonTintList =
            ColorStateList.valueOf(themeColor)

// Apply theme color to tax inclusive/exclusive radio buttons
        val resolverColor = ContextHelper.ColorResolver.getColor(this, R.color.black_semi_transparent)
        mBinding.attachmentSection.inclusiveRadio.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)
        mBinding.attachmentSection.exclusiveRadio.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)

// Apply theme color to goods/service radio buttons
        mBinding.yesOption.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)
        mBinding.noOption.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)


    }


    /**
     * Ignores every state change and slide.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Violation text kept by onSaveInstanceState in add mode.
     */
    private var descriptionText: String? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.line_item_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens a date picker at the item's date or, when the item has none, at today. A stored date
     * is split on "-" and its month lowered by one for the dialog's zero-based month. A stored
     * date that does not split into three numbers throws.
     */
    fun onDateClick(view: View) {
        val calendar = Calendar.getInstance()
        var datePickerDialog: DatePickerDialog
        datePickerDialog = if (TextUtils.isEmpty(expenseLineItem?.getDate())) {
            DatePickerDialog(
                this, dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        } else {
            val dateParts = expenseLineItem?.getDate()?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            DatePickerDialog(this, dateSetListener, (dateParts?.get(0) ?: "").toInt(), (dateParts?.get(1)
                ?: "").toInt() - 1, (dateParts?.get(2) ?: "").toInt())
        }

        // The OK button uses the dialog itself as its click listener, which is how
        // DatePickerDialog passes the picked date to dateSetListener.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            requireResources().getString(R.string.zohoinvoice_android_common_ok),
            datePickerDialog
        )
        // The cancel button's label and listener are set through DialogMarkerHelper.
        DialogMarkerHelper.showButtonDialog(
            requireResources(),
            R.string.zohoinvoice_android_common_cancel,
            datePickerDialog,
            DialogInterface.BUTTON_NEGATIVE,
            datePickerDialog
        )
    }

    /**
     * Up finishes without a result. Save validates first; on success the item gets the policy
     * flag, the save time in milliseconds and its product type, and is returned with RESULT_OK.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()

        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.itemization_lineitem_save) {
            if (validateLineItem(true)) {
                val intent = Intent()
                val currentTimeInMillis = Calendar.getInstance().timeInMillis
                expenseLineItem?.setPolicyViolated(isPolicyViolated)
                expenseLineItem?.setSaveItemTime(currentTimeInMillis.toString())
                // The product type is "goods" when the yes option is checked and "service"
                // otherwise, including when that row was never shown.
                expenseLineItem?.setProduct_type(if (mBinding.yesOption.isChecked) "goods" else "service")
                intent.putExtra("expenseLineItem", expenseLineItem)
                // viewId is sent back only when the intent supplied one.
                if (viewId != -1) {
                    intent.putExtra("view_id", viewId)
                }
                hideKeyboard()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Colors the whole Done menu title with the theme color.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val save = menu.findItem(R.id.itemization_lineitem_save)
        val menuItemTitle = SpannableString(getString(R.string.zohoinvoice_android_common_done))
        menuItemTitle.setSpan(
            ForegroundColorSpan(getThemeColor(this)),
            0,
            menuItemTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        save.title = menuItemTitle
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Clears the item's exemption code and id and resets the exemption field. The view argument is
     * not read, which is why code calls this method with null.
     */
    fun onRemoveTaxExemptClick(view: View?) {
        expenseLineItem?.setTaxExemptionCode("")
        expenseLineItem?.setTax_exemption_id("")
        mBinding.attachmentSection.attachmentField.setText("")
        mBinding.attachmentSection.attachmentField.setEnabled(true)
        mBinding.attachmentSection.attachmentLayout.setVisibility(View.GONE)
    }

    /**
     * validateLineItem(false) copies the typed amount, description and GST values onto the item
     * before it is saved, so recreation keeps unsaved edits. It can still show the South Africa
     * VAT dialog or set field errors.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (isAddMode) {
            if (descriptionBuilder != null) {
                descriptionText = descriptionBuilder.toString()
            }
        }
        validateLineItem(false)
        outState.putSerializable("exp_category", expenseCategory)
        outState.putSerializable("expenseLineItem", expenseLineItem)
        super.onSaveInstanceState(outState)
    }


    /**
     * Opens the selection sheet fully and shows the separator line.
     */
    override fun expandBottomSheet() {
        hideKeyboard()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.separatorView.visibility = View.VISIBLE
    }

    /**
     * Multi-selection results are ignored.
     */
    override fun onItemsSelected(position: Int, selectedItems: ArrayList<Any?>) {

    }

    /**
     * Category list for the selection sheet, with its own name filter. items holds the full list
     * and is never replaced; filteredListItems starts as the same list and is replaced by each
     * filter result. Creating an adapter sets the sheet's list click listener.
     */
    inner class ListArrayAdapter(context: Context, arrayList: ArrayList<Any>) :
        ArrayAdapter<Any>(context, R.layout.categories_subcategories_listitems, arrayList) {
        private val items: ArrayList<Any>
        lateinit var filteredListItems: ArrayList<Any>
        private var listFilter: ListArrayFilter? = null
        /**
         * Fixed at 1003, so the category branches below run for every row.
         */
        @JvmField
        val viewType = 1003
        private val layoutResId = R.layout.categories_subcategories_listitems

        init {
            items = arrayList
            filteredListItems = arrayList

            val categoryListener = CategorySelectionListener(this@AddLineItems, this)
            mBinding.tagField.listView.onItemClickListener = categoryListener
        }
        /**
         * Shows the sub-item arrow and indents the row by depth. Depth 1 keeps the folder left
         * padding. A depth data above 1 sets the left padding to (data − 1) × the subfolder
         * padding, so depth 3 gives twice the subfolder padding.
         */
        fun applyIndent(data:Int,viewHolder: ViewHolder){
            viewHolder.folderImageView.visibility = View.VISIBLE
            viewHolder.folderImageView.setBackgroundResource(R.drawable.ic_subdirectory_arrow_right)
            viewHolder.nameView.setPadding(
                requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(),
                0,
                0,
                0
            )
            viewHolder.categoryListItemLayout.setPadding(
                requireResources().getDimension(R.dimen.folder_layout_leftpadding).toInt(),
                0,
                0,
                0
            )
            if (data>1){
                val paddingLeft = requireResources().getDimension(R.dimen.subfolder_layout_leftpadding).toInt()
                viewHolder.categoryListItemLayout.setPadding(paddingLeft*data- paddingLeft,0,0,0)
            }
        }
        /**
         * Counts the filtered rows, so the list shows only matches.
         */
        override fun getCount(): Int {
            return filteredListItems.size as Int
        }

        /**
         * One filter instance is created on first use and then reused.
         */
        override fun getFilter(): Filter {
            if (listFilter == null) {
                listFilter = ListArrayFilter()
            }
            return listFilter as ListArrayFilter
        }

        override fun getItem(position: Int): Any? {
            return filteredListItems.get(position)
        }

        /**
         * Reuses a recycled row and its ViewHolder when one is given; otherwise inflates a new row
         * and stores a new holder as its tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            var currentConvertView = convertView
            if (currentConvertView == null) {
                val layoutInflater = LayoutInflater.from(context)
                currentConvertView = layoutInflater.inflate(layoutResId, parent, false)
                val tempViewHolder = ViewHolder()
                if (viewType == 1003) {
                    tempViewHolder.categorylist_item = currentConvertView.findViewById(R.id.categorylist_item)
                    tempViewHolder.folderImageView = currentConvertView.findViewById(R.id.folder)
                    tempViewHolder.categoryListItemLayout = currentConvertView.findViewById(R.id.categorylist_item_layout)
                }
                currentConvertView.tag = tempViewHolder
            }
            val viewHolder = currentConvertView!!.tag as ViewHolder
            if (viewType == 1003) {
                val cat = item as ExpenseCategory
                //set colors
                if (cat.getCan_show()) {
                    // Rows whose category cannot be shown are drawn in a lighter gray but are
                    // still listed.
                    viewHolder.nameView!!.setTextColor(requireResources().getColor(R.color.black_semi_transparent))
                } else {
                    viewHolder.nameView!!.setTextColor(requireResources().getColor(R.color.semi_light_gray))
                }

                // Indent sub categories by their depth
                if (cat.is_child_present()) {
                    // Rows at depth 0 or with no depth have the icon hidden and the padding reset,
                    // because a recycled row may still carry the indent of a deeper one.
                    if ((cat.getDepth()?:0)>0){
                        cat.getDepth()?.let { applyIndent(it,viewHolder) }
                    } else {
                        viewHolder.folderImageView!!.visibility = View.GONE
                        viewHolder.nameView!!.setPadding(requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0);
                        viewHolder.categoryListItemLayout.setPadding(0,0,0,0)
                    }
                } else {
                    if ((cat.getDepth()?:0)>0){
                        cat.getDepth()?.let { applyIndent(it,viewHolder) }
                    } else {
                        viewHolder.folderImageView!!.visibility = View.GONE
                        viewHolder.nameView!!.setPadding(requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0);
                        viewHolder.categoryListItemLayout.setPadding(0,0,0,0)
                    }
                }

                viewHolder.nameView!!.text = cat.getCategory_name_with_account_code()
            }
            return currentConvertView
        }

        /**
         * nameView is another name for categorylist_item; both refer to the same view.
         */
        inner class ViewHolder {
            lateinit var categorylist_item: TextView
            lateinit var folderImageView: ImageView
            lateinit var categoryListItemLayout: LinearLayout

            val nameView: TextView
                get() = categorylist_item
        }

        /**
         * Android runs performFiltering on a worker thread and publishResults on the main thread,
         * so only publishResults changes the adapter's list.
         */
        private inner class ListArrayFilter : Filter() {
            override fun performFiltering(constr: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                var filteredList: ArrayList<Any>
                var str: String?
                if (constr == null || constr.length == 0) {
                    // An empty search returns a copy of the full list.
                    filteredList = ArrayList(this@ListArrayAdapter.items)
                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                } else {
                    filteredList = ArrayList()
                    for (item in this@ListArrayAdapter.items) {
                        if (this@ListArrayAdapter.viewType == 1003) {
                            str = (item as ExpenseCategory).getCategory_name_with_account_code()
                            // Only categories with a non-null display name can match; the match is
                            // case-sensitive.
                            if (str != null && str.contains(constr, false)) {
                                filteredList.add(item)
                            }
                        }

                    }
                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                }
                return filterResults
            }

            /**
             * Replaces the visible list and redraws it.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                this@ListArrayAdapter.filteredListItems = results.values as ArrayList<Any>
                this@ListArrayAdapter.notifyDataSetChanged()
            }
        }
    }

}
