/*
 * Holds the state of the trip itinerary screen, read from the launching intent and then overridden
 * by any saved instance state. It sends itinerary-cancel and attachment-download requests through
 * the ApiController, and it receives their outcomes because it registers itself as that
 * controller's callback. Results and errors reach the attached view only, either through
 * handleForegroundRequest or through ForegroundRequestHandler.Defaults.handleResponse with numeric
 * codes chosen per request id. toBundle writes the same keys that init reads back. A companion
 * helper looks up a city's name, country and country code.
 */
package app.trip.itinerary

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.click.BasePresenter
import app.network2.NetworkCallback
import app.network2.RequestSender
import androidx.loader.content.CursorLoader as CursorQuery
import com.zoho.finance.model.AttachmentDetails
import database.ContractUris
import java.util.ArrayList
import java.util.HashMap
import requests.RequestOptions
import model.trips.tripDetails.ItinerariesItem
import model.trips.tripDetails.TripItineraryOptions
import model.trips.tripDetails.TripOptions
import api.ApiController
import response.ResponseHolder

class TripItineraryPresenter(intent: Intent?, val requestHelper: ApiController, savedInstanceState: Bundle?, private val preferences: SharedPreferences): BasePresenter<ForegroundRequestHandler>(), NetworkCallback
{
    companion object {
        @JvmStatic
        fun getLocationInfo(locationId:Long, context: Context): ArrayList<String?> {
            val locationInfoList=ArrayList<String?>()
            var cursor: Cursor?
            cursor = CursorQuery(context, Uri.withAppendedPath(ContractUris.CitiesContract.contentUri, locationId.toString()), null, null, null, null).loadInBackground()
            if (cursor != null && cursor.moveToFirst()) {
                val locationName = cursor.getString(cursor.getColumnIndex("text"))
                locationInfoList.add(locationName)

                val country = cursor.getString(cursor.getColumnIndex("country"))
                locationInfoList.add(country)
                val countryCode= cursor.getString(cursor.getColumnIndex("country_code"))
                locationInfoList.add(countryCode)
                cursor.moveToNext()
            }

            // The cursor is closed whether or not a row was found.
            cursor?.close()
            return locationInfoList
        }
    }
    // action and tripId are set only when an intent is given; reading them after a null intent
    // throws UninitializedPropertyAccessException.
    lateinit var action:String
    lateinit var tripId:String
    private var domesticTrip: Boolean=false
    private var entityId:String?=null
    var itineraries=ArrayList<ItinerariesItem>()
    var selectedOption:TripOptions?=null
    var tripItineraryOptions=TripItineraryOptions()
    var bundle_id: String?=null
    private var reschedule_or_cancel=false
    var selected=ArrayList<String>()

    /** The chosen options as the option request sends them: "a,b". */
    val optionIds: String
        get() = selected.joinToString(",")
    var rescheduled=HashMap<String,ItinerariesItem>()

    init {
        // Registering here routes this helper's responses to onResult and onError below.
        requestHelper.callback=this
        intent?.let{
            // A missing extra becomes the text "null" through toString, so action and tripId are
            // never null.
            action= it.getStringExtra("action").toString()
            tripId= it.getStringExtra("trip_id").toString()
            val isApproval = it.getBooleanExtra("is_approval", false)
            domesticTrip = it.getStringExtra("travel_type") == "domestic"

            if(!TextUtils.isEmpty(it.getStringExtra("entity_id"))) {
                entityId = it.getStringExtra("entity_id").toString()
            }
            // The intent must carry this extra; a missing or differently typed value makes the
            // cast throw.
            itineraries=it.getSerializableExtra("&detailedlist=true") as ArrayList<ItinerariesItem>

            // action decides which extra is read: "flight" and "ticket_details" fill
            // selectedOption, "select_option" and "change_option" fill tripItineraryOptions, and
            // any other value keeps the defaults.
            when (action) {
                "flight","ticket_details"->selectedOption=it.getSerializableExtra("selected") as TripOptions
                "select_option","change_option"->tripItineraryOptions=it.getSerializableExtra("select_option") as TripItineraryOptions
            }
        }

        // Saved values are applied after the intent's values, and the keys match toBundle;
        // reschedule_or_cancel must be present because it is cast to a non-null Boolean.
        savedInstanceState?.let{
            bundle_id =it["id"] as? String
            reschedule_or_cancel=it["reschedule_or_cancel"] as Boolean
            selected = it["selected"] as ArrayList<String>
            rescheduled = it["rescheduled"] as HashMap<String, ItinerariesItem>
        }

    }

