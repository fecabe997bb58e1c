/*
 * Click listener class with two kinds, chosen by $r8$classId. Kind 0 recentres a route map on its
 * bounds, shows the fragment marker's info window and dims the right icon. Any other value opens
 * the ferry departure-city search on TripCreateActivity and wires the search sheet's suggestion
 * list and action button to that itinerary. The Object fields carry each kind's captured values in
 * different orders.
 */
package app.expense.listeners;

import activities.trip.create.TripCreateActivity;

import android.view.View;

import base.BaseFragment;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import app.binding.ImagePairBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import app.trip.listener.FerryDepartureClickListener2;
import app.trip.listener.FerryDepartureItemClickListener;

public final class MapActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the route map case, and every other value selects the ferry departure case.
     */
    public final int $r8$classId;
    /**
     * The RouteMapFragment for kind 0; otherwise the TripCreateActivity.
     */
    public final Object f$0;
    /**
     * The GoogleMap for kind 0; otherwise an ItinerariesItem, which may be null.
     */
    public final Object f$1;
    /**
     * The LatLngBounds to show for kind 0; otherwise the ExpenseFormBinding2 of the trip form.
     */
    public final Object f$2;

    public MapActionClickListener(Object baseFragment, Object first, Object second, int classId) {
        this.$r8$classId = classId;
        this.f$0 = baseFragment;
        this.f$1 = first;
        this.f$2 = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                RouteMapFragment routeMapFragment = (RouteMapFragment) this.f$0;
                Intrinsics.checkNotNullParameter(routeMapFragment, "this$0");
                GoogleMap googleMap = (GoogleMap) this.f$1;
                Intrinsics.checkNotNullParameter(googleMap, "$googleMap");
                LatLngBounds bounds = (LatLngBounds) this.f$2;
                Intrinsics.checkNotNullParameter(bounds, "$bounds");
                // A null marker skips the info window, but the camera still moves.
                Marker marker = routeMapFragment.marker;
                if (marker != null) {
                    marker.showInfoWindow();
                }
                // The camera animates rather than jumping; 140 is the padding, in pixels, around
                // the bounds.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 140));
                ImagePairBinding imagePairBinding = routeMapFragment.mBinding;
                if (imagePairBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Alpha 0.5 dims the right icon after the map has been recentred.
                imagePairBinding.rightIcon.setAlpha(0.5f);
                return;
            }
            default: {
                TripCreateActivity tripActivity = (TripCreateActivity) this.f$0;
                Intrinsics.checkNotNullParameter(tripActivity, "this$0");
                ExpenseFormBinding2 mTripFormBinding = (ExpenseFormBinding2) this.f$2;
                tripActivity.requestCode = 1008;
                ItinerariesItem item = (ItinerariesItem) this.f$1;
                BusTrainFerry ferry;
                String departureCity;
                // The ferry's current departure city, when there is one, becomes the initial
                // search text.
                if (item != null && (ferry = item.getFerry()) != null) {
                    departureCity = ferry.getDepartureCity();
                } else {
                    departureCity = null;
                }
                // A missing departure city opens the search with an empty query.
                TripCreateActivity.showLocationSearch(tripActivity, departureCity == null ? "" : departureCity);
                FabMenuBinding fabMenuBinding = tripActivity.mBinding;
                if (fabMenuBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The suggestion list and the action button both get listeners that hold the same
                // item and form binding; setting them replaces any listeners left from an earlier
                // field.
                fabMenuBinding.sheetFooter.locationAutoComplete.setOnItemClickListener(
                        new FerryDepartureItemClickListener(tripActivity, item, mTripFormBinding));
                FabMenuBinding fabMenuBinding2 = tripActivity.mBinding;
                if (fabMenuBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fabMenuBinding2.sheetFooter.actionButton.setOnClickListener(
                        new FerryDepartureClickListener2(tripActivity, item, mTripFormBinding));
                return;
            }
        }
    }
}
