/*
 * Handles a tap on the train departure row. It sets the activity's location request code to 1008
 * and opens the location sheet prefilled with the train's current departure city. It then installs
 * a DepartureLocationClickListener on the sheet's list and a DepartureCityClickListener on its
 * header, both built with this itinerary and card binding. These listeners sit on the shared sheet
 * footer, so each row tap replaces whatever an earlier row left there.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the train *departure* location row. Opens the location sheet with
 * the current train departure city and points the sheet's list and header at listeners
 * for this itinerary.
 */
public final class TrainDepartureClickListener implements View.OnClickListener {

    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public TrainDepartureClickListener(TripCreateActivity activity, ItinerariesItem itinerary,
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

        // The code is stored before the sheet opens. The bus arrival row sets the same value,
        // 1008.
        activity.locationRequestCode = 1008;
        ItinerariesItem currItinearyData = itinerary;
        // The ternary yields a String, so String.valueOf turns a missing itinerary, train or city
        // into the text "null" rather than null.
        TripCreateActivity.openLocationSheet(activity, String.valueOf(currItinearyData != null ? currItinearyData.getTrain() != null ? currItinearyData.getTrain().getDepartureCity() : null : null));

        // mBinding must be initialized by this point; otherwise Kotlin's uninitialized-property
        // exception is thrown. The field is read again before the header listener is set.
        FabMenuBinding activityBinding = activity.mBinding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The list listener is installed after openLocationSheet returns, so it replaces any
        // listener that call may have left.
        activityBinding.sheetFooter.divider.setOnItemClickListener(
                new DepartureLocationClickListener(activity, currItinearyData, addItineraryDetailsBinding));
        activityBinding = activity.mBinding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityBinding.sheetFooter.headerLayout.setOnClickListener(
                new DepartureCityClickListener(activity, currItinearyData, addItineraryDetailsBinding));
    }
}
