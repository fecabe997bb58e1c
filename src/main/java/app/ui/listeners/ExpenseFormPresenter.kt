/*
 * Presenter for an expense form: it reads the organization settings from SharedPreferences and the
 * expense id from the launching Intent. It loads expense records, custom fields, taxes, currencies
 * and category rows from the local database, and sends GET and POST requests through
 * ApiController. Replies come back through onResult and onError, which forward them to the
 * attached view's handleRequest with a status number. The methods share the `expense`, `expenses`
 * and custom-field collections, so call loadCustomFields before hasEnabledCustomField, and set
 * `expense` before getDecimalPlaces, fetchDependentValues or filterActiveTagOptions.
 */
package app.ui.listeners

import listeners.ExpenseRecord as ExpenseDetails
import zennonix.analytics.EventTracker as AnalyticsUtil
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import api.ApiController
import requests.RequestOptions
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import database.ExpenseDatabaseHelper
import model.reportingtags.ReportingTagDetails
import model.reportingtags.ReportingTagOption
import model.settings.Currency.Currency
import model.settings.ExpenseCategory
import model.settings.Tax
import app.network2.NetworkCallback
import org.json.JSONArray
import org.json.JSONObject
import app.click.BasePresenter
import response.ResponseHolder
import app.ui3.CustomFieldViewBuilder

class ExpenseFormPresenter(apiController1: ApiController, databaseHelper: ExpenseDatabaseHelper, sharedPreferences: SharedPreferences, intent1: Intent) : BasePresenter<RequestHandler>(), NetworkCallback {

    val intent: Intent = intent1
    val database: ExpenseDatabaseHelper = databaseHelper
    lateinit var mAPIController: ApiController
    val preferences: SharedPreferences = sharedPreferences

    var defaultPolicyCurrencyCode: String = ""
    var orgVersion: String = ""
    /**
     * Stays 206 unless org_version matches one of the editions in init; getTaxes reads it to
     * decide whether taxes are loaded.
     */
    var regionId = 206

    /**
     * `expense` is the single record the form edits, while `expenses` is the list that
     * submitExpenses serializes.
     */
    var expense: ExpenseDetails? = null
    var expenses: ArrayList<ExpenseDetails> = ArrayList()
    val allCustomFields: ArrayList<CustomField> = ArrayList()
    /**
     * loadCustomFields rebuilds both collections: fields with a customfield_id go here, and the
     * rest are keyed by field_name in customFieldsByName.
     */
    var customFieldsById: ArrayList<CustomField> = ArrayList()

    var customFieldsByName: HashMap<String, CustomField>? = null
    var reportingTags: ArrayList<ReportingTagDetails>? = null
    var taxList: ArrayList<Tax>? = null
    var currencies: ArrayList<Currency>? = null


    var pageSize: Int = 2
    var pageOffset: Int = 0
    var pageLimit: Int = 0
    var totalCount: Int = 0
    var loadedCount: Int = 0
    var nextOffset: Int = 0
    var pageCursor: Int = 0
    var scrollPosition: Int = 0


    var callback: CustomFieldViewBuilder? = null

    /**
     * Set only when the intent carries a non-empty entity_id. loadExpenseDetails, submitExpenses
     * and the 198 error branch read it, and reading an unset lateinit property throws.
     */
    lateinit var mEntityId: String
    lateinit var mOrgId: String
    lateinit var mCurrencySymbol: String

    init {
        mAPIController = apiController1
        // Registering the presenter as the controller's callback routes every reply for the
        // requests below into onResult or onError.
        apiController1.networkCallback = this
        if (!TextUtils.isEmpty(intent.getStringExtra("entity_id")))
            mEntityId = intent.getStringExtra("entity_id").toString()

        orgVersion = sharedPreferences.getString("org_version", "") as String
        mOrgId = sharedPreferences.getString("org_id", "") as String
        mCurrencySymbol = preferences.getString("currency_symbol", "") as String
        defaultPolicyCurrencyCode = sharedPreferences.getString("user_default_policy_currency_code", "") as String
        // Region id derived from the organization's edition
        when (orgVersion) {
            "uae" -> regionId = 208
            "us" -> regionId = 204
            "india" -> regionId = 203
            "uk" -> regionId = 205
            "canada" -> regionId = 207
            "saudiarabia" -> regionId = 209
        }

        // Currencies are loaded once here; getDecimalPlaces dereferences this list with !!.
        if (currencies == null)
            currencies = this.database.getList(102) as ArrayList<Currency>
    }

