/*
 * Handles a pick in the car drop-off location list. It asks the activity for the details of the
 * place behind the picked row id and copies them into the itinerary's Car. It then shows the
 * drop-off location on the card and closes the location sheet. The row id selects the place, not
 * the position.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item click listener for the car drop-off location list.
 *
 * <p>Writes the picked place into the {@link Car} drop-off location, country and country code,
 * shows the drop-off location on the card and closes the sheet.</p>
 */
public final class CarDropOffItemClickListener implements AdapterView.OnItemClickListener {

    public final TripCreateActivity activity;
    public final ItinerariesItem itineraryData;
    public final ExpenseFormBinding2 binding;

    public CarDropOffItemClickListener(TripCreateActivity activity, ItinerariesItem itineraryData,
                                       ExpenseFormBinding2 binding) {
        this.activity = activity;
        this.itineraryData = itineraryData;
        this.binding = binding;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TripCreateActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 addItineraryDetailsBinding = binding;

        // The result is read by index: 0 for the location, 1 for the country and 2 for the country
        // code. It must hold at least three entries, or the get calls below throw
        // IndexOutOfBoundsException.
        ArrayList<String> location = activity.getLocationDetails(id);

        ItinerariesItem itineraryData = this.itineraryData;
        // Each field is written under its own null check. With no itinerary or no car, nothing is
        // stored, but the card text and sheet steps still run.
        if (itineraryData != null) {
            Car car = itineraryData.getCar();
            if (car != null) car.setDropOffLocation(location.get(0));
        }
        if (itineraryData != null) {
            Car car = itineraryData.getCar();
            if (car != null) car.setDropOffCountry(location.get(1));
        }
        if (itineraryData != null) {
            Car car = itineraryData.getCar();
            if (car != null) car.setDropOffCountryCode(location.get(2));
        }
        // The card text is read back from the model rather than from the list. With no car it is
        // set from null.
        TripCreateActivity.setDropOffLocationText(addItineraryDetailsBinding, itineraryData != null ? itineraryData.getCar() != null ? itineraryData.getCar().getDropOffLocation() : null : null);
        activity.hideSheet();
    }
}
