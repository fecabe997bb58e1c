/*
 * Holds one trip record and moves it between three forms. Gson fills the annotated properties from
 * server JSON, and the cursor constructor fills a subset of them from one row of a local table.
 * constructJson turns the editable parts back into a JSON request string. The cursor path picks
 * one of three loaders by a table code; all three read the same column names and put currency,
 * rate and amount into the nested budget object, not the top-level budget fields. constructJson
 * writes the trip-level keys, budget, other travellers and custom fields, then hands each selected
 * itinerary to parseItineraryItems, which adds the common keys plus one nested object for its
 * travel mode.
 */
package model.trips.tripDetails

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import java.io.Serializable
import model.common.CustomStatus
import model.settings.ApprovalPathItem
import model.settings.PolicyViolations
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements Serializable, so Java serialization of an instance also needs every non-transient
 * property type to be serializable.
 */
class TripDetails : Serializable {

    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null

    /**
     * The six per-mode option lists (bus, train, car, air, ferry, hotel) are filled only through
     * JSON; neither the cursor loaders nor constructJson read or write them.
     */
    @SerializedName("bus_travel_option")
    var bus_travel_option: ArrayList<TripItineraryOptions>? = null

    @SerializedName("train_travel_option")
    var train_travel_option: ArrayList<TripItineraryOptions>? = null

    @SerializedName("car_rental_option")
    var car_rental_option: ArrayList<TripItineraryOptions>? = null

    @SerializedName("approver_photo_url")
    var approver_photo_url: String? = null

    /**
     * Has no SerializedName, so Gson matches it by the property name itself unless a naming policy
     * is set. The default 0 stays when the key is absent.
     */
    var warningViolation: Int = 0

    @SerializedName("approval_path")
    var approval_path: ArrayList<ApprovalPathItem>? = null

    /**
     * Cancelled and rescheduled itineraries share the ItinerariesItem type, but constructJson
     * serializes only the itineraries list, never these two.
     */
    @SerializedName("cancelled_itineraries")
    var cancelledItineraries: ArrayList<ItinerariesItem>? = null

    @SerializedName("rescheduled_itineraries")
    var rescheduledItineraries: ArrayList<ItinerariesItem>? = null

    @SerializedName("status_formatted")
    var statusFormatted: String? = null

    @SerializedName("approver_id")
    var approverId: String? = null

    @SerializedName("adhoc_approver_notes")
    var adhocApproverNotes: String? = null

    @SerializedName("note_to_approver")
    var note_to_approver: String? = null

    @SerializedName("approver_name")
    var approverName: String? = null

    @SerializedName("travel_type")
    var travelType: String? = null

    @SerializedName("trip_type")
    var trip_type: String? = null

    @SerializedName("trip_statuses")
    var trip_statuses: ArrayList<CustomStatus>? = null

    @SerializedName("can_select_options")
    var can_select_options: Boolean? = null

    @SerializedName("meal_preference")
    var mealPreference: String? = null

    @SerializedName("seat_preference")
    var seatPreference: String? = null

    @SerializedName("submitter_email")
    var submitterEmail: String? = null

    @SerializedName("approver_email")
    var approverEmail: String? = null

    @SerializedName("next_approver_email")
    var nextApproverEmail: String? = null

    @SerializedName("created_time")
    var createdTime: String? = null

    @SerializedName("end_date_formatted")
    var endDateFormatted: String? = null

    @SerializedName("customer_name")
    var customerName: String? = null

    @SerializedName("customer_id")
    var customerId: String? = null

    @SerializedName("destination_country")
    var destinationCountry: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("created_by_id")
    var createdById: String? = null

    @SerializedName("meal_preference_formatted")
    var mealPreferenceFormatted: String? = null

    @SerializedName("is_visa_required")
    var isVisaRequired: Boolean? = null

    @SerializedName("seat_preference_formatted")
    var seatPreferenceFormatted: String? = null

    @SerializedName("air_travel_option")
    var air_travel_option: ArrayList<TripItineraryOptions>? = null

    @SerializedName("price_precision")
    var pricePrecision: Int? = null

    @SerializedName("ferry_travel_option")
    var ferry_travel_option: ArrayList<TripItineraryOptions>? = null

    @SerializedName("hotel_reservation_option")
    var hotel_reservation_option: ArrayList<TripItineraryOptions>? = null

    @SerializedName("next_approver_name")
    var nextApproverName: String? = null

