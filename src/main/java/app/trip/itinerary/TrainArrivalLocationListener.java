/*
 * Handles a tap in a location list for a train itinerary entry.
 * TripItineraryPresenter.getLocationInfo maps the row id to a string list, and entries 0, 1 and 2
 * become the train's arrival city, country and country code. The activity then rebinds the row's
 * arrival views. The captured activity, holder and binding are only read, and the sheet is hidden
 * after every tap.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class TrainArrivalLocationListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity this$0;
    public final ItineraryHolder $newItem;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    public TrainArrivalLocationListener(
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
        ItineraryHolder newItem = $newItem;
        TripRescheduleCancelItemBinding tripRescheduleCancelItemHolderBinding = $tripRescheduleCancelItemHolderBinding;

        // The list is cast to strings, so every entry read below is expected to be a String.
        ArrayList<String> list = (ArrayList<String>) TripItineraryPresenter.getLocationInfo(id, this$0);

        // An empty result leaves the train unchanged and skips bindArrivalInfo. A non-empty one
        // needs at least three entries.
        if (list.size() > 0) {
            if (((ItinerariesItem) newItem.value).getTrain() != null) {
                String get0 = (String) list.get(0);
                ((ItinerariesItem) newItem.value).getTrain().setArrivalCity(get0);
            }
            if (((ItinerariesItem) newItem.value).getTrain() != null) {
                String get1 = (String) list.get(1);
                ((ItinerariesItem) newItem.value).getTrain().setArrivalCountry(get1);
            }
            if (((ItinerariesItem) newItem.value).getTrain() != null) {
                ((ItinerariesItem) newItem.value).getTrain().setArrivalCountryCode((String) list.get(2));
            }
            // This runs even when getTrain() was null, redrawing the arrival views from the
            // unchanged item.
            this$0.bindArrivalInfo(tripRescheduleCancelItemHolderBinding, (ItinerariesItem) newItem.value);
        }
        this$0.hideSheet();
    }
}
