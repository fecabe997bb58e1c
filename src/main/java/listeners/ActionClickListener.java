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

import app.trips.TripItineraryFragment;

import views.textViewUtils.RobotoRegularTextView;

/**
 * One click listener that serves several call sites; lambdaId picks the branch and first, second
 * and third hold that branch's captured objects, so their types must match what the chosen branch
 * casts them to.
 */
public final class ActionClickListener implements View.OnClickListener {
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
        // Any lambdaId other than 0 or 1 falls through to the default branch, so an unexpected id
        // is not rejected but runs the train branch.
        switch (this.lambdaId) {
            case 0:
                int defaultCode = BaseRecordExpense.DEFAULT_CODE;
                BaseRecordExpense baseRecordExpense = (BaseRecordExpense) this.first;
                // Each captured object is null-checked before use, so passing null for any slot
                // throws at click time rather than at construction.
                Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
                RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) this.second;
                Intrinsics.checkNotNullParameter(robotoRegularTextView, "$timeTextView");
                ImageButton imageButton = (ImageButton) this.third;
                Intrinsics.checkNotNullParameter(imageButton, "$dateCancelButton");
                // The current text of the time view is passed as the picker's starting value, so
                // whatever that view shows is what the picker opens with.
                baseRecordExpense.showTimePicker(imageButton, robotoRegularTextView, robotoRegularTextView.getText().toString());
                return;
            case 1:
                TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) this.first;
                Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                ItineraryHolder itineraryHolder2 = (ItineraryHolder) this.second;
                Intrinsics.checkNotNullParameter(itineraryHolder2, "$options");
                ItinerariesItem itinerariesItem2 = (ItinerariesItem) this.third;
                Intrinsics.checkNotNullParameter(itinerariesItem2, "$itineraryItem");
                // itineraryHolder2.value is cast to HashMap without a check; any other type stored
                // there fails with a ClassCastException on click.
                tripItineraryFragment.showBottomAlert(itinerariesItem2.getItineraryId(), (HashMap) itineraryHolder2.value);
                return;
            default:
                int defaultRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) this.first;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                ItineraryHolder itineraryHolder3 = (ItineraryHolder) this.second;
                Intrinsics.checkNotNullParameter(itineraryHolder3, "$newItem");
                TripRescheduleCancelItemBinding travelOptionBinding = (TripRescheduleCancelItemBinding) this.third;
                Intrinsics.checkNotNullParameter(travelOptionBinding, "$tripRescheduleCancelItemHolderBinding");
                // pickerType is set before the dialog opens so that the later selection is handled
                // as this picker kind.
                travelOptionSummaryViewActivity.pickerType = 1008;
                BusTrainFerry train = ((ItinerariesItem) itineraryHolder3.value).getTrain();
                // A missing train gives a null departure city rather than an exception.
                travelOptionSummaryViewActivity.showSearchDialog(train != null ? train.getDepartureCity() : null);
                TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.mBinding;
                if (travelOptionSummaryBinding != null) {
                    // The item listener is attached after the dialog is shown and replaces any
                    // earlier listener on the same dropdown list.
                    travelOptionSummaryBinding.dropdown.dropdownList.setOnItemClickListener(new TrainDepartureLocationListener(travelOptionSummaryViewActivity, travelOptionBinding, itineraryHolder3));
                    return;
                } else {
                    // A null binding means it was never initialised; this throws, and the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
