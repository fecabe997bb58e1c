/*
 * Copies a city picked in the search results into the train leg's arrival fields on the
 * trip-create screen. It then updates the row's arrival-city label and reports the change to the
 * activity.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import java.util.ArrayList;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class TrainArrivalItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 holder;

    public TrainArrivalItemClickListener(TripCreateActivity thisVar, ItinerariesItem line, ExpenseFormBinding2 lineHolder) {
        this.activity = thisVar;
        this.itinerary = line;
        this.holder = lineHolder;

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TripCreateActivity thisVar = this.activity;
        ExpenseFormBinding2 lineHolder = this.holder;
        // Position 0 holds the city, 1 the country and 2 the country code, so the list needs at
        // least three entries.
        ArrayList<String> cCon = thisVar.getCityDetails(id);

        BusTrainFerry train;

        // The train is looked up again before every setter. When the itinerary or train is
        // missing, train becomes null and the field is skipped.
        if (this.itinerary == null || (train = this.itinerary.getTrain()) == null) {
            train = null;
        }
        if (train != null) {
            train.setArrivalCity(cCon.get(0));
        }
        if (this.itinerary == null || (train = this.itinerary.getTrain()) == null) {
            train = null;
        }
        if (train != null) {
            train.setArrivalCountry(cCon.get(1));
        }
        if (this.itinerary == null || (train = this.itinerary.getTrain()) == null) {
            train = null;
        }
        if (train != null) {
            train.setArrivalCountryCode(cCon.get(2));
        }


        // With no train the label is still set, with null, and onItineraryUpdated still runs.
        String airport = (this.itinerary == null || (train = this.itinerary.getTrain()) == null) ? null : train.getArrivalCity();

        TripCreateActivity.setArrivalCityText(lineHolder, airport);
        thisVar.onItineraryUpdated();
    }
}
