package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.binding.FormBinding
import app.common.JsonHelper
import app.expense.listeners2.ExpenseCheckedListener
import app.expense.listeners2.PlaceFetchCallback
import app.expense.listeners2.RecordMileageErrorHandler
import app.geofence.ResultDispatcher
import app.collections.CollectionUtils
import app.collections.CollectionUtils2
import app.home.ExpenseClickListener
import app.network2.RequestSender
import cf.ContextListener
import clientapi.expenses.MileageDetails
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.zoho.expense.R
import json.AppLogger
import listeners.RequestHandler
import model.expense.LocationCoordinates
import org.json.JSONArray
import org.json.JSONObject
import util.AddressDetailsType

class RecordMileage : BaseRecordExpense(), RequestHandler, BaseRecordExpense.ExpenseActionListener, ContextListener {

    var isAddressApiHandled: Boolean = false
    lateinit var mBinding: FormBinding
    var canEditDistance: Boolean = false

    val autoTrackListener = ExpenseCheckedListener(this)

    /**
     * Keeps three copies of an endpoint address in step: the expense field, the visible text, and
     * the raw JSON way_points entry. The start point is index 0 and the stop point is index 1. A
     * null or empty address is shown as "-" but stored as given.
     */
    fun updateAddress(data: String?, isStart: Boolean) {
        if (isStart) {
            state.expense?.gpsStartAddress = data
            mBinding.recordSection.addressSection.startClear.visibility = View.GONE
            if (!(data.isNullOrEmpty())) {
                mBinding.recordSection.addressSection.startText.setText(data)
            } else {
                mBinding.recordSection.addressSection.startText.setText("-")
            }
            val expenseObj = state.expense?.rawJson
            if (expenseObj != null) {
                // Returns null when rawJson has no way_points array or the entry is not an object,
                // so the raw JSON is left untouched. An array with fewer elements than the index
                // would throw from get.
                val addressArray = expenseObj["way_points"] as? JSONArray
                val obj = addressArray?.get(0) as? JSONObject
                obj?.put("address", state.expense?.gpsStartAddress)
            }

        } else {
            state.expense?.gpsStopAddress = data
            mBinding.recordSection.addressSection.stopClear.visibility = View.GONE
            if (!(data.isNullOrEmpty())) {
                mBinding.recordSection.addressSection.stopText.setText(data)
            } else {
                mBinding.recordSection.addressSection.stopText.setText("-")
            }
            val expenseObj = state.expense?.rawJson
            if (expenseObj != null) {
                val addressArray = expenseObj["way_points"] as? JSONArray
                val stopObj = addressArray?.get(1) as? JSONObject
                stopObj?.put("address", state.expense?.gpsStopAddress)
            }
        }
    }

