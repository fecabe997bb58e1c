/*
 * Success handler for a Places fetch started on a RecordMileage screen. It logs a places_api_used
 * analytics event and saves the fetched place's id, formatted address and location through
 * ExpenseUtil, passing the activity. It then writes the formatted address onto the
 * LocationCoordinates given at construction. It returns Unit as a Kotlin Function1 must. A place
 * with no id or formatted address fails its check and throws after the event is logged but before
 * anything is saved.
 */
package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import app.common.ExpenseUtil;

import kotlin.jvm.functions.Function1;

import model.expense.LocationCoordinates;

import kotlin.jvm.internal.Intrinsics;

import zennonix.analytics.EventTracker;

import kotlin.Unit;

public final class PlaceFetchCallback implements Function1 {

    public final RecordMileage activity;

    /**
     * Updated in place, so any other holder of this same object sees the new address.
     */
    public final LocationCoordinates coordinates;

    public PlaceFetchCallback(RecordMileage recordMileage, LocationCoordinates locationCoordinates) {
        this.activity = recordMileage;
        this.coordinates = locationCoordinates;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        FetchPlaceResponse it = (FetchPlaceResponse) obj;
        int defaultPosition = RecordMileage.DEFAULT_POSITION;
        RecordMileage this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LocationCoordinates currentCoordinate = this.coordinates;
        Intrinsics.checkNotNullParameter(it, "response");
        EventTracker.trackEvent("places_api_used", "USING_MAPS", null);
        Place place = it.getPlace();
        String id = place.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        String address = place.getFormattedAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        ExpenseUtil.saveAddressDetails(id, address, null, this$0, place.getLocation(), 4);
        // The address is read from the place again; it has the value just saved.
        currentCoordinate.setAddress(place.getFormattedAddress());
        return Unit.INSTANCE;
    }
}
