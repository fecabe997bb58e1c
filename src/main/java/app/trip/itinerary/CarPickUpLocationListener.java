/*
 * Handles a tap in a location list for a car itinerary entry.
 * TripItineraryPresenter.getLocationInfo turns the tapped row id into a list, and its first three
 * entries become the car's pick-up location, country and country code. The activity then rebinds
 * the row's departure views. The activity, holder and binding are fixed at construction, and the
 * sheet is hidden after every tap.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class CarPickUpLocationListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity this$0;
    public final ItineraryHolder $newItem;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    public CarPickUpLocationListener(
            final TravelOptionSummaryViewActivity travelOptionSummaryViewActivity,
            final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding,
            final ItineraryHolder $newItem) {
        this.this$0 = travelOptionSummaryViewActivity;
        this.$newItem = $newItem;
        this.$tripRescheduleCancelItemHolderBinding = $tripRescheduleCancelItemHolderBinding;
    }

    @Override
    public final void onItemClick(
            final AdapterView<?> adapterView,
            final View view,
            final int position,
            final long id) {
        int tempRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        ItineraryHolder newItem = this.$newItem;
        TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding = this.$tripRescheduleCancelItemHolderBinding;

        // The adapter's row id selects the location, not the position.
        ArrayList list = TripItineraryPresenter.getLocationInfo(id, this$0);

        // An empty list skips all writes and the rebind. A non-empty list is read at indices 0, 1
        // and 2, so it must hold at least three entries.
        if (list.size() > 0) {
            // getCar() is checked again before each write. An item with no car gets nothing
            // written, yet bindDepartureInfo still runs.
            if (((ItinerariesItem) newItem.value).getCar() != null) {
                String get0 = (String) list.get(0);
                ((ItinerariesItem) newItem.value).getCar().setPickUpLocation(get0);
            }
            if (((ItinerariesItem) newItem.value).getCar() != null) {
                String get1 = (String) list.get(1);
                ((ItinerariesItem) newItem.value).getCar().setPickUpCountry(get1);
            }
            if (((ItinerariesItem) newItem.value).getCar() != null) {
                ((ItinerariesItem) newItem.value).getCar().setPickUpCountryCode((String) list.get(2));
            }
            this$0.bindDepartureInfo(
                    $tripRescheduleCancelItemHolderBinding,
                    (ItinerariesItem) newItem.value);
        }
        this$0.hideSheet();
    }
}
