/*
 * Takes text typed in the search sheet as a ferry's departure city. On click, the text from the
 * sheet footer's helper view is trimmed and stored on the ferry. It is then echoed to the row's
 * departure-city label, and the activity is told the itinerary changed.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class FerryDepartureClickListener2 implements View.OnClickListener {
    public final ItinerariesItem itinerary;
    public final TripCreateActivity activity;
    public final ExpenseFormBinding2 holder;

    public FerryDepartureClickListener2(TripCreateActivity thisVar, ItinerariesItem line, ExpenseFormBinding2 lineHolder) {
        this.itinerary = line;
        this.activity = thisVar;
        this.holder = lineHolder;

    }

    @Override
    public final void onClick(View it) {
        TripCreateActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 holder = this.holder;
        ItinerariesItem itiItem = this.itinerary;
        BusTrainFerry train;
        // mBinding is only read when a ferry exists. A missing itinerary or ferry skips the throw
        // and goes straight to onItineraryUpdated.
        if (itiItem != null && (train = itiItem.getFerry()) != null) {
            FabMenuBinding mBinding = activity.mBinding;
            if (mBinding != null) {
                // Surrounding whitespace is removed, so "  Oslo " is stored as "Oslo".
                train.setDepartureCity(StringsKt.trim((CharSequence) mBinding.sheetFooter.helperText.getText().toString())
                  .toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        if (itiItem != null && (train = itiItem.getFerry()) != null) {
            String departureCity = train.getDepartureCity();
            // The label is left unchanged when the stored city is null.
            if (departureCity != null) {
                TripCreateActivity.setDepartureCityText(holder, departureCity);
            }
        }
        activity.onItineraryUpdated();
    }
}
