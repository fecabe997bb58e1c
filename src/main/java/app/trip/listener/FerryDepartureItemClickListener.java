/*
 * Copies a city picked in the search results into the ferry leg's departure fields on the
 * trip-create screen. It then refreshes the row's departure-city label and reports the itinerary
 * change to the activity.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import java.util.ArrayList;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class FerryDepartureItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 holder;

    public FerryDepartureItemClickListener(TripCreateActivity thisVar, ItinerariesItem line, ExpenseFormBinding2 lineHolder) {
        this.activity = thisVar;
        this.itinerary = line;
        this.holder = lineHolder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TripCreateActivity thisVar = this.activity;
        ExpenseFormBinding2 lineHolder = this.holder;
        // Entries are used as 0 city, 1 country and 2 country code. Fewer than three entries
        // throws IndexOutOfBoundsException at the first missing index.
        ArrayList<String> cCon = thisVar.getCityDetails(id);

        BusTrainFerry ferry;
        // Each field re-checks the itinerary and ferry. Without a ferry none of them is written,
        // yet onItineraryUpdated still runs.
        if (this.itinerary != null && (ferry = this.itinerary.getFerry()) != null) {
            ferry.setDepartureCity(cCon.get(0));
        }
        if (this.itinerary != null && (ferry = this.itinerary.getFerry()) != null) {
            ferry.setDepartureCountry(cCon.get(1));
        }
        if (this.itinerary != null && (ferry = this.itinerary.getFerry()) != null) {
            ferry.setDepartureCountryCode(cCon.get(2));
        }
        // Unlike the bus and train arrival listeners, the label is skipped rather than set to null
        // when no city is stored.
        if (this.itinerary != null && (ferry = this.itinerary.getFerry()) != null) {
            String departureCity = ferry.getDepartureCity();
            if (departureCity != null) {
                TripCreateActivity.setDepartureCityText(lineHolder, departureCity);
            }
        }
        thisVar.onItineraryUpdated();
    }
}
