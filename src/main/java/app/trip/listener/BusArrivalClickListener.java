package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import app.listeners.DialogActionClickListener2;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the bus *arrival* location row.
 *
 * <p>Opens the location sheet (code 1008) with the current arrival city and points the
 * sheet's list at a {@link BusArrivalItemClickListener} and its header at a
 * {@link DialogActionClickListener2} (action 1).</p>
 *
 * <p>The {@code binding} field refers to the {@link ExpenseFormBinding2} of the
 * bus itinerary card.</p>
 */
public final class BusArrivalClickListener implements View.OnClickListener {

    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public BusArrivalClickListener(TripCreateActivity activity, ItinerariesItem itinerary,
                                   ExpenseFormBinding2 binding) {
        this.activity = activity;
        this.itinerary = itinerary;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        TripCreateActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 addItineraryDetailsBinding = binding;

        // 1008 is the same code the train departure row uses, so the request code alone does not
        // tell bus from train.
        activity.locationRequestCode = 1008;
        ItinerariesItem currItinearyData = itinerary;
        // String.valueOf turns a missing city into the literal text "null", which is what the
        // sheet receives.
        TripCreateActivity.openLocationSheet(activity, String.valueOf(currItinearyData != null ? currItinearyData.getBus() != null ? currItinearyData.getBus().getArrivalCity() : null : null));

        // The list and header listeners are replaced on every click, so the sheet always writes
        // into this itinerary and card.
        FabMenuBinding activityBinding = activity.mBinding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityBinding.sheetFooter.divider.setOnItemClickListener(
                new BusArrivalItemClickListener(activity, currItinearyData, addItineraryDetailsBinding));
        // mBinding is read and checked again rather than reusing the earlier value.
        activityBinding = activity.mBinding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityBinding.sheetFooter.headerLayout.setOnClickListener(
                new DialogActionClickListener2(currItinearyData, activity, addItineraryDetailsBinding, 1));
    }
}
