/*
 * Click listener with two modes, set by the constructor used and stored in type. Mode 0, for
 * TripCreateActivity, prepares the city bottom sheet for a hotel: it sets request code 1008, loads
 * the hotel's current city, and wires the sheet's city list and dropdown button to listeners bound
 * to the same itinerary and form binding. Mode 1, for TripItineraryFragment, opens the fragment's
 * bottom alert for the itinerary's id with the given options map.
 */
package app.trip.listener;

import activities.trip.create.TripCreateActivity;

import android.view.View;

import base.BaseFragment;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;

import java.util.HashMap;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;

import app.trips.TripItineraryFragment;

public final class HotelOptionsClickListener implements View.OnClickListener {

    /**
     * 0 from the activity constructor and 1 from the fragment one; any value other than 0 takes
     * the fragment branch.
     */
    public final int type;
    /**
     * Holds a TripCreateActivity in mode 0 and a TripItineraryFragment in mode 1, and is cast back
     * to that type in onClick.
     */
    public final Object activity;
    public final ItinerariesItem itinerary;
    /**
     * Holds an ExpenseFormBinding2 in mode 0 and a HashMap of options in mode 1.
     */
    public final Object extra;

    public HotelOptionsClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.type = 0;
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.extra = expenseFormBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    TripCreateActivity tripCreateActivity = (TripCreateActivity) this.activity;
                    Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                    ExpenseFormBinding2 expenseFormBinding2 = (ExpenseFormBinding2) this.extra;
                    // The request code is stored on the activity before the sheet's listeners are
                    // replaced below.
                    tripCreateActivity.requestCode = 1008;
                    ItinerariesItem itinerariesItem = this.itinerary;
                    Hotel hotel;
                    String city;
                    if (itinerariesItem != null && (hotel = itinerariesItem.getHotel()) != null) {
                        city = hotel.getCity();
                    } else {
                        city = null;
                    }
                    // A null city is passed on as an empty string.
                    TripCreateActivity.setHotelCity(tripCreateActivity, city == null ? "" : city);
                    FabMenuBinding fabMenuBinding = tripCreateActivity.mBinding;
                    if (fabMenuBinding == null) {
                        Intrinsics.throwUninitializedProperty("mBinding");
                        throw null;
                    }
                    // Setting new listeners replaces any that other fields attached earlier, so
                    // picks from the list and the dropdown button now write into this hotel and
                    // binding.
                    fabMenuBinding.sheetFooter.cityInput.setOnItemClickListener(new HotelCityItemClickListener(tripCreateActivity, itinerariesItem, expenseFormBinding2));
                    FabMenuBinding fabMenuBinding2 = tripCreateActivity.mBinding;
                    if (fabMenuBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("mBinding");
                        throw null;
                    }
                    fabMenuBinding2.sheetFooter.cityDropdownButton.setOnClickListener(new CityOrCustomFieldClickListener(0, itinerariesItem, tripCreateActivity, expenseFormBinding2));
                    return;
                }
            default:
                {
                    TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) this.activity;
                    Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                    HashMap options = (HashMap) this.extra;
                    Intrinsics.checkNotNullParameter(options, "$options");
                    ItinerariesItem itinerariesItem = this.itinerary;
                    // Unlike mode 0, the itinerary must be non-null here, and a null itinerary id
                    // is passed to showBottomAlert as an empty string.
                    Intrinsics.checkNotNullParameter(itinerariesItem, "$itinerary");
                    String str = itinerariesItem.getItineraryId();
                    tripItineraryFragment.showBottomAlert(str == null ? "" : str, options);
                    return;
                }
        }
    }

    /**
     * Argument order differs from the activity constructor: the map is stored in extra and the
     * itinerary in itinerary.
     */
    public HotelOptionsClickListener(TripItineraryFragment tripItineraryFragment, HashMap hashMap, ItinerariesItem itinerariesItem) {
        this.type = 1;
        this.activity = tripItineraryFragment;
        this.extra = hashMap;
        this.itinerary = itinerariesItem;
    }
}
