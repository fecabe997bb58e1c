/*
 * Receives a Places fetch response for one location of the expense details fragment. Each response
 * decrements the fragment's pendingAddressCount, so the count must first be set to the number of
 * lookups started. The address views refresh on the call that brings the count to 0.
 * ResultForwarder hands successful results to this callback.
 */
package app.expense.listeners;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import app.binding.ReportDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.expense.LocationCoordinates;

import app.common.ExpenseUtil;

/**
 * Handles a fetched place: saves its details, stores its address on the location
 * and refreshes the address views once no lookups are pending.
 */
public final class PlaceDetailsCallback implements Function1 {
    public final ExpenseDetailsPagerFragment owner;
    public final LocationCoordinates location;

    public PlaceDetailsCallback(ExpenseDetailsPagerFragment owner,
                                LocationCoordinates location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public final Object invoke(Object obj) {
        FetchPlaceResponse response = (FetchPlaceResponse) obj;
        ExpenseDetailsPagerFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LocationCoordinates location = this.location;
        Intrinsics.checkNotNullParameter(response, "response");

        ReportDetailBinding binding = fragment.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The value text is hidden on every response; TaskCompletionHandler shows it again on
        // failure.
        binding.valueText.setVisibility(8);
        fragment.pendingAddressCount--;

        Place place = response.getPlace();
        String placeId = place.getId();
        Intrinsics.checkNotNullExpressionValue(placeId, "getId(...)");
        String address = place.getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        // The place id, address and coordinates are saved through ExpenseUtil before the location
        // object is updated.
        ExpenseUtil.saveAddressDetails(placeId, address, null, fragment.requireActivity(),
                place.getLatLng(), 4);

        location.setAddress(place.getAddress());
        // For example, with three pending lookups, the count reaches 0 only on the third response,
        // and only that call refreshes the views.
        if (fragment.pendingAddressCount == 0) {
            fragment.updateAddressViews();
        }
        return Unit.INSTANCE;
    }
}
