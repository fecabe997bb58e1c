/*
 * Edits one share of a split expense. The expense record, the full amount being split and an
 * optional custom field id come in through the presenter's intent, and every edit is written
 * straight back into mPstr.expense. Two text watchers keep the amount and percentage inputs in
 * step, each recomputing the other against totalExpAmount. customfield_id decides which extra
 * input is shown: the customer picker, the project autocomplete or a single custom field.
 * Presenter settings decide whether the tax and reporting-tag sections appear. Categories are
 * picked in a bottom sheet fed either by the local expense content provider, filtered by policy
 * and claim type, or by a server list that handleRequest stores when categories depend on the
 * project.
 */
package activities.expense.splitexpense

import app.listeners2.ActionClickListener3
import app.listeners2.ActionClickListener4
import app.listeners2.OnClickListenerWrapper
import activities.base.RootActivity
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import autocomplete.CursorAutoCompleteAdapter
import listeners.ExpenseRecord
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.zoho.expense.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview
import app.click.ClickHandler as CustomerSelectListener
import app.ui3.AppUtils
import app.ui3.CustomFieldViewBuilder
import database.ContractUris
import database.ExpenseDatabaseHelper
import database.ProviderBatchWriter
import app.binding.ReportingTagItemBinding
import databinding.SplitExpenseCreationViewBinding
import app.ui.listeners.AddSplitDateSetListener
import app.ui.listeners.CategoryItemClickListener
import app.ui.listeners.DropdownItemClickListener
import app.ui.listeners.ExpenseFlagCheckedListener
import app.ui.listeners.ExpenseFormPresenter
import app.ui.listeners.ExpenseOptionCheckedListener
import app.ui.listeners.FilteredCategoryItemClickListener
import app.ui.listeners.ProjectFocusListener
import app.ui.listeners.RequestHandler
import app.ui.listeners.SplitExpenseItemClickListener
import app.ui.listeners.TaxModeCheckedListener
import app.ui.FocusChangeHandler
import app.listeners.ActionClickListener
import app.listeners.ClickHandler as CloseListener
import app.listeners.FormClickListener as MoreDetailsListener
import app.lookup.AutocompleteAdapter
import model.reportingtags.ReportingTagDetails
import model.settings.ExpenseCategory
import model.settings.Tax
import api.ApiController
import org.json.JSONObject
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import androidx.loader.content.CursorLoader as CursorQuery
import response.ResponseHolder
import app.expense.attachments.ActionClickListener as SearchClearListener
import app.autocomplete3.AutocompleteFragment
import app.expense.listeners2.ReportingTagClearListener
import app.common.DialogHelper
import app.common.ExpenseUtil
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as its own request handler, custom-field coupler, cursor query builder, autocomplete
 * listener and selection listener, and the listener objects built in onCreate are each given this
 * activity.
 */
class AddSplitExpenseActivity : RootActivity() , RequestHandler , CustomFieldViewBuilder.CustomFieldCoupler , CursorSelectorAdapter.QueryBuilder, AutocompleteFragment.AutocompleteListener, SelectionBottomSheet.SelectionListener {
    companion object {
        const val ZERO_INDEX = 0
    }

    lateinit var mBinding: SplitExpenseCreationViewBinding
    /**
     * Set from the intent only when non-empty. onCreate compares it with the customer and project
     * label strings and otherwise matches it against each custom field's customfield_id.
     */
    var customFieldId: String? = null
    lateinit var projectAutoComp: ZFAutocompleteTextview
    lateinit var projectInputLayout: TextInputLayout
    /**
     * True while the sheet lists categories through categoryCursorAdapter and false when
     * categoryListAdapter is used. searchTextWatcher reads it to choose which adapter to filter.
     */
    var useCategoryList = true
    var projectSelected: Boolean = false
    /**
     * Null means the project-dependent list still has to be fetched: fetchCategoriesIfNeeded calls
     * the server only while it is null, and handleRequest fills it. Because it starts as an empty
     * list, no fetch happens until selectProject sets it to null.
     */
    var categories: ArrayList<ExpenseCategory>? = ArrayList<ExpenseCategory>()
    var categoryCursorAdapter: CursorSelectorAdapter? = null
    /**
     * Full amount being split, read from the "amount" extra. Both text watchers parse it with
     * BigDecimal, so it must hold a plain decimal string.
     */
    lateinit var totalExpAmount: String
    /**
     * Forwarded unchanged as the selection limit of each CursorAutoCompleteAdapter built in
     * createAdapter.
     */
    var selectionLimit: Int = -1
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set to 1003 by loadCategories and handed to the cursor adapter. buildQuery treats origin
     * type 1003 as the category picker.
     */
    var requestCode: Int = -1
    var categoryListAdapter: CategoryListAdapter? = null
    /**
     * Holds the expense record, the launching intent, the preferences and the date fields used by
     * the picker. It is assigned in initPresenter.
     */
    lateinit var mPstr : ExpenseFormPresenter
    var overlayView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = SplitExpenseCreationViewBinding.inflate(layoutInflater)

        setContentView(mBinding.root)
        setSupportActionBar(mBinding.commonToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState != null) {
            savedInstanceState.getBundle("presenter")
            initPresenter()
        } else {
            initPresenter()
        }
        // The presenter is built before it gets its view, and the expense is read from the
        // presenter's copy of the intent. Every later step in onCreate reads mPstr.expense, so the
        // "expense_details" extra must be an ExpenseRecord or this cast throws.
        mPstr.view = this

        mPstr.expense = mPstr.intent.getSerializableExtra("expense_details") as ExpenseRecord
        if(!TextUtils.isEmpty(mPstr.intent.getStringExtra("customfield_id"))){
            customFieldId = mPstr.intent.getStringExtra("customfield_id")
        }
        // The "amount" extra must be present for this cast. totalExpAmount is the base for both
        // percentage conversions.
        totalExpAmount = mPstr.intent.getStringExtra("amount") as String

        projectAutoComp = findViewById(R.id.auto_title) as ZFAutocompleteTextview
        val projectViewBinding = mBinding.projectViewLayout.autocompleteBinding
        projectAutoComp = projectViewBinding.autocompleteInput
        projectInputLayout = projectViewBinding.inputLayout
        projectAutoComp.setTextSize(16.0f)
        projectAutoComp.setHintTextColor(requireResources().getColor(R.color.gray_hint_color))
        projectAutoComp.setThreshold(1)
        projectAutoComp.setEmptyTextFiltering(true)
        projectAutoComp.setTextInputLayout(projectInputLayout)

        projectInputLayout.setPadding(0 , 0 , 0 , 0)

        // The checkbox and tax-mode listeners are separate objects built around this activity, so
        // their handlers reach the form through it.
        mBinding.reimbursableCheckboxView.reimbursableSwitch.setOnCheckedChangeListener(ExpenseFlagCheckedListener(this))
        mBinding.billableCheckboxView.billableCheckbox.setOnCheckedChangeListener(ExpenseOptionCheckedListener(this))
        mBinding.taxViewLayout.taxTypeGroup.setOnCheckedChangeListener(TaxModeCheckedListener(this))

