/*
 * Acts as the network listener for traveler profile screens. Each load or save method stores its
 * callback in a field and sends one request id, and the callbacks route the response back by that
 * id. onResult passes the raw holder to the stored callback's onResponse. onError unpacks the
 * holder into the callback's view model fields and flags, and it calls updateLoadingState when the
 * profile, countries or layout arrive. A load method must run before its response is routed; a
 * response for an id whose callback was never assigned fails on the uninitialized field.
 */
package app.traveldetails

import android.content.Context
import api.ApiController
import app.network2.NetworkCallback
import com.zoho.finance.common.BaseAppDelegate
import requests.RequestOptions
import response.ResponseHolder
import traveldetails.view.ConnectionCallbacks
import traveldetails.view.LogoutListener
import traveldetails.view.ResolvingConnectionCallbacks
import traveldetails.view.ResponseForwarder
import traveldetails.view.ResponseListener
import traveldetails.view.ResponseObserver
import traveldetails.view.TravelDetailsViewModel
import traveldetails.view.TravelDetailsViewModel2 as TravelProfileViewModel
import app.ui3.AppUtils

/**
 * Sends the traveler profile requests and hands their responses to the registered callbacks.
 */
class TravelDetailsPresenter(val requestManager: ApiController) : NetworkCallback,
    LookupRepository {
    /**
     * Each callback is replaced by the next call of its load method, so only the latest caller for
     * each request type is reached.
     */
    lateinit var mEditTravelDetailsCB: ResolvingConnectionCallbacks
    lateinit var mCountriesListCB: ConnectionCallbacks
    lateinit var mPageLayoutCB: ResponseListener
    lateinit var mStateListCB: LogoutListener
    lateinit var mSaveTravelDetailCB: ResponseForwarder
    lateinit var mTravelDetailsCB: ResponseObserver
    /**
     * Holds the airport banner flag that request 251 clears.
     */
    val prefs = BaseAppDelegate.get().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    companion object {
        var instance: TravelDetailsPresenter? = null

        /** One presenter serves the profile screens; the first caller's controller is kept. */
        fun getInstance(requestManager: ApiController): TravelDetailsPresenter =
            instance ?: TravelDetailsPresenter(requestManager).also { instance = it }
    }

    /**
     * Construction sets the controller's listener to this presenter, so the controller's responses
     * come back here.
     */
    init{
        requestManager.listener = this
    }

    override fun onResult(requestId: Int, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        when (requestId) {
            228 -> mTravelDetailsCB.onResponse(holder)
            229 -> mEditTravelDetailsCB.onResponse(holder)
            230 -> mCountriesListCB.onResponse(holder)
            231 -> mPageLayoutCB.onResponse(holder)
            232 -> mStateListCB.onResponse(holder)
            233 -> mSaveTravelDetailCB.onResponse(holder)
        }
    }

    override fun onError(requestId: Int, response: Any?) {
        val holder = response as ResponseHolder
        when (requestId) {
            228 -> {
                holder.traveldetailsResp?.let {
                    val viewModel = mTravelDetailsCB.viewModel as TravelProfileViewModel
                    viewModel.travelerDetails.setValue(it.traveler)
                }
            }
            229 -> {
                holder.travelerDetailsResp?.also { travelerDetail ->
                    val viewModel = mEditTravelDetailsCB.target as TravelDetailsViewModel
                    viewModel.countryLoaded = true
                    travelerDetail.traveler?.let { traveler ->
                        if (traveler.addresses.size > 0) {
                            traveler.addresses.forEach {
                                if (it.addressType == "home") {
                                    viewModel.homeAddress = it
                                } else {
                                    viewModel.workAddress = it
                                }
                            }
                        }
                    }
                    // Assigned even when traveler is null, which clears earlier details.
                    viewModel.travelerDetails = travelerDetail.traveler
                    viewModel.updateLoadingState()
                }
            }
            230 -> {
                holder.countryList?.also { countryList ->
                    val viewModel = mCountriesListCB.target as TravelDetailsViewModel
                    viewModel.stateLoaded = true
                    // countryList here, and layout_mapping_fields and stateList below, are
                    // asserted non-null and throw if the response omits them.
                    viewModel.countries = countryList.countryList!!
                    viewModel.updateLoadingState()
                }
            }
            231 -> {
                holder.pageLayoutItemDetails?.also {
                    val viewModel = mPageLayoutCB.target as TravelDetailsViewModel
                    viewModel.customFieldsLoaded = true
                    viewModel.customFields = it.pageLayoutData?.layout_mapping_fields!!
                    viewModel.updateLoadingState()
                }
            }
            232 -> {
                holder.stateList?.also { stateList ->
                    val viewModel = mStateListCB.target as TravelDetailsViewModel
                    // Receiving states turns saveEnabled off and does not call updateLoadingState.
                    viewModel.saveEnabled.setValue(false)
                    viewModel.states = stateList.stateList!!
                }
            }
            233 -> {
                holder.travelerDetailsResp?.also {
                    mSaveTravelDetailCB.viewModel.travelDetailsResponse.setValue(it)
                }
            }
            // Clears can_show_pref_airport once the banner request 251 comes back through onError.
            251 -> prefs.edit().putBoolean("can_show_pref_airport", false).apply()
        }
    }

    override fun loadAirportBanner(){
        // The banner name travels URL-encoded in the query; the response only changes the
        // preference.
        requestManager.submitCreate(251, "", AppUtils.appendUrlEncodedJson("&banner_name=", "OTB_home_airport")!!,
                "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    override fun updateTravelDetails(callback: ResponseObserver) {
        mTravelDetailsCB = callback
        requestManager.submitFetch(228, "", "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    override fun loadCountries(callback: ConnectionCallbacks) {
        mCountriesListCB = callback
        requestManager.submitFetch(230, "", "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    /**
     * entityId selects the traveler whose details request 229 returns.
     */
    override fun loadEditTravelDetails(entityId: String, callback: ResolvingConnectionCallbacks) {
        mEditTravelDetailsCB = callback
        requestManager.submitFetch(229, entityId, "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    /**
     * The state list for countryCode returns as request 232 and replaces the view model's states.
     */
    override fun loadStates(countryCode: String, callback: LogoutListener) {
        mStateListCB = callback
        requestManager.submitFetch(232, "", "&country_code=$countryCode", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    override fun loadPageLayout(callback: ResponseListener) {
        mPageLayoutCB = callback
        requestManager.submitFetch(231, "", "&entity_type=traveler_profile&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    override fun saveTravelDetails(entityId: String?, details: HashMap<String, Any>?, callback: ResponseForwarder) {
        mSaveTravelDetailCB = callback
        // details is copied into a new HashMap with nullable values, or sent as null when absent;
        // the returned details reach the callback's travelDetailsResponse.
        requestManager.submitUpdate(233, entityId, "&formatneeded=true", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, "", details?.let { HashMap<String, Any?>(it) }, "", 0)
    }
}
