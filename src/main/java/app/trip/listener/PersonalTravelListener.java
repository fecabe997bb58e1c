/*
 * Checkbox listener that copies the checked state into the itinerary's personal-travel flag on
 * every change; with a null itinerary the change is ignored.
 */
package app.trip.listener;

import android.widget.CompoundButton;

import model.trips.tripDetails.ItinerariesItem;

public final class PersonalTravelListener implements CompoundButton.OnCheckedChangeListener {

    public final ItinerariesItem itinerary;

    public PersonalTravelListener(ItinerariesItem itinerariesItem) {
        this.itinerary = itinerariesItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            itinerariesItem.setPersonalTravel(isChecked);
        }
    }
}
