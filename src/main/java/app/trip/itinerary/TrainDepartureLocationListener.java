/*
 * Handles a tap in a location list for a train itinerary entry. The row id goes to
 * TripItineraryPresenter.getLocationInfo, and entries 0, 1 and 2 of the returned list become the
 * train's departure city, country and country code. The activity then rebinds the row's departure
 * views. The activity, holder and binding come from the constructor, and the sheet is hidden after
 * every tap.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class TrainDepartureLocationListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity this$0;
    public final ItineraryHolder $newItem;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    public TrainDepartureLocationListener(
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
        ItineraryHolder $newItem = this.$newItem;
        TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding = this.$tripRescheduleCancelItemHolderBinding;

        // The same lookup feeds the arrival listener, so the index meanings match: 0 city, 1
        // country, 2 country code.
        ArrayList<String> arrayList = (ArrayList<String>) TripItineraryPresenter.getLocationInfo(
                id,
                this$0);

        // With no entries nothing is written and no rebind happens. Otherwise at least three
        // entries must be present.
        if (arrayList.size() > 0) {
            if (((ItinerariesItem) $newItem.value).getTrain() != null) {
                String get0 = arrayList.get(0);
                ((ItinerariesItem) $newItem.value).getTrain().setDepartureCity(get0);
            }
            if (((ItinerariesItem) $newItem.value).getTrain() != null) {
                String get1 = arrayList.get(1);
                ((ItinerariesItem) $newItem.value).getTrain().setDepartureCountry(get1);
            }
            if (((ItinerariesItem) $newItem.value).getTrain() != null) {
                ((ItinerariesItem) $newItem.value).getTrain().setDepartureCountryCode(arrayList.get(2));
            }
            // This rebinds from the whole item, so departure views refresh even when getTrain()
            // was null.
            this$0.bindDepartureInfo(
                    $tripRescheduleCancelItemHolderBinding,
                    (ItinerariesItem) $newItem.value);
        }
        // This runs whether or not the list was empty, so the sheet always closes after a tap.
        this$0.hideSheet();
    }
}