    @SerializedName("is_international")
    var isInternational: Boolean? = null

    @SerializedName("budget_amount_formatted")
    var budgetAmountFormatted: String? = null

    /**
     * Non-null with a default of 0. Because the class has a no-argument constructor, Gson keeps
     * this 0 when the key is missing from the JSON.
     */
    @SerializedName("unrefunded_advance_count")
    var unrefundedAdvanceCount: Int = 0

    @SerializedName("destination_country_formatted")
    var destinationCountryFormatted: String? = null

    /**
     * The top-level exchangeRate, currencyId and budgetAmount are separate from the fields inside
     * budget. The cursor loaders and constructJson use only budget's fields, so these stay as Gson
     * set them.
     */
    @SerializedName("exchange_rate")
    var exchangeRate: Double? = null

    @SerializedName("sub_status")
    var sub_status: String? = null

    @SerializedName("sub_status_formatted")
    var sub_status_formatted: String? = null

    @SerializedName("submitter_photo_url")
    var submitterPhotoUrl: String? = null

    @SerializedName("departure")
    var departure: String? = null

    @SerializedName("end_date")
    var endDate: String? = null

    @SerializedName("policy_name")
    var policy_name: String? = null

    @SerializedName("policy_id")
    var policy_id: String? = null

    /**
     * A non-null Double defaulting to 0.0, unlike the nullable amount-related fields. Nothing in
     * this class copies it into budget.amount or back.
     */
    @SerializedName("budget_amount")
    var budgetAmount: Double = 0.0

    /**
     * Starts as a fresh Budget, so the cursor loaders' budget?. assignments land in it. If Gson
     * reads an explicit null for "budget", constructJson still writes an empty budget object.
     */
    @SerializedName("budget")
    var budget: Budget? = Budget()

    @SerializedName("status")
    var status: String? = null

    @SerializedName("travel_details")
    var travelDetails: TravelDetails? = null

    @SerializedName("is_billable")
    var isBillable: Boolean? = null

    @SerializedName("destination_state")
    var destinationState: String? = null

    @SerializedName("start_date_formatted")
    var startDateFormatted: String? = null

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("is_archived")
    var isArchived: Boolean? = null

    @SerializedName("currency_id")
    var currencyId: String? = null

    @SerializedName("destination_city")
    var destinationCity: String? = null

    @SerializedName("destination_country_code")
    var destinationCountryCode: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Serialized in list order by constructJson; each entry becomes either a customer-contact pair
     * or a user id, depending on whether its customerId is set.
     */
    @SerializedName("other_travellers")
    var otherTravellers: ArrayList<OtherTravellersItem>? = null

    /**
     * Has no SerializedName, so Gson maps it by its own name; the same holds for the three boolean
     * flags and custom_approval further down.
     */
    var policy_violations: ArrayList<PolicyViolations>? = null

    @SerializedName("currency_code")
    var currencyCode: String? = null

    @SerializedName("project_id")
    var projectId: String? = null

    @SerializedName("project_name")
    var projectName: String? = null

    @SerializedName("trip_number")
    var tripNumber: String? = null

    @SerializedName("trip_id")
    var tripId: String? = null

    @SerializedName("trip_name")
    var trip_name: String? = null

    /**
     * Only entries whose travelMode is one of flight, hotel, car, bus, train or ferry, and is also
     * listed in constructJson's travelModes argument, reach the request.
     */
    @SerializedName("itineraries")
    var itineraries: ArrayList<ItinerariesItem>? = null

    @SerializedName("business_purpose")
    var businessPurpose: String? = null

    @SerializedName("submitter_name")
    var submitterName: String? = null

    /**
     * Plain non-null flags defaulting to false, filled only by deserialization or direct
     * assignment; no method in this class reads them.
     */
    var is_trip_option_change_selection_disabled: Boolean = false

    var is_cost_approval_enabled: Boolean = false

    @SerializedName("custom_fields")
    var customFields: List<CustomField>? = null

    @SerializedName("booking_type")
    var bookingType: String? = null

    /**
     * Compared in constructJson: for one specific value the itineraries key is left out of the
     * request entirely.
     */
    @SerializedName("from_source")
    var fromSource: String? = null

    var is_trip_option_enabled: Boolean = false

    @SerializedName("comments")
    var comments: ArrayList<CommentDetails>? = null

    var custom_approval: String? = null

    /**
     * A no-argument constructor lets Gson build instances with the property initializers applied,
     * such as budget = Budget() and the zero and false defaults.
     */
    constructor() : super()

