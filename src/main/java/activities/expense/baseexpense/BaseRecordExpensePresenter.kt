package activities.expense.baseexpense

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import app.common.ExpenseUtil
import app.network2.NetworkCallback
import app.network2.RequestSender
import clientapi.expenses.ExpensePreferences
import clientapi.expenses.ExpenseSettings
import clientapi.expenses.VehicleDetails
import com.zoho.expense.model.meta.StateDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import database.ExpenseDatabaseHelper
import listeners.ExpenseRecord
import listeners.RequestHandler
import model.expense.dratania.PerDymeRateDetails
import model.settings.Currency.Currency
import model.settings.ExpenseCategory
import model.settings.Policy
import model.settings.Tax
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * The state of an expense being recorded (the record itself, the organisation's settings it is checked against, the
 * lists read from the local database) shared by the recording screens on [BaseRecordExpense]. Written from its callers
 * (RecordExpense, RecordMileage, RecordPerdyme and the base's listeners), which read it as `state` and `presenter`.
 */
class BaseRecordExpensePresenter(owner: BaseRecordExpense, val intent: Intent) : NetworkCallback {

    var activity: BaseRecordExpense = owner
    val prefs: SharedPreferences = owner.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs
    val extras: SharedPreferences get() = prefs
    val database: ExpenseDatabaseHelper = ExpenseDatabaseHelper(owner.applicationContext)
    @JvmField
    val orgId: String = prefs.getString("org_id", "") ?: ""
    /** The app's default preferences (the GPS tracker and the last mileage entries are kept there). */
    val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(owner)

    /** The expense on the form. The callers read it under the names of the versions they come from. */
    @JvmField
    var expense: ExpenseRecord? = null
    var record: ExpenseRecord?
        get() = expense
        set(value) { expense = value }
    var expenseDetails: ExpenseRecord?
        get() = expense
        set(value) { expense = value }
    var currentRecord: ExpenseRecord?
        get() = expense
        set(value) { expense = value }
    var expenseRecord: ExpenseRecord?
        get() = expense
        set(value) { expense = value }

    val entityId: String? = intent.getStringExtra("entity_id")
    val isAdd: Boolean = TextUtils.isEmpty(entityId)
    val isNewRecord: Boolean get() = isAdd
    val isEditingExpense: Boolean get() = !isAdd
    @JvmField
    val editing: Boolean = !isAdd
    val view_source: String? = intent.getStringExtra("src")
    /** The mileage comes from a tracked GPS trip (MileageGPSActivity opens the screen with mileage type "gps"). */
    val isFromGps: Boolean = intent.getStringExtra("mileage_type") == "gps"
    /** A new expense starts from the previous one's date, currency and category when the user has that setting on. */
    val prefillPrevious: Boolean get() = isAdd && prefs.getBoolean("prefill_expense", true)
    val isCardTransaction: Boolean = intent.getBooleanExtra("isCardTransaction", false)
    val isPersonalCard: Boolean = intent.getBooleanExtra("isPersonalCardTransaction", false)
    @JvmField
    var policyId: String = intent.getStringExtra("policy_id") ?: prefs.getString("user_default_policy_id", "") ?: ""

    @JvmField
    var itemized: Boolean = false
    var isItemized: Boolean
        get() = itemized
        set(value) { itemized = value }
    var isMandatoryField: Boolean = false
    var readOnly: Boolean = false
    var locked: Boolean = false
    var syncing: Boolean = false
    /** The form's single line item is (re)built on save: always for a new expense, whose record starts with none. */
    var hasLineItemChanges: Boolean = isAdd
    var isDirty: Boolean = false
    var subTotal: Double = 0.0
    var totalAmount: Double = 0.0
    /** The tax chosen on the form. */
    @JvmField
    var taxId: String? = null
    var selectedTaxId: String?
        get() = taxId
        set(value) { taxId = value }
    var taxDetails: Tax? = null
    var exemptionLabel: String = ""
    var presetValue: Any? = null
    var itemList: ArrayList<*>? = null
    fun getItems(): ArrayList<*>? = itemList
    var expenseSettingsList: ArrayList<*>? = null
    var category: ExpenseCategory? = null
    /** Sends the form's requests to the server (the app's ApiController); the save's answer comes back here ([onError], [onResult]). */
    var requestSender: RequestSender? = api.ApiController(owner.applicationContext, this)
    /** The screen that takes the answers of the requests made for the form. */
    var requestHandler: RequestHandler? = null
    val networkHandler: RequestSender? get() = requestSender

    /** The organisation's edition ("org_version" of the service settings) and its code as the form compares it. */
    val countryCode: String = prefs.getString("org_version", "") ?: ""
    @JvmField
    val countryId: Int = when (countryCode) {
        "canada" -> 207
        "germany" -> 212
        "uk" -> 205
        "us" -> 204
        "uae" -> 208
        "india" -> 203
        "saudiarabia" -> 209
        else -> 206
    }
    val version: Int get() = countryId
    @JvmField
    val editionCode: Int = countryId
    val countryIdVatEnabled: Int get() = countryId
    val statusCode: Int get() = countryId
    val taxTypeCode: Int get() = countryId
    val recordType: Int get() = countryId
    val orgEdition: Int get() = countryId
    fun getTaxMode(): Int = countryId
    val defaultCurrencyCode: String = prefs.getString("currency_code", "") ?: ""
    val year: Int
        get() {
            val date = expense?.date
            return if (date != null && date.length >= 4) date.substring(0, 4).toIntOrNull() ?: currentYear() else currentYear()
        }

    private fun currentYear() = Calendar.getInstance().get(Calendar.YEAR)

    val isTaxRegistered: Boolean get() = prefs.getBoolean("is_tax_registered", false) || prefs.getBoolean("tax_registered", false)
    val isGstRegistered: Boolean get() = countryId == 203 && prefs.getBoolean("is_tax_registered", false)
    val isGstEligible: Boolean get() = countryId == 203 && ExpenseUtil.isRegistered(countryCode, prefs.getBoolean("is_tax_registered", false))
    @JvmField
    val gstEnabled: Boolean = isGstEligible
    val taxEnabled: Boolean get() = ExpenseUtil.isRegistered(countryCode, isTaxRegistered)
    val vatEnabled: Boolean get() = isVatEdition() && taxEnabled
    /** The form asks for a tax type (the billable section's GST treatment) only of a GST-eligible organisation. */
    val isTaxApplicable: Boolean get() = isGstEligible
    val isReportingTagEnabled: Boolean get() = prefs.getBoolean("reporting_tag_enabled", false) && prefs.getBoolean("is_expense_level_tag_enabled", false)

    /** GST is charged on the expense: an eligible organisation and a date from GST's start. */
    fun isGstApplicable(): Boolean = isGstEligible && isPostGstDate

    /** The expense was recorded by the signed-in user (a new one always is). */
    val isCreatedByCurrentUser: Boolean
        get() = isAdd || TextUtils.isEmpty(expense?.userId) || expense?.userId == prefs.getString("user_id", "")

    fun isGstEdition(): Boolean = countryId == 203
    fun isVatEdition(): Boolean = countryId == 205 || countryId == 208 || countryId == 209 || countryId == 212
    fun isGstEnabled(): Boolean = gstEnabled
    fun isVatEnabled(): Boolean = vatEnabled
    /** Reverse charge in a tax edition other than GST: the tax goes exclusive and its amount read-only. */
    fun isTaxSupported(): Boolean = taxEnabled && !isGstEdition()
    /** The editions whose tax treatments include overseas. */
    fun isOverseasTreatmentSupported(): Boolean = isTaxTreatmentEnabled() || isKenyaRegistered()
    fun isVatApplicable(): Boolean = isVatEdition() && taxEnabled && !isItemized
    fun isTaxTreatmentEnabled(): Boolean = (countryId == 208 || countryId == 209) && taxEnabled
    fun isTreatmentMode(): Boolean = isTaxTreatmentEnabled()
    fun isVatMode(): Boolean = isVatEdition()
    fun isProductTypeEnabled(): Boolean = countryId == 205 || countryId == 212
    fun isGermanyRegistered(): Boolean = countryId == 212 && isTaxRegistered
    fun isSouthAfricaRegistered(): Boolean = countryCode == "southafrica" && isTaxRegistered
    fun isKenyaRegistered(): Boolean = countryCode == "kenya" && isTaxRegistered
    fun isSingaporeRegistered(): Boolean = countryCode == "singapore" && isTaxRegistered
    fun isMexicoRegistered(): Boolean = countryCode == "mexico" && isTaxRegistered
    fun isVatRegistered(): Boolean = isVatEdition() && isTaxRegistered
    /** The personal switch's tax rows (app.zennonix.widget.ExpenseSwitchListener): edition 211 keeps its VAT treatment in the billable section. */
    fun isBillableTaxMode(): Boolean = countryId == 211 && isTaxRegistered
    /** Tax editions whose only tax row is the tax section (no VAT or treatment rows). */
    fun isPolicyMode(): Boolean = isTaxSupported() && !isVatEdition() && countryId != 211
    /** The GST edition: its tax section comes back on its own as well. */
    fun isPolicyOnlyMode(): Boolean = isGstEdition() && isGstApplicable()

    /** GST applies to expenses dated from 1 July 2017 (yyyy-MM-dd dates compare as text). */
    val isPostGstDate: Boolean
        get() {
            val date = expense?.date
            return TextUtils.isEmpty(date) || date!! >= "2017-07-01"
        }

    /** The form's own fields don't make the expense: it can't be changed, or it is itemized (its lines are the ones the user added). */
    fun isReadOnly(): Boolean = readOnly || locked || isItemized
    fun isReadOnlyOrNot(): Boolean = readOnly
    /** A record that can no longer be changed keeps its stored values when the form's selectors are switched. */
    val expired: Boolean get() = isReadOnly()

    /** The form's standard fields ("merchant", "tax", "description" …) of the default page layout, by field name. */
    var customFields: HashMap<String, CustomField>? = null
    val customFieldsByKey: HashMap<String, CustomField>? get() = customFields

    /** The page layout's own custom fields (those with an id), in their stored order: the form builds a row for each. */
    val expenseCustomFields: ArrayList<CustomField> = ArrayList()

    fun loadCustomFields(): HashMap<String, CustomField> {
        val fields = database.queryEntities(150, null, "companyID=? AND page_layout_id=?", arrayOf(orgId, "default"), "")
        val byName = HashMap<String, CustomField>()
        expenseCustomFields.clear()
        for (field in fields.orEmpty()) {
            if (field is CustomField && TextUtils.isEmpty(field.customfield_id)) byName[field.field_name.toString()] = field
            else if (field is CustomField) {
                // A dropdown's or multiselect's options, and a multiselect's chosen values, as ExpenseFormPresenter loads them.
                val byField = arrayOf(orgId, field.customfield_id)
                if (field.data_type == "dropdown" || field.data_type == "multiselect")
                    field.values = database.getList(152, selection = "companyID=? AND customfield_id=?", selectionArgs = byField) as ArrayList<DropDownValue>
                if (field.data_type == "multiselect")
                    field.ms_value = database.getList(57, selection = "companyID=? AND customfield_id=?", selectionArgs = byField) as ArrayList<String>
                expenseCustomFields.add(field)
            }
        }
        customFields = byName
        return byName
    }

    fun isCustomFieldEnabled(name: String): Boolean = customFields?.get(name)?.is_enabled ?: false
    fun isFieldHidden(name: String): Boolean = !isCustomFieldEnabled(name)
    fun isFieldEnabled(name: String): Boolean = isCustomFieldEnabled(name)
    fun isCustomFieldMandatory(name: String): Boolean = customFields?.get(name)?.is_mandatory ?: false
    fun isFieldMandatory(name: String): Boolean = isCustomFieldMandatory(name)
    fun isMandatoryField(name: String): Boolean = isCustomFieldMandatory(name)

    var categoryList: ArrayList<String> = ArrayList()

    /** The organisation's expense policies. */
    @get:JvmName("policyList")
    val policies: ArrayList<Policy> by lazy {
        database.queryEntities(20001, null, "companyID=?", arrayOf(orgId), "") as ArrayList<Policy>
    }

    /** The policy the expense is recorded under. */
    fun findPolicy(): Policy? = policies.firstOrNull { it.policy_id == (expense?.policyId ?: policyId) }
    fun getPolicy(): Policy? = findPolicy()

    @JvmField
    var states: ArrayList<StateDetails> = ArrayList()
    fun getStates(): ArrayList<StateDetails> = states

    fun findExpenseCategory(categoryId: String): ExpenseCategory? {
        if (TextUtils.isEmpty(categoryId)) return null
        val list = database.queryEntities(2, null, "companyID=? AND category_id=?", arrayOf(orgId, categoryId), "")
        return list?.firstOrNull() as ExpenseCategory?
    }

    fun getExpenseCategory(categoryId: String): ExpenseCategory? = findExpenseCategory(categoryId)

    fun findCurrency(currencyCode: String): Currency? {
        val list = database.queryEntities(102, null, "companyID=? AND currency_code=?", arrayOf(orgId, currencyCode), "")
        return list?.firstOrNull() as Currency?
    }

    fun getDecimalPlaces(currencyCode: String): Int = findCurrency(currencyCode)?.decimalPlace?.toIntOrNull() ?: 2

    /** The amount rounded to the decimals of the expense's currency; null when the text is no number. */
    fun toScaledDecimal(amount: String?): BigDecimal? {
        val value = amount?.toBigDecimalOrNull() ?: return null
        val places = getDecimalPlaces(expense?.currencyCode ?: defaultCurrencyCode)
        return value.setScale(places, RoundingMode.HALF_UP)
    }

    /** The text as a number, or null when it is none. */
    fun parseNumber(text: String?): BigDecimal? = text?.trim()?.toBigDecimalOrNull()

    private var taxes: ArrayList<Tax>? = null

    /** The organisation's active taxes (not read for India, UAE and Saudi Arabia, whose taxes come with the treatment). */
    fun getTaxes(): ArrayList<Tax> {
        if (taxes == null) {
            taxes = if (countryId != 203 && countryId != 208 && countryId != 209)
                database.queryEntities(59, null, "companyID=? AND deleted=?", arrayOf(orgId, "0"), "") as ArrayList<Tax>
            else ArrayList()
        }
        return taxes!!
    }

    fun availableTaxes(): ArrayList<Tax> = getTaxes()

    fun applyTax(tax: Tax?) {
        taxDetails = tax
        selectedTaxId = tax?.tax_id
        expense?.taxId = tax?.tax_id
        expense?.taxName = tax?.tax_name
        expense?.taxPercentage = tax?.tax_percentage?.toString()
    }

    fun setTax(tax: Tax?) = applyTax(tax)

    /** The page layout of the expense form from the server (its settings hold the mileage and per diem preferences). */
    var pageLayout: ExpenseSettings? = null
    val expensePreferences: ExpensePreferences? get() = pageLayout?.settings

    fun getPolicies(): ArrayList<Policy> = policies

    /** The organisation's vehicles in the local database; with [vehicleId] only that vehicle. */
    @Suppress("UNCHECKED_CAST")
    fun getVehicles(vehicleId: String?): ArrayList<VehicleDetails> {
        val all = database.queryEntities(79, null, "companyID=?", arrayOf(orgId), "") as ArrayList<VehicleDetails>? ?: ArrayList()
        return if (vehicleId == null) all else all.filterTo(ArrayList()) { it.vehicleId == vehicleId }
    }
    fun vehicles(vehicleId: String?): ArrayList<VehicleDetails> = getVehicles(vehicleId)
    val isVehicleConfigured: Boolean get() = getVehicles(null).isNotEmpty()
    val vehicleEnabled: Boolean get() = isVehicleConfigured

    /** The selection of the vehicle picker: the organisation's vehicles, of [vehicleType] where rates go by vehicle type. */
    fun getVehicleQuery(vehicleType: String?): Pair<String, Array<String>> =
        if (prefs.getBoolean("is_vehicle_type_based_mileage_rates", false) && !TextUtils.isEmpty(vehicleType)) {
            Pair("companyID=? AND vehicle_type=?", arrayOf(orgId, vehicleType ?: ""))
        } else {
            Pair("companyID=?", arrayOf(orgId))
        }

    /** The user may type the mileage rate (the "configure_mileage_rate" setting permission). */
    val canEditMileageRate: Boolean
        get() = common.AppDelegate.getInstance().settingPermissions["configure_mileage_rate"] as? Boolean ?: false

    /** The tax in the mileage amount, as the mileage form worked it out. */
    val taxAmountText: String? get() = expense?.taxAmount

    /** The organisation's per diem rates in the local database. */
    @Suppress("UNCHECKED_CAST")
    fun getDrataNiaRates(): ArrayList<PerDymeRateDetails> =
        database.queryEntities(169, null, "companyID=?", arrayOf(orgId), "") as ArrayList<PerDymeRateDetails>? ?: ArrayList()

    /** The categories the customer's category-dependent field allows, once fetched. */
    var categories: ArrayList<ExpenseCategory>? = null

    /** Fetches the categories of the customer picked on the form (category-dependent field); the answer comes to [requestHandler]. */
    fun fetchCategories() {
        val params = HashMap<String, Any>()
        params["customer_id"] = expense?.customerId ?: ""
        RequestSender.RequestDefaults.submitFetchWithDefaults(requestSender, 2, "", "", "FOREGROUND_REQUEST", requests.RequestOptions.RequestPriority.IMMEDIATE, "", params, orgId, 0, 0)
    }

    /** The categories of the picked customer are fetched (category-dependent field); the click that needs them waits for the answer. */
    fun fetchPolicyDetails() = fetchCategories()

    /** The receipt pages the form is opened with (the receipt preview's "Record manually"). */
    @Suppress("UNCHECKED_CAST")
    val receiptPages: ArrayList<com.zoho.finance.model.AttachmentDetails>? =
        intent.getSerializableExtra("document_list") as? ArrayList<com.zoho.finance.model.AttachmentDetails>

    /**
     * The expense on the form sent to the server: created without an id, updated with one (module 8, as the delete
     * sends it). A new expense carries the receipt pages it was opened with as files under "receipt".
     */
    fun saveExpense() {
        val params = HashMap<String, Any>()
        params["json"] = expense?.toJson(countryCode, false) ?: return
        if (isAdd && receiptPages != null) {
            params["docPath"] = ArrayList(receiptPages.map { it.fileLocalPath })
            params["keyToUploadDocument"] = "receipt"
        }
        RequestSender.RequestDefaults.submitConditionalWithDefaults(requestSender, 8, expense?.expenseId ?: "", "&formatneeded=true", "FOREGROUND_REQUEST", requests.RequestOptions.RequestPriority.HIGH, null, params, 416)
    }

    /** The save's answer (module 8; ApiController's success callback) goes to the screen as request 8, whose handlers pass it on to [BaseRecordExpense.handleResponse]. */
    override fun onError(requestId: Int?, error: Any?) = onResult(requestId, error, "FOREGROUND_REQUEST")

    /**
     * A refused save (its code and the server's message) likewise, as are the answers to the form's fetches (requests 2, 5
     * and 28): the rate as the screens read it (an empty one when none came, so it is typed by hand), and the line items
     * kept with the expense, which the screen then draws (its flag would fetch them again).
     */
    override fun onResult(requestId: Int?, data: Any?, tag: String?) {
        val holder = data as? response.ResponseHolder
        if (requestId == 28 && holder?.code == 0) holder.expenseLineItem?.let { expense?.lineItems = it }
        val answer: Any? = if (requestId == 5) holder?.exchangeRate ?: api.parsers.ExchangeRateHolder() else data
        if (requestId == 8 || requestId == 2 || requestId == 5 || requestId == 28) requestHandler?.request(answer, requestId, requestId != 28 && holder?.code == 0, tag ?: "FOREGROUND_REQUEST")
    }

    /** The day, month and year of the form's date (today when it has none), as the date dialog sets them. */
    var firstPart: Int = 0
    var secondPart: Int = 0
    var thirdPart: Int = 0
    /** The mileage rate follows the date (the mileage screen sets it). */
    var updateMileage: Boolean = false

    fun parseDateParts(): Array<Int> {
        val parts = expense?.date?.split("-")
        if (parts != null && parts.size == 3) {
            val year = parts[0].toIntOrNull()
            val month = parts[1].toIntOrNull()
            val day = parts[2].toIntOrNull()
            if (year != null && month != null && day != null) return arrayOf(day, month, year)
        }
        val today = Calendar.getInstance()
        return arrayOf(today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR))
    }

    /** The personal flag can't be changed (a personal card's transaction). */
    val personalLocked: Boolean get() = isPersonalCard
    val orgStateCode: String get() = prefs.getString("org_state_code", "") ?: ""

    /** Sales tax (US and Canadian editions) and its non-taxable option. */
    fun isSalesTaxEnabled(): Boolean = (countryId == 204 || countryId == 207) && taxEnabled
    fun isNonTaxableEnabled(): Boolean = isSalesTaxEnabled()
    fun isTaxExemptionEnabled(): Boolean = isGermanyRegistered() || isKenyaRegistered() || isSalesTaxEnabled()
    /** The tax section is restricted to the exemptions of these editions. */
    val isTaxRestricted: Boolean get() = isKenyaRegistered() || isSalesTaxEnabled()

    /** The expense's exemption: exempt, non-taxable or out of scope (the exemption codes the form stores). */
    fun isExemptExpense(): Boolean = expense?.taxExemptionCode == "EXEMPT"
    fun isNonTaxableExpense(): Boolean = expense?.taxExemptionCode == "NONTAXABLE"
    fun isOutOfScopeExpense(): Boolean = expense?.taxExemptionCode == "OUTOFSCOPE"
    fun isGoodsMode(): Boolean = expense?.productType == "goods"
    val isGstTransaction: Boolean get() = isGstApplicable()
    val isTaxInclusive: Boolean get() = expense?.inclusiveTax == true
    /** An itemized expense takes the category of its first line item. */
    val shouldSyncCategory: Boolean get() = isItemized

    /** The tax treatments of the edition (amount: the code, currencyCode: the label), as the form lists them. */
    @JvmField
    var taxTreatments: ArrayList<clientapi.expenses.ExpenseLine> = ArrayList()
    fun getTaxTreatments(): ArrayList<clientapi.expenses.ExpenseLine> = taxTreatments
    fun getVatTreatments(): ArrayList<clientapi.expenses.ExpenseLine> = taxTreatments
    val allTaxTreatments: ArrayList<clientapi.expenses.ExpenseLine> get() = taxTreatments

    fun getStateDetails(): ArrayList<StateDetails> = states

    /** A new expense gets the organisation's defaults. */
    val needsDefaults: Boolean get() = isAdd

    /** The expense to record, with an empty list of line items. */
    fun prepareRecord() {
        if (expense == null) expense = ExpenseRecord()
        if (expense!!.lineItems == null) expense!!.lineItems = ArrayList()
    }

    /** Today's date, the organisation's currency and the user's policy. */
    fun applyDefaults() {
        val record = expense ?: return
        if (TextUtils.isEmpty(record.date)) {
            val today = parseDateParts()
            record.date = String.format(java.util.Locale.US, "%04d-%02d-%02d", today[2], today[1], today[0])
        }
        if (TextUtils.isEmpty(record.currencyCode)) record.currencyCode = defaultCurrencyCode
        if (TextUtils.isEmpty(record.policyId)) record.policyId = policyId
    }

    private fun taxOn(amount: BigDecimal, percentage: BigDecimal, inclusive: Boolean): BigDecimal {
        val hundred = BigDecimal(100)
        return if (inclusive) amount.multiply(percentage).divide(hundred.add(percentage), 10, RoundingMode.HALF_UP)
        else amount.multiply(percentage).divide(hundred, 10, RoundingMode.HALF_UP)
    }

    /** The tax at [percentage] on [amount], rounded to the currency's decimals. */
    fun computeTax(amount: Double, percentage: Float): String {
        val tax = taxOn(BigDecimal.valueOf(amount), BigDecimal(percentage.toString()), isTaxInclusive)
        return toScaledDecimal(tax.toPlainString())?.toPlainString() ?: tax.toPlainString()
    }

    /** [amount] with the tax of [taxId] added (exclusive tax). */
    fun addTaxToAmount(amount: String, taxId: String?): Double? {
        val value = parseNumber(amount) ?: return null
        val rate = parseNumber(getTaxes().firstOrNull { it.tax_id == taxId }?.tax_percentage) ?: return value.toDouble()
        return value.add(taxOn(value, rate, false)).toDouble()
    }

    /** The tax of the line items summed by tax id (inclusive: the tax is within the items' amounts). */
    fun getTaxBreakdown(inclusive: Boolean): LinkedHashMap<String, Double> {
        val breakdown = LinkedHashMap<String, Double>()
        for (item in expense?.lineItems.orEmpty()) {
            val taxId = item.tax_id
            if (TextUtils.isEmpty(taxId)) continue
            val amount = parseNumber(item.itemAmount) ?: continue
            val rate = parseNumber(item.itemTax_percentage) ?: continue
            breakdown[taxId!!] = (breakdown[taxId] ?: 0.0) + taxOn(amount, rate, inclusive).toDouble()
        }
        return breakdown
    }

    /** The line items read from the receipt's scan, kept with the expense. */
    fun loadReceiptLineItems() {
        val id = expense?.expenseId ?: return
        @Suppress("UNCHECKED_CAST")
        val items = database.queryEntities(1002, null, "expense_id=?", arrayOf(id), "") as ArrayList<model.expense.ExpenseLineItem>?
        if (items != null && items.isNotEmpty()) expense?.lineItems = items
    }

    /** Fetches the expense's line items again (answer: request 28). */
    fun fetchLineItems() {
        val id = expense?.expenseId ?: return
        expense?.isItemsLoading = true
        RequestSender.RequestDefaults.submitFetchWithDefaults(requestSender, 28, id, "", "FOREGROUND_REQUEST", requests.RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), orgId, 0, 0)
    }

    /** Fetches the rate of [currencyCode] (against [reportCurrencyId] when the expense is in a report; answer: request 5). */
    fun fetchExchangeRates(currencyCode: String, reportCurrencyId: String) {
        val params = HashMap<String, Any>()
        params["currency_code"] = currencyCode
        if (!TextUtils.isEmpty(reportCurrencyId) && reportCurrencyId != "null") params["report_currency_id"] = reportCurrencyId
        params["date"] = expense?.date ?: ""
        RequestSender.RequestDefaults.submitFetchWithDefaults(requestSender, 5, "", "", "FOREGROUND_REQUEST", requests.RequestOptions.RequestPriority.IMMEDIATE, "", params, orgId, 0, 0)
    }

    fun getPolicyId(): String = policyId
    fun getOrgId(): String = orgId
    fun isDefaultPolicySelected(): Boolean = policyId == prefs.getString("user_default_policy_id", "")

    /** The form's switches by code: 100 the tax inclusive, 101 reimbursable, 102 the line items' amounts inclusive of tax. */
    fun setFlag(code: Int, value: Boolean) {
        val record = expense ?: return
        when (code) {
            100, 102 -> record.inclusiveTax = value
            101 -> record.reimbursable = value
        }
    }

    fun updateTaxInclusive(code: Int, value: Boolean) = setFlag(code, value)
}
