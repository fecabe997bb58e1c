/*
 * Applies a city picked from a location list to a hotel itinerary, storing its city, country and
 * country code. It then writes the hotel's city into the form through
 * TripCreateActivity.setLocationText and tells the activity the itinerary changed.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelLocationItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;
    public final ExpenseFormBinding2 binding;
    public final ItinerariesItem itinerary;

    public HotelLocationItemClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding2) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ExpenseFormBinding2 expenseFormBinding2 = this.binding;
        // The row id j picks the entry; entries 0, 1 and 2 are the city, country and country code,
        // and they are read only when the itinerary has a hotel.
        ArrayList<String> cityDetails = tripCreateActivity.getCityDetails(j);
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            Hotel hotel = itinerariesItem.getHotel();
            if (hotel != null) {
                hotel.setCity(cityDetails.get(0));
            }
        }
        if (itinerariesItem != null) {
            Hotel hotel2 = itinerariesItem.getHotel();
            if (hotel2 != null) {
                hotel2.setCountry(cityDetails.get(1));
            }
        }
        if (itinerariesItem != null) {
            Hotel hotel3 = itinerariesItem.getHotel();
            if (hotel3 != null) {
                hotel3.setCountry_code(cityDetails.get(2));
            }
        }
        // Unlike the city list handler, no emptiness check guards this call, so a null city
        // reaches setLocationText when the itinerary or hotel is missing.
        Hotel hotel4 = itinerariesItem != null ? itinerariesItem.getHotel() : null;
        TripCreateActivity.setLocationText(expenseFormBinding2, hotel4 != null ? hotel4.getCity() : null);
        // Runs last so the notification follows the hotel update.
        tripCreateActivity.onItineraryUpdated();
    }
}