    // tableType selects the source table: 182 recent trips, 125 trip approvals, anything else trips
    constructor(tableType: Int = 113, cursor: Cursor) : this() {
        // Every loader reads only the cursor's current row, so the caller must move the cursor
        // onto a valid row before constructing. The default 113 also falls to the trips-table
        // loader, as does any value other than 182 and 125.
        when (tableType) {
            182 -> loadDataFromRecentTripsTable(cursor)
            125 -> loadDataFromTripsApprovalsTable(cursor)
            else -> loadDataFromTripsTable(cursor)
        }
    }

    /**
     * Reads each value by column name from the current row. budget is still the Budget created by
     * its initializer when this runs, so the four budget columns always land in it.
     */
    private fun loadDataFromRecentTripsTable(cursor: Cursor) {
        tripId =
            cursor.getString(cursor.getColumnIndex("trip_id"))
        trip_name =
            cursor.getString(cursor.getColumnIndex("trip_name"))
        trip_type =
            cursor.getString(cursor.getColumnIndex("trip_type"))
        // Stored flags become true only for a positive integer: 1 gives true, while 0 or -1 gives
        // false. The three boolean columns are never left null by this path.
        isInternational = !(cursor.getInt(cursor.getColumnIndex("is_international")) <= 0)
        isVisaRequired = !(cursor.getInt(cursor.getColumnIndex("is_visa_required")) <= 0)
        startDate =
            cursor.getString(cursor.getColumnIndex("start_date"))
        startDateFormatted =
            cursor.getString(cursor.getColumnIndex("start_date_formatted"))
        endDate =
            cursor.getString(cursor.getColumnIndex("end_date"))
        endDateFormatted =
            cursor.getString(cursor.getColumnIndex("end_date_formatted"))
        tripNumber =
            cursor.getString(cursor.getColumnIndex("trip_number"))
        businessPurpose =
            cursor.getString(cursor.getColumnIndex("business_purpose"))
        notes =
            cursor.getString(cursor.getColumnIndex("notes"))
        departure =
            cursor.getString(cursor.getColumnIndex("departure"))
        destinationCountry =
            cursor.getString(cursor.getColumnIndex("destination_country"))
        destinationCountryFormatted =
            cursor.getString(cursor.getColumnIndex("destination_country_formatted"))
        destinationState =
            cursor.getString(cursor.getColumnIndex("destination_state"))
        destinationCity =
            cursor.getString(cursor.getColumnIndex("destination_city"))
        mealPreference =
            cursor.getString(cursor.getColumnIndex("meal_preference"))
        mealPreferenceFormatted =
            cursor.getString(cursor.getColumnIndex("meal_preference_formatted"))
        seatPreference =
            cursor.getString(cursor.getColumnIndex("seat_preference"))
        seatPreferenceFormatted =
            cursor.getString(cursor.getColumnIndex("seat_preference_formatted"))
        isBillable = !(cursor.getInt(cursor.getColumnIndex("is_billable")) <= 0)
        customerId =
            cursor.getString(cursor.getColumnIndex("customer_id"))
        projectId =
            cursor.getString(cursor.getColumnIndex("project_id"))
        projectName =
            cursor.getString(cursor.getColumnIndex("project_name"))
        customerName =
            cursor.getString(cursor.getColumnIndex("customer_name"))
        // Currency, exchange rate and amount go into the nested budget object, which is where
        // constructJson reads them from; the top-level currencyId, exchangeRate and budgetAmount
        // are not set here.
        budget?.currencyId =
            cursor.getString(cursor.getColumnIndex("currency_id"))
        budget?.exchangeRate =
            cursor.getDouble(cursor.getColumnIndex("exchange_rate"))
        budget?.amount =
            cursor.getDouble(cursor.getColumnIndex("budget_amount"))
        budget?.amountFormatted =
            cursor.getString(cursor.getColumnIndex("budget_amount_formatted"))
        status =
            cursor.getString(cursor.getColumnIndex("status"))
        statusFormatted =
            cursor.getString(cursor.getColumnIndex("status_formatted"))
        sub_status =
            cursor.getString(cursor.getColumnIndex("sub_status"))
        sub_status_formatted =
            cursor.getString(cursor.getColumnIndex("sub_status_formatted"))
        submitterName =
            cursor.getString(cursor.getColumnIndex("submitter_name"))
        submitterPhotoUrl =
            cursor.getString(cursor.getColumnIndex("submitter_photo_url"))
    }

