/*
 * Starts a departure city search for an itinerary and prepares the activity's shared sheet to
 * handle the result. On click it sets the activity's search type and opens the city search, filled
 * in with the departure city of the itinerary's bus section. It then replaces the sheet list's
 * item click listener with a FerryDepartureCityItemClickListener for the same itinerary and
 * binding. The action button's listener is replaced with an ItineraryClickListener for them as
 * well. The sheet's listeners are shared, so each such click overwrites whatever was installed
 * there before.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class FerryDepartureClickListener implements View.OnClickListener {
    public final TripCreateActivity $activity;
    public final ItinerariesItem $itinerary;
    public final ExpenseFormBinding2 $addItineraryDetailsBinding;

    public FerryDepartureClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.$activity = tripCreateActivity;
        this.$itinerary = itinerariesItem;
        this.$addItineraryDetailsBinding = addItineraryDetailsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripCreateActivity activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 addItineraryDetailsBinding = this.$addItineraryDetailsBinding;
        // Set on the activity before the search opens, so the activity holds this value while the
        // sheet serves this field.
        activity.searchType = 1008;
        ItinerariesItem itinerariesItem = this.$itinerary;
        BusTrainFerry bus;
        String departureCity;
        if (itinerariesItem != null && (bus = itinerariesItem.getBus()) != null) {
            // The prefill comes from getBus; a missing itinerary or bus section leaves it null.
            departureCity = bus.getDepartureCity();
        } else {
            departureCity = null;
        }
        // A missing city opens the search with empty input.
        TripCreateActivity.openCitySearch(activity, departureCity != null ? departureCity : "");
        FabMenuBinding fabMenuBinding = activity.mBinding;
        // mBinding must already be set. Otherwise this throws after the search has opened, and the
        // sheet's listeners are left as they were.
        if (fabMenuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // From here on, taps on rows in the sheet's list store a departure city for this
        // itinerary.
        fabMenuBinding.sheetFooter.itemsList.setOnItemClickListener(new FerryDepartureCityItemClickListener(activity, itinerariesItem, addItineraryDetailsBinding));
        FabMenuBinding fabMenuBinding2 = activity.mBinding;
        if (fabMenuBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The trailing 0 is passed unchanged to ItineraryClickListener along with the same
        // itinerary and binding.
        fabMenuBinding2.sheetFooter.actionButton.setOnClickListener(new ItineraryClickListener(itinerariesItem, activity, addItineraryDetailsBinding, 0));
    }
}
