/*
 * Drives the trip-creation screen: each load or save method hands ApiController a numbered
 * request, and five of them also raise pendingRequests and send the view update 1. ApiController
 * answers through onResult or onError, both branching on that request ID. onResult lowers the
 * counter for counted IDs and then always sends updates 2 and 13 plus showResult. onError, only
 * while a view is attached, stores the parsed model from the ResponseHolder in the matching field
 * for several IDs and sends numbered view updates.
 */
package activities.trip.create

import android.content.SharedPreferences
import android.net.Uri

import com.zoho.expense.model.trips.tripDetails.ItineraryPagelayout
import com.zoho.finance.common.BaseAppDelegate

import app.click.BasePresenter

import database.ExpenseDatabaseHelper

import zennonix.analytics.EventTracker

import requests.RequestOptions

import model.meta.Countries
import model.trips.tripDetails.TripDetails
import model.trips.tripEdit.TripEditPage
import model.trips.tripMeta.TripMeta
import model.trips.tripPageLayout.TripPageLayout

import api.ApiController

import response.ResponseHolder

import app.network2.NetworkCallback

import app.ui3.ZennonixTracker
import app.ui3.AppUtils as QueryUtil

public class TripCreatePresenter public constructor(
     val database: ExpenseDatabaseHelper?,
     val callbacks: ApiController,
     @JvmField val preferences: SharedPreferences?,
) : BasePresenter<CreateTripsView?>(), NetworkCallback {

     /**
      * Never assigned here; only read or set from outside.
      */
     @JvmField
     var tripDetails: TripDetails? = null

     /**
      * Filled by the reply to request 248 (loadCountries).
      */
     @JvmField
     var countries: Countries? = null

     /**
      * Filled by the reply to request 277.
      */
     var itineraryPage: ItineraryPagelayout? = null

     /**
      * Filled by the reply to request 115 (loadTripDetails).
      */
     @JvmField
     var tripEditPage: TripEditPage? = null

     /**
      * Outstanding counted requests: loadTripDetails, loadTripMeta, loadEntityPolicy, saveJson and
      * loadBookings raise it after submitting. onResult lowers it for IDs 115, 246, 247, 189, 110,
      * 270 and 271, and onError lowers it for those plus 254 and 277. Banner, country,
      * home-airport and ID 46 requests never touch it.
      */
     var pendingRequests: Int = 0

     var pendingFlag: Boolean = false

    public var tripUri: Uri? = null

    public var tripId: String? = null

     /**
      * Filled by the reply to request 246 (loadTripMeta).
      */
     @JvmField
     var tripMeta: TripMeta? = null

     /**
      * Filled by the reply to request 247 (loadEntityPolicy).
      */
     @JvmField
     var tripPageLayout: TripPageLayout? = null

     var query: String = ""

     /**
      * Named switches for setFlag and isFlagSet; a key that was never set reads as false.
      */
     val booleanFlags: HashMap<String, Boolean>? = HashMap<String, Boolean>()

    init {
        // Registers this presenter so ApiController's replies reach onResult and onError; it runs
        // before any request method can be called.
        callbacks.callback = this
    }

    public override fun onResult(requestID: Int, response: Any?, requestTag: String) {
        when (requestID) {
            // ID 46 is not counted, so it only gets its own update 5 before the shared ones.
            46 -> view?.update(what = 5)
            115, 246, 247, 189, 110, 270, 271 -> pendingRequests--
            254 -> {
                // The cast assumes a ResponseHolder for ID 254; any other response type throws
                // ClassCastException.
                val trackingData = HashMap<String, Any?>()
                val responseHolder = response as ResponseHolder
                trackingData["error_code"] = responseHolder.getCode().toString()
                trackingData["error_message"] = responseHolder.getMessage()
                ZennonixTracker.trackScreenWithProperties("my_biz_load_url_error-OBT_MYBIZ", trackingData)
            }
        }
        // These three run for every ID, including ones not listed above.
        view?.update(what = 2)
        view?.update(what = 13)
        view?.showResult(requestTag, 0, response)
    }

     fun setFlag(flag: String, value: Boolean) {
        // Putting the same flag again overwrites its earlier value.
        booleanFlags?.put(flag, value)
    }

     fun loadTripDetails(id: String?) {
        // A null or empty id sends just "&formatneeded=true"; otherwise the encoded trip_id part
        // from QueryUtil comes first, followed by "&formatneeded=true".
        val params = if (!id.isNullOrEmpty()) QueryUtil.appendUrlEncodedJson("&trip_id=", id) + "&formatneeded=true" else "&formatneeded=true"
        callbacks.submitFetch(
            115,
            "",
            params,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            HashMap<String, Any?>(),
            "",
            0
        )
        pendingRequests++
        view?.update(what = 1)
    }

     fun loadTripMeta() {
        callbacks.submitFetch(
            246,
            "",
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            HashMap<String, Any?>(),
            "",
            0
        )
        pendingRequests++
        view?.update(what = 1)
    }

     fun loadEntityPolicy(policyId: String?, type: String?, id: String?) {
        // Parts are appended in a fixed order: entity_id, policy_id and type, each skipped when
        // null or empty. entity_type=trip is always added last. Example: policyId "p", type null,
        // id "" gives "&formatneeded=true", then the policy part, then the entity_type part.
        var url = "&formatneeded=true"
        if (!id.isNullOrEmpty()) {
            val idParam = QueryUtil.appendUrlEncodedJson("&entity_id=", id)
            url += idParam
        }
        if (!policyId.isNullOrEmpty()) {
            val policyParam = QueryUtil.appendUrlEncodedJson("&policy_id=", policyId)
            url += policyParam
        }
        if (!type.isNullOrEmpty()) {
            val typeParam = QueryUtil.appendUrlEncodedJson("&type=", type)
            url += typeParam
        }
        val orgData = QueryUtil.appendUrlEncodedJson("&entity_type=", "trip")
        url += orgData

        callbacks.submitFetch(
            247,
            "",
            url,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            HashMap<String, Any?>(),
            "",
            0
        )
        pendingRequests++
        view?.update(what = 1)
    }

     fun addItineraryBanner() {
        // The banner name goes in the query and the added-banner flag in the body. This runs as a
        // background request with ID 251, which is not counted; its reply in onError sends updates
        // 13 and 15.
        val param = QueryUtil.appendUrlEncodedJson("&banner_name=", "OTB_add_itinerary")
        val params = HashMap<String, Any?>()
        params["approved_trip_itinerary_added_banner"] = true
        callbacks.submitCreate(
            251,
            "",
            param!!,
            "BACKGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            params,
            "",
            0
        )
    }

     /**
      * Shares ID 251 with addItineraryBanner but runs in the foreground with an empty body. Update
      * 12 goes to the view right away, without waiting for the reply.
      */
     fun loadHomeAirportBanner() {
        val param = QueryUtil.appendUrlEncodedJson("&banner_name=", "OTB_home_airport")
        callbacks.submitCreate(
            251,
            "",
            param!!,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            HashMap<String, Any?>(),
            "",
            0
        )
        view?.update(what = 12)
    }

     fun isFlagSet(flag: String): Boolean {
        // True only when the key exists and maps to true.
        if (booleanFlags?.containsKey(flag)!! && booleanFlags?.get(flag)!!) {
            return true
        }
        return false
    }

     fun saveJson(json: String?) {
        val params = HashMap<String, Any?>()
        params["json"] = json
        // IMMEDIATE priority; both onResult and onError lower the counter when ID 271 answers.
        callbacks.submitCreate(
            271,
            "",
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            "",
            params,
            "",
            0
        )
        pendingRequests++
        view?.update(what = 1)
    }

     fun loadBookings(
         code: Int,
         entityID: String,
         filters: String?,
         bookingType: String,
         tabOnly: Boolean,
    ) {
        val params = HashMap<String, Any?>()
        // The map keys, including "Type.All,Status.All", are sent exactly as written; tabOnly is
        // the value stored under that last key.
        params["json"] = filters
        params["entity"] = code
        params["Type.All,Status.All"] = tabOnly
        // A case-sensitive match on "my_biz_travel" selects ID 270; any other bookingType uses
        // 110. Both are counted and both lower the counter when answered.
        if (bookingType == "my_biz_travel") {
            callbacks.submitConditional(
                270,
                entityID,
                "&formatneeded=true",
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                "",
                params,
                "",
                0
            )
        } else {
            callbacks.submitConditional(
                110,
                entityID,
                "&formatneeded=true",
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                "",
                params,
                "",
                0
            )
        }
        pendingRequests++
        view?.update(what = 1)
    }

    public override fun onError(requestID : Int, response: Any?) {

            // With no view attached, nothing below runs, including the counter decrement.
            if(isViewAttached) {


                // The cast comes before the branch, so every ID reaching this point must deliver a
                // ResponseHolder.
                val responseHolder = response as ResponseHolder

                when (requestID) {
                    115 -> {

                        tripEditPage = responseHolder.getTripEditPageResponse()

                        pendingRequests--

                        view?.update(what = 2)

                        // Update 3 carries the full response, sent after update 2.
                        view?.update(response, 3)
                    }

                    246 -> {

                        // Only this counted branch sends no separate update 2; the response goes
                        // with update 2 instead.
                        tripMeta = responseHolder.getTripMeta()

                        pendingRequests--

                        view?.update(response, 2)
                    }

                    247 -> {

                        tripPageLayout = responseHolder.getTripPageLayout()

                        pendingRequests--

                        view?.update(what = 2)

                        view?.update(what = 11)
                    }

                    248 -> {

                        // Not counted, so only update 10 follows.
                        countries = responseHolder.getMetaCountries()

                        view?.update(response, 10)
                    }

                    46 -> {

                        view?.update(what = 5)

                        view?.update(response, 6)
                    }

                    189 -> {

                        // No method here submits 189, yet its reply still lowers the counter.
                        pendingRequests--

                        view?.update(what = 2)

                        view?.update(response, 7)
                    }

                    110 -> {

                        pendingRequests--

                        view?.update(response, 8)

                        view?.update(what = 2)
                    }

                    270, 271 -> {

                        pendingRequests--

                        view?.update(response, 16)

                        view?.update(what = 2)
                    }

                    254 -> {

                        // Counted here, but unlike onResult this branch sends update 16 without
                        // update 2.
                        pendingRequests--

                        view?.update(response, 16)
                    }

                    233 -> {

                        // Tracking only runs when the app delegate exists and diagnostics are
                        // enabled. Any exception is swallowed, so update 14 still reaches the
                        // view.
                        try {
                            val appDelegate = BaseAppDelegate.getInstance()
                            if (appDelegate != null && appDelegate.diagnosticsEnabled) {
                                EventTracker.trackEvent("save_preferred_airport-TRIP_CREATION", null)
                            }
                        } catch (e: Exception) {
                            // tracking failures are ignored
                            e.message
                            BaseAppDelegate.getInstance()
                        }

                        view?.update(what = 14)
                    }

                    251 -> {

                        view?.update(what = 13)

                        view?.update(what = 15)
                    }

                    277 -> {

                        // Counted by the decrement, though no method here submits 277.
                        itineraryPage = responseHolder.getItineraryPageLayout()

                        pendingRequests--

                        view?.update(what = 2)

                        view?.update(response, 11)
                    }
                }
            }
    }

    /** The traveller's home airport (request 233); the reply tells the view with update 14. */
    fun saveHomeAirport(code: String?) {
        val params = HashMap<String, Any?>()
        // For code "ABC" the body is {"home_airport_code":"ABC"}; with a null code, org.json drops
        // the key and the body is {}.
        params["json"] = org.json.JSONObject().put("home_airport_code", code).toString()
        callbacks.submitCreate(233, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", params, "", 0)
    }

     /**
      * The destination countries of the trip request form (248). Like the banners, it is not counted in
      * pendingRequests: its reply hands the view update 10 only.
      */
     fun loadCountries() {
        // No filters or query are sent, so the reply lists every country the service returns.
        callbacks.submitFetch(
            248,
            "",
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            HashMap<String, Any?>(),
            "",
            0
        )
    }
}
