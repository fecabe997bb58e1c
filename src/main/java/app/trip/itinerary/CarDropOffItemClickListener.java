/*
 * Applies a place picked from the shared location list to a car's drop-off fields.
 * TripItineraryPresenter.getLocationInfo turns the row id into location details, whose entries
 * fill the drop-off location, country and country code in that order. The row's arrival section is
 * then rebound and the search sheet closed.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class CarDropOffItemClickListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public CarDropOffItemClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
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
        // Looks the place up by the adapter row id j, not by the list position i.
        ArrayList locationInfo = TripItineraryPresenter.getLocationInfo(j, travelOptionSummaryViewActivity);
        // An empty result skips every write and the rebind, but the sheet is still hidden below.
        if (locationInfo.size() > 0) {
            // Each field re-reads getCar() and null-checks it, so an itinerary without a car gets
            // no writes yet is still rebound.
            Car car = ((ItinerariesItem) itineraryHolder.value).getCar();
            if (car != null) {
                car.setDropOffLocation((String) locationInfo.get(0));
            }
            Car car2 = ((ItinerariesItem) itineraryHolder.value).getCar();
            if (car2 != null) {
                car2.setDropOffCountry((String) locationInfo.get(1));
            }
            Car car3 = ((ItinerariesItem) itineraryHolder.value).getCar();
            if (car3 != null) {
                car3.setDropOffCountryCode((String) locationInfo.get(2));
            }
            // Drop-off data is redrawn through the arrival binding.
            travelOptionSummaryViewActivity.bindArrivalInfo(travelOptionBinding, (ItinerariesItem) itineraryHolder.value);
        }
        // Runs on every pick, found or not, so the sheet closes after any selection.
        travelOptionSummaryViewActivity.hideSheet();
    }
}
