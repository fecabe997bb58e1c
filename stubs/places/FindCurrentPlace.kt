// Stands in for the Places SDK's current-place lookup (FindCurrentPlaceRequest/Response and
// PlacesClient.findCurrentPlace), which the served Places library no longer has. The lookup answers
// from the device position a test feeds in (CurrentPlaceStandIn.location): one place there, or
// none while no position is known.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood

class FindCurrentPlaceRequest private constructor(val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeFields: List<Place.Field>) = FindCurrentPlaceRequest(placeFields)
    }
}

class FindCurrentPlaceResponse(val placeLikelihoods: List<PlaceLikelihood>)

/** The device position the current-place lookup answers from; null while none is known. */
object CurrentPlaceStandIn {
    @JvmField
    var location: LatLng? = null
}

fun PlacesClient.findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse> {
    val here = CurrentPlaceStandIn.location
    val likelihoods = if (here == null) emptyList() else {
        val text = "${here.latitude}, ${here.longitude}"
        val place = Place.builder().setId(text).setLocation(here).setFormattedAddress(text).setDisplayName(text).build()
        listOf(PlaceLikelihood(place, 1.0))
    }
    return Tasks.forResult(FindCurrentPlaceResponse(likelihoods))
}
