package app.traveldetails

import traveldetails.view.ConnectionCallbacks
import traveldetails.view.LogoutListener
import traveldetails.view.ResolvingConnectionCallbacks
import traveldetails.view.ResponseForwarder
import traveldetails.view.ResponseListener
import traveldetails.view.ResponseObserver

/**
 * The traveler profile's requests; each hands its reply to the callback it is given.
 */
interface LookupRepository {
    fun loadAirportBanner()
    fun updateTravelDetails(callback: ResponseObserver)
    fun loadCountries(callback: ConnectionCallbacks)
    fun loadEditTravelDetails(entityId: String, callback: ResolvingConnectionCallbacks)
    fun loadStates(countryCode: String, callback: LogoutListener)
    fun loadPageLayout(callback: ResponseListener)
    fun saveTravelDetails(entityId: String?, details: HashMap<String, Any>?, callback: ResponseForwarder)

    /** The home airport banner's update and the details' save under the names the form's save listener calls. */
    fun updatePreferredAirport() = loadAirportBanner()

    fun updateTravelerDetails(userId: String?, details: HashMap<String, Any>?, callback: ResponseForwarder) =
        saveTravelDetails(userId, details, callback)
}