    /**
     * Reads exactly the same column names in the same order as the other two loaders and only
     * differs in layout. When a column is added, keep the three loaders in step so every table
     * code fills the same properties.
     */
    private fun loadDataFromTripsApprovalsTable(cursor: Cursor) {
        tripId = cursor.getString(
            cursor.getColumnIndex(
                "trip_id"
            )
        )
        trip_name =
            cursor.getString(cursor.getColumnIndex("trip_name"))
        trip_type =
            cursor.getString(cursor.getColumnIndex("trip_type"))
        // Same positive-means-true rule as the other loaders: a stored 0 or any negative value
        // yields false.
        isInternational = !(cursor.getInt(
            cursor.getColumnIndex(
                "is_international"
            )
        ) <= 0)
        isVisaRequired = !(cursor.getInt(
            cursor.getColumnIndex(
                "is_visa_required"
            )
        ) <= 0)
        startDate =
            cursor.getString(cursor.getColumnIndex("start_date"))
        startDateFormatted =
            cursor.getString(cursor.getColumnIndex("start_date_formatted"))
        endDate =
            cursor.getString(cursor.getColumnIndex("end_date"))
        endDateFormatted =
            cursor.getString(cursor.getColumnIndex("end_date_formatted"))
        tripNumber =
            cursor.getString(cursor.getColumnIndex("trip_number"))
        businessPurpose = cursor.getString(
            cursor.getColumnIndex(
                "business_purpose"
            )
        )
        notes =
            cursor.getString(cursor.getColumnIndex("notes"))
        departure =
            cursor.getString(cursor.getColumnIndex("departure"))
        destinationCountry = cursor.getString(
            cursor.getColumnIndex(
                "destination_country"
            )
        )
        destinationCountryFormatted = cursor.getString(
            cursor.getColumnIndex(
                "destination_country_formatted"
            )
        )
        destinationState = cursor.getString(
            cursor.getColumnIndex(
                "destination_state"
            )
        )
        destinationCity = cursor.getString(
            cursor.getColumnIndex(
                "destination_city"
            )
        )
        mealPreference = cursor.getString(
            cursor.getColumnIndex(
                "meal_preference"
            )
        )
        mealPreferenceFormatted = cursor.getString(
            cursor.getColumnIndex(
                "meal_preference_formatted"
            )
        )
        seatPreference = cursor.getString(
            cursor.getColumnIndex(
                "seat_preference"
            )
        )
        seatPreferenceFormatted = cursor.getString(
            cursor.getColumnIndex(
                "seat_preference_formatted"
            )
        )
        isBillable = !(cursor.getInt(
            cursor.getColumnIndex(
                "is_billable"
            )
        ) <= 0)
        customerId = cursor.getString(
            cursor.getColumnIndex(
                "customer_id"
            )
        )
        projectId =
            cursor.getString(cursor.getColumnIndex("project_id"))
        projectName =
            cursor.getString(cursor.getColumnIndex("project_name"))
        customerName = cursor.getString(
            cursor.getColumnIndex(
                "customer_name"
            )
        )
        budget?.currencyId =
            cursor.getString(cursor.getColumnIndex("currency_id"))
        budget?.exchangeRate =
            cursor.getDouble(cursor.getColumnIndex("exchange_rate"))
        budget?.amount =
            cursor.getDouble(cursor.getColumnIndex("budget_amount"))
        budget?.amountFormatted = cursor.getString(
            cursor.getColumnIndex(
                "budget_amount_formatted"
            )
        )
        status =
            cursor.getString(cursor.getColumnIndex("status"))
        statusFormatted =
            cursor.getString(cursor.getColumnIndex("status_formatted"))
        sub_status =
            cursor.getString(cursor.getColumnIndex("sub_status"))
        sub_status_formatted = cursor.getString(
            cursor.getColumnIndex(
                "sub_status_formatted"
            )
        )
        submitterName = cursor.getString(
            cursor.getColumnIndex(
                "submitter_name"
            )
        )
        submitterPhotoUrl = cursor.getString(
            cursor.getColumnIndex(
                "submitter_photo_url"
            )
        )
    }

