/*
 * Handles a tap in an airport list for a flight itinerary entry. The activity's loadAirportInfo
 * turns the row id into a string list, and entries 0, 1 and 2 become the flight's departure
 * airport code, city and country code. The activity then rebinds the row's departure views. The
 * activity, holder and binding are fixed at construction, and the sheet is hidden after every tap.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class FlightDepartureAirportListener implements AdapterView.OnItemClickListener {
    public final TravelOptionSummaryViewActivity this$0;
    public final ItineraryHolder $newItem;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    public FlightDepartureAirportListener(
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

        // The data comes from the activity rather than from TripItineraryPresenter, as in the car,
        // ferry and train listeners. Index 0 here is an airport code, not a city.
        ArrayList<String> arrayList = this$0.loadAirportInfo(id);
        // An empty list leaves the flight unchanged and skips the rebind. A non-empty list must
        // have at least three entries.
        if (arrayList.size() > 0) {
            if (((ItinerariesItem) $newItem.value).getFlight() != null) {
                String get0 = arrayList.get(0);
                ((ItinerariesItem) $newItem.value).getFlight().setDepartureAirportCode(get0);
            }
            if (((ItinerariesItem) $newItem.value).getFlight() != null) {
                String get1 = arrayList.get(1);
                ((ItinerariesItem) $newItem.value).getFlight().setDepartureCity(get1);
            }
            if (((ItinerariesItem) $newItem.value).getFlight() != null) {
                String get2 = arrayList.get(2);
                ((ItinerariesItem) $newItem.value).getFlight().setDepartureCountryCode(get2);
            }
            this$0.bindDepartureInfo(
                    $tripRescheduleCancelItemHolderBinding,
                    (ItinerariesItem) $newItem.value);
        }
        // This runs on both branches, so the sheet closes even when no airport data was found.
        this$0.hideSheet();
    }
}
