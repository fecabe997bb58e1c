package activities.expense.baseexpense

import activities.expense.attendeesSelection.AttendeesSelection
import activities.base.RootActivity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.AdapterView.OnItemClickListener
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.zoho.expense.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.views.ZFAutocompleteTextview
import listeners.DatePickerListener
import app.picker.CursorSelectorAdapter
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import model.reportingtags.ReportingTagDetails
import model.settings.Currency.Currency
import model.settings.ExpenseCategory
import model.settings.Tax
import views.textViewUtils.RobotoRegularTextView

open class BaseRecordExpense : RootActivity(), CursorSelectorAdapter.QueryBuilder {

    /** The expense being recorded and the settings it is checked against; the screens read it as `state`. */
    lateinit var presenter: BaseRecordExpensePresenter
    val state: BaseRecordExpensePresenter
        @JvmName("presenterState") get() = presenter
    fun getState(): BaseRecordExpensePresenter = presenter

    /** The resources in the user's chosen language, as the recording screens read them. */
    val localizedResources: Resources
        get() = localizedResources()

    /** The context the recording screens read their strings from. */
    fun getAppContext(): Context = this

    /** Shows [message] in a one-button warning on this screen. */
    fun showMessageDialog(message: String?) = RootActivity.showMessageDialog(this, message)

    /** An existing expense is open for editing; the screens clear it once its first policy change is applied. */
    var isEditing: Boolean = false

    /** The currency picked on the form, and the exchange-rate row with its input, which the screens show for a foreign one. */
    var selectedCurrency: Currency? = null
    val mCurrencySelected: Currency? get() = selectedCurrency
    @JvmField
    var currentLayout: View? = null
    @JvmField
    var activeEditText: EditText? = null
    fun getCurrentLayout(): View? = currentLayout
    fun getActiveEditText(): EditText? = activeEditText
    val exchangeRateET: EditText? get() = activeEditText
    val exchangeRateView: EditText? get() = activeEditText

    /** The presenter under the name the base's listeners use. */
    val mPstr: BaseRecordExpensePresenter get() = presenter

    /** The strings of the screens, in the user's chosen language. */
    val stringResources: Resources get() = localizedResources()
    fun getResourceContext(): Context = this

    /** Request code of the attendee selection screen, and whether attendees changed since the expense was opened. */
    val requestCode: Int = 14
    var attendeesChanged: Boolean = false
    var isDirty: Boolean = false
    var isSyncing: Boolean = false
    /** The tax settings come from the entity (per expense) rather than the organisation. */
    val isEntityLevelSettings: Boolean get() = presenter.prefs.getBoolean("is_entity_level_tax_enabled", false)
    fun isAttendeeManagementEnabled(): Boolean = presenter.prefs.getBoolean("is_attendee_management_enabled", false)

    /** The reporting tag field that has the focus, and the location and project picked from their suggestions. */
    var infoView: View? = null
    var locationSelected: Boolean = false
    var projectSelected: Boolean = false
    val locationAutoComp: ZFAutocompleteTextview
        get() = findViewById<View>(R.id.location_autocomplete_view).findViewById(R.id.auto_title)
    val locationInputLayout: TextInputLayout
        get() = findViewById<View>(R.id.location_autocomplete_view).findViewById(R.id.autocomplete_input_layout)
    val projectAutoComp: ZFAutocompleteTextview
        get() = findViewById<View>(R.id.project_autocomplete_view).findViewById(R.id.auto_title)
    val projectInputLayout: TextInputLayout
        get() = findViewById<View>(R.id.project_autocomplete_view).findViewById(R.id.autocomplete_input_layout)

    /** The list types of the selection sheet. */
    val categoryViewType: Int = 1001
    val branchViewType: Int = 1035

    fun setLocation(location: String?) {
        locationSelected = !TextUtils.isEmpty(location)
        presenter.expense?.location = location
        locationAutoComp.canInitiateQuery(false)
        locationAutoComp.setText(location)
    }

    fun setProjectDetails(projectId: String, projectName: String) = selectProject(projectId, projectName)

    fun selectProject(projectId: String, projectName: String) {
        projectSelected = !TextUtils.isEmpty(projectId)
        presenter.expense?.projectId = projectId
        presenter.expense?.projectName = projectName
        projectAutoComp.canInitiateQuery(false)
        projectAutoComp.setText(projectName)
    }

    /** Turns the form's inputs on or off (off while a screen opened from the form is running). */
    fun setFieldsEnabled(enabled: Boolean) {
        findViewById<View>(android.R.id.content)?.isEnabled = enabled
    }

    /** The sum of the tax amounts typed in the item rows of [itemLayout], formatted; with [includeBase] the row's base amount too. */
    fun sumTaxAmounts(itemLayout: LinearLayout, includeBase: Boolean): String {
        var total = java.math.BigDecimal.ZERO
        for (i in 0 until itemLayout.childCount) {
            val amount = itemLayout.getChildAt(i).findViewById<EditText>(R.id.tax_amount)?.text?.toString()
            total = total.add(presenter.parseNumber(amount) ?: java.math.BigDecimal.ZERO)
        }
        if (includeBase) total = total.add(presenter.parseNumber(presenter.expense?.amount) ?: java.math.BigDecimal.ZERO)
        return presenter.toScaledDecimal(total.toPlainString())?.toPlainString() ?: total.toPlainString()
    }

