/*
 * Handles a Places fetch for one stop of the expense route. It logs an analytics event, saves the
 * place's coordinates under the location's place id, and has the fragment add a marker for this
 * stop's index on the given map. Nothing is saved or drawn when the response carries no location.
 */
package app.expense.listeners;

import zennonix.analytics.EventTracker;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;

import model.expense.LocationCoordinates;

import app.common.ExpenseUtil;

public final class PlaceFetchCallback implements Function1 {
    public final LocationCoordinates location;
    public final ExpenseDetailsPagerFragment owner;
    /**
     * The stop's position in the route, passed unchanged to addLetterMarker.
     */
    public final int index;
    public final GoogleMap googleMap;

    public PlaceFetchCallback(LocationCoordinates locationCoordinates, ExpenseDetailsPagerFragment fragment,
                              int index, GoogleMap mapController) {
        this.location = locationCoordinates;
        this.owner = fragment;
        this.index = index;
        this.googleMap = mapController;
    }

    @Override
    public final Object invoke(Object obj) {
        FetchPlaceResponse response = (FetchPlaceResponse) obj;
        ExpenseDetailsPagerFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GoogleMap mapController = this.googleMap;
        Intrinsics.checkNotNullParameter(response, "response");
        // The event is logged for every response, including one without a location.
        EventTracker.trackEvent("places_api_used", "USING_MAPS");
        LatLng latLng = response.getPlace().getLocation();
        if (latLng != null) {
            String place_id = location.getPlace_id();
            // A missing place id is saved as an empty string.
            ExpenseUtil.saveAddressDetails(place_id == null ? "" : place_id, null, null, fragment.requireActivity(), latLng, 6);
            fragment.addLetterMarker(index, mapController, latLng);
        }
        return Unit.INSTANCE;
    }
}
