/*
 * Item-click handler for the departure-city suggestion list. It asks
 * TripCreateActivity.getCityParts for the parts of the picked row, stores the first three on the
 * itinerary's train as departure city, country and country code, shows the city in the form
 * binding, and dismisses the bottom sheet.
 */
package app.trip.listener;

import activities.trip.create.TripCreateActivity;

import android.view.View;
import android.widget.AdapterView;

import app.binding.ExpenseFormBinding2;

import java.util.ArrayList;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;

public final class DepartureLocationClickListener implements AdapterView.OnItemClickListener {

    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public DepartureLocationClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ExpenseFormBinding2 expenseFormBinding2 = this.binding;
        // The row id j, not the position i, selects the city; the returned list must hold at least
        // three entries whenever the itinerary has a train, or get(1) or get(2) below throws
        // IndexOutOfBoundsException.
        ArrayList<String> arrayListcityParts = tripCreateActivity.getCityParts(j);
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                // Index 0 is taken as the city, 1 as the country and 2 as the country code, going
                // by the setters each value is passed to.
                train.setDepartureCity(arrayListcityParts.get(0));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                train.setDepartureCountry(arrayListcityParts.get(1));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                train.setDepartureCountryCode(arrayListcityParts.get(2));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                String departureCity = train.getDepartureCity();
                if (departureCity != null) {
                    TripCreateActivity.setCityField(expenseFormBinding2, departureCity);
                }
            }
        }
        // The sheet is dismissed even when no train was updated.
        tripCreateActivity.dismissBottomSheet();
    }
}