        // The watchers are registered before the stored values are put into the fields below, so
        // those setText calls already run the conversions.
        mBinding.percentageValue.addTextChangedListener(percentTextWatcher)
        mBinding.amount.addTextChangedListener(amountTextWatcher)
        mBinding.categoryViewLayout.categoryName.setOnClickListener(ActionClickListener4(1, this))
        mBinding.selectCustomer.customerText.setOnClickListener(CustomerSelectListener(3, this))


        // Collapsing or hiding the selection sheet by gesture goes through bottomSheetCallback,
        // which clears the search and the overlay.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.selectionBottomSheetView.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        mBinding.selectionBottomSheetView.searchText.addTextChangedListener(searchTextWatcher)
        mBinding.selectionBottomSheetView.cancelSearch.setOnClickListener(SearchClearListener(4, this))
        mBinding.selectionBottomSheetView.closeBottomSheet.setOnClickListener(CloseListener(4, this))
        mBinding.taxViewLayout.removeTaxIcon.setOnClickListener(OnClickListenerWrapper(3, this))
        mBinding.taxViewLayout.taxField.setOnClickListener(MoreDetailsListener(3, this))

        // The "index" extra is zero-based, so index 0 gives a title of the expense label followed
        // by 1.
        supportActionBar?.setTitle(requireResources().getString(R.string.expense)+" "+(mPstr.intent.getIntExtra("index" , 0)+1))
        val category = mPstr.expense?.categoryId?.let { mPstr.getExpenseCategory(it) }
        // Custom fields are loaded for the page layout of the expense's current category. They are
        // loaded with null when the expense has no category id or the presenter returns no
        // category.
        mPstr.loadCustomFields(category?.getPage_layout_id())

        // Expense date is stored as yyyy-MM-dd
        val date = mPstr.expense?.date!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The three parts go into presenter fields that onDateClick passes to DatePickerDialog as
        // year, month and day. pageLimit takes the day, totalCount the month minus one because the
        // dialog counts months from zero, and loadedCount the year; a month part of "07" becomes
        // 6.
        mPstr.pageLimit = date[2].toInt()
        mPstr.totalCount = date[1].toInt()-1
        mPstr.loadedCount = date[0].toInt()

        mBinding.expenseDateViewLayout.date.setText(mPstr.expense?.dateFormatted)

        // Filling the percentage field runs percentTextWatcher, which overwrites expense.amount
        // from the percentage before the amount field is filled below. Filling the amount field
        // then runs amountTextWatcher, which rewrites the percentage at three decimals.
        if(!TextUtils.isEmpty(mPstr.expense?.receiptImageUrl)){
            mBinding.percentageValue.setText(mPstr.expense?.receiptImageUrl)
        }

        // setSelectedCategory stores the category name with account code in attendeeLabel, so that
        // label is preferred when present; otherwise the plain category name is shown.
        val categoryName = if(!TextUtils.isEmpty(mPstr.expense?.attendeeLabel)) mPstr.expense?.attendeeLabel else mPstr.expense?.category
        mBinding.categoryViewLayout.categoryName.setText(categoryName)

        mBinding.currencyCode.setText(mPstr.expense?.currencyCode)
        mBinding.amount.setText(mPstr.expense?.amount)
        mBinding.reimbursableCheckboxView.reimbursableSwitch.isChecked = (mPstr.expense?.reimbursable == true)
        // The tax block is shown only when the "tax" field is enabled and at least one tax exists.
        // The inclusive/exclusive choice is revealed only once a tax is known, either a saved
        // taxId here or a pick in onItemSelected3.
        if(mPstr.hasEnabledCustomField("tax") && mPstr.getTaxes().size > 0){
                mBinding.taxViewLayout.contentRoot.visibility = View.VISIBLE
                if(!TextUtils.isEmpty(this.mPstr.expense?.taxId)){
                    mBinding.taxViewLayout.taxField.setText(this.mPstr.expense?.taxName)
                    mBinding.taxViewLayout.taxTypeLayout.visibility = View.VISIBLE
                }

                // Any value other than inclusiveTax == true, including null, selects the exclusive
                // radio.
                if(mPstr.expense?.inclusiveTax == true){
                    mBinding.taxViewLayout.inclusiveRadio.isChecked = true
                }else{
                    mBinding.taxViewLayout.exclusiveRadio.isChecked = true
                }
        }else{
            mBinding.taxViewLayout.contentRoot.visibility = View.GONE
            mBinding.taxViewLayout.taxTypeLayout.visibility = View.GONE
        }


        // Customer and project sections start hidden, and at most one of them is revealed below,
        // depending on customFieldId.
        mBinding.selectCustomer.customerContainer.visibility = View.GONE
        mBinding.projectViewLayout.rootLayout.visibility = View.GONE