    /** The bottom sheet of the form's pickers: the selection sheet the form binds, else the view named bottom_sheet. */
    val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = (getBottomSheetBinding()?.root ?: findViewById<View>(R.id.bottom_sheet))?.let { BottomSheetBehavior.from(it) }
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) hideKeyboard()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
    var listAdapter: android.widget.ListAdapter? = null

    fun expandBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun clearSearchText() {
        findViewById<EditText>(R.id.search_text)?.setText("")
    }

    /** The selection sheet's search field: its text names a report created from the sheet. */
    class SelectionViews(val searchText: EditText?)
    val selectionBinding: SelectionViews? get() = SelectionViews(findViewById(R.id.search_text))

    /** After a pick or a new report in the selection sheet: the search text goes and the sheet closes. */
    fun resetReportForm() {
        clearSearchText()
        hideBottomSheet()
    }

    /** The form's banner slides in or out. */
    fun setSlideBannerVisible(visible: Boolean) {
        findViewById<View>(R.id.banner_layout)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Opens the selection sheet on the list of [type] (categories, branches). */
    fun showSelectionSheet(type: Int) {
        showSelectionList(type)
    }

    /** Opens the selection sheet on [items] for the list of [type] (taxes: 1036). */
    fun showBottomSheet(type: Int, items: ArrayList<*>) {
        val adapter = ListArrayAdapter(this, type, ArrayList<Any>(items))
        listAdapter = adapter
        findViewById<android.widget.ListView>(R.id.bottom_sheet_list_view)?.let {
            it.adapter = adapter
            it.onItemClickListener = CategoryItemClickListener(adapter)
        }
        expandBottomSheet()
    }

    /** The items of a selection sheet's list, filtered by the search text. */
    inner class ListArrayAdapter(context: Context, val listType: Int, items: ArrayList<Any>) :
        android.widget.ArrayAdapter<Any>(context, android.R.layout.simple_list_item_1, items) {
        val outer: BaseRecordExpense get() = this@BaseRecordExpense
        var filteredListItems: ArrayList<Any> = items
        override fun getCount(): Int = filteredListItems.size
        override fun getItem(position: Int): Any = filteredListItems[position]

        /** Each row by its name: a category's, a tax's, a tax treatment's label (an ExpenseLine's currencyCode), a branch's. */
        override fun getView(position: Int, convertView: View?, parent: android.view.ViewGroup): View {
            val row = super.getView(position, convertView, parent) as TextView
            when (val item = filteredListItems[position]) {
                is ExpenseCategory -> row.text = item.category_name
                is Tax -> row.text = item.tax_name_with_percentage ?: item.tax_name
                is clientapi.expenses.ExpenseLine -> row.text = item.currencyCode
                is model.settings.Branches -> row.text = item.branchName
            }
            return row
        }
    }

    /** Opens the selection sheet of [requestCode]: categories, branches, or the sheet a subclass fills. */
    open fun showSelectionList(requestCode: Int) {
        val items: ArrayList<*> = when (requestCode) {
            categoryViewType -> presenter.database.queryEntities(2, null, "companyID=?", arrayOf(presenter.orgId), "") ?: ArrayList<Any>()
            branchViewType -> presenter.database.queryEntities(48, null, "companyID=?", arrayOf(presenter.orgId), "") ?: ArrayList<Any>()
            else -> return
        }
        showBottomSheet(requestCode, items)
    }

    fun selectCategory(categoryId: String) {
        onCategorySelected(categoryId)
    }

    /** The category picked (empty: none); the form's category-dependent parts follow it. */
    open fun onCategorySelected(categoryId: String) {
        presenter.category = presenter.findExpenseCategory(categoryId)
        presenter.expense?.categoryId = categoryId
        // An expense's own category keeps its name while the local categories lack its row.
        presenter.expense?.category = presenter.category?.category_name ?: presenter.expense?.category
        findViewById<TextView>(R.id.category_name)?.text = presenter.expense?.category ?: ""
    }

    fun clearReportFields() {
        presenter.expense?.reportId = ""
        presenter.expense?.reportName = ""
    }

    /** The view the form's date shows in: the per diem form's, the expense form's field, the mileage form's date row's. */
    val dateField: TextView?
        get() = findViewById<View>(R.id.expense_date) as? TextView ?: findViewById<TextView>(R.id.expense_date_e_t)
            ?: findViewById<View>(R.id.expense_date_view_layout)?.findViewById(R.id.date)

    /** The date picked in the date dialog, redrawn on the form. */
    fun updateDate() {
        presenter.expense?.date = String.format(java.util.Locale.US, "%04d-%02d-%02d", presenter.thirdPart, presenter.secondPart, presenter.firstPart)
        dateField?.text = presenter.expense?.date
    }

    /** The form's date tapped: the platform date picker, on the expense's date. */
    fun onDateClick(view: View) {
        val parts = presenter.parseDateParts()
        DatePickerDialog(this, DatePickerListener(this), parts[2], parts[1] - 1, parts[0]).show()
    }

    /** The date picked in the picker (its month from 0), as the date's parts; the mileage rate follows it. */
    fun setTimeValues(day: Int, month: Int, year: Int) {
        presenter.firstPart = day
        presenter.secondPart = month + 1
        presenter.thirdPart = year
        updateDate()
        updateMileageRate()
    }

    /** The mileage rate depends on the date; the mileage screen reads it again. */
    open fun updateMileageRate() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BaseRecordExpensePresenter(this, intent)
        isEditing = !presenter.isAdd
        presenter.loadCustomFields()
    }

    /** The answer of a selection sheet: the item picked in the list of [requestCode]. */
    interface ExpenseActionListener {
        fun onItemSelected3(requestCode: Int, selectedItem: Any)
    }

    /** The form's own steps its listeners call on the recording screen: a string, the form ready after a change. */
    interface ExpenseFormListener {
        fun getString2(resID: Int): String
        fun onReady()
    }

    /** The selection of a picker's search (merchants …): the company, then the typed text for each searched column. */
    override fun buildQuery(mode: Int, constraint: CharSequence, columns: String?, columnCount: Int): Pair<String?, Array<String?>?> {
        val args = arrayOfNulls<String?>(columnCount + 1)
        args[0] = presenter.orgId
        for (i in 1..columnCount) args[i] = "%$constraint%"
        return Pair(columns, args)
    }

    /** The form's checks before saving (the recording screens add their own). */
    open fun isTaxRequired(): Boolean = validateExpense()

    /** The currency picked in the currency list. */
    open fun onFieldSelectionChanged(currencyCode: String, to_currency_code: Boolean) {
        applyCurrency(currencyCode)
    }

    /** Fills the form from the expense (flag: it can be edited). */
    open fun populateExpenseForm(flag: Boolean) {
        setFieldsEnabled(flag && !presenter.isReadOnly())
    }

    /** The listeners of the fields the base runs: location, project and category. */
    open fun bindClickListeners() {
        findViewById<View>(R.id.location_autocomplete_view)?.findViewById<ZFAutocompleteTextview>(R.id.auto_title)?.let {
            it.onFocusChangeListener = FocusChangeListener(0, this)
            it.onItemClickListener = AutocompleteItemClickListener(0, this)
            it.setOnClickListener(DropdownClickListener)
        }
        findViewById<View>(R.id.project_autocomplete_view)?.findViewById<ZFAutocompleteTextview>(R.id.auto_title)?.let {
            it.onFocusChangeListener = FocusChangeListener(1, this)
            it.onItemClickListener = AutocompleteItemClickListener(1, this)
            it.setOnClickListener(DropdownClickListener)
        }
        findViewById<View>(R.id.category_name)?.setOnClickListener(CategoryClickListener(0, this))
        findViewById<View>(R.id.add_attendees_layout)?.setOnClickListener(AttendeesClickListener(0, this))
        dateField?.setOnClickListener(::onDateClick)
    }

    /** Shows the expense's category, location and project. */
    open fun bindExpenseViews() {
        val expense = presenter.expense ?: return
        if (!TextUtils.isEmpty(expense.categoryId)) onCategorySelected(expense.categoryId)
        locationSelected = !TextUtils.isEmpty(expense.location)
        projectSelected = !TextUtils.isEmpty(expense.projectId)
    }

    /** The page layout: the location and project rows show only when their fields are on. */
    open fun initPageLayout() {
        findViewById<View>(R.id.location_autocomplete_view)?.visibility = if (presenter.isFieldEnabled("location")) View.VISIBLE else View.GONE
        findViewById<View>(R.id.project_autocomplete_view)?.visibility = if (presenter.isFieldEnabled("project")) View.VISIBLE else View.GONE
    }

    /** The currency of the expense's policy becomes the form's currency. */
    open fun applyPolicyCurrency() {
        val code = presenter.findPolicy()?.currency_code
        if (!TextUtils.isEmpty(code)) {
            selectedCurrency = presenter.findCurrency(code!!)
            presenter.expense?.currencyCode = code
        }
    }

    /** A row picked in a cursor list (merchants …): the sheet closes. */
    open fun onDetailLoaded(requestCode: Int, id: Long) {
        hideBottomSheet()
    }

    /** The report the expense was added to is dropped from the form. */
    open fun resetRecordFields() {
        clearReportFields()
    }

    /** The labels of the form's fields: mandatory ones marked. */
    open fun updateFieldLabels(isEditMode: Boolean) {
        findViewById<TextView>(R.id.category_name)?.hint = if (presenter.isCustomFieldMandatory("category"))
            AppUtils.createRequiredLabel(this, getString(R.string.zohoinvoice_android_expense_category_name_label)) else getString(R.string.zohoinvoice_android_expense_category_name_label)
    }

    /** Inclusive or exclusive tax as the expense has it. */
    open fun updateTaxInclusionChoice() {
        findViewById<android.widget.RadioButton>(R.id.inclusive)?.isChecked = presenter.expense?.inclusiveTax == true
        findViewById<android.widget.RadioButton>(R.id.exclusive)?.isChecked = presenter.expense?.inclusiveTax != true
    }

    open fun onAutoCompleteSelected(requestCode: Int, selectedItem: Any) {
        hideKeyboard()
    }

    open fun onCreateReportRequested(requestCode: Int, value: String) {
        hideBottomSheet()
    }

    /** The header fields from the page layout's default values: location and project. */
    open fun populateHeaderFields() {
        val fields = presenter.customFields ?: return
        if (presenter.isAdd && fields["location"]?.`default_value` != null) DefaultFieldLoader(1, this).run()
        if (presenter.isAdd && fields["project"]?.`default_value` != null) DefaultFieldLoader(0, this).run()
    }

    /** The expense read again: its views follow. */
    open fun refreshRecordDetails() {
        bindExpenseViews()
    }

    /** The date field (reset: today's date). */
    open fun bindDateField(reset: Boolean) {
        if (reset || TextUtils.isEmpty(presenter.expense?.date)) {
            val today = presenter.parseDateParts()
            presenter.firstPart = today[0]
            presenter.secondPart = today[1]
            presenter.thirdPart = today[2]
            updateDate()
        } else {
            dateField?.text = presenter.expense?.date
        }
    }

    /** The field showing the chosen tax. */
    val taxTextView: TextView?
        @JvmName("taxTextView") get() = findViewById(R.id.tax_field)
    fun getTaxTextView(): TextView? = taxTextView

    /** The chosen tax is dropped: the form shows none. */
    fun resetFormFields() {
        presenter.applyTax(null)
        clearTaxSelection()
    }

    fun clearTaxSelection() {
        taxTextView?.text = ""
        updateTaxAmountVisibility()
    }

    /** The tax amount row shows while a tax is chosen. */
    fun updateTaxAmountVisibility() {
        findViewById<View>(R.id.tax_amount_display)?.visibility =
            if (TextUtils.isEmpty(presenter.expense?.taxId)) View.GONE else View.VISIBLE
    }

    /** "GST [18%]": the tax's name with its rate, or the name alone without one. */
    fun getTaxNameWithPercentage(taxName: String?, taxPercentage: String?): String =
        if (TextUtils.isEmpty(taxPercentage)) taxName ?: "" else "${taxName ?: ""} [$taxPercentage%]"

    /** The tax on [amount] at [percentage] (within the amount when the expense's tax is inclusive); empty when either is no number. */
    fun getTaxAmount(taxId: String?, amount: String, percentage: String): String {
        val value = presenter.parseNumber(amount) ?: return ""
        val rate = presenter.parseNumber(percentage) ?: return ""
        if (TextUtils.isEmpty(taxId)) return ""
        val hundred = java.math.BigDecimal(100)
        val tax = if (presenter.expense?.inclusiveTax == true)
            value.multiply(rate).divide(hundred.add(rate), 10, java.math.RoundingMode.HALF_UP)
        else value.multiply(rate).divide(hundred, 10, java.math.RoundingMode.HALF_UP)
        return presenter.toScaledDecimal(tax.toPlainString())?.toPlainString() ?: ""
    }

    /** A line of the violation text for [item]: its policy violation, if it has one. */
    fun getViolationMessage(item: model.expense.ExpenseLineItem): String =
        if (TextUtils.isEmpty(item.policyViolations)) "" else "* " + item.policyViolations + "\n"

    /** The warning line when [amount] passes the category's limit [maximum] (shown as [maximumFormatted]). */
    fun buildLimitWarning(amount: Double?, maximum: String?, maximumFormatted: String?): String {
        val limit = maximum?.toDoubleOrNull() ?: return ""
        if (amount == null || amount <= limit) return ""
        return "* " + getString(R.string.ze_expcategory_error_amount, maximumFormatted ?: maximum) + "\n"
    }

    /** The amount in the organisation's currency at the form's exchange rate. */
    fun convertToBaseCurrency(amount: String): Double? {
        val value = amount.toDoubleOrNull() ?: return null
        val rate = presenter.expense?.exchangeRate?.toDoubleOrNull() ?: 1.0
        return value * rate
    }

    /** The amount field of the form. */
    val formView: app.binding.AmountFieldBinding?
        get() = (findViewById<View>(R.id.amount_view)?.parent as? View)?.let { app.binding.AmountFieldBinding.bind(it) }

    /** The attendees row of the form. */
    val attendeesForm: app.binding.AttendeesLayoutBinding?
        get() = (findViewById<View>(R.id.attendees_text)?.parent as? View)?.let { app.binding.AttendeesLayoutBinding.bind(it) }

    /** Shows or hides the form's loading placeholder while a request runs. */
    fun setPlaceholderVisible(visible: Boolean) {
        findViewById<View>(R.id.progress_bar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The tax exemption is removed from the expense. */
    fun onRemoveTaxExemptClick(view: View?) {
        presenter.expense?.taxExemptionCode = ""
        presenter.expense?.taxExemptionId = ""
        findViewById<TextView>(R.id.tax_exempt_reason)?.text = ""
    }

    /** The form's currency becomes [currencyCode] (null: the expense's own, or the organisation's). */
    fun applyCurrency(currencyCode: String?) {
        val code = currencyCode ?: presenter.expense?.currencyCode ?: presenter.defaultCurrencyCode
        if (TextUtils.isEmpty(code)) return
        selectedCurrency = presenter.findCurrency(code)
        presenter.expense?.currencyCode = code
        if (code == presenter.defaultCurrencyCode) presenter.expense?.exchangeRate = "1"
    }

    /** The expense's category and policy read again after a change of policy. */
    fun syncRecordData() {
        presenter.category = presenter.expense?.categoryId?.let { presenter.findExpenseCategory(it) }
    }

    /**
     * True when the expense's report type (its claim type) is one the chosen category is not
     * mapped to, so the category may not be saved on that report.
     */
    fun isCategoryMapped(): Boolean {
        val claimTypeId = presenter.expense?.claimTypeId
        val claimTypes = presenter.category?.claim_types ?: return false
        return !TextUtils.isEmpty(claimTypeId) && claimTypes.none { it.claim_type_id == claimTypeId }
    }

    /** With the category-dependent field on, the customer's categories are fetched again on the next pick. */
    fun checkCategoryDependentField() {
        if (presenter.prefs.getBoolean("category_dependent_field", false)) presenter.categories = null
    }

    /** A lookup custom field ([placeholder]) cleared: the lookups depending on it drop its old [value] (a form with custom field rows resets them). */
    open fun updateDependentFields(value: String?, placeholder: String?) {}

    /** The tax the organisation marks as default is chosen for a new expense without one. */
    fun selectDefaultTax() {
        if (!presenter.isAdd || !TextUtils.isEmpty(presenter.expense?.taxId)) return
        val defaultTaxId = presenter.prefs.getString("default_tax_id", "")
        if (TextUtils.isEmpty(defaultTaxId)) return
        val tax = presenter.getTaxes().firstOrNull { it.tax_id == defaultTaxId } ?: return
        presenter.applyTax(tax)
        taxTextView?.text = getTaxNameWithPercentage(tax.tax_name, tax.tax_percentage)
        updateTaxAmountVisibility()
    }

    /** The expense [expenseId] read from the local database onto the form. */
    fun loadExpense(expenseId: String) {
        val list = presenter.database.queryEntities(1, null, "companyID=? AND expense_id=?", arrayOf(presenter.orgId, expenseId), "")
        val expense = list?.firstOrNull() as listeners.ExpenseRecord? ?: return
        presenter.expense = expense
        refreshRecordDetails()
    }

    /** The tax row shows while the page layout has the tax field on and the organisation is tax registered. */
    fun updateTaxSectionVisibility() {
        findViewById<View>(R.id.tax_view_layout)?.visibility =
            if (presenter.isFieldEnabled("tax") && presenter.taxEnabled) View.VISIBLE else View.GONE
    }

    /** The expense's tax treatment, as the server formats it. */
    fun updateTaxTreatmentSection() {
        findViewById<TextView>(R.id.tax_treatment_text)?.text = presenter.expense?.taxTreatmentFormatted
    }

    /** The view and the menu after the expense changed. */
    fun refreshViewAndMenu() {
        refreshRecordDetails()
        invalidateOptionsMenu()
    }

    /** A request's answer the recording screen did not take itself: the placeholder goes away; the save's answer (8) closes the form with the saved expense, or shows why the server refused it. */
    open fun <T> handleResponse(data: T?, requestCode: Int?, mFlag: Boolean, tag: String) {
        setPlaceholderVisible(false)
        val answer = data as? response.ResponseHolder ?: return
        if (requestCode == 8 && answer.code == 0) onExpenseSaved(answer.expenseDetails ?: presenter.expense)
        else if (requestCode == 8) showMessageDialog(answer.message)
    }

    /** The saved expense goes back to the screen that opened the form (the expense itself, and for a mileage log's expense its log, id and amount), and the form closes. */
    fun onExpenseSaved(saved: listeners.ExpenseRecord?) {
        val result = Intent().putExtra("isModified", true).putExtra("expense_details", saved)
            .putExtra("expense_id", saved?.expenseId).putExtra("amount_formatted", saved?.amountFormatted)
            .putExtra("mileage_log_id", intent.getStringExtra("mileage_log_id"))
        setResult(RESULT_OK, result)
        hideKeyboard()
        finish()
    }

    /** The save item of the title bar (save_menu_option, its action view) saves the expense. */
    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.save_menu_option, menu)
        app.common.ExpenseUtil.setupSaveMenuAction(this, menu) { hideKeyboard(); saveExpense() }
        return super.onCreateOptionsMenu(menu)
    }

    /** The arrow back leaves the form. */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /** The category row of the form (its name hint and fetching spinner). */
    val categoryBinding: app.binding.CategoryBinding?
        get() = (findViewById<View>(R.id.categories_suggestion_box_layout)?.parent as? View)?.let { app.binding.CategoryBinding.bind(it) }

    /** The reference number of the expense, on the record and in its field ("" clears both). */
    fun setReferenceText(reference: String) {
        presenter.expense?.referenceNumber = reference
        findViewById<EditText>(R.id.reference)?.setText(reference)
    }

    /** The customer of the expense ("" clears it); with [refetchCategories] the categories fetched for the old customer are dropped. */
    fun setCustomer(customerId: String, customerName: String, refetchCategories: Boolean) {
        presenter.expense?.customerId = customerId
        presenter.expense?.customerName = customerName
        findViewById<TextView>(R.id.customer_value)?.text = customerName
        if (refetchCategories) checkCategoryDependentField()
    }

    /** Checks the form ([isTaxRequired] also copies its fields onto the record), then the page layout's mandatory fields the screen shows ([TaxSelectionListener.isTaxEnabled]), and saves the expense. */
    @Throws(org.json.JSONException::class)
    fun saveExpense() {
        if (isTaxRequired() && (this as? TaxSelectionListener)?.isTaxEnabled() != false) presenter.saveExpense()
    }

    /** The fields every expense needs: a date, an amount (the one the form shows, else the record's where the form has no amount field) and a category. */
    fun validateExpense(): Boolean {
        val expense = presenter.expense ?: return false
        if (TextUtils.isEmpty(expense.date)) {
            showMessageDialog(getString(R.string.date_empty_error))
            return false
        }
        if (presenter.parseNumber(findViewById<EditText>(R.id.amount_view)?.text?.toString() ?: expense.amount) == null && !presenter.isItemized) {
            showMessageDialog(getString(R.string.zohoinvoice_android_expense_errormsg_amount))
            return false
        }
        return validateFields()
    }

    /** The mandatory fields of the page layout that the base shows: category, location and project. */
    fun validateFields(): Boolean {
        val expense = presenter.expense ?: return false
        if (!presenter.isItemized && presenter.isCustomFieldMandatory("category") && TextUtils.isEmpty(expense.categoryId)) {
            showMessageDialog(getString(R.string.zohoinvoice_android_expense_errormsg_category))
            return false
        }
        if (presenter.isCustomFieldMandatory("location") && TextUtils.isEmpty(expense.location)) {
            showMessageDialog(getString(R.string.ze_expense_error_location))
            return false
        }
        if (presenter.isCustomFieldMandatory("project") && TextUtils.isEmpty(expense.projectId)) {
            showMessageDialog(getString(R.string.ze_expense_error_project))
            return false
        }
        return true
    }

    companion object {
        // Markers the decompiled listeners read before reaching the form (RecordExpense.* resolves here too).
        const val REQUEST_CODE = 0
        const val REQUEST_CODE_FIELD = 0
        const val DEFAULT_CODE = 0

        /**
         * Puts the autocomplete picker of [url] into the selection sheet of [activity]. [defaults] marks the
         * arguments left out, as ExpenseUtil.getAutocompleteBundle reads it (4: no chosen entry).
         */
        @JvmStatic
        fun showAutocompleteFragment(activity: BaseRecordExpense, url: String, entity: String, selected: Any?, autocompleteConstant: Int,
                                     isMultiSelect: Boolean, selectedList: HashMap<*, *>?, searchColumn: String?, field: Any?, title: String?, defaults: Int) {
            val args = app.common.ExpenseUtil.getAutocompleteBundle(url, entity, if (defaults and 4 != 0) null else selected,
                autocompleteConstant, searchColumn, isMultiSelect, selectedList, false, false, 0)
            val fragment = app.autocomplete3.AutocompleteFragment.newInstance(args)
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.autocomplete_frame_layout, fragment, "autocomplete")
                .commit()
        }

        /** The form takes the unsaved-changes flag the presenter kept. */
        @JvmStatic
        fun applyStoredFlag(activity: BaseRecordExpense) {
            activity.isDirty = activity.isDirty || activity.presenter.isDirty
        }
    }

    /** A screen that takes the tax picked in the tax list. */
    interface TaxSelectionListener {
        fun onTaxSelected(selectedTax: Tax)
        fun isTaxEnabled(): Boolean
    }

    /**
     * Dispatches on kind: 0 fills the project from the "project" custom field's default value and
     * label, 1 fills the location from the "location" custom field's default value; any other kind
     * throws NullPointerException.
     */
    class DefaultFieldLoader(private val kind: Int, private val owner: Any) : Runnable {
        override fun run() {
            if (kind != 0) {
                if (kind != 1)
                    // Unknown kinds throw rather than silently doing nothing, so a listener built
                    // with a bad kind fails on first use.
                    throw NullPointerException()
                (owner as BaseRecordExpense).setLocation((owner as BaseRecordExpense).presenter.customFields!!["location"]!!.`default_value`)
                return
            }
            (owner as BaseRecordExpense).selectProject(((owner as BaseRecordExpense).presenter.customFields!!["project"]!!.`default_value`).toString(), ((owner as BaseRecordExpense).presenter.customFields!!["project"]!!.`default_value_label`).toString())
        }

    }

    /**
     * Kind 0 opens attendee selection when a network is available; kind 1 only disables the form
     * fields.
     */
    class AttendeesClickListener(private val kind: Int, private val owner: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            if (kind != 0) {
                if (kind != 1)
                    throw NullPointerException()

                (owner as BaseRecordExpense).setFieldsEnabled(false)
                return
            }
            val organizeRecord = owner as BaseRecordExpense
            // Attendee selection needs a connection; offline the user gets a toast instead, and
            // both branches record a tracking event with an online or offline label.
            if (AppUtils.isNetworkAvailable(organizeRecord)) {
                val attendees = Intent(organizeRecord, AttendeesSelection::class.java)
                attendees.putExtra("attendees", organizeRecord.presenter.expenseDetails!!.attendees)
                // The enabled flag and the mandatory flag both come from the "attendees" field.
                attendees.putExtra("is_enabled", organizeRecord.presenter.isFieldEnabled("attendees"))
                attendees.putExtra("is_mandatory", organizeRecord.presenter.isFieldMandatory("attendees"))
                attendees.putExtra("expense_id", organizeRecord.presenter.expenseDetails!!.expenseId)
                // Passing attendeesChanged lets the selection screen know earlier edits in this
                // session were not yet saved.
                attendees.putExtra("isAttendeesEdited", organizeRecord.attendeesChanged)
                // The result comes back through onActivityResult with the activity's own
                // requestCode.
                organizeRecord.startActivityForResult(attendees, organizeRecord.requestCode)

                ZennonixTracker.trackEventWithProperties(organizeRecord.resources.getString(R.string.ze_attendees_label), organizeRecord.resources.getString(R.string.ga_category_expense), hashMapOf("label" to organizeRecord.resources.getString(R.string.ga_label_online)))
            } else {
                Toast.makeText(organizeRecord,
                        organizeRecord.resources.getString(R.string.need_internet_perform_action),
                        Toast.LENGTH_SHORT).show()
                ZennonixTracker.trackEventWithProperties(organizeRecord.resources.getString(R.string.ze_attendees_label), organizeRecord.resources.getString(R.string.ga_category_expense), hashMapOf("label" to organizeRecord.resources.getString(R.string.ga_label_offline)))
            }

        }

    }

    /**
     * Kind 0 picks a location, kind 1 a project, kind 2 a reporting tag option for the field held
     * in infoView.
     */
    class AutocompleteItemClickListener(private val kind: Int, private val owner: Any) : OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
            when (kind) {
                0 -> {
                    val selection = parent!!.getItemAtPosition(pos) as AutocompleteObject
                    (owner as BaseRecordExpense).setLocation(selection.display_name)
                    // The chosen display name is also copied into the expense details so it
                    // survives without reading the view again.
                    owner.presenter.expenseDetails?.location = selection.display_name

                }
                1 -> {
                    val selection = parent.getItemAtPosition(pos) as AutocompleteObject
                    (owner as BaseRecordExpense).selectProject(selection.id.toString(), selection.text.toString())
                }

                2 -> {
                    (owner as BaseRecordExpense).hideKeyboard()
                    // The tag row's LinearLayout sits three levels above the field and carries the
                    // tag id as its view tag.
                    val parentLinearLayout = (owner as BaseRecordExpense).infoView?.getParent()?.getParent()?.getParent() as LinearLayout
                    val tagId = parentLinearLayout.tag.toString()
                    var index = 0
                    lateinit var tagDetails: ReportingTagDetails
                    // Only the first line item's reporting tags are searched. index ends as the
                    // matched tag's position; if no tag matches, tagDetails stays uninitialised
                    // and reading it below throws.
                    for (tag in (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].tags!!) {
                        if (tag.tag_id == tagId) {
                            tagDetails = tag
                            break
                        }
                        index++
                    }
                    val tagOption = parent.getItemAtPosition(pos) as String
                    // The option is matched by its display name; the first option with that name
                    // wins, and if none matches, nothing is stored but the text is still set.
                    for (option in tagDetails.tag_options!!) {
                        if (tagOption.equals(option.tag_option_name)) {
                            (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].tags!![index].seleced_tag_option_id = option.tag_option_id
                            (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].tags!![index].seleced_tag_option_name = option.tag_option_name
                            break
                        }
                    }
                    ((owner as BaseRecordExpense).infoView as AppCompatAutoCompleteTextView).setText(tagOption)
                    (owner as BaseRecordExpense).infoView?.setEnabled(false)
                }
                else -> throw NullPointerException()
            }

        }

    }

    // kind selects the field: location (0), project (1), tax amount (2) or reporting tag (3)
    class FocusChangeListener(private val kind: Int, private val owner: Any) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, activated: Boolean) {
            when (kind) {
                0 -> {
                    if (activated) {
                        (owner as BaseRecordExpense).findViewById<View>(R.id.location_autocomplete_view)?.findViewById<View>(R.id.cancel_action)?.visibility = View.GONE
                        // The dropdown opens on focus only while no location has been chosen yet;
                        // leaving the field without a choice clears the typed text and any error.
                        if (!(owner as BaseRecordExpense).locationSelected) {
                            (owner as BaseRecordExpense).locationAutoComp.canInitiateQuery(true)
                            (owner.locationAutoComp as ZFAutocompleteTextview).showDropDown()
                        }
                    } else {
                        (owner as BaseRecordExpense).locationAutoComp.canInitiateQuery(false)
                        if (!(owner as BaseRecordExpense).locationSelected){
                            (owner as BaseRecordExpense).locationAutoComp.setText("")
                            (owner as BaseRecordExpense).locationInputLayout.error = null
                            (owner as BaseRecordExpense).locationInputLayout.isErrorEnabled = false
                        }

                    }
                }
                1 -> {
                    if (activated) {
                        // Same rule as location: the dropdown opens only while no project has been
                        // chosen, and unchosen text is cleared when focus leaves.
                        if (!(owner as BaseRecordExpense).projectSelected) {
                            (owner as BaseRecordExpense).projectAutoComp.canInitiateQuery(true)
                            (owner.projectAutoComp as ZFAutocompleteTextview).showDropDown()
                        }
                    } else {
                        (owner as BaseRecordExpense).projectAutoComp.canInitiateQuery(false)
                        if (!(owner as BaseRecordExpense).projectSelected){
                            (owner as BaseRecordExpense).projectAutoComp.setText("")
                            (owner as BaseRecordExpense).projectInputLayout.error = null
                            (owner as BaseRecordExpense).projectInputLayout.isErrorEnabled = false
                        }
                    }
                }
                2 -> {
                    // The tax amount field sits two levels below its item row and three below the
                    // layout holding the total.
                    val itemLayout = view.parent.parent as LinearLayout
                    val parentLayout = view.parent.parent.parent as LinearLayout
                    // The total is recomputed on every focus change, gain or loss, but only while
                    // the total row is visible.
                    if (parentLayout.findViewById<LinearLayout>(R.id.total_tax_amount_layout).visibility == View.VISIBLE) {
                        parentLayout.findViewById<RobotoRegularTextView>(R.id.total_tax_amount).text = (owner as BaseRecordExpense).sumTaxAmounts(itemLayout, false)
                    }
                }
                3 -> {
                    if (activated) {
                        (owner as BaseRecordExpense).infoView = view
                        if ((view as AppCompatAutoCompleteTextView).performClick()) {
                            // If the click was handled, the tag's options open under the view
                            // after a 300 ms delay.
                            view.postDelayed({ view.showDropDown() }, 300L)
                        }
                    } else {
                        val tagId = (view.parent.parent.parent as LinearLayout).tag.toString()
                        var index = 0
                        // If no tag id matches, index ends equal to the list size and the lookup
                        // below throws IndexOutOfBoundsException.
                        for (option in (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].tags!!) {
                            if (option.tag_id == tagId) {
                                break
                            }
                            index++
                        }
                        if(TextUtils.isEmpty((owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].tags!![index].seleced_tag_option_id)){
                            (view as AppCompatAutoCompleteTextView).setText("")
                            (view as AppCompatAutoCompleteTextView).setEnabled(true)
                        }
                    }
                }
                else -> throw NullPointerException()
            }

        }
    }

    /**
     * The click acts only when the list shows categories; for any list type the bottom sheet is
     * closed afterwards.
     */
    class CategoryItemClickListener(private val listAdapter: ListArrayAdapter) : OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val listType = listAdapter.listType
            val record = listAdapter.outer
            val `object` = listAdapter.filteredListItems[position]

            if (listType == record.categoryViewType) {

                // category_id is formatted with "%s" so the id is passed as a String whatever its
                // type.
                record.selectCategory(String.format("%s",(`object` as ExpenseCategory).category_id))
            } else if (record is ExpenseActionListener) {
                // The other sheets' picks (a tax, a tax treatment) go to the form's own answer.
                record.onItemSelected3(listType, `object`)
            }
            listAdapter.outer.hideBottomSheet()
        }

    }


    class CategoryClickListener(private val kind: Int, private val owner: Any) : View.OnClickListener {

        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    var stateExpense=(owner as BaseRecordExpense).mPstr.expenseDetails
                    // With a customer set and the "category_dependent_field" preference on,
                    // categories depend on the customer; cached ones are shown, otherwise they are
                    // fetched if online.
                    if (!TextUtils.isEmpty(stateExpense?.customerId) && (owner as BaseRecordExpense).mPstr.prefs.getBoolean("category_dependent_field", false)) {
                        if(((owner as BaseRecordExpense).mPstr.categories?.size ?: 0) > 0){
                            (owner as BaseRecordExpense).showSelectionSheet((owner as BaseRecordExpense).categoryViewType)
                        }else if (AppUtils.isNetworkAvailable((owner as BaseRecordExpense))) {
                            // The visible progress bar serves as an in-flight marker, so repeated
                            // taps do not start a second fetch.
                            if ((owner as BaseRecordExpense).findViewById<View>(R.id.category_fetching_progressbar).visibility != View.VISIBLE) {
                                (owner as BaseRecordExpense).findViewById<TextView>(R.id.category_name).hint = (owner as BaseRecordExpense).resources.getString(R.string.ze_fetching_category)
                                (owner as BaseRecordExpense).findViewById<ProgressBar>(R.id.category_fetching_progressbar).visibility = View.VISIBLE
                                (owner as BaseRecordExpense).mPstr.fetchCategories()
                            }
                        } else {
                            Toast.makeText(owner, R.string.need_internet_perform_action, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        (owner as BaseRecordExpense).showSelectionSheet((owner as BaseRecordExpense).categoryViewType)
                    }
                }
                1 -> {
                    (owner as BaseRecordExpense).showSelectionSheet((owner as BaseRecordExpense).branchViewType)
                }
                2 -> {
                    (owner as BaseRecordExpense).clearReportFields()
                }
                3 -> {
                    (owner as BaseRecordExpense).clearSearchText()
                }
                4 -> {
                    (owner as BaseRecordExpense).hideBottomSheet()
                }
                else -> throw NullPointerException()
            }
        }
    }

    class DialogClickListener (private val kind: Int, private val owner: Any) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (kind){
                0 -> {
                    (owner as BaseRecordExpense).finish()
                }
                1 -> {
                    // parseDateParts must return at least three parts; they are stored in order
                    // before the date is redrawn.
                    val str = (owner as BaseRecordExpense).presenter.parseDateParts()
                    (owner as BaseRecordExpense).presenter.firstPart = (str[0])
                    (owner as BaseRecordExpense).presenter.secondPart = (str[1])
                    (owner as BaseRecordExpense).presenter.thirdPart = (str[2])
                    (owner as BaseRecordExpense).updateDate()
                    // The mileage rate depends on the date, so it is refreshed only after the new
                    // date is set, and only when updateMileage is on.
                    if ((owner as BaseRecordExpense).presenter.updateMileage) {
                        (owner as BaseRecordExpense).updateMileageRate()
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * A shared, stateless click handler for any ZFAutocompleteTextview.
     */
    object DropdownClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            val autocomplete = view as ZFAutocompleteTextview
            // With no adapter or an empty one, querying is enabled so results can load; otherwise
            // existing results are shown without a new query.
            if (autocomplete.adapter == null || (autocomplete.adapter).isEmpty) {
                autocomplete.canInitiateQuery(true)
                autocomplete.showDropDown()
                // Setting the text to its current value runs the text-change path again so the
                // adapter filters on it.
                autocomplete.setText(autocomplete.text.toString())
            } else {
                // In this branch the adapter is non-null because the first check failed, so
                // querying is always turned off here.
                if (autocomplete.adapter == null) {
                    autocomplete.canInitiateQuery(true)
                } else {
                    autocomplete.canInitiateQuery(false)
                }
                autocomplete.showDropDown()
                autocomplete.setText(autocomplete.text.toString())
            }
        }

    }

    /** The recording screen the base's listeners call back; RecordMileage and RecordPerdyme set it to themselves. */
    var parentExpense: BaseRecordExpense? = null

    /** The bound layout of the mileage form (RecordMileage) and of the per diem form (RecordPerdyme). */
    var recordBinding: app.binding.FormBinding? = null
    var baseBinding: app.binding.RecordPerdymeBinding? = null

    /** The adapter of the list the selection sheet shows, and the list it is (the sheet's request code). */
    var attachmentAdapter: app.picker.CursorSelectorAdapter? = null
    @JvmField
    var adapterMode: Int = 0

    /** The selection sheet of the form (the forms that bind one give it). */
    open fun getBottomSheetBinding(): app.binding.SelectionBottomSheetBinding? = null

    /** The placeholder of the custom field whose options the selection sheet lists. */
    @JvmField
    var customFieldPlaceholder: String = ""

    /** Puts [toolbar] up as the screen's action bar, with the arrow back. */
    fun setupToolbar(toolbar: androidx.appcompat.widget.Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Takes back the expense kept in [savedInstanceState] by [onSaveInstanceState]; a new expense starts empty. */
    fun restoreState(savedInstanceState: Bundle?, screen: BaseRecordExpense) {
        parentExpense = screen
        val saved = savedInstanceState?.getSerializable("expense") as? listeners.ExpenseRecord
        if (saved != null) {
            presenter.expense = saved
        } else if (presenter.isAdd && presenter.expense == null) {
            presenter.expense = listeners.ExpenseRecord()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.expense?.let { outState.putSerializable("expense", it) }
        super.onSaveInstanceState(outState)
    }

    /** The selection sheet's icons take the theme colour; the screens tint their own views after this. */
    open fun applyTintColors() {
        val themeColor = app.common.ExpenseUtil.getThemeColor(this)
        for (id in intArrayOf(R.id.close_bottom_sheet, R.id.cancel_search, R.id.add_new_data)) {
            findViewById<android.widget.ImageView>(id)?.setColorFilter(themeColor)
        }
    }

    /** The user's policies fill the form's policy row (the per diem form's, or the expense and mileage forms' policy_spinner), the expense's own policy picked. */
    fun fetchPolicies() {
        val spinner = baseBinding?.selectPolicyLayout?.policySpinner ?: findViewById<android.widget.Spinner>(R.id.select_policy_spinner) ?: return
        val policies = presenter.getPolicies()
        // The row is filled once; picking the policy already shown selects nothing again (the pick calls back here).
        if (spinner.adapter?.count != policies.size) spinner.adapter = android.widget.ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, policies.map { it.name })
        val selected = policies.indexOfFirst { it.policy_id == (presenter.expense?.policyId ?: presenter.policyId) }
        // Selected at once: a form that fills its row before it sets the pick handler hands it only the user's picks.
        if (selected >= 0) spinner.setSelection(selected, false)
    }

    /** The form's currency changed: the exchange rate of the old one no longer holds and is emptied. */
    open fun refreshCurrency() {
        presenter.expense?.exchangeRate = ""
        activeEditText?.setText("")
    }

    /** The currency picked in the list becomes the expense's. */
    open fun onCurrencyChanged() {
        presenter.expense?.currencyCode = selectedCurrency?.currency_code
        presenter.expense?.currencyId = selectedCurrency?.currency_id
    }

    /** The reimbursable switch: the expense is reimbursable or not. */
    open fun onReimbursableChanged(isReimbursable: Boolean) {
        presenter.expense?.reimbursable = isReimbursable
    }

    /** The string [resId] in the user's chosen language. */
    open fun getLocalizedString(resId: Int): String = localizedResources().getString(resId)
}