    fun updateStopsView(canEdit: Boolean) {
        if (state.prefs.getBoolean("google_maps", false)) {
            // The route card is built only for a stored route with at least a start and an end,
            // and never for a GPS-tracked trip.
            if ((state.expense?.gpsWaypoints?.size ?: 0) > 1 && state.isFromGps == false) {

                for (stopDetail in state.expense?.gpsWaypoints.orEmpty()) {
                    val placeId = stopDetail.place_id ?: ""
                    // Use the cached address for this place if there is one, else fetch it from Places
                    val addressMapJson =
                        getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                            .getString("place_id_address_map", "{}")
                    val addressMapType = AddressDetailsType().type
                    val cachedAddressMap = AppLogger().fromJson<HashMap<String, LocationCoordinates>>(addressMapJson, addressMapType)
                    // A missing or blank cached address falls through to a Places fetch. The
                    // fetched result is applied to this stopDetail asynchronously by
                    // PlaceFetchCallback, so addresses set below may still be stale on this pass.
                    var coordinates: LocationCoordinates? = cachedAddressMap.get(placeId)
                    if (!(coordinates?.address.isNullOrEmpty())) {
                        stopDetail.address = coordinates?.address
                    } else {
                        val placeId = stopDetail.place_id ?: ""
                        val placeFields = CollectionUtils.toList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.PHOTO_METADATAS)
                        val request = FetchPlaceRequest.newInstance(placeId, placeFields)
                        // Places is initialized right before each client is created, so a fetch
                        // works even if the SDK was not set up earlier in this screen.
                        Places.initialize(
                            this@RecordMileage,
                            getString(R.string.map_api_key)
                        )
                        val placesClient = Places.createClient(this@RecordMileage)
                        placesClient.fetchPlace(request).addOnSuccessListener(ResultDispatcher(2, PlaceFetchCallback(this@RecordMileage, stopDetail))).addOnFailureListener(RecordMileageErrorHandler())
                    }
                }
                mileageViewBinding()?.routeStops?.stopsContainer?.visibility = View.VISIBLE
                mileageViewBinding()?.routeLayout?.visibility = View.VISIBLE
                mileageViewBinding()?.routeCard?.visibility = View.VISIBLE
                if (state.expense?.mileageType == "gmaps") {
                    mileageViewBinding()?.gmapsOptionLayout?.visibility = View.GONE
                } else {
                    mileageViewBinding()?.manualOptionLayout?.visibility = View.GONE
                }

                // Exactly 3 waypoints means one intermediate stop, shown inline as index 1 instead
                // of as a summary count.
                if (state.expense?.gpsWaypoints?.size == 3) {
                    mileageViewBinding()?.routeStops?.moreStopsLayout?.visibility = View.GONE
                    mileageViewBinding()?.routeStops?.middleStopLayout?.visibility = View.VISIBLE
                    // The background drawable is mutated before being cleared, so the change does
                    // not affect the shared drawable state that other views using the same
                    // resource may hold.
                    mileageViewBinding()?.routeStops?.stopsContainer?.getBackground()?.mutate()
                    mileageViewBinding()?.routeStops?.stopsContainer?.background = null
                    mileageViewBinding()?.routeStops?.stopsContainer?.setPadding(0, 0, 0, 0)
                    mileageViewBinding()?.routeStops?.middleStopAddress?.text = state.expense?.gpsWaypoints?.get(1)?.address
                } else {
                    // Waypoint counts of 4 or more collapse the middle into a tappable summary
                    // chip. A count of 2 hides both middle views and clears the chip styling.
                    if ((state.expense?.gpsWaypoints?.size ?: 0) - 3 > 0) {
                        mileageViewBinding()?.routeStops?.moreStopsLayout?.visibility = View.VISIBLE
                        mileageViewBinding()?.routeStops?.middleStopLayout?.visibility = View.GONE
                        mileageViewBinding()?.routeStops?.stopsContainer?.setBackgroundResource(R.drawable.chips_common_curved_corners)
                        mileageViewBinding()?.routeStops?.stopsContainer?.setPadding(30, 30, 30, 30)
                        // Shows the count of intermediate stops, excluding start and end: 5
                        // waypoints give "3 Stops". This branch is reached only with 4 or more
                        // waypoints, so the count is at least 2.
                        mileageViewBinding()?.routeStops?.moreStopsCount?.text = ((state.expense?.gpsWaypoints?.size ?: 0) - 2).toString() + " " + "Stops"
                        mileageViewBinding()?.routeStops?.stopsContainer?.setOnClickListener(ExpenseClickListener(5,this))
                    } else {
                        mileageViewBinding()?.routeStops?.moreStopsLayout?.visibility = View.GONE
                        mileageViewBinding()?.routeStops?.middleStopLayout?.visibility = View.GONE
                        mileageViewBinding()?.routeStops?.stopsContainer?.getBackground()?.mutate()
                        mileageViewBinding()?.routeStops?.stopsContainer?.background = null
                        mileageViewBinding()?.routeStops?.stopsContainer?.setPadding(0, 0, 0, 0)
                    }
                }

                mileageViewBinding()?.routeStops?.startAddress?.text = state.expense?.gpsWaypoints?.get(0)?.address
                mileageViewBinding()?.routeStops?.endAddress?.text = CollectionUtils2.lastItem(state.expense?.gpsWaypoints)?.address

                if (state.expense != null) {
                    state.expense?.gpsWaypoints?.get(0)?.place_id
                }
                if (state.expense != null) {
                    CollectionUtils2.lastItem(state.expense?.gpsWaypoints)?.place_id
                }
                // Google Maps routes get their distance from the route, so manual distance editing
                // is shown disabled.
                if (state.expense?.mileageType == "gmaps") {
                    mileageViewBinding()?.routeDistance?.text = state.expense?.distance
                    mBinding.mileageSection.editButton.isEnabled = false
                    mBinding.mileageSection.editIcon.setAlpha(0.5F)
                    mBinding.mileageSection.editButton.setAlpha(0.5F)
                }

                // In edit mode the route JSON is sent to recompute route details from the server.
                // Otherwise the existing details are rendered directly.
                if (canEdit) {
                    mileageViewBinding()?.editActions?.visibility = View.VISIBLE
                    mileageViewBinding()?.editActionsDivider?.visibility = View.VISIBLE
                    mileageViewBinding()?.routeCard?.isEnabled = false
                    mileageViewBinding()?.viewActions?.visibility = View.GONE

                    val entry = state
                    val reqParams = HashMap<String, String>()
                    reqParams.put("json", JsonHelper.buildRouteJson(entry.expense?.gpsWaypoints))
                    RequestSender.sendRequest(entry.requestController, 267, null, null, null, null, null, reqParams, null, 446)
                } else {
                    updateRouteDetails()
                }
            } else if (state.isFromGps == false) {
                mileageViewBinding()?.routeLayout?.visibility = View.VISIBLE
                mileageViewBinding()?.routeCard?.visibility = View.GONE
                if (state.expense?.mileageType == "gmaps") {
                    mileageViewBinding()?.gmapsOptionLayout?.visibility = View.VISIBLE
                    mileageViewBinding()?.manualOptionLayout?.visibility = View.GONE
                } else {
                    mileageViewBinding()?.manualOptionLayout?.visibility = View.VISIBLE
                    mileageViewBinding()?.gmapsOptionLayout?.visibility = View.GONE
                }
            }
        }
    }



    /**
     * Null data clears the rate and marks the state clean. Non-null data stores the rate and marks
     * the state dirty. Both paths then refresh the distance view to match.
     */
    fun applyMileageData(data: MileageDetails?) {
        if (data != null) {
            // The recorded-so-far banner appears only when there is a comment to show and a
            // mileage band or a positive travel limit is configured.
            if (!data.comment.isNullOrEmpty() && (state.prefs.getBoolean(
                    "mileage_band",
                    false
                ) || state.prefs.getInt("distance_travel_limit", 0) > 0)
            ) {
                mBinding.mileageSection.recordedContainer.visibility = View.VISIBLE
                mBinding.mileageSection.unrecordedContainer.visibility = View.GONE
                mBinding.mileageSection.recordedText.text =
                    requireResources().getString(R.string.ze_mileage_recorded_so_far, data.comment)
            } else {
                mBinding.mileageSection.recordedContainer.visibility = View.GONE
            }
            state.expense?.mileageRate = data.customer
            state.expense?.mileageRateFormatted = data.startLocation
            state.isDirty = true
        } else {
            mBinding.mileageSection.recordedContainer.visibility = View.GONE
            state.isDirty = false
            state.expense?.mileageRate = ""
            state.expense?.mileageRateFormatted = ""
        }
        updateDistanceView()

    }

    /**
     * An empty rate shows a dimmed, disabled "0". A non-empty rate is shown, but the field is
     * re-enabled only when canEditDistance is true. Otherwise it keeps whatever alpha and enabled
     * state it already had.
     */
    fun updateDistanceView() {
        if (TextUtils.isEmpty(state.expense?.mileageRate)) {
            mBinding.mileageSection.distanceText.setText("0")
            mBinding.mileageSection.distanceText.setAlpha(0.4F)
            mBinding.mileageSection.distanceLabel.setAlpha(0.3F)
            mBinding.mileageSection.distanceUnit.setAlpha(0.4F)
            mBinding.mileageSection.distanceText.setEnabled(false)

        } else {
            mBinding.mileageSection.distanceText.setText(state.expense?.mileageRate)
            if (canEditDistance == true) {
                mBinding.mileageSection.distanceText.setAlpha(1F)
                mBinding.mileageSection.distanceLabel.setAlpha(1F)
                mBinding.mileageSection.distanceUnit.setAlpha(1F)
                mBinding.mileageSection.distanceText.setEnabled(true)
            }
        }
    }
}