     /**
      * The view first gets status 2 on FOREGROUND_REQUEST, then the result with status 0 under the
      * tag the request was sent with.
      */
     override fun onResult(options: Int?, result: Any?, requestTag: String) {
         view?.run {
             handleRequest("FOREGROUND_REQUEST", 2, null)
             handleRequest(requestTag, 0, result)
         }
     }

     override fun onError(options: Int?, response: Any?) {
         // When no view is attached the error is dropped, and no state changes.
         if (!isViewAttached) return

         view?.run { handleRequest("FOREGROUND_REQUEST", 2, null) }

         // The cast throws ClassCastException for any response that is not a ResponseHolder.
         val errorResponse = response as ResponseHolder
         when (options) {
             // For code 77 the expense is reloaded from the local database before the error
             // response is passed to the view with status 3.
             77 -> {
                 expense = loadExpenseDetails()
                 view?.run { handleRequest("FOREGROUND_REQUEST", 3, response) }
             }
             // Code 198 is the code submitExpenses posts with. Analytics exceptions are caught so
             // that the cached rows for the entity are still deleted and a fresh code 1 request is
             // still sent at HIGH priority.
             198 -> {
                 try {
                     val delegate = BaseAppDelegate.getInstance()
                     if (delegate != null && delegate.analyticsEnabled) {
                         AnalyticsUtil.trackEventWithGroup("split_expense_success-SPLIT_EXPENSE", null)
                     }
                 } catch (e: Exception) {
                     e.message
                     BaseAppDelegate.getInstance()
                 }
                 val entityId = mEntityId
                 database.deleteAllEntityRows(entityId, true, true)
                 view?.run { handleRequest("FOREGROUND_REQUEST", 1, null) }
                 mAPIController.sendRequest(1, "", "&formatneeded=true", "FOREGROUND_REQUEST",
                     RequestOptions.RequestPriority.HIGH, "", HashMap(), "", 0)
             }
             // A code 1 failure shows status 4 with no payload, and a code 132 failure
             // (fetchDependentValues) shows status 5 with the response.
             1 ->
                 view?.run { handleRequest("FOREGROUND_REQUEST", 4, null) }
             132 ->
                 view?.run { handleRequest("FOREGROUND_REQUEST", 5, response) }
         }
     }


    /**
     * The layout id is used only when page layouts are enabled and the id is non-empty. For
     * example, "L1" queries (orgId, "L1"), and otherwise the query uses (orgId, "default").
     * Dropdown fields get their values from list 152, and multiselect fields get those values plus
     * ms_value from list 57. The result is the id-keyed list.
     */
    fun loadCustomFields(layoutlayout_id: String?) : ArrayList<CustomField> {
        val args = arrayOf(mOrgId, "default")
        val fields = if (preferences.getBoolean("is_page_layout_enabled", false) && !TextUtils.isEmpty(layoutlayout_id)) {
            arrayOf(mOrgId, layoutlayout_id.toString())
        } else args
        val list = database.getList(150, selection = "companyID=? AND page_layout_id=?", selectionArgs = fields) as ArrayList<CustomField>
        // Fresh collections on each call mean fields from a previously loaded layout do not
        // linger.
        customFieldsById = ArrayList()
        customFieldsByName = HashMap()
        for (field in list) {
            if (!TextUtils.isEmpty(field.customfield_id))
                customFieldsById.add(field)
            else
                customFieldsByName?.put(field.field_name.toString(), field)
        }
        for (i in customFieldsById.indices) {
            if (customFieldsById[i].data_type == "dropdown")
                customFieldsById[i].values = database.getList(152, selection = "companyID=? AND customfield_id=?", selectionArgs = arrayOf(mOrgId, customFieldsById[i].customfield_id!!)) as ArrayList<DropDownValue>
            else if (customFieldsById[i].data_type == "multiselect") {
                customFieldsById[i].values = database.getList(152, selection = "companyID=? AND customfield_id=?", selectionArgs = arrayOf(mOrgId, customFieldsById[i].customfield_id!!)) as ArrayList<DropDownValue>
                customFieldsById[i].ms_value = database.getList(57, selection = "companyID=? AND customfield_id=?", selectionArgs = arrayOf(mOrgId, customFieldsById[i].customfield_id!!)) as ArrayList<String>
            }
        }
        return customFieldsById
    }