    /**
     * Also the fallback for any unrecognised table code. Like the other loaders, it leaves
     * travelType, destinationCountryCode, description, approverId, itineraries, otherTravellers
     * and customFields unset. A cursor-built instance therefore sends none of those until they are
     * assigned.
     */
    private fun loadDataFromTripsTable(cursor: Cursor) {
        tripId = cursor.getString(cursor.getColumnIndex("trip_id"))
        trip_name =
            cursor.getString(cursor.getColumnIndex("trip_name"))
        trip_type =
            cursor.getString(cursor.getColumnIndex("trip_type"))
        isInternational = !(cursor.getInt(cursor.getColumnIndex("is_international")) <= 0)
        isVisaRequired = !(cursor.getInt(cursor.getColumnIndex("is_visa_required")) <= 0)
        startDate =
            cursor.getString(cursor.getColumnIndex("start_date"))
        startDateFormatted =
            cursor.getString(cursor.getColumnIndex("start_date_formatted"))
        endDate =
            cursor.getString(cursor.getColumnIndex("end_date"))
        endDateFormatted =
            cursor.getString(cursor.getColumnIndex("end_date_formatted"))
        tripNumber =
            cursor.getString(cursor.getColumnIndex("trip_number"))
        businessPurpose =
            cursor.getString(cursor.getColumnIndex("business_purpose"))
        notes =
            cursor.getString(cursor.getColumnIndex("notes"))
        departure =
            cursor.getString(cursor.getColumnIndex("departure"))
        destinationCountry =
            cursor.getString(cursor.getColumnIndex("destination_country"))
        destinationCountryFormatted =
            cursor.getString(cursor.getColumnIndex("destination_country_formatted"))
        destinationState =
            cursor.getString(cursor.getColumnIndex("destination_state"))
        destinationCity =
            cursor.getString(cursor.getColumnIndex("destination_city"))
        mealPreference =
            cursor.getString(cursor.getColumnIndex("meal_preference"))
        mealPreferenceFormatted =
            cursor.getString(cursor.getColumnIndex("meal_preference_formatted"))
        seatPreference =
            cursor.getString(cursor.getColumnIndex("seat_preference"))
        seatPreferenceFormatted =
            cursor.getString(cursor.getColumnIndex("seat_preference_formatted"))
        isBillable = !(cursor.getInt(cursor.getColumnIndex("is_billable")) <= 0)
        customerId =
            cursor.getString(cursor.getColumnIndex("customer_id"))
        projectId =
            cursor.getString(cursor.getColumnIndex("project_id"))
        projectName =
            cursor.getString(cursor.getColumnIndex("project_name"))
        customerName =
            cursor.getString(cursor.getColumnIndex("customer_name"))
        budget?.currencyId =
            cursor.getString(cursor.getColumnIndex("currency_id"))
        budget?.exchangeRate =
            cursor.getDouble(cursor.getColumnIndex("exchange_rate"))
        budget?.amount =
            cursor.getDouble(cursor.getColumnIndex("budget_amount"))
        budget?.amountFormatted =
            cursor.getString(cursor.getColumnIndex("budget_amount_formatted"))
        status =
            cursor.getString(cursor.getColumnIndex("status"))
        statusFormatted =
            cursor.getString(cursor.getColumnIndex("status_formatted"))
        sub_status =
            cursor.getString(cursor.getColumnIndex("sub_status"))
        sub_status_formatted =
            cursor.getString(cursor.getColumnIndex("sub_status_formatted"))
        submitterName =
            cursor.getString(cursor.getColumnIndex("submitter_name"))
        submitterPhotoUrl =
            cursor.getString(cursor.getColumnIndex("submitter_photo_url"))
    }

