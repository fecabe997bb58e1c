/*
 * Click handler that opens the departure-city search dialog of a TravelOptionSummaryViewActivity,
 * whatever lambdaId holds. The dialog is seeded with the train's departure city from an itinerary
 * item. The handler then installs a TrainDepartureLocationListener on the activity's dropdown
 * list, so the next pick in that list goes to that item and its reschedule/cancel row binding. The
 * three captured objects are cast to the activity, the ItineraryHolder and the row binding, in
 * that order.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.ImageButton;

import app.binding.TripRescheduleCancelItemBinding;
import app.binding.TravelOptionSummaryBinding;

import app.trip.itinerary.TrainDepartureLocationListener;

import java.util.HashMap;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;


import views.textViewUtils.RobotoRegularTextView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Read by the switch in onClick, but that switch has only a default branch, so every value
     * runs the same code.
     */
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;
    public ActionClickListener(Object first, Object second, Object third, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.lambdaId) {
            default:
                int defaultRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) this.first;
                // Each checkNotNullParameter throws at click time if its captured object is null,
                // before any dialog opens.
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                ItineraryHolder itineraryHolder3 = (ItineraryHolder) this.second;
                Intrinsics.checkNotNullParameter(itineraryHolder3, "$newItem");
                TripRescheduleCancelItemBinding travelOptionBinding = (TripRescheduleCancelItemBinding) this.third;
                Intrinsics.checkNotNullParameter(travelOptionBinding, "$tripRescheduleCancelItemHolderBinding");
                travelOptionSummaryViewActivity.pickerType = 1008;
                // A null train opens the search dialog with a null initial city rather than
                // failing.
                BusTrainFerry train = ((ItinerariesItem) itineraryHolder3.value).getTrain();
                travelOptionSummaryViewActivity.showSearchDialog(train != null ? train.getDepartureCity() : null);
                TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.mBinding;
                // The dropdown listener is attached only after the dialog is shown. A null
                // mBinding throws the uninitialized-property exception, and the throw null after
                // it is never reached.
                if (travelOptionSummaryBinding != null) {
                    travelOptionSummaryBinding.dropdown.dropdownList.setOnItemClickListener(new TrainDepartureLocationListener(travelOptionSummaryViewActivity, travelOptionBinding, itineraryHolder3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
