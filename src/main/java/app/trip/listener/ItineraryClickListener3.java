/*
 * Handles a click in one of two screens, chosen by kind. On the trip creation screen it sets
 * request code 1007 on the activity. It then opens airport suggestions, seeded with the itinerary
 * flight's arrival airport code. Finally it makes the footer sheet's list report its picked item
 * to an ItineraryItemSelectionListener for this itinerary and form. In the itinerary fragment it
 * shows a bottom alert for the itinerary's id with an options map fixed at construction.
 */
package app.trip.listener;

import android.view.View;

import java.util.HashMap;

import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

import activities.trip.create.TripCreateActivity;
import base.BaseFragment;
import app.binding.ContentFormBinding;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;
import app.trips.TripItineraryFragment;

public final class ItineraryClickListener3 implements View.OnClickListener {
    // 0: trip creation screen, 1: itinerary fragment
    public final int kind;
    public final Object fragment;
    public final ItinerariesItem itinerary;
    public final Object extra;

    /**
     * The itinerary may be null, because the suggestion path copes with a missing itinerary or
     * flight.
     */
    public ItineraryClickListener3(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ContentFormBinding contentFormBinding) {
        this.kind = 0;
        this.fragment = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.extra = contentFormBinding;
    }

    /**
     * The map is stored directly, so a different map assigned elsewhere later is not seen.
     */
    public ItineraryClickListener3(TripItineraryFragment tripItineraryFragment, HashMap hashMap, ItinerariesItem itinerariesItem) {
        this.kind = 1;
        this.fragment = tripItineraryFragment;
        this.extra = hashMap;
        this.itinerary = itinerariesItem;
    }

    @Override
    public final void onClick(View view) {
        Flight flight;
        switch (this.kind) {
            case 0:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) this.fragment;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ContentFormBinding contentFormBinding = (ContentFormBinding) this.extra;
                // Stored on the activity before the suggestion list opens.
                tripCreateActivity.requestCode = 1007;
                ItinerariesItem itinerariesItem = this.itinerary;
                // A missing itinerary, flight or code passes an empty string as the search input.
                Object arrivalCode = (itinerariesItem == null || (flight = itinerariesItem.getFlight()) == null) ? null : flight.getArrivalAirportCode();
                // A non-null code is turned into text with String.valueOf.
                TripCreateActivity.showAirportSuggestions(tripCreateActivity, arrivalCode == null ? "" : String.valueOf(arrivalCode));
                FabMenuBinding fabMenuBinding = tripCreateActivity.binding;
                // The binding must be set before the click, or an
                // UninitializedPropertyAccessException named mBinding is thrown.
                if (fabMenuBinding != null) {
                    // setOnItemClickListener replaces any earlier listener, so only the itinerary
                    // clicked last gets the list selection, in mode 0.
                    fabMenuBinding.sheetFooter.list.setOnItemClickListener(new ItineraryItemSelectionListener(0, itinerariesItem, tripCreateActivity, contentFormBinding));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                HashMap hashMap = (HashMap) this.extra;
                Intrinsics.checkNotNullParameter(hashMap, "$options");
                ItinerariesItem itinerariesItem2 = this.itinerary;
                // This path throws when the itinerary is null, because its id is needed for the
                // alert.
                Intrinsics.checkNotNullParameter(itinerariesItem2, "$itinerary");
                tripItineraryFragment.showBottomAlert(itinerariesItem2.getItineraryId(), hashMap);
                return;
        }
    }
}
