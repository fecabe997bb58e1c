/*
 * Applies a city chosen from the search results to the bus leg of an itinerary on the trip-create
 * screen. The picked row's id is looked up through getCityDetails, and the city, country and
 * country code are copied into the bus. Then the arrival-city text on the row binding is refreshed
 * and the activity is told the itinerary changed.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import java.util.ArrayList;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class BusArrivalItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 holder;

    public BusArrivalItemClickListener(TripCreateActivity thisVar, ItinerariesItem line, ExpenseFormBinding2 lineHolder) {
        this.activity = thisVar;
        this.itinerary = line;
        this.holder = lineHolder;

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TripCreateActivity thisVar = this.activity;
        ExpenseFormBinding2 lineHolder = this.holder;
        // The list is read by position: 0 is the city, 1 the country, 2 the country code. It must
        // hold at least three entries.
        ArrayList<String> cCon = thisVar.getCityDetails(id);

        BusTrainFerry bus;

        // The bus is fetched again before each setter, so a missing itinerary or bus simply skips
        // that field.
        if (this.itinerary == null || (bus = this.itinerary.getBus()) == null) {
            bus = null;
        }
        if (bus != null) {
            bus.setArrivalCity(cCon.get(0));
        }
        if (this.itinerary == null || (bus = this.itinerary.getBus()) == null) {
            bus = null;
        }
        if (bus != null) {
            bus.setArrivalCountry(cCon.get(1));
        }
        if (this.itinerary == null || (bus = this.itinerary.getBus()) == null) {
            bus = null;
        }
        if (bus != null) {
            bus.setArrivalCountryCode(cCon.get(2));
        }


        // When there is no bus, null is passed to the label. The label update still runs, as does
        // onItineraryUpdated.
        String airport = (this.itinerary == null || (bus = this.itinerary.getBus()) == null) ? null : bus.getArrivalCity();

        TripCreateActivity.setArrivalCityText(lineHolder, airport);
        thisVar.onItineraryUpdated();
    }
}
