/*
 * Handles a tap on a hotel's city field by opening the shared location search with the current
 * city. It points the location list at a HotelCityItemClickListener for this row, which writes the
 * picked city back to the hotel.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;

import app.binding.TripRescheduleCancelItemBinding;
import app.binding.TravelOptionSummaryBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelCityClickListener implements View.OnClickListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public HotelCityClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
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
        // The same picker type, 1008, that the bus arrival and car drop-off openers set.
        travelOptionSummaryViewActivity.pickerType = 1008;
        Hotel hotel = ((ItinerariesItem) itineraryHolder.value).getHotel();
        // Opens with null when the itinerary has no hotel.
        travelOptionSummaryViewActivity.showSearchDialog(hotel != null ? hotel.getCity() : null);
        TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.binding;
        // Overwrites the shared list's previous item listener, so picks go only to this hotel row
        // until another field is tapped.
        travelOptionSummaryBinding.locationLayout.locationList.setOnItemClickListener(new HotelCityItemClickListener(travelOptionSummaryViewActivity, travelOptionBinding, itineraryHolder));
    }
}
