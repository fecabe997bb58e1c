/*
 * Applies a city picked from a list to a hotel itinerary. The city, country and country code from
 * the activity's lookup are stored on the hotel, the stored city is shown on the form when
 * non-empty, and the activity view is refreshed. HotelLocationItemClickListener makes the same
 * writes but shows the city through setLocationText and calls onItineraryUpdated instead.
 */
package app.trip.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelCityItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;
    public final ExpenseFormBinding2 binding;
    public final ItinerariesItem itinerary;

    public HotelCityItemClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding2) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ExpenseFormBinding2 expenseFormBinding2 = this.binding;
        // Looked up by the adapter row id j. The list is read as city, country and country code at
        // indices 0 to 2, so it needs at least three entries whenever the itinerary has a hotel.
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
        // Reading the city back from the hotel means an absent itinerary or hotel leaves the form
        // text unchanged.
        Hotel hotel4 = itinerariesItem != null ? itinerariesItem.getHotel() : null;
        String city = hotel4 != null ? hotel4.getCity() : null;
        if (!TextUtils.isEmpty(city)) {
            expenseFormBinding2.errorText.setText(city);
        }
        tripCreateActivity.refreshView();
    }
}
