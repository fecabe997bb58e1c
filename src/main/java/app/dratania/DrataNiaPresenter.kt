/*
 * Holds the state of a per diem record screen and drives its network requests. The constructor
 * reads the org id, today's date, and the split, flags, itinerary and expense details passed in
 * the Intent, then registers itself as the ApiController's network callback. Responses come back
 * through onResult and, keyed by request code, through onError. These store edit-page data or
 * index split components and then pass them to the attached view through onForegroundRequest with
 * a numeric action code. Currencies and policies are loaded from the database on first use and
 * cached in fields, and buildItineraryJson turns the trip fields into the itinerary JSON.
 */
package app.dratania

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import api.ApiController
import listeners.ExpenseRecord as ExpenseDetails
import com.zoho.finance.model.customfields.CustomField
import database.ExpenseDatabaseHelper
import model.expense.dratania.DrataniaSplitResponse
import model.settings.Policy
import app.network2.NetworkCallback
import org.json.JSONArray
import org.json.JSONObject
import app.click.BasePresenter
import requests.RequestOptions
import response.ResponseHolder
import app.ui3.AppUtils
import com.zoho.finance.util.FinanceUtil
import mileage.tracking.SharedPreferencesUtils.putPreference
import java.util.Calendar

class DrataNiaPresenter(
    @JvmField val apiController: ApiController,
    @JvmField val databaseHelper: ExpenseDatabaseHelper,
    @JvmField val preferences: SharedPreferences,
    intent: Intent,
    bundle: Bundle?
) : BasePresenter<ForegroundRequestCallback>(), NetworkCallback {
    @JvmField
    var componentsMap: kotlin.collections.LinkedHashMap<Int, kotlin.collections.List<model.expense.dratania.Components>>? = null

    /**
     * Set from the edit-page response together with reportingTags, branches and editPageDetails
     * when onError receives code 215.
     */
    @JvmField
    var customFields: java.util.ArrayList<com.zoho.finance.model.customfields.CustomField>? = null

    @JvmField
    var expenseCustomFields: java.util.ArrayList<com.zoho.finance.model.customfields.CustomField>? = null

    @JvmField
    var reportingTags: java.util.ArrayList<model.reportingtags.ReportingTagDetails>? = null

    @JvmField
    var branches: java.util.ArrayList<model.settings.Branches>? = null

    @JvmField
    var editPageDetails: clientapi.expenses.DrataNiaSettings? = null

    @JvmField
    var savedValue: String? = null

    @JvmField
    var isReady: Boolean = false

    /**
     * Chooses the source for buildItineraryJson: when true, the itinerary comes from lineItems;
     * when false, it comes from the single-leg arrival and departure fields below.
     */
    @JvmField
    var isTripItinerary: Boolean = false

    /**
     * This field and the other arrival, departure and time fields below it form the single
     * itinerary object built when isTripItinerary is false.
     */
    @JvmField
    var arrivalCity: String? = null

    @JvmField
    var arrivalCountry: String? = null

    @JvmField
    var departureCity: String? = null

    @JvmField
    var departureDate: String? = null

    @JvmField
    var arrivalDate: String? = null

    @JvmField
    var departureTime: String? = null

    @JvmField
    var arrivalTime: String? = null

    @JvmField
    var tripStartDate: String? = null

    @JvmField
    var tripEndDate: String? = null

    @JvmField
    var tripPurpose: String? = null

    @JvmField
    var tripNotes: String? = null

    @JvmField
    var tripType: String? = "daily_trip"

    @JvmField
    var receiptUri: android.net.Uri? = null

    @JvmField
    var receiptPath: String? = null

    /**
     * Trip legs: the first gives the departure entry, the last gives the arrival entry, and any
     * legs in between give both.
     */
    @JvmField
    var lineItems: java.util.ArrayList<model.trips.tripDetails.LineItem>? = null

    /**
     * Lazy cache that getCurrencyById fills from database query 102 on its first call with a
     * non-empty id.
     */
    @JvmField
    var currencies: java.util.ArrayList<model.settings.Currency.Currency>? = null

    /**
     * Lazy cache for getDrataNiaPolicies, filled once and then returned as is.
     */
    @JvmField
    var drataNiaPolicies: java.util.ArrayList<model.settings.Policy>? = null

    @JvmField
    var rateDetails: model.expense.dratania.PerDymeRateDetails? = null

    @JvmField
    var expenseItemsMap: java.util.LinkedHashMap<Int, java.util.ArrayList<model.expense.dratania.ExpenseItem>>? = null

    @JvmField
    var supplementsMap: java.util.LinkedHashMap<Int, kotlin.collections.List<model.expense.dratania.Components>>? = null

    /**
     * Read from the "org_id" preference in init, falling back to an empty string, and used as
     * companyID in both policy queries.
     */
    lateinit var mOrgId: String

    /** Customer and project of the report the expense is filed under (report-based expenses). */
    @JvmField
    var customerId: String? = null

    @JvmField
    var customerName: String? = null

    @JvmField
    var projectId: String? = null

    @JvmField
    var projectName: String? = null

    /** The screen the results go to, under the name the continue handler reads it by. */
    val foregroundCallback: ForegroundRequestCallback?
        get() = view

    /** The request controller, under the name the continue handler sends through. */
    val requestManager: ApiController
        get() = apiController

    /**
     * The current day, month and year are captured once at construction. The month is the Calendar
     * value, so it is zero-based and January is 0.
     */
    @JvmField
    val currentDay: Int

    @JvmField
    val currentMonth: Int

    @JvmField
    val currentYear: Int

    /**
     * Replaced in init by the Intent's "expense_details" extra when that extra is present.
     */
    @JvmField
    var expenseDetails: ExpenseDetails = ExpenseDetails()

    /**
     * Null when the "expenses" extra is missing or is not a DrataniaSplitResponse, because of the
     * safe cast.
     */
    @JvmField
    val splitResponse: DrataniaSplitResponse?

    @JvmField
    val isEnabled: Boolean

    @JvmField
    var isRulesEnabled: Boolean

    @JvmField
    val canSplitComponents: Boolean

    /**
     * Parsed from the "itineraryJson" string extra. JSONArray throws JSONException when that text
     * is not a valid JSON array.
     */
    @JvmField
    val itinerary: JSONArray?

    @JvmField
    var entityCustomFields: java.util.HashMap<String, CustomField>? = null

    init {
        // The presenter registers as the callback first, so responses to any request sent later
        // reach onResult and onError here.
        apiController.networkCallback = this
        mOrgId = preferences.getString("org_id", "") as String
        val calendar = Calendar.getInstance()
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        currentMonth = calendar.get(Calendar.MONTH)
        currentYear = calendar.get(Calendar.YEAR)
        splitResponse = intent.getSerializableExtra("expenses") as? DrataniaSplitResponse
        isEnabled = intent.getBooleanExtra("is_enabled", false)
        isRulesEnabled = intent.getBooleanExtra("is_rules_enabled", false)
        canSplitComponents = intent.getBooleanExtra("can_split_components", false)
        val itineraryJson = intent.getStringExtra("itineraryJson")
        itinerary = if (itineraryJson != null) JSONArray(itineraryJson) else null
        val hasComponents = intent.getSerializableExtra("components") is ArrayList<*>
        val hasSupplements = intent.getSerializableExtra("supplements") is ArrayList<*>
        if (intent.getSerializableExtra("expense_details") != null) {
            expenseDetails = intent.getSerializableExtra("expense_details") as ExpenseDetails
        }
        if (bundle != null) {
            // The safe cast leaves the map null when the bundle value is not a HashMap.
            entityCustomFields = bundle.get("entity_customization_fields") as? java.util.HashMap<String, CustomField>
        }
    }

    /**
     * Works only while a view is attached. It sends action codes 2 and 9 with no data, then passes
     * the request tag and holder under code 0.
     */
    override fun onResult(i: Int?, obj: Any?, requestTag: String) {
        val holder = obj as ResponseHolder
        if (isViewAttached()) {
            mView?.onForegroundRequest(null, 2)
            mView?.onForegroundRequest(null, 9)
            mView?.onForegroundRequest(requestTag, 0, holder)
        }
    }

    /**
     * The request code i chooses the handling, and codes not listed are ignored. obj must be a
     * ResponseHolder, or the cast throws.
     */
    override fun onError(i: Int?, obj: Any?) {
        val holder = obj as ResponseHolder
        if (isViewAttached()) {
            when (i) {
                // The edit-page response: after code 2, its custom fields, tags, branches and
                // settings are stored here before the view gets the holder under code 3.
                215 -> {
                    mView?.onForegroundRequest(null, 2)
                    customFields = holder.expenseMEditpage?.customFields
                    reportingTags = holder.expenseMEditpage?.reportingTags
                    branches = holder.expenseMEditpage?.branches
                    editPageDetails = holder.expenseMEditpage?.drataNiaSettings
                    mView?.onForegroundRequest(obj, 3)
                }
                // Each component and supplement is keyed by expense_type_id, so when two entries
                // share an id, the later one replaces the earlier.
                218, 219 -> {
                    val split = holder.drataniaSplit
                    // Index each per diem's components and supplements by expense type
                    split?.per_diems?.forEach { drataNia ->
                        drataNia.components?.forEach { component ->
                            drataNia.drataniaComponentsMap.put(component.expense_type_id, component)
                        }

                        drataNia.supplements?.forEach { supplement ->
                            drataNia.drataniaSupplementsMap.put(supplement.expense_type_id, supplement)
                        }
                    }
                    mView?.onForegroundRequest(obj, 4)
                }
                220 -> {
                    // Sends request 1 at high priority as a foreground request with
                    // formatneeded=true. Code 1 is handled in the branch below.
                    apiController.sendRequest(
                        1,
                        "",
                        "&formatneeded=true",
                        "FOREGROUND_REQUEST",
                        RequestOptions.RequestPriority.HIGH,
                        "",
                        HashMap(),
                        "",
                        0
                    )
                }
                1 -> {
                    mView?.onForegroundRequest(null, 9)
                    mView?.onForegroundRequest(obj, 6)
                }
                265 -> {
                    mView?.onForegroundRequest(null, 9)
                    mView?.onForegroundRequest(obj, 7)
                }
            }
        }
    }

    /**
     * Returns true only when the key is present and the field's is_enabled is true. A null map, a
     * missing key or a null flag gives false.
     */
    fun isCustomFieldEnabled(str: String?): Boolean {
        val map = entityCustomFields
        if (map != null && map.containsKey(str)) {
            return entityCustomFields?.get(str)?.is_enabled ?: false
        }
        return false
    }

    /**
     * Follows the same lookup rules as isCustomFieldEnabled, but reads is_mandatory.
     */
    fun isCustomFieldMandatory(str: String?): Boolean {
        val map = entityCustomFields
        if (map != null && map.containsKey(str)) {
            return entityCustomFields?.get(str)?.is_mandatory ?: false
        }
        return false
    }

    fun dismissLocationTooltip() {
        // The preference is written locally before the request is sent, so the hidden state does
        // not depend on whether background request 251 succeeds.
        putPreference(
            preferences,
            "is_location_tooltip_dismissed",
            true
        )
        val keyvalues = HashMap<String, Any>()
        keyvalues["location_label_renamed_banner"] = true
        val urlEncodedJson = AppUtils.appendUrlEncodedJson("&banner_name=", "OTB_ze_location")
        // The !! throws NullPointerException if appendUrlEncodedJson returns null.
        apiController.sendPostRequest(
            251,
            "",
            "",
            "BACKGROUND_REQUEST",
            RequestOptions.RequestPriority.NORMAL,
            urlEncodedJson!!,
            keyvalues,
            "",
            0
        )
    }

    /**
     * A null or empty id returns null without touching the database. The first real lookup loads
     * every currency into the cache.
     */
    fun getCurrencyById(str: String?): model.settings.Currency.Currency? {
        var obj: Any? = null
        if (!TextUtils.isEmpty(str)) {
            if (currencies == null) {
                val queryWithDefaults = databaseHelper.queryWithDefaults(102)
                currencies = queryWithDefaults as java.util.ArrayList<model.settings.Currency.Currency>
            }
            val arrayList = currencies as java.util.ArrayList<model.settings.Currency.Currency>
            // The last matching currency is returned
            for (currency in arrayList.filter { currency -> currency.currency_id == str }) {
                obj = currency
            }
        }
        return obj as? model.settings.Currency.Currency
    }

    /**
     * Formats the date with the "date_format" preference, defaulting to MM/dd/yyyy. Empty input or
     * a null conversion result gives "".
     */
    fun formatDate(str: String?): String {
        return if (!TextUtils.isEmpty(str)) {
            FinanceUtil.convertToDesiredDateFormat(str, preferences.getString("date_format", "MM/dd/yyyy")) ?: ""
        } else {
            ""
        }
    }

    /**
     * Expects at least one policy row for the org and the id from getDefaultPolicyId, because [0]
     * throws IndexOutOfBoundsException on an empty result.
     */
    fun getDefaultPolicy(): model.settings.Policy {
        val arrayOf = arrayOf(mOrgId, getDefaultPolicyId())
        val arrayList = databaseHelper.queryWithDefaults(
            20001,
            selection = "companyID=? AND policy_id=?",
            selectionArgs = arrayOf
        )
        return (arrayList as java.util.ArrayList<Policy>)[0]
    }

    /**
     * The result is the expense's policyId when it is non-empty, and the user's default otherwise.
     * For example, expense "p2" with default "p1" gives "p2", and an empty expense policy gives
     * "p1".
     */
    fun getDefaultPolicyId(): String {
        // The expense's own policy wins when it differs from the user's default policy
        if (!TextUtils.isEmpty(expenseDetails.policyId)) {
            val defaultPolicyId = preferences.getString("user_default_policy_id", "") as String
            if (defaultPolicyId != expenseDetails.policyId) {
                return expenseDetails.policyId.toString()
            }
        }
        return preferences.getString("user_default_policy_id", "") as String
    }

    /**
     * With three lineItems the array gets a departure-only object, a middle object, and an
     * arrival-only object. A single item falls into the first branch and yields only a departure
     * object.
     */
    fun buildItineraryJson(): JSONArray {
        val jSONArray = JSONArray()
        if (isTripItinerary) {
            if (lineItems != null) {
                var i = 0
                for (lineItem in lineItems!!) {
                    val i2 = i + 1
                    val jSONObject = JSONObject()
                    // The first leg's departure_city and departure_country are taken from its
                    // arrival getters.
                    if (i == 0) {
                        jSONObject.put("departure_city", lineItem.getArrivalCity())
                        jSONObject.put("departure_country", lineItem.getArrivalCountry())
                        jSONObject.put("departure_date", lineItem.getDepartureDate())
                        jSONObject.put("departure_time", lineItem.getDeparture_time())
                    } else if (i != lineItems!!.size - 1) {
                        jSONObject.put("arrival_city", lineItem.getArrivalCity())
                        jSONObject.put("arrival_country", lineItem.getArrivalCountry())
                        jSONObject.put("arrival_date", lineItem.getArrivalDate())
                        jSONObject.put("arrival_time", lineItem.getArrival_time())
                        jSONObject.put("departure_date", lineItem.getDepartureDate())
                        jSONObject.put("departure_time", lineItem.getDeparture_time())
                    } else {
                        jSONObject.put("arrival_city", lineItem.getArrivalCity())
                        jSONObject.put("arrival_country", lineItem.getArrivalCountry())
                        jSONObject.put("arrival_date", lineItem.getArrivalDate())
                        jSONObject.put("arrival_time", lineItem.getArrival_time())
                    }
                    jSONArray.put(jSONObject)
                    i = i2
                }
            }
        } else {
            // org.json's put with a null value removes the key, so unset fields are left out of
            // this object.
            val jSONObject2 = JSONObject()
            jSONObject2.put("arrival_city", arrivalCity)
            jSONObject2.put("arrival_country", arrivalCountry)
            jSONObject2.put("departure_date", departureDate)
            jSONObject2.put("arrival_date", arrivalDate)
            jSONObject2.put("departure_time", departureTime)
            jSONObject2.put("arrival_time", arrivalTime)
            jSONArray.put(jSONObject2)
        }
        return jSONArray
    }

    /**
     * Loads policies for the org that have is_dratania_configured set to "1", through query 200.
     * Later calls return the cached list without querying the database again.
     */
    fun getDrataNiaPolicies(): java.util.ArrayList<model.settings.Policy> {
        if (drataNiaPolicies == null) {
            val query = databaseHelper.queryWithDefaults(
                200,
                selection = "companyID=? AND is_dratania_configured=?",
                selectionArgs = arrayOf(mOrgId, "1")
            )
            drataNiaPolicies = query as java.util.ArrayList<Policy>
        }
        return drataNiaPolicies as java.util.ArrayList<Policy>
    }

}