    override fun onResult(requestId: Int, successObject: Any?, requestTag: String) {
        // Results are dropped when no view is attached.
        if (isViewAttached) {
            // itinerary cancel request
            if(requestId==246) {
                view?.let { view ->
                    ForegroundRequestHandler.Defaults.handleResponse(view, successObject, 8, 4)
                }
                return
            }
            view?.handleForegroundRequest(requestTag, 0, successObject)
        }
    }

    override fun onError(requestId: Int, errorObject: Any?) {
        if (isViewAttached) {
            // errorObject must be a ResponseHolder, since this cast runs before any dispatch; ids
            // with no branch below are ignored.
            val errorResult = errorObject as ResponseHolder
            when (requestId) {
                // 187 and 188 send the error with codes 2 and then 4, then null with 3; only 188
                // adds null with 5.
                187, 188 ->{
                    view?.let { view ->
                        ForegroundRequestHandler.Defaults.handleResponse(view, errorObject, 2, 4)
                    }
                    view?.let { view ->
                        ForegroundRequestHandler.Defaults.handleResponse(view, errorObject, 4, 4)
                    }

                    view?.let { view ->
                        ForegroundRequestHandler.Defaults.handleResponse(view, null, 3, 5)
                    }
                    if(requestId==188){
                        view?.let { view ->
                            ForegroundRequestHandler.Defaults.handleResponse(view, null, 5, 5)
                        }
                    }
                }
                // attachment request
                112 ->view?.let { view ->
                    ForegroundRequestHandler.Defaults.handleResponse(
                        view,
                        errorObject,
                        6,
                        4
                    )
                }
                199->view?.let { view ->
                    ForegroundRequestHandler.Defaults.handleResponse(
                        view,
                        errorObject,
                        7,
                        4
                    )
                }
                // 194 makes the same three calls as 187.
                194->{
                    view?.let { view ->
                        ForegroundRequestHandler.Defaults.handleResponse(view, errorObject, 2, 4)
                    }
                    view?.let { view ->
                        ForegroundRequestHandler.Defaults.handleResponse(view, errorObject, 4, 4)
                    }
                    view?.let { view ->
                        ForegroundRequestHandler.Defaults.handleResponse(view, null, 3, 5)
                    }
                }

                // itinerary cancel request
                246->view?.let { view ->
                    ForegroundRequestHandler.Defaults.handleResponse(view, errorObject, 8, 4)
                }
            }
        }
    }

    // The form always carries entity; cancel_itinerary is added only when true, so false leaves
    // the key out. The request goes as id 246, so both its outcomes return through the 246
    // branches above.
    fun cancelItinerary(isAlreadyCancelled:Boolean, itineraryList: Any?){
        val submitFormData = HashMap<String, Any?>()

        submitFormData["entity"] = itineraryList

        if(isAlreadyCancelled){
            submitFormData["cancel_itinerary"] = isAlreadyCancelled
        }

        RequestSender.RequestDefaults.submitFetchWithDefaults(
            requestHelper,
            246,
            "",
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            "",
            submitFormData,
            "",
            0,
            256
        )

    }

    // A null attachment sends nothing. Null fields become the text "null" through toString. The
    // download uses id 112, so its errors reach the 112 branch and its results reach
    // handleForegroundRequest.
    fun requestAttachment(attachment: AttachmentDetails?) {
        if(attachment!=null) {
            val type = attachment.fileType.toString()
            val docId = attachment.documentID.toString()
            val fileName = attachment.documentName.toString()
            RequestSender.RequestDefaults.downloadAttachmentWithDefaults(
                requestHelper,
                112,
                "",
                type,
                docId,
                fileName,
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                null,
                null,
                null,
                1920
            )
        }
    }

    // Writes exactly the four keys that init restores from savedInstanceState.
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("id", bundle_id)
            putBoolean("reschedule_or_cancel", reschedule_or_cancel)
            putSerializable("selected", selected)
            putSerializable("rescheduled", rescheduled)
        }
    }

}
