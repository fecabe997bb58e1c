/*
 * Handles a tap on a car drop-off field by opening the activity's shared location search with the
 * car's current drop-off location. It wires the location list to a CarDropOffItemClickListener for
 * this row, which writes the chosen place back into the car and rebinds the row.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;

import app.binding.TripRescheduleCancelItemBinding;
import app.binding.TravelOptionSummaryBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class CarDropOffClickListener implements View.OnClickListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public CarDropOffClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
        this.activity = travelOptionSummaryViewActivity;
        this.item = itineraryHolder;
        this.binding = travelOptionBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        ItineraryHolder itineraryHolder = this.item;
        TripRescheduleCancelItemBinding travelOptionBinding = this.binding;
        // Same picker type as the bus arrival and hotel city openers use.
        travelOptionSummaryViewActivity.pickerType = 1008;
        Car car = ((ItinerariesItem) itineraryHolder.value).getCar();
        // Null when the itinerary has no car, so the search opens without prefill.
        travelOptionSummaryViewActivity.showSearchDialog(car != null ? car.getDropOffLocation() : null);
        TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.binding;
        // Each tap swaps in a fresh listener, so a selection in the shared list goes only to the
        // most recently tapped field.
        travelOptionSummaryBinding.locationLayout.locationList.setOnItemClickListener(new CarDropOffItemClickListener(travelOptionSummaryViewActivity, travelOptionBinding, itineraryHolder));
    }
}