    /**
     * Builds one itinerary object. The common keys come first, then one nested object named after
     * travelMode. A travelMode that matches none of the six branches, including null, yields only
     * the common keys.
     */
    private fun parseItineraryItems(s: ItinerariesItem, index: Int, isCreate: Boolean): JSONObject {

        val json = JSONObject()

        // itinerary_id is sent only for an itinerary that already has a non-empty id; a null or
        // empty id leaves the key out.
        if (!s.itineraryId.isNullOrEmpty()) json.put(
            "itinerary_id",
            s.itineraryId
        )
        // order is the running position assigned by constructJson across all modes. For example,
        // the first hotel after two flights gets 2.
        json.put("order", index)
        // org.json removes a key when put is given a null value, so a null travelMode, bookingType
        // or description is absent from the output rather than written as JSON null.
        json.put("travel_mode", s.travelMode)
        // The cast routes the nullable Boolean to the Object overload of put, so a null value
        // drops the key instead of failing.
        json.put("is_personal_travel", s.isPersonalTravel as Any?)
        json.put("booking_type", s.bookingType)
        json.put("description", s.description)

        // Assigned at most once per call because only one when branch runs, which lets it stay a
        // val shared by every branch.
        val itemObj: JSONArray?
        when (s.travelMode) {
            "flight" -> {
                // If s.flight is null, every put below receives null and is skipped, yet an empty
                // "flight" object is still attached; the other five branches behave the same way.
                val flightJObj = JSONObject()
                flightJObj.put("departure_airport_code", s.flight?.departureAirportCode)
                flightJObj.put("arrival_airport_code", s.flight?.arrivalAirportCode)
                flightJObj.put("departure_date", s.flight?.departureDate)
                flightJObj.put("arrival_date", s.flight?.arrivalDate)
                flightJObj.put("departure_country_code", s.flight?.departureCountryCode)
                flightJObj.put("arrival_country_code", s.flight?.arrivalCountryCode)
                flightJObj.put("meal_type", s.flight?.mealType)
                flightJObj.put("seat_type", s.flight?.seatType)
                // The request key here is "class", taken from flightClass.
                flightJObj.put("class", s.flight?.flightClass)
                flightJObj.put("time_preference", s.flight?.timePreference)

                // A null custom-field list omits the key; an empty list produces an empty array.
                // Entries are converted in list order by each field's constructCfJsonObj.
                if (s.flight?.customFields != null) {
                    itemObj = JSONArray()
                    for (i in s.flight?.customFields!!.indices) {
                        itemObj.put(s.flight?.customFields!!.get(i).constructCfJsonObj())
                    }
                    flightJObj.put("custom_fields", itemObj)
                }

                json.put("flight", flightJObj)
            }
            "car" -> {
                val carJObj = JSONObject()
                carJObj.put("pick_up_location", s.car?.pickUpLocation)
                carJObj.put("pick_up_country_code", s.car?.pickUpCountryCode)
                carJObj.put("pick_up_date", s.car?.pickUpDate)
                carJObj.put("drop_off_location", s.car?.dropOffLocation)
                carJObj.put("drop_off_country_code", s.car?.dropOffCountryCode)
                carJObj.put("drop_off_date", s.car?.dropOffDate)
                // Times are sent only when non-empty, combined with their date as the date, one
                // space, then the time. For example, date D and time T give "D T", while
                // pick_up_date is still sent on its own.
                if(!s.car?.pickUpTime.isNullOrEmpty()) carJObj.put("pick_up_time", "${s.car?.pickUpDate} ${s.car?.pickUpTime}")
                if(!s.car?.dropOffTime.isNullOrEmpty()) carJObj.put("drop_off_time", "${s.car?.dropOffDate} ${s.car?.dropOffTime}")
                carJObj.put("car_type", s.car?.carType)
                carJObj.put("driver_type", s.car?.driverType)
                if (s.car?.customFields != null) {
                    itemObj = JSONArray()
                    for (i in s.car?.customFields!!.indices) {
                        itemObj.put(s.car?.customFields!!.get(i).constructCfJsonObj())
                    }
                    carJObj.put("custom_fields", itemObj)
                }
                json.put("car", carJObj)
            }
            "bus" -> {
                // Bus, train and ferry objects carry the same six keys: departure and arrival
                // city, date and country code.
                val busJObj = JSONObject()
                busJObj.put("departure_city", s.bus?.departureCity)
                busJObj.put("departure_date", s.bus?.departureDate)
                busJObj.put("arrival_city", s.bus?.arrivalCity)
                busJObj.put("arrival_date", s.bus?.arrivalDate)
                busJObj.put("departure_country_code", s.bus?.departureCountryCode)
                busJObj.put("arrival_country_code", s.bus?.arrivalCountryCode)
                if (s.bus?.customFields != null) {
                    itemObj = JSONArray()
                    for (i in s.bus?.customFields!!.indices) {
                        itemObj.put(s.bus?.customFields!!.get(i).constructCfJsonObj())
                    }
                    busJObj.put("custom_fields", itemObj)
                }
                json.put("bus", busJObj)
            }
            "hotel" -> {
                val hotelJObj = JSONObject()
                hotelJObj.put("check_in_date", s.hotel?.checkInDate)
                hotelJObj.put("check_out_date", s.hotel?.checkOutDate)
                // Check-in and check-out times use the same date-space-time joining as car pick-up
                // and drop-off, and are skipped when the time is null or empty.
                if(!s.hotel?.checkInTime.isNullOrEmpty()) hotelJObj.put("check_in_time", "${s.hotel?.checkInDate} ${s.hotel?.checkInTime}")
                if(!s.hotel?.checkOutTime.isNullOrEmpty()) hotelJObj.put("check_out_time", "${s.hotel?.checkOutDate} ${s.hotel?.checkOutTime}")
                hotelJObj.put("city", s.hotel?.city)
                // Unlike the other modes, the hotel carries a single city and country_code rather
                // than a departure and arrival pair.
                hotelJObj.put("country_code", s.hotel?.country_code)
                if (s.hotel?.customFields != null) {
                    itemObj = JSONArray()
                    for (i in s.hotel?.customFields!!.indices) {
                        itemObj.put(s.hotel?.customFields!!.get(i).constructCfJsonObj())
                    }
                    hotelJObj.put("custom_fields", itemObj)
                }

                json.put("hotel", hotelJObj)
            }
            "train" -> {
                val trainJOBJ = JSONObject()
                trainJOBJ.put("departure_city", s.train?.departureCity)
                trainJOBJ.put("departure_date", s.train?.departureDate)
                trainJOBJ.put("arrival_city", s.train?.arrivalCity)
                trainJOBJ.put("arrival_date", s.train?.arrivalDate)
                trainJOBJ.put("departure_country_code", s.train?.departureCountryCode)
                trainJOBJ.put("arrival_country_code", s.train?.arrivalCountryCode)
                if (s.train?.customFields != null) {
                    itemObj = JSONArray()
                    for (i in s.train?.customFields!!.indices) {
                        itemObj.put(s.train?.customFields!!.get(i).constructCfJsonObj())
                    }
                    trainJOBJ.put("custom_fields", itemObj)
                }
                json.put("train", trainJOBJ)
            }
            "ferry" -> {
                val ferryJObj = JSONObject()
                ferryJObj.put("departure_city", s.ferry?.departureCity)
                ferryJObj.put("departure_date", s.ferry?.departureDate)
                ferryJObj.put("arrival_city", s.ferry?.arrivalCity)
                ferryJObj.put("arrival_date", s.ferry?.arrivalDate)
                ferryJObj.put("departure_country_code", s.ferry?.departureCountryCode)
                ferryJObj.put("arrival_country_code", s.ferry?.arrivalCountryCode)

                if (s.ferry?.customFields != null) {
                    itemObj = JSONArray()
                    for (i in s.ferry?.customFields!!.indices) {
                        itemObj.put(s.ferry?.customFields!!.get(i).constructCfJsonObj())
                    }
                    ferryJObj.put("custom_fields", itemObj)
                }

                json.put("ferry", ferryJObj)
            }

        }
        // Returns the JSONObject itself; constructJson appends it to its itinerary array in the
        // order it calls this method.
        return json
    }

