/*
 * Applies an airport picked from the shared list to a flight's arrival fields. The activity's
 * loadAirportInfo turns the row id into a list whose entries fill the arrival airport code, city
 * and country code in that order. The row's arrival section is then rebound and the sheet hidden.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class FlightArrivalItemClickListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public FlightArrivalItemClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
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
        // Looked up by the row id j rather than by the list position i.
        ArrayList<String> airportInfo = travelOptionSummaryViewActivity.loadAirportInfo(j);
        // An empty list leaves the flight untouched and skips the rebind.
        if (airportInfo.size() > 0) {
            // Each setter fetches and null-checks the flight again, so a row with no flight gets
            // no writes but is still rebound.
            Flight flight = ((ItinerariesItem) itineraryHolder.value).getFlight();
            if (flight != null) {
                flight.setArrivalAirportCode(airportInfo.get(0));
            }
            Flight flight2 = ((ItinerariesItem) itineraryHolder.value).getFlight();
            if (flight2 != null) {
                flight2.setArrivalCity(airportInfo.get(1));
            }
            Flight flight3 = ((ItinerariesItem) itineraryHolder.value).getFlight();
            if (flight3 != null) {
                flight3.setArrivalCountryCode(airportInfo.get(2));
            }
            travelOptionSummaryViewActivity.bindArrivalInfo(travelOptionBinding, (ItinerariesItem) itineraryHolder.value);
        }
        // Hidden for every pick, including one that found no airport.
        travelOptionSummaryViewActivity.hideSheet();
    }
}
