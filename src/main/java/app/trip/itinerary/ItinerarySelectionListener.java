/*
 * Keeps the presenter's selection in step with an itinerary's checkbox. Checking adds the
 * itinerary id, as a string, to the selected collection. Unchecking removes it from selected and
 * also drops any rescheduled entry under that id. Either way the activity then rebuilds the
 * itinerary list.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.widget.CompoundButton;

import java.io.Serializable;

import model.trips.tripDetails.ItinerariesItem;

public final class ItinerarySelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final ItinerariesItem item;
    public final TravelOptionSummaryViewActivity activity;

    public ItinerarySelectionListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, ItinerariesItem itinerariesItem) {
        this.activity = travelOptionSummaryViewActivity;
        this.item = itinerariesItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        ItinerariesItem itinerariesItem = this.item;
        // Both the selected and rescheduled collections are accessed with this string form of the
        // id.
        String valueOf = String.valueOf(itinerariesItem.getItineraryId());
        if (z) {
            TripItineraryPresenter tripItineraryPresenter = travelOptionSummaryViewActivity.presenter;
            tripItineraryPresenter.getSelected().add(valueOf);
        } else {
            TripItineraryPresenter tripItineraryPresenter2 = travelOptionSummaryViewActivity.presenter;
            tripItineraryPresenter2.getSelected().remove(valueOf);
            TripItineraryPresenter tripItineraryPresenter3 = travelOptionSummaryViewActivity.presenter;
            // Unchecking also discards the reschedule data for this id, so a deselected itinerary
            // keeps none.
            Serializable remove = tripItineraryPresenter3.getRescheduled().remove(valueOf);
        }
        // Redraws the list after both adding and removing.
        travelOptionSummaryViewActivity.populateItineraries();
    }
}
