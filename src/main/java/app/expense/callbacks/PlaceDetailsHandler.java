/*
 * Receives a successful place-details fetch and writes the place into the stop list. It records a
 * places usage event and builds a LocationCoordinates holding only the place ID and formatted
 * address. That object is stored at the given stop index in the view model's locations list, and a
 * list refresh is then posted onto the recycler view.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import listeners.ViewRunnable;

import app.binding.AbstractTabsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui3.ZennonixTracker;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import model.expense.LocationCoordinates;

import androidx.databinding.ObservableArrayList;

public final class PlaceDetailsHandler implements Function1 {
    public final CalculateDistanceMapFragment fragment;
    public final Integer index;
    public final String placeId;

    public PlaceDetailsHandler(String str, Integer num, CalculateDistanceMapFragment calculateDistanceMapFragment) {
        this.placeId = str;
        this.index = num;
        this.fragment = calculateDistanceMapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) obj;
        String str = this.placeId;
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(fetchPlaceResponse, "response");
        ZennonixTracker.trackEvent("places_api_used", "USING_MAPS");
        Place place = fetchPlaceResponse.getPlace();
        LocationCoordinates locationCoordinates = new LocationCoordinates();
        // The ID stored is the one the request was made with; it is not read back from the
        // response.
        locationCoordinates.setPlace_id(str);
        locationCoordinates.setAddress(place.getFormattedAddress());
        Integer num = this.index;
        DistanceMapViewModel distanceMapViewModel = calculateDistanceMapFragment.vm;
        if (distanceMapViewModel != null) {
            ObservableArrayList<LocationCoordinates> d = distanceMapViewModel.locations.getValue();
            if (d != null) {
                // The index is unboxed here, so a null index throws, and an index outside the list
                // throws IndexOutOfBoundsException. set replaces the stop rather than inserting
                // one, so the number of stops stays the same.
                d.set(num, locationCoordinates);
            }
            AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
            if (abstractTabsBinding != null) {
                // The list was already edited in place; posting runs the refresh after this
                // callback returns.
                abstractTabsBinding.recyclerView.post(new ViewRunnable(1, calculateDistanceMapFragment));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
    }
}
