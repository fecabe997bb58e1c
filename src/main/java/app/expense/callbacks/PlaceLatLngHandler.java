/*
 * Receives a place fetch and, when the place has coordinates, has the fragment add a letter marker
 * for the stop index. The map is captured at construction, so the marker goes on that map even if
 * the view model later holds a different one.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui3.ZennonixTracker;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import com.google.android.gms.maps.GoogleMap;

public final class PlaceLatLngHandler implements Function1 {
    public final GoogleMap mapController;
    public final CalculateDistanceMapFragment fragment;
    public final int index;

    public PlaceLatLngHandler(CalculateDistanceMapFragment calculateDistanceMapFragment, int i, GoogleMap mapController) {
        this.fragment = calculateDistanceMapFragment;
        this.index = i;
        this.mapController = mapController;
    }

    @Override
    public final Object invoke(Object obj) {
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) obj;
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
        GoogleMap mapController = this.mapController;
        Intrinsics.checkNotNullParameter(fetchPlaceResponse, "response");
        ZennonixTracker.trackEvent("places_api_used", "USING_MAPS");
        LatLng latLng = fetchPlaceResponse.getPlace().getLocation();
        // A place without a location adds no marker, but the usage event above has already been
        // recorded.
        if (latLng != null) {
            calculateDistanceMapFragment.addLetterMarker(this.index, mapController, latLng);
        }
        return Unit.INSTANCE;
    }
}
