/*
 * Handles a tap in a location list for a ferry itinerary entry. The row id goes to
 * TripItineraryPresenter.getLocationInfo, and entries 0, 1 and 2 of the result become the ferry's
 * arrival city, country and country code. The activity then rebinds the row's arrival views before
 * the sheet is hidden. Only the ItinerariesItem inside the holder is changed; the activity, holder
 * and binding come from the constructor.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class FerryArrivalLocationListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity this$0;
    public final ItineraryHolder $newItem;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    public FerryArrivalLocationListener(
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

        // The result is cast to a list of strings, so each entry read below must be a String.
        ArrayList<String> arrayList = (ArrayList<String>) TripItineraryPresenter.getLocationInfo(
                id,
                this$0);

        // No entries means no change and no rebind, but the sheet still closes below.
        if (arrayList.size() > 0) {
            if (((ItinerariesItem) $newItem.value).getFerry() != null) {
                String get0 = arrayList.get(0);
                ((ItinerariesItem) $newItem.value).getFerry().setArrivalCity(get0);
            }
            if (((ItinerariesItem) $newItem.value).getFerry() != null) {
                String get1 = arrayList.get(1);
                ((ItinerariesItem) $newItem.value).getFerry().setArrivalCountry(get1);
            }
            if (((ItinerariesItem) $newItem.value).getFerry() != null) {
                ((ItinerariesItem) $newItem.value).getFerry().setArrivalCountryCode(arrayList.get(2));
            }
            // The rebind uses the whole item, so the arrival views refresh even when getFerry()
            // was null and nothing was set.
            this$0.bindArrivalInfo(
                    $tripRescheduleCancelItemHolderBinding,
                    (ItinerariesItem) $newItem.value);
        }
        this$0.hideSheet();
    }
}
