/*
 * Stores a city chosen in the activity's search sheet as the departure of an itinerary's bus
 * section and shows it on the form. The activity turns the tapped row id into a list of city,
 * country and country code. Each value is copied into the BusTrainFerry returned by getBus in that
 * order. The stored city is then shown through TripCreateActivity.showDepartureCity, and the sheet
 * is hidden. FerryDepartureClickListener installs this listener on the sheet's list.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class FerryDepartureCityItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity $activity;
    public final ItinerariesItem $itinerary;
    public final ExpenseFormBinding2 $addItineraryDetailsBinding;

    public FerryDepartureCityItemClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.$activity = tripCreateActivity;
        this.$itinerary = itinerariesItem;
        this.$addItineraryDetailsBinding = addItineraryDetailsBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TripCreateActivity activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 addItineraryDetailsBinding = this.$addItineraryDetailsBinding;
        // The list is read at indexes 0, 1 and 2 without a size check, so when a bus section
        // exists it must hold at least three entries.
        ArrayList<String> mCity = activity.getCityInfo(id);
        ItinerariesItem itinerariesItem = this.$itinerary;
        if (itinerariesItem != null) {
            BusTrainFerry bus = itinerariesItem.getBus();
            if (bus != null) {
                // Each field is written only when the itinerary and its bus section exist;
                // otherwise the pick is dropped.
                bus.setDepartureCity(mCity.get(0));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry bus = itinerariesItem.getBus();
            if (bus != null) {
                bus.setDepartureCountry(mCity.get(1));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry bus = itinerariesItem.getBus();
            if (bus != null) {
                bus.setDepartureCountryCode(mCity.get(2));
            }
        }
        // The city is read back from the model, so the form shows what was stored. Nothing is
        // shown when the bus section or city is null.
        if (itinerariesItem != null) {
            BusTrainFerry bus = itinerariesItem.getBus();
            if (bus != null) {
                String departureCity = bus.getDepartureCity();
                if (departureCity != null) {
                    TripCreateActivity.showDepartureCity(addItineraryDetailsBinding, departureCity);
                }
            }
        }
        // Closes the sheet whether or not anything was stored.
        activity.hideSheet();
    }
}
