/*
 * Opens the city search for a train's arrival city on the trip-create screen and points the search
 * sheet's shared views at this row. Picking a result goes to TrainArrivalItemClickListener, and
 * clicking the sheet header goes to MultiPurposeClickListener with kind 1. Each click replaces
 * whatever listeners those views held before.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;
import app.report.listeners.MultiPurposeClickListener;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class TrainArrivalClickListener implements View.OnClickListener {
    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 holder;

    public TrainArrivalClickListener(TripCreateActivity thisVar, ItinerariesItem line, ExpenseFormBinding2 lineHolder) {
        this.activity = thisVar;
        this.itinerary = line;
        this.holder = lineHolder;
    }

    @Override
    public final void onClick(View it) {
        BusTrainFerry train;
        TripCreateActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 holder = this.holder;
        // pickerType is set to 1008 before the search opens.
        activity.pickerType = 1008;
        ItinerariesItem itiItem = this.itinerary;
        // A missing train or city is sent as an empty query.
        TripCreateActivity.showSearchDialog(activity,
          java.util.Objects.toString((itiItem == null ||
            (train = itiItem.getTrain()) == null) ? null : train.getArrivalCity(), ""));

        FabMenuBinding mBinding = activity.mBinding;
        if (mBinding != null) {
            // Listeners are set after the dialog is requested. An unset mBinding throws
            // UninitializedPropertyAccessException after the dialog has already been asked for.
            mBinding.sheetFooter.divider.setOnItemClickListener(new TrainArrivalItemClickListener(activity, itiItem,
              holder));

            FabMenuBinding mBinding2 = activity.mBinding;
            if (mBinding2 != null) {
                // mBinding is read a second time, and both reads must find it set for the method
                // to return normally.
                mBinding2.sheetFooter.headerLayout.setOnClickListener(new
                  MultiPurposeClickListener(itiItem, activity, holder,
                  1));
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