        if(!TextUtils.isEmpty(customFieldId)){

            // The id is compared with localized label strings, so the customer and project
            // branches match only when the caller passed the same resource text. Any other id is
            // looked up among the expense's custom fields.
            when (customFieldId) {
                requireResources().getString(R.string.customer) -> {
                    mBinding.selectCustomer.customerContainer.visibility = View.VISIBLE
                    if(!TextUtils.isEmpty(mPstr.expense?.customerId)){
                        mBinding.selectCustomer.customerText.setText(mPstr.expense?.customerName)
                    }

                    if(mPstr.hasEnabledCustomField("is_billable")){
                        mBinding.billableCheckboxView.checkboxLayout.visibility = View.VISIBLE
                        mBinding.billableCheckboxView.billableCheckbox.isChecked = (mPstr.expense?.billable == true)
                    }
                }

                // The project row is shown whenever this branch matches, but the autocomplete is
                // wired up only if "project" is an enabled field.
                requireResources().getString(R.string.ze_project_label) -> {
                    mBinding.projectViewLayout.rootLayout.visibility = View.VISIBLE
                    if(mPstr.hasEnabledCustomField("project")){
                        // The "is_prefix", "dc_prefix" and "dc_basedomain" preferences are passed
                        // to ExpenseUtil.buildApiUrl along with the endpoint. When a customer is
                        // set, "&customer_id=" plus its id is added to the query string.
                        var autocompleteFlag = mPstr.preferences.getBoolean("is_prefix", false)
                        var domainPrefix = mPstr.preferences.getString("dc_prefix", "eu")
                        var value = mPstr.preferences.getString("dc_basedomain", "")
                        var autoCompleteValue = ""
                        if(!TextUtils.isEmpty(mPstr.expense?.customerId)){
                            autoCompleteValue = "&customer_id=" + mPstr.expense!!.customerId
                        }
                        var autoCompleteUrl = ExpenseUtil.buildApiUrl("autocomplete/projects", autoCompleteValue, value, domainPrefix, autocompleteFlag)
                        val adapter = AutocompleteAdapter(this, autoCompleteUrl, 2, projectInputLayout)
                        projectAutoComp.setAdapter(adapter)
                        projectAutoComp.setLoadingIndicator(mBinding.projectViewLayout.autocompleteBinding.progressBar)
                        projectAutoComp.setOnItemClickListener(projectItemClickListener)
                        projectAutoComp.setOnFocusChangeListener(projectFocusListener)
                        projectAutoComp.setHint(requireResources().getString(R.string.ze_android_autocomp_select,
                            getString(R.string.ze_expense_project)))
                    }

                    // A saved project goes through selectProject, which also locks the field and
                    // resets categories so that a project-dependent list can be fetched.
                    if(!TextUtils.isEmpty(mPstr.expense?.projectId)){
                        selectProject(mPstr.expense?.projectId.toString() , mPstr.expense?.projectName.toString())
                    }

                    // When "is_billable" is enabled, the billable checkbox is offered in both the
                    // customer and project branches, restored from the saved flag.
                    if(mPstr.hasEnabledCustomField("is_billable")){
                        mBinding.billableCheckboxView.checkboxLayout.visibility = View.VISIBLE
                        mBinding.billableCheckboxView.billableCheckbox.isChecked = (mPstr.expense?.billable == true)
                    }
                }
                else -> {
                    // The loop does not stop at the first match. Each matching field clears the
                    // holder and builds a new CustomFieldViewBuilder, so with duplicate ids the
                    // last match is what stays on screen and in mPstr.callback.
                    for(customField in mPstr.expense?.customFields!!){
                        if(customFieldId == customField.customfield_id){
                            val customFieldList = ArrayList<CustomField>()
                            customFieldList.add(customField)
                            mBinding.customFieldHolderView.removeAllViews()
                            // The builder is given a one-field list, so only the field chosen by
                            // customFieldId is editable here, and this activity is set as its
                            // coupler.
                            mPstr.callback = CustomFieldViewBuilder(customFieldList , this@AddSplitExpenseActivity)
                            mPstr.callback?.mRootView = findViewById<LinearLayout>(R.id.custom_field_holder_view)
                            mPstr.callback?.layoutRes = R.layout.custom_fields_layout
                            mPstr.callback?.mandatoryStyle = "mandatory_symbol_after_label"
                            mPstr.callback?.mCustomFieldCoupler = this@AddSplitExpenseActivity
                            mPstr.callback?.buildFields()
                        }
                    }
                }
            }
        }

