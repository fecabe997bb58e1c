/*
 * Applies a place picked from the shared location list to a hotel.
 * TripItineraryPresenter.getLocationInfo turns the row id into a list whose entries fill the city,
 * country and country code in that order. The row's departure section is then rebound and the
 * search sheet hidden.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelCityItemClickListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public HotelCityItemClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
        this.activity = travelOptionSummaryViewActivity;
        this.item = itineraryHolder;
        this.binding = travelOptionBinding;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        ItineraryHolder itineraryHolder = this.item;
        TripRescheduleCancelItemBinding travelOptionBinding = this.binding;
        // Looked up by the adapter row id j, not by the position i.
        ArrayList locationInfo = TripItineraryPresenter.getLocationInfo(j, travelOptionSummaryViewActivity);
        // An empty result leaves the hotel unchanged and skips the rebind.
        if (locationInfo.size() > 0) {
            // The hotel is re-read and null-checked before each write, so an item with no hotel
            // gets no writes but is still rebound.
            Hotel hotel = ((ItinerariesItem) itineraryHolder.value).getHotel();
            if (hotel != null) {
                hotel.setCity((String) locationInfo.get(0));
            }
            Hotel hotel2 = ((ItinerariesItem) itineraryHolder.value).getHotel();
            if (hotel2 != null) {
                hotel2.setCountry((String) locationInfo.get(1));
            }
            Hotel hotel3 = ((ItinerariesItem) itineraryHolder.value).getHotel();
            if (hotel3 != null) {
                hotel3.setCountry_code((String) locationInfo.get(2));
            }
            // The hotel's location is redrawn through the departure binding, unlike the car and
            // flight pickers, which use the arrival one.
            travelOptionSummaryViewActivity.bindDepartureInfo(travelOptionBinding, (ItinerariesItem) itineraryHolder.value);
        }
        // Closes the sheet after every pick, whether or not a place was found.
        travelOptionSummaryViewActivity.hideSheet();
    }
}