    /**
     * Returns the request body as a compact JSON string. travelModes filters itineraries: one is
     * serialized only if its mode is in this list, so a null list serializes none. skipItinerary
     * set to true drops the itineraries key altogether.
     */
    fun constructJson(isCreate: Boolean, travelModes: ArrayList<String>?,
                      skipItinerary:Boolean = false
    ): String {
        val json = JSONObject()
        // Nullable properties passed to put drop out of the output when null, so the request
        // carries only the keys that currently hold values.
        json.put("travel_type", travelType)
        json.put("is_visa_required", isVisaRequired)
        json.put("trip_name", trip_name)
        json.put("business_purpose", businessPurpose)
        json.put("start_date", startDate)
        json.put("end_date", endDate)
        json.put("departure", departure)
        json.put("is_billable", isBillable)
        json.put("customer_id", customerId)
        json.put("project_id", projectId)
        json.put("destination_country_code", destinationCountryCode)
        json.put("description", description)
        json.put("approver_id", approverId)

        // The budget object is always written. When budget is null, each value is null and the
        // result is an empty object; amount comes from budget.amount, never from budgetAmount.
        val budgetJson = JSONObject()
        budgetJson.put("currency_id", budget?.currencyId)
        budgetJson.put("amount", budget?.amount)
        budgetJson.put("exchange_rate", budget?.exchangeRate)
        json.put("budget", budgetJson)

        val otJson = JSONArray()
        // A null otherTravellers list omits the key, while an empty list sends an empty array.
        if (otherTravellers != null) {
            for (i in otherTravellers!!.indices) {
                val ot = JSONObject()
                // A traveller with customerId C1 and userId U1 becomes
                // {"customer_id":"C1","contact_person_id":"U1"}. With customerId null or empty it
                // becomes {"user_id":"U1"}, so userId fills one of two roles.
                if (!otherTravellers!!.get(i).customerId.isNullOrEmpty()) {
                    ot.put("customer_id", otherTravellers!!.get(i).customerId)
                    ot.put("contact_person_id", otherTravellers!!.get(i).userId)
                } else {
                    ot.put("user_id", otherTravellers!!.get(i).userId)
                }
                otJson.put(ot)
            }
            json.put("other_travellers", otJson)
        }

        // Null customFields omits the key; an empty list sends an empty array, built in list
        // order.
        if (customFields != null) {
            val itemArray = JSONArray()
            for (i in customFields!!.indices) {
                itemArray.put(customFields!!.get(i).constructCfJsonObj())
            }
            json.put("custom_fields", itemArray)
        }

        val itineraryJsonArray = JSONArray()

        // Itineraries are grouped by travel mode in a fixed order; index keeps counting across groups
        var index = 0

        // For itineraries listed as hotel, flight, car with travelModes flight and car, the flight
        // gets order 0, the car order 1, and the hotel is skipped. The output always runs flight,
        // hotel, car, bus, train, ferry, whatever the original list order is.
        if ((itineraries?.filter { it.travelMode == "flight" }?.size
                ?: 0) > 0 && (travelModes?.contains(
                "flight"
            ) == true)
        ) {
            // filter keeps the original relative order, so two flights are sent in the order they
            // appear in itineraries.
            itineraries?.filter { it.travelMode == "flight" }
                ?.forEach {
                    itineraryJsonArray.put(parseItineraryItems(it, index, isCreate))
                    index++
                }
        }

        if ((itineraries?.filter { it.travelMode == "hotel" }?.size
                ?: 0) > 0 && (travelModes?.contains(
                "hotel"
            ) == true)
        ) {
            itineraries?.filter { it.travelMode == "hotel" }
                ?.forEach {
                    itineraryJsonArray.put(parseItineraryItems(it, index, isCreate))
                    index++
                }
        }

        if ((itineraries?.filter { it.travelMode == "car" }?.size
                ?: 0) > 0 && (travelModes?.contains(
                "car"
            ) == true)
        ) {
            itineraries?.filter { it.travelMode == "car" }
                ?.forEach {
                    itineraryJsonArray.put(parseItineraryItems(it, index, isCreate))
                    index++
                }
        }

        if ((itineraries?.filter { it.travelMode == "bus" }?.size
                ?: 0) > 0 && (travelModes?.contains(
                "bus"
            ) == true)
        ) {
            itineraries?.filter { it.travelMode == "bus" }
                ?.forEach {
                    itineraryJsonArray.put(parseItineraryItems(it, index, isCreate))
                    index++
                }
        }

        if ((itineraries?.filter { it.travelMode == "train" }?.size
                ?: 0) > 0 && (travelModes?.contains(
                "train"
            ) == true)
        ) {
            itineraries?.filter { it.travelMode == "train" }
                ?.forEach {
                    itineraryJsonArray.put(parseItineraryItems(it, index, isCreate))
                    index++
                }
        }

        // Ferry is the last group, so its items take the highest order values. Modes outside these
        // six are never serialized.
        if ((itineraries?.filter { it.travelMode == "ferry" }?.size
                ?: 0) > 0 && (travelModes?.contains(
                "ferry"
            ) == true)
        ) {
            itineraries?.filter { it.travelMode == "ferry" }
                ?.forEach {
                    itineraryJsonArray.put(parseItineraryItems(it, index, isCreate))
                    index++
                }
        }

        // Unless fromSource has this value or skipItinerary is true, the key is always written,
        // even as an empty array. For example, a null travelModes still sends "itineraries": [].
        if (fromSource != "getthere" && !skipItinerary) {
            json.put("itineraries", itineraryJsonArray)
        }

        // policy_id and booking_type are added only when non-empty, so an empty string is treated
        // the same as null.
        if (!policy_id.isNullOrEmpty()) {
            json.put("policy_id", policy_id)
        }

        if (!bookingType.isNullOrEmpty()) {
            json.put("booking_type", bookingType)
        }

        // toString renders without indentation; the caller receives text, not the JSONObject, so
        // no further keys can be added after this point.
        return json.toString()
    }
}