    /**
     * Side effect: an empty currency code on the expense is replaced with the user's default
     * policy currency before matching. For example, a matching currency with decimalPlace 3
     * returns "3".
     */
    fun getDecimalPlaces() : String {
        var decimalPlace = "2"
        if (TextUtils.isEmpty(expense?.currencyCode))
            expense?.currencyCode = defaultPolicyCurrencyCode
        val currencies: ArrayList<Currency> = ArrayList()
        for (currency in this.currencies!!) {
            if (currency.currency_code == expense!!.currencyCode)
                currencies.add(currency)
        }
        // If several currencies share the code, the last match wins; with no match the result is
        // "2", the places the split uses when a currency has none.
        for (currency in currencies)
            decimalPlace = currency.decimalPlace.toString()
        return decimalPlace
    }

    /**
     * The project id is always appended, and policy and claim type only when non-empty. For
     * example, with policy "P" and no claim type the params end with "&policy_id=P". A failure
     * arrives at onError as code 132.
     */
    fun fetchDependentValues() {
        var params: String = "&formatneeded=true" + "&parent_value_1=" + expense?.projectId
        if (!TextUtils.isEmpty(expense?.policyId))
            params += "&policy_id=" + expense?.policyId
        if (!TextUtils.isEmpty(expense?.claimTypeId))
            params += "&claim_type_id=" + expense?.claimTypeId
        mAPIController.sendRequest(132, "", params, "BACKGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    /**
     * An empty id returns null without querying, and with several matching rows the first one is
     * returned.
     */
    fun getExpenseCategory(categoryID: String) : ExpenseCategory? {
        if (!TextUtils.isEmpty(categoryID)) {
            val filter = "companyID=? AND category_id=?"
            val args = arrayOf(mOrgId, categoryID)
            val list = database.getList(2, selection = filter, selectionArgs = args) as ArrayList<ExpenseCategory>
            return if (list.isNotEmpty()) list[0] else null
        }
        return null
    }

    /**
     * Looks the record up by the current org and entity id, returning the first row or null.
     */
    fun loadExpenseDetails() : ExpenseDetails? {
        val args = arrayOf(mOrgId, mEntityId)
        val list = database.getList(1, selection = "companyID=? AND expense_id=?", selectionArgs = args) as ArrayList<ExpenseDetails>
        return if (list.size > 0) list[0] else null
    }


    /**
     * Computed once and cached. For region ids 203, 208 and 209 the cache holds an empty list, and
     * other regions get the org's taxes whose deleted column is "0". Later changes to regionId do
     * not refresh the cache.
     */
    fun getTaxes(): ArrayList<Tax> {
        if (taxList == null) {
            taxList = ArrayList()
            if (this.regionId != 203 && this.regionId != 208 &&
                    this.regionId != 209) {
                taxList = database.getList(59, selection = "companyID=? AND deleted=?", selectionArgs = arrayOf(mOrgId, "0")) as ArrayList<Tax>
            }
        }
        return taxList as ArrayList<Tax>
    }


    /**
     * Only checks fields without a customfield_id. It needs loadCustomFields first, because the !!
     * on a null map throws.
     */
    fun hasEnabledCustomField(fieldName: String?): Boolean {
        if (customFieldsByName?.containsKey(fieldName)!!) {
            val field = customFieldsByName?.get(fieldName)
            if (field!!.is_enabled) return true
        }
        return false
    }

    /**
     * Each tag keeps copies of the options that are active or that match the tag's selected option
     * id, since && binds tighter than ||. An inactive option "o2" survives only while it is the
     * selection.
     */
    fun filterActiveTagOptions() {
        val items = expense?.lineItems!!
        for (i in items.indices) {
            val item = expense?.lineItems!![i]

            for (tagIndex in item.tags!!.indices) {
                val options = ArrayList<ReportingTagOption>()

                for (tagOptionIndex in item.tags!![tagIndex].tag_options!!.indices) {

                    val option: ReportingTagOption = item.tags!![tagIndex].tag_options!![tagOptionIndex]

                    if (option.is_active!! || !TextUtils.isEmpty(item.tags!![tagIndex].seleced_tag_option_id) && item.tags!![tagIndex].seleced_tag_option_id.equals(
                                        option.tag_option_id, false)) {
                        options.add(ReportingTagOption(option))
                    }
                }

                item.tags!![tagIndex].tag_options = options
            }

        }
    }

    /**
     * Serializes every entry of `expenses` into {"expenses":[...]} under the "json" post key.
     * Empty customer and project ids become "". A missing tax sends tax_id "" with
     * is_inclusive_tax false.
     */
    fun submitExpenses() {
        val postParams = HashMap<String, Any>()
        val mainJSONObj = JSONObject()
        val jsonArray = JSONArray()

        for (expense in this.expenses) {
            val jobj = JSONObject()
            jobj.put("date", expense.date)
            jobj.put("category_id", expense.categoryId)
            jobj.put("amount", expense.amount)
            jobj.put("is_reimbursable", expense.reimbursable)
            jobj.put("currency_id", expense.currencyId)
            jobj.put("is_billable", expense.billable)
            jobj.put("customer_id", if (TextUtils.isEmpty(expense.customerId)) "" else expense.customerId)
            jobj.put("project_id", if (TextUtils.isEmpty(expense.projectId)) "" else expense.projectId)
            if (!TextUtils.isEmpty(expense.taxId)) {
                jobj.put("tax_id", expense.taxId)
                jobj.put("is_inclusive_tax", expense.inclusiveTax)
            } else {
                jobj.put("tax_id", "")
                jobj.put("is_inclusive_tax", false)
            }

            if (expense.customFields != null) {
                val cArray = JSONArray()
                val customFieldCFlen = expense.customFields!!.size
                for (j in 0 until customFieldCFlen) {
                    // A field is sent when it has a value or is enabled, and autonumber fields
                    // never are. For example, an enabled field with an empty value is still
                    // included.
                    if ((!TextUtils.isEmpty(expense.customFields!![j].value) || expense.customFields!![j].is_enabled) && expense.customFields!![j].data_type != "autonumber")
                        cArray.put(expense.customFields!![j].constructCfJsonObj())
                }
                jobj.put("custom_fields", cArray)
            }
                    
            // Tags are sent only for an expense with exactly one line item, and only active tags
            // that have a selected option.
            if (expense.lineItems?.size == 1 && expense.lineItems!![0].tags != null) {

                val tagArray = JSONArray()

                val tags: ArrayList<ReportingTagDetails> = expense.lineItems!![0].tags!!
                for (i in 0 until tags.size) {
                    if (tags[i].is_active == true && !TextUtils.isEmpty(tags[i].seleced_tag_option_id)) {
                        val tagObj = JSONObject()
                        tagObj.put("tag_id",tags[i].tag_id)
                        tagObj.put("tag_option_id", tags[i].seleced_tag_option_id)
                        tagArray.put(tagObj)
                    }
                }

                jobj.put("tags", tagArray) 
            }

            jsonArray.put(jobj)
        }

        mainJSONObj.put("expenses", jsonArray)
        postParams["json"] = mainJSONObj.toString()
        // The view gets status 1 before posting. Either callback then sends status 2 when the
        // reply arrives, and a failure lands in the 198 branch of onError.
        view?.run { handleRequest("FOREGROUND_REQUEST", 1, null) }
        mAPIController.sendPostRequest(198,
            mEntityId, "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", postParams, "", 0)

    }

}
