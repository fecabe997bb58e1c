/*
 * Click handler that confirms a typed departure city in the trip form's bottom sheet. It copies
 * the trimmed text from the sheet's departure-city input into the itinerary's train, shows that
 * city in the given form binding through TripCreateActivity.setCityField, and then closes the
 * sheet. A null itinerary or train skips both the copy and the display step, but the sheet is
 * still dismissed.
 */
package app.trip.listener;

import activities.trip.create.TripCreateActivity;

import android.view.View;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils2;

public final class DepartureCityClickListener implements View.OnClickListener {

    public final ItinerariesItem itinerary;
    public final TripCreateActivity activity;
    public final ExpenseFormBinding2 binding;

    public DepartureCityClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.itinerary = itinerariesItem;
        this.activity = tripCreateActivity;
        this.binding = expenseFormBinding;
    }

    @Override
    public final void onClick(View view) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ExpenseFormBinding2 expenseFormBinding2 = this.binding;
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                // mBinding must be set before a click arrives; if it is not, the Kotlin runtime
                // throws an uninitialized-property exception and the sheet stays open.
                FabMenuBinding fabMenuBinding = tripCreateActivity.mBinding;
                if (fabMenuBinding == null) {
                    Intrinsics.throwUninitializedProperty("mBinding");
                    throw null;
                }
                train.setDepartureCity(StringUtils2.trim(fabMenuBinding.sheetFooter.departureCityInput.getText().toString()).toString());
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                // The city is read back from the train rather than from the input, so the form
                // field changes only when a train exists and its stored city is non-null.
                String departureCity = train.getDepartureCity();
                if (departureCity != null) {
                    TripCreateActivity.setCityField(expenseFormBinding2, departureCity);
                }
            }
        }
        tripCreateActivity.dismissBottomSheet();
    }
}