        // Reporting tags appear only when both the general and the expense-level tag preferences
        // are on. Tags are taken from the first line item only.
        if(mPstr.preferences.getBoolean("reporting_tag_enabled", false)){
            if(mPstr.preferences.getBoolean("is_expense_level_tag_enabled" , false)){
                var tagsList : ArrayList<ReportingTagDetails> = ArrayList()
                if(mPstr.expense!!.lineItems != null && mPstr.expense!!.lineItems!!.size>0 && mPstr.expense!!.lineItems!![0].getTags() != null){
                    tagsList = mPstr.expense!!.lineItems!![0].getTags()!!
                }
                // Existing rows are cleared only when there are tags to rebuild, so an empty list
                // leaves whatever the container already holds.
                val cnt = tagsList.size
                if(cnt>0){
                    mBinding.reportingTagLayout.containerLayout.removeAllViews()
                }
                var activeTags : ArrayList<ReportingTagDetails> = ArrayList()
                var hasActiveTags = false
                for (list in 0 until cnt) {
                    val tag: ReportingTagDetails = tagsList[list]
                    // A tag is listed when it is active or already has a selected option, so an
                    // inactive tag still shows a saved choice. is_active must not return null
                    // here.
                    if(tag.is_active()!! || !TextUtils.isEmpty(tag.getSeleced_tag_option_id())){
                        activeTags.add(tag)
                        hasActiveTags = true
                        // Each listed tag gets its own inflated row, whose autocomplete offers the
                        // tag's option names. A mandatory tag's label is replaced with the
                        // required-label text from AppUtils.
                        val tagBinding = ReportingTagItemBinding.inflate(layoutInflater)
                        val spinnerLabel = tag.getTag_name()
                        tagBinding.nameText.setText(spinnerLabel)
                        if(tag.is_tag_mandatory() == true){
                            tagBinding.nameText.setText(AppUtils.createRequiredLabel(this , tag.getTag_name()))
                        }

                        val tagOptions = tag.getTag_options()
                        val tagOptionsList = ArrayList<String?>()
                        for (option in tagOptions!!) {
                            tagOptionsList.add(option.getTag_option_name())
                        }

                        // The adapter holds only option names. tagItemClickListener and
                        // tagFocusListener are shared by all rows.
                        val tagOptionAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tagOptionsList)
                        val autoComplTextView : AppCompatAutoCompleteTextView = tagBinding.autocompleteText
                        autoComplTextView.threshold = 1
                        autoComplTextView.setAdapter(tagOptionAdapter)
                        autoComplTextView.onItemClickListener = this.tagItemClickListener
                        autoComplTextView.onFocusChangeListener = this.tagFocusListener
                        // The autocomplete's id is the tag's index in tagsList, not its position
                        // among the shown rows, and ReportingTagClearListener receives the same
                        // index. findViewById(list) below relies on this id to reach the field,
                        // and the row's view tag holds the tag id.
                        autoComplTextView.id = list
                        val removeItem = tag.getTag_id()
                        val view = tagBinding.root
                        view.tag = removeItem
                        val removeTagListener = ReportingTagClearListener(this, tag, tagBinding, list, 1)
                        tagBinding.removeButton.setOnClickListener(removeTagListener)
                        // A tag with a saved option shows that option's name and is disabled, so
                        // the choice cannot be retyped here.
                        if(!TextUtils.isEmpty(tag.getSeleced_tag_option_id())){
                            view.findViewById<AppCompatAutoCompleteTextView>(list).setText(tag.getSeleced_tag_option_name())
                            view.findViewById<AppCompatAutoCompleteTextView>(list).isEnabled = false
                        }
                        mBinding.reportingTagLayout.containerLayout.addView(view)

                    }
                }
                (mPstr.expense!!.lineItems!![0]).setTags(activeTags)
                // Just before this, the first line item's tags were replaced with the listed ones,
                // dropping inactive tags that had no selection. The section is shown only if at
                // least one tag was listed.
                if(hasActiveTags){
                    mBinding.reportingTagsLayoutView.visibility = View.VISIBLE
                    mBinding.reportingTagLayout.tagCard.visibility = View.VISIBLE
                }else{
                    mBinding.reportingTagsLayoutView.visibility = View.GONE
                }
            }
        }

        // Starts the server fetch for project-dependent categories when its conditions hold.
        fetchCategoriesIfNeeded()

    }

    // Percentage edited: recompute the split amount from the total
    val percentTextWatcher: TextWatcher = object : TextWatcher{
        override fun afterTextChanged(percent: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        // All work happens here; the other two callbacks are empty.
        override fun onTextChanged(
            percent: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // The amount watcher is detached while this watcher writes the amount field and
            // reattached at the end. Otherwise setting the amount would run the amount watcher,
            // which would rewrite the percentage the user is typing with a value recomputed from
            // the rounded amount.
            mBinding.amount.removeTextChangedListener(amountTextWatcher)
            // The field is read again instead of using the percent parameter. The text must be
            // non-blank and parse as a BigDecimal; otherwise the amount and the stored percentage
            // both become "0".
            if ((!TextUtils.isEmpty(mBinding.percentageValue.text.toString().trim())) && mBinding.percentageValue.text.toString().toBigDecimalOrNull() != null) {
                // amount = percent × total ÷ 100, rounded to the presenter's decimal places with
                // rounding mode 4 (ROUND_HALF_UP). Example: 33 percent of 250 with 2 places gives
                // 8250 ÷ 100 = 82.50.
                val percentageValue = BigDecimal(mBinding.percentageValue.text.toString()).multiply(
                    BigDecimal(totalExpAmount)).divide(BigDecimal(100), mPstr.getDecimalPlaces().toInt(), 4)
                mPstr.expense?.amount = percentageValue.toString()
                // amountFormatted is the currency symbol directly followed by the number, with no
                // space.
                mPstr.expense?.amountFormatted = mPstr.mCurrencySymbol + percentageValue
                // The receiptImageUrl field of the split record carries the percentage text, and
                // onCreate reads it back into percentageValue.
                mPstr.expense?.receiptImageUrl = percent.toString().trim()
                mBinding.amount.setText(mPstr.expense?.amount)
            } else {
                // Empty or non-numeric input zeroes both values, and the amount field then shows
                // "0".
                mPstr.expense?.apply {
                    receiptImageUrl = "0"
                    amount = "0"
                    amountFormatted = mPstr.mCurrencySymbol + mPstr.expense?.amount
                }
                mBinding.amount.setText(mPstr.expense?.amount)
            }
            mBinding.amount.addTextChangedListener(amountTextWatcher)
        }
    }

    // Amount edited: recompute the percentage of the total
    val amountTextWatcher: TextWatcher = object : TextWatcher{
        override fun afterTextChanged(percent: Editable) {

        }

        override fun beforeTextChanged(
            s: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {

        }

        override fun onTextChanged(
            expAmount: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // Mirror of the percent watcher: the percent watcher is detached while the percentage
            // field is written, so typing an amount does not lead to the amount being recomputed
            // from the rounded percentage.
            mBinding.percentageValue.removeTextChangedListener(percentTextWatcher)
            // ExpenseUtil.isValidAmount judges the trimmed text, but the untrimmed text is what
            // gets stored as the amount.
            if (ExpenseUtil.isValidAmount(expAmount.toString().trim(),true)) {
                // percent = amount × 100 ÷ total, kept to 3 decimal places with half-up rounding.
                // Example: 82.50 of a total of 250 gives 8250.00 ÷ 250 = 33.000.
                val percentageValue = BigDecimal(expAmount.toString().trim()).multiply(BigDecimal(
                    100)).divide(BigDecimal(totalExpAmount) , 3,4)
                mPstr.expense?.amount = expAmount.toString()
                mPstr.expense?.amountFormatted = mPstr.mCurrencySymbol + expAmount
                mPstr.expense?.receiptImageUrl = percentageValue.toString()
                mBinding.percentageValue.setText(mPstr.expense?.receiptImageUrl)
            } else {
                // An invalid amount zeroes both the amount and the stored percentage, and the
                // percentage field shows "0".
                mPstr.expense?.apply {
                    receiptImageUrl = "0"
                    amount = "0"
                    amountFormatted = mPstr.mCurrencySymbol + mPstr.expense?.amount
                }
                mBinding.percentageValue.setText(mPstr.expense?.receiptImageUrl)
            }
            mBinding.percentageValue.addTextChangedListener(percentTextWatcher)
        }
    }

    /**
     * Built once per activity and handed to each DatePickerDialog created in onDateClick.
     */
    val dateSetListener = AddSplitDateSetListener(this)

    /**
     * Both project listeners are attached only when the project branch of onCreate wires up the
     * autocomplete.
     */
    val projectItemClickListener = SplitExpenseItemClickListener(this)

    val projectFocusListener = ProjectFocusListener(this)

    /**
     * One focus listener and one item-click listener serve every reporting-tag row.
     */
    val tagFocusListener = FocusChangeHandler(1, this)

    val tagItemClickListener = DropdownItemClickListener(this, 0)

    /**
     * Attached to the sheet's list only in the cursor path of loadCategories. The in-memory path
     * installs its own listener in CategoryListAdapter.
     */
    val categoryItemClickListener = CategoryItemClickListener(this)

    val searchTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(str: CharSequence, i: Int, i1: Int, i2: Int) {}

        // Filtering runs after each change and sends the text to whichever adapter loadCategories
        // installed, chosen by useCategoryList. The cancel icon is visible only while the search
        // text is non-empty.
        override fun afterTextChanged(str: Editable) {
            if (useCategoryList) {
                categoryCursorAdapter?.filter?.filter(str.toString())
            } else {
                categoryListAdapter?.filter?.filter(str.toString())
            }
            mBinding.selectionBottomSheetView.cancelSearch.setVisibility(if (TextUtils.isEmpty(mBinding.selectionBottomSheetView.searchText.text)) View.GONE else View.VISIBLE)
        }
    }

    val bottomSheetCallback : BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            // Collapsing or hiding the sheet, by any means, runs hideCategorySheet. That clears
            // the search, hides the overlay and sets the state to hidden, so collapsed never stays
            // as a resting state.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideCategorySheet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

     /**
      * Builds the presenter from an API controller and a database helper on the application
      * context, the "ServicePrefs" preferences and this activity's intent. onCreate calls it
      * before anything touches mPstr.
      */
     fun initPresenter() {
        mPstr = ExpenseFormPresenter(ApiController(applicationContext) ,  ExpenseDatabaseHelper(applicationContext),getSharedPreferences("ServicePrefs", MODE_PRIVATE) , intent)

    }

    /**
     * Marks a project as chosen and locks the autocomplete on its name, leaving the cancel button
     * as the only way to change it. Setting categories to null before fetchCategoriesIfNeeded
     * forces a new fetch for this project when the dependent-category conditions hold.
     */
    fun selectProject(projectId :String? , projectName : String?) {
        projectSelected = true
        projectInputLayout.setError(null)
        projectInputLayout.setErrorEnabled(false)
        mBinding.projectViewLayout.autocompleteBinding.cancelButton.visibility = View.VISIBLE
        mPstr.expense?.projectId = projectId
        mPstr.expense?.projectName = projectName
        // showAllOnEmpty is turned off while a project is locked in. onCancelSelectionClick turns
        // it back on only when the adapter is null or empty.
        projectAutoComp.showAllOnEmpty = false
        projectAutoComp.setText(projectName)
        projectAutoComp.setEnabled(false)
        categories = null
        fetchCategoriesIfNeeded()
    }

    /**
     * Reacts only to the project cancel button; any other view is ignored. It undoes
     * selectProject: unlocks and empties the field, blanks projectId and projectName with empty
     * strings rather than null, and stops the category progress indicator.
     */
    fun onCancelSelectionClick(view: View) {
        if (view == mBinding.projectViewLayout.autocompleteBinding.cancelButton) {
            mBinding.projectViewLayout.autocompleteBinding.cancelButton.visibility = View.GONE
            projectInputLayout.setError(null)
            projectInputLayout.setErrorEnabled(false)
            projectAutoComp.setEnabled(true)
            projectAutoComp.setText("")
            projectSelected = false
            projectAutoComp.showAllOnEmpty = projectAutoComp.getAdapter() == null || projectAutoComp.getAdapter()?.isEmpty()==true
            mPstr.expense?.projectId = ""
            mPstr.expense?.projectName = ""
            mBinding.categoryViewLayout.categoryFetchingProgressbar.visibility = View.GONE
            mBinding.categoryViewLayout.categoryName.hint = requireResources().getString(R.string.zohoinvoice_android_expense_selectcategory)
            // categories is left null without starting a fetch. With projectId now empty,
            // loadCategories goes back to the local category table.
            categories = null
        }
    }

    /**
     * Sets up the shared selection sheet for categories, installs the adapter for the current case
     * and opens the sheet.
     */
    fun loadCategories() {
        val expenseUri: Uri = ContractUris.ExpenseUri.CONTENT_URI
        // The request code travels with the cursor adapter and comes back as originAdapterType in
        // buildQuery.
        requestCode = 1003
        mBinding.selectionBottomSheetView.searchLayout.visibility = View.GONE
        mBinding.selectionBottomSheetView.autocompleteFrameLayout.visibility = View.GONE
        mBinding.selectionBottomSheetView.bottomSheetListView.isNestedScrollingEnabled = true
        mBinding.selectionBottomSheetView.selectionBottomSheetTitle.visibility = View.VISIBLE
        mBinding.selectionBottomSheetView.bottomLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        useCategoryList = true
        mBinding.selectionBottomSheetView.bottomLayout.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        mBinding.selectionBottomSheetView.selectionBottomSheetTitle.text = resources.getString(R.string.zohoinvoice_android_expense_selectcategory)
        mBinding.selectionBottomSheetView.searchLayout.visibility = View.VISIBLE

        val expense = mPstr.expense
        // Project-dependent categories come from the server instead of the local table
        if(!TextUtils.isEmpty(expense?.projectId) && mPstr.preferences.getBoolean("category_dependent_field", false)){
            // The in-memory list is a copy of categories, or empty when the fetch has not returned
            // yet. Search then filters it through CategoryListAdapter.CategoryFilter.
            useCategoryList = false
            categoryListAdapter = CategoryListAdapter(this, ArrayList<Any>(categories ?: ArrayList<ExpenseCategory>()))
            mBinding.selectionBottomSheetView.bottomSheetListView.adapter = categoryListAdapter
        }
        else{
            CursorQuery(this)
            // The bundle carries the provider uri, the current category id with its column, the
            // row layout and, set below, the search selection whose placeholders buildQuery fills.
            val bundle = Bundle()
            bundle.putString("uri", expenseUri.toString())
            bundle.putString("currentSelectionId", expense?.categoryId)
            bundle.putString("currentSelectionColumn", "category_id")
            bundle.putInt("layout", R.layout.categories_subcategories_listitems)
            // With a claim type, only categories allowed for it are listed. buildCategoryIdFilter
            // returns at most one selection, so the loop uses its single entry and stops.
            if(!TextUtils.isEmpty(mPstr.expense?.claimTypeId)){
                val claimTypeInfoArrays = buildCategoryIdFilter()
                if((claimTypeInfoArrays?.size ?: 0) > 0 ){
                    for ((key , v) in claimTypeInfoArrays!!) {
                        var selectionCursor = CursorQuery(this , expenseUri, null, key, v, "_id ASC" )
                        categoryCursorAdapter = CursorSelectorAdapter(this, selectionCursor, requestCode, bundle, this)
                        mBinding.selectionBottomSheetView.bottomSheetListView.adapter = categoryCursorAdapter

                        break
                    }
                }else{
                    // When no category matches the claim type, the sheet shows an empty list with
                    // no adapter.
                    categoryCursorAdapter = null
                    mBinding.selectionBottomSheetView.bottomSheetListView.adapter = null
                }
                // This search selection has no policy_id check of its own, because buildQuery
                // appends the id filter, which carries one.
                bundle.putString("searchQueryColumns", "companyID=? AND category_name_with_accountcode LIKE ?")
            }else{
                // Without a claim type, every category of the organisation under the effective
                // policy is listed, in _id order.
                val selectionCursor = CursorQuery(this , expenseUri, null, "companyID=? AND policy_id=?", arrayOf<String?>(mPstr.mOrgId,getDefaultPolicyId()), "_id ASC" )
                bundle.putString("searchQueryColumns", "companyID=? AND policy_id=? AND category_name_with_accountcode LIKE ?")
                categoryCursorAdapter = CursorSelectorAdapter(this, selectionCursor, requestCode, bundle, this)
                mBinding.selectionBottomSheetView.bottomSheetListView.adapter = categoryCursorAdapter
            }
        }

        // Only the cursor path sets categoryItemClickListener here; CategoryListAdapter's init
        // sets the listener for the in-memory path.
        if(useCategoryList){
            mBinding.selectionBottomSheetView.bottomSheetListView.onItemClickListener = categoryItemClickListener
        }

        showCategorySheet()
    }

    /**
     * The keyboard is hidden before the sheet expands, and the overlay behind the sheet stays
     * visible while it is open.
     */
    fun showCategorySheet() {
        hideKeyboard()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.bottomSheetScreenOverlay.visibility = View.VISIBLE
    }

    /**
     * Clearing the search text runs searchTextWatcher with an empty string, so the next opening
     * starts from an unfiltered list.
     */
    fun hideCategorySheet() {
        mBinding.selectionBottomSheetView.searchText.setText("")
        hideKeyboard()
        mBinding.bottomSheetScreenOverlay.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Copies the chosen category into the expense and clears its uncategorized flag. The field
     * shows the name with account code, matching what onCreate shows from attendeeLabel; the sheet
     * is not closed and custom fields are not reloaded here.
     */
    fun setSelectedCategory(category: ExpenseCategory) {
        mPstr.expense?.categoryId = category.getCategory_id()
        mPstr.expense?.category = category.getCategory_name()
        mPstr.expense?.categoryIcon = category.getCategory_icon()
        mPstr.expense?.custom = category.is_custom()
        mPstr.expense?.attendeeLabel = category.getCategory_name_with_account_code()
        mPstr.expense?.pageLayoutId = category.getPage_layout_id()
        mPstr.expense!!.uncategorized = false
        mBinding.categoryViewLayout.categoryName.setText(mPstr.expense?.attendeeLabel)
    }

    /**
     * Only type 1036 is handled, and its item must be a Tax. The tax name with percentage is
     * shown, any field error is cleared and the inclusive/exclusive choice is revealed.
     */
    override fun onItemSelected3(type: Int, selectedItem: Any?) {
        if (type == 1036) {
            val selectedTax : Tax = selectedItem as Tax
            mBinding.taxViewLayout.taxField.setError(null)
            mPstr.expense?.taxId = selectedTax.getTax_id()
            mPstr.expense?.taxName = selectedTax.getTax_name_with_percentage()
            mPstr.expense?.taxPercentage =  selectedTax.getTax_percentage()
            mBinding.taxViewLayout.taxField.setText(selectedTax.getTax_name_with_percentage())
            mBinding.taxViewLayout.taxTypeLayout.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected2(type: Int, selectedItem: Any) {

    }

    /**
     * Closes the sheet, moves the cursor to the tapped row and stores its "id" and "text" columns
     * as the expense's customer.
     */
    override fun onCursorLoaded(position: Int, cursor: Cursor) {
        hideCategorySheet()
        cursor.moveToPosition(position)
        val id:String = cursor.getString(cursor.getColumnIndex("id")).toString()
        val name: String = cursor.getString(cursor.getColumnIndex("text")).toString()
        mPstr.expense?.customerId = id
        mPstr.expense?.customerName = name
        mBinding.selectCustomer.customerText.setText(name)
    }

    fun onCustomChipChanged(tag: String?, position: Int, isSelected: Boolean) {

    }

    override fun onItemsSelected(tag: Int, cursor: ArrayList<Any?>) {

    }

    fun onSelectionError(type: Int, message: String?) {

    } 

    /**
     * Clears the customer with empty strings rather than null, as onCancelSelectionClick does for
     * projects.
     */
    fun onRemoveCustomerClick(view: View){
        mPstr.expense?.customerId = ""
        mPstr.expense?.customerName = ""
        mBinding.selectCustomer.customerText.setText("")
    }

    /**
     * The selected map is cast to HashMap<String, ArrayList<Any>> before being passed on, and
     * selectionLimit is forwarded unchanged.
     */
    override fun createAdapter(cursor: Cursor?, mEntity: String, isSingleSelect: Boolean, selectedAutoComplete: Any, selectedList: HashMap<*, *>, context: Context?): CursorAutoCompleteAdapter {
        return CursorAutoCompleteAdapter(cursor, mEntity, isSingleSelect, selectedAutoComplete, selectedList as HashMap<String, ArrayList<Any>>, Any(), context, selectionLimit)
    }

    /**
     * Opens the picker at the stored date, using the fields filled in onCreate: year in
     * loadedCount, zero-based month in totalCount and day in pageLimit. dateSetListener receives
     * the chosen date, and the picker itself handles both buttons.
     */
    fun onDateClick(v: View){
        val picker = DatePickerDialog(this , dateSetListener , mPstr.loadedCount,  mPstr.totalCount , mPstr.pageLimit)
        picker.setButton(DialogInterface.BUTTON_POSITIVE, requireResources().getString(R.string.zohoinvoice_android_common_ok) , picker)
        picker.setButton(DialogInterface.BUTTON_NEGATIVE, requireResources().getString(R.string.zohoinvoice_android_common_cancel) , picker)
        picker.show()
    }

    // Builds a selection over the categories allowed for the expense's claim type
    fun buildCategoryIdFilter(): HashMap<String, Array<String?>>? {
        val expenseUri: Uri = ContractUris.ExpenseUri.CONTENT_URI
        // All categories for the organisation and the effective policy are read through
        // loadInBackground, which runs the query on the calling thread.
        val cq = CursorQuery(this, expenseUri, null, "companyID=? AND policy_id=?", arrayOf(mPstr.mOrgId,getDefaultPolicyId()), null)
        val cursor = cq.loadInBackground()
        val categoryIdList = ArrayList<String>()
        // A null cursor yields no ids, and the method then returns null.
        while(cursor != null && cursor.moveToNext()){
            var flag = true
            // A category is kept when any of its parsed claim types has the expense's claimTypeId,
            // and an empty claim type list excludes it. If reading or parsing claim_types throws,
            // the exception is swallowed and flag is still true, so the category is kept.
            try{
                val claim_types = ExpenseUtil.parseClaimTypes(JSONObject(cursor.getString(cursor.getColumnIndex("claim_types"))))

                if(claim_types.size > 0 ){
                    for (claimType in claim_types) {
                        val  claimTypeId = claimType.getClaim_type_id()
                        if(claimTypeId ==  mPstr.expense?.claimTypeId){
                            flag = true
                            break
                        }
                        flag = false
                    }
                }else{
                    flag = false
                }
            }catch (e : Exception){
            }
            if(flag){
                categoryIdList.add(cursor.getString(cursor.getColumnIndex("category_id")))
            }
        }
        cursor?.close()
        // Builds one placeholder per kept id, in cursor order. Example: ids A and B give
        // "(category_id =? OR category_id =? ) AND policy_id=?" with arguments [A, B, policy].
        var categoryIdSelection = if (categoryIdList.size > 0 ) "(" else ""
        var index = 0
        val selectionArr = ArrayList<String?>()
        while (index < categoryIdList.size) {
            if(index == categoryIdList.size - 1){
                categoryIdSelection += "category_id =? )"
            }else{
                categoryIdSelection += "category_id =? OR "
            }
            selectionArr.add(categoryIdList.get(index))
            index++
        }
        // The returned map holds exactly one entry, keyed by the selection text. No kept ids
        // leaves the selection empty and returns null, which both callers treat as no categories.
        if(!TextUtils.isEmpty(categoryIdSelection)){
            categoryIdSelection += " AND policy_id=?"
            selectionArr.add(getDefaultPolicyId())
            val selectionMap = hashMapOf<String,Array<String?>>()
            selectionMap.put(categoryIdSelection,selectionArr.toTypedArray())
            return selectionMap
        }
        return null
    }

    // The expense's own policy wins over the user's default policy
    fun getDefaultPolicyId():String{
        // A non-empty expense policyId is returned whether or not it equals the default, and an
        // empty one falls back to "user_default_policy_id", or "" if that is unset. Example:
        // expense policy P2 with default P1 gives P2, and an empty expense policy gives P1.
        if(!TextUtils.isEmpty(mPstr.expense?.policyId)){
            val policyId = mPstr.preferences.getString("user_default_policy_id","") as String
            if(!policyId.equals(mPstr.expense?.policyId)){
                return mPstr.expense?.policyId.toString()
            }
        }
        return mPstr.preferences.getString("user_default_policy_id","") as String
    }

    fun onLoadFailed(type: Int, message: String?) {

    }

    /**
     * Searches the cached contacts autocomplete table for the organisation stored under "org_id",
     * matching the text anywhere, so "ann" becomes "%ann%". Results are sorted by text.
     */
    override fun queryCache(searchText: String): Cursor? {
        val presenter = mPstr
        val uri: Uri = ContractUris.ContactsAutocompleteContract.contentUri
        val sharedPreferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        val orgId = sharedPreferences.getString("org_id", "") as String
        return contentResolver.query(uri, null, "companyID=? AND text like ?", arrayOf<String?>(orgId, "%" + searchText + "%"), "text ASC")
    }

    /**
     * Autocomplete results are persisted through ProviderBatchWriter with this activity's content
     * resolver.
     */
    override fun onAutocompleteResults(items: ArrayList<AutocompleteObject>?) {
        var cr : ContentResolver = contentResolver
        ProviderBatchWriter.writeAutocompleteObjects(cr, items)
    }

    /**
     * Typeface returned to anything that asks this activity for one.
     */
    override val typeface: Typeface
        get() = ExpenseUtil.getBarlowMediumTypeface(this)

    /**
     * Back and the up button both ask for confirmation here. The dialog's listener is
     * ActionClickListener with code 4, and the dialog is kept in errorDialog.
     */
    fun showLeaveWarning() {
        val dialog = DialogHelper.showWarningWithoutTitle(this,  requireResources().getString(R.string.zb_common_leavingpagewarning), requireResources().getString(R.string.yes), requireResources().getString(
            R.string.no), ActionClickListener(4,this), null)
        errorDialog = dialog
        dialog.show()
    }

    /**
     * Returns the selection and argument array for a cursor picker's search. Slot 0 holds the
     * organisation id in every branch, and the pattern "%constraint%" fills the search
     * placeholders.
     */
    override fun buildQuery(originAdapterType: Int, constraint: CharSequence, selection: String?, query_params_limit: Int ): Pair<String?, Array<String?>?> {
        var realSelection = selection
        var selectionArr: Array<String?> = arrayOfNulls<String>(query_params_limit+1)
        selectionArr[0] =mPstr.mOrgId
        if  (originAdapterType == 1003) {
            val expense = mPstr.expense

            // Claim-type path: when no category matches the claim type, Pair(null, null) is
            // returned.
            if(!TextUtils.isEmpty(expense?.claimTypeId)){
                val selectionArrs: Array<String?> = arrayOfNulls<String>(query_params_limit+1)
                selectionArrs[0] = mPstr.mOrgId
                val claimTypeInfoArrays = buildCategoryIdFilter()

                if((claimTypeInfoArrays?.size ?: 0) <= 0){
                    return Pair(null, null)
                }
                val entry = claimTypeInfoArrays!!.entries.iterator().next()
                // The ids filter, with its own policy check, is appended after the caller's
                // selection, so its args must come after the LIKE patterns.
                realSelection = realSelection+" AND ("+ entry.key+")"
                // Example: with query_params_limit 1, constraint "tea" and allowed ids A and B,
                // the arguments become [org, "%tea%", A, B, policy] for the selection "<selection>
                // AND ((category_id =? OR category_id =? ) AND policy_id=?)".
                selectionArrs.fill("%" + constraint + "%" ,  fromIndex = 1, toIndex= query_params_limit+1)
                selectionArr = selectionArrs + entry.value
                // The last slot, which already holds the policy id from buildCategoryIdFilter, is
                // set again from getDefaultPolicyId.
                selectionArr[selectionArr.size-1] = getDefaultPolicyId()
            }else{
                // Without a claim type, the array has one extra slot for policy_id, matching
                // "companyID=? AND policy_id=? AND ... LIKE ?". With limit 1 and "tea" it is [org,
                // policy, "%tea%"].
                val selectionArrs: Array<String?> = arrayOfNulls<String>(query_params_limit+2)
                selectionArrs[0] = mPstr.mOrgId
                selectionArrs[1] = getDefaultPolicyId()
                selectionArrs.fill("%" + constraint + "%" , fromIndex = 2, toIndex=selectionArrs.size)
                selectionArr = selectionArrs
            }
        }else{
            // Other picker types get the org id followed by the pattern in every remaining slot.
            // Example: limit 2 gives [org, "%x%", "%x%"].
            selectionArr.fill("%" + constraint + "%" , fromIndex = 1, toIndex=selectionArr.size)
        }
        return Pair(realSelection, selectionArr)
    }

    /**
     * An ArrayAdapter over in-memory ExpenseCategory items that keeps its own filtered list.
     * getCount and getItem read filteredListItems rather than the base adapter's data, so
     * filtering works by swapping that list.
     */
    inner class CategoryListAdapter(activity: AddSplitExpenseActivity, arrayList: ArrayList<Any>) : ArrayAdapter<Any>(activity, R.layout.categories_subcategories_listitems, arrayList) {
        var categoryFilter: CategoryFilter? = null
        private val layoutResId = R.layout.categories_subcategories_listitems
        val itemType = 1003
        /**
         * allItems is the unfiltered source that every filter pass starts from; filteredListItems
         * starts as the same list.
         */
        val allItems: ArrayList<Any> = arrayList
        lateinit var filteredListItems: ArrayList<Any>

        /**
         * Creating the adapter replaces the sheet list's item click listener with a
         * FilteredCategoryItemClickListener that is given this adapter.
         */
        init {
            filteredListItems = arrayList
            val categoryItemClickListener = FilteredCategoryItemClickListener(this@AddSplitExpenseActivity, this)
            mBinding.selectionBottomSheetView.bottomSheetListView.onItemClickListener = categoryItemClickListener
        }

        override fun getCount(): Int {
            return filteredListItems.size
        }

        /**
         * The filter is created on first use and then reused.
         */
        override fun getFilter(): Filter {
            if (categoryFilter == null) {
                categoryFilter = CategoryFilter()
            }
            return categoryFilter as Filter
        }

        override fun getItem(position: Int): Any? {
            return filteredListItems.get(position)
        }

        /**
         * Rows are inflated once and then reuse a ViewHolder stored in the view's tag. itemType is
         * fixed at 1003, so every row is bound as an ExpenseCategory.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item: Any? = getItem(position)
            val layout: Int = itemType
            var newConvertView: View? = convertView
            if (newConvertView == null) {
                newConvertView = LayoutInflater.from(context).inflate(layoutResId, parent, false)!!
                val holder = ViewHolder()
                if (layout == 1003) {
                    holder.categorylist_item = newConvertView.findViewById<View>(R.id.categorylist_item) as TextView
                    holder.folderImageView = newConvertView.findViewById<View>(R.id.folder) as ImageView
                    holder.categoryListItemLayout = newConvertView.findViewById<View>(R.id.categorylist_item_layout) as LinearLayout
                }
                newConvertView.setTag(holder)
            }
            val categoryList = newConvertView.getTag() as ViewHolder
            if (layout == 1003) {
                val cSP: ExpenseCategory = item as ExpenseCategory
                // Categories whose getCan_show is false are drawn in light gray, and the others in
                // semi-transparent black.
                if (cSP.getCan_show()) {
                    categoryList.categorylist_item.setTextColor(requireResources().getColor(R.color.black_semi_transparent))
                } else {
                    categoryList.categorylist_item.setTextColor(requireResources().getColor(R.color.semi_light_gray))
                }

                // Both branches treat a category the same way. Depth above 0 gets the arrow icon
                // and indentation; depth 0 or null gets no icon and only the text padding.
                if(cSP.is_child_present()){
                    if((cSP.getDepth() ?: 0) > 0){
                        cSP.getDepth()?.let { applyIndentation(it.toInt(),categoryList) }
                    }else{
                        categoryList.folderImageView.visibility = View.GONE
                        categoryList.categorylist_item.setPadding(requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0)
                        categoryList.categoryListItemLayout.setPadding(0, 0, 0, 0)
                    }
                }else{
                    if((cSP.getDepth() ?: 0) > 0){
                        cSP.getDepth()?.let { applyIndentation(it.toInt(),categoryList) }
                    }else{
                        categoryList.folderImageView.visibility = View.GONE
                        categoryList.categorylist_item.setPadding(requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0)
                        categoryList.categoryListItemLayout.setPadding(0, 0, 0, 0)
                    }
                }

                val categoryName = cSP.getCategory_name_with_account_code()
                categoryList.categorylist_item.text = categoryName
            }
            return newConvertView
        }

        // Indents sub-categories by their depth in the category tree
        fun applyIndentation(depth:Int,categoryList: ViewHolder){
            categoryList.folderImageView.visibility = View.VISIBLE
            categoryList.folderImageView.setBackgroundResource(R.drawable.ic_subdirectory_arrow_right)
            categoryList.categorylist_item.setPadding(requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0)
            categoryList.categoryListItemLayout.setPadding(requireResources().getDimension(R.dimen.folder_layout_leftpadding).toInt(), 0, 0, 0)
            // Depth 1 keeps folder_layout_leftpadding, and deeper levels replace it with (depth −
            // 1) × subfolder_layout_leftpadding. Example: depth 3 with a 16 px step gives 32 px.
            if (depth > 1) {
                val padleft:Int = requireResources().getDimension(R.dimen.subfolder_layout_leftpadding).toInt()
                val pad = (depth * padleft)-padleft
                categoryList.categoryListItemLayout.setPadding(pad, 0, 0, 0)
            }
        }

        /**
         * Holds the three views of a row and is stored as the row view's tag.
         */
        inner class ViewHolder {
            lateinit var categorylist_item: TextView
            lateinit var folderImageView: ImageView
            lateinit var categoryListItemLayout: LinearLayout
        }

        inner class CategoryFilter : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results: FilterResults = FilterResults()
                // A non-empty constraint keeps the categories whose name with account code
                // contains it, case-sensitively, so "Tra" matches "Travel" but "tra" does not. A
                // null or empty constraint restores a copy of all items.
                if (constraint != null && constraint.length != 0) {
                    var listItems: ArrayList<Any?> = ArrayList<Any?>()
                    for (item2 in allItems) {
                        if (itemType == 1003) {
                            val categoryName = (item2 as ExpenseCategory).getCategory_name_with_account_code()
                            if (categoryName != null && categoryName.contains(constraint, false)) {
                                listItems.add(item2)
                            }
                        }
                    }
                    results.values = listItems
                    results.count = listItems.size
                } else {
                    val listClone = ArrayList<Any>(allItems)
                    results.values = listClone
                    results.count = listClone.size
                }
                return results
            }

            /**
             * Runs on the main thread. It swaps in the filtered list and refreshes the sheet.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                filteredListItems = results.values as ArrayList<Any>
                this@CategoryListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A server fetch starts only when a project is set, "category_dependent_field" is on, the
     * device is online and categories is null. The hint and progress bar show fetching until
     * handleRequest receives type 5.
     */
    fun fetchCategoriesIfNeeded(){
        val expense = mPstr.expense
        if(!TextUtils.isEmpty(expense?.projectId) && mPstr.preferences.getBoolean("category_dependent_field", false) && ExpenseUtil.isNetworkConnected(this) && categories == null){
            mBinding.categoryViewLayout.categoryName.hint = requireResources().getString(R.string.ze_fetching_category)
            mBinding.categoryViewLayout.categoryFetchingProgressbar.visibility = View.VISIBLE
            mPstr.fetchDependentValues()
        }
    }

    /**
     * Type 5 carries the fetched categories: the fetching UI is reset and the list is stored for
     * the next loadCategories. Type 0 passes the response's code and message to handleError, and
     * other types are ignored.
     */
    override fun handleRequest(tag: String, requestType: Int, errorEvent: Any?) {
        when(requestType){
            5 -> {
                var response : ResponseHolder = errorEvent as ResponseHolder
                mBinding.categoryViewLayout.categoryFetchingProgressbar.visibility = View.GONE
                mBinding.categoryViewLayout.categoryName.hint = requireResources().getString(R.string.zohoinvoice_android_expense_selectcategory)
                categories = response.getExpenseCategoryArrayList()
            }
            0 -> {
                var response : ResponseHolder = errorEvent as ResponseHolder
                handleError(response.getCode(),response.getMessage() ,tag)
            }
        }
    }

    /**
     * Back first closes an expanded selection sheet. Only when the sheet is not expanded does it
     * ask before leaving.
     */
    override fun onBackPressed() {
        hideKeyboard()
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideCategorySheet()
        }else {
            showLeaveWarning()
        }
    }

    /**
     * The save item uses an action view, so a tap on it goes to ActionClickListener3 with code 2
     * rather than to onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.save_menu_option, menu)
        val item: MenuItem? = menu.findItem(R.id.save)
        if (item != null) {
            val actionView: View? = item.getActionView()
            actionView?.setOnClickListener (ActionClickListener3(2, this))
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * An empty bundle is stored under "presenter", the key onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("presenter", Bundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Up (home) shows the leave warning, and the event is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        if (item.getItemId() == android.R.id.home) {
            showLeaveWarning()
        }
        return super.onOptionsItemSelected(item)
    }
}
