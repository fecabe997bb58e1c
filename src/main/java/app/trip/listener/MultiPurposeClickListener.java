/*
 * Handles three click actions chosen by kind, casting owner, target and payload for each case.
 * Kind 0 opens a date picker for a hotel's check-in date on the trip-create screen and passes the
 * choice to HotelCheckInDateListener. Kind 1, built by the three-argument constructor, shows a
 * bottom alert on the itinerary fragment for one itinerary id and its options map. Any other kind
 * opens the city search on the travel-option summary screen for a train's arrival city and
 * installs TrainArrivalLocationListener to take the selection.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import java.io.Serializable;
import java.util.HashMap;

import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.TravelOptionSummaryBinding;
import app.binding.TripRescheduleCancelItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import app.trips.TripItineraryFragment;
import app.trip.itinerary.TrainArrivalLocationListener;
import listeners.DialogMarkerHelper;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class MultiPurposeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Serializable payload;
    public final Object target;

    /**
     * The argument order is kind, payload, owner, target, and what is passed in each slot must
     * match the casts onClick makes for that kind.
     */
    public MultiPurposeClickListener(int kind, Serializable payload, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind at 1 and places options in target and the itinerary in payload, the slots case 1
     * reads.
     */
    public MultiPurposeClickListener(TripItineraryFragment tripItineraryFragment, ItineraryHolder options, ItinerariesItem itinerariesItem) {
        this.kind = 1;
        this.owner = tripItineraryFragment;
        this.target = options;
        this.payload = itinerariesItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String arrivalCity;
        String checkInDate = null;
        Object target = this.target;
        Serializable payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) owner;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ExpenseFormBinding2 expenseFormBinding2 = (ExpenseFormBinding2) target;
                ItinerariesItem itinerariesItem = (ItinerariesItem) payload;
                if (itinerariesItem != null) {
                    Hotel hotel = itinerariesItem.getHotel();
                    if (hotel != null) {
                        checkInDate = hotel.getCheckInDate();
                    }
                }
                // Same layout as the check-out picker: index 0 is the day, 1 the month and 2 the
                // year, fed to DatePickerDialog as year, month, day. The dialog is its own OK
                // handler, so a press reaches HotelCheckInDateListener.
                Integer[] dateSplitUp1 = TripCreateActivity.splitDateString(checkInDate);
                int day = dateSplitUp1[0].intValue();
                int month = dateSplitUp1[1].intValue();
                DatePickerDialog datePickerDialog = new DatePickerDialog(tripCreateActivity.requireContext(), new HotelCheckInDateListener(itinerariesItem, expenseFormBinding2), dateSplitUp1[2].intValue(), month, day);
                datePickerDialog.setButton(-1, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
                DialogMarkerHelper.showButtonDialog(tripCreateActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                break;
            case 1:
                TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) owner;
                Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                ItineraryHolder itineraryHolder = (ItineraryHolder) target;
                Intrinsics.checkNotNullParameter(itineraryHolder, "$options");
                ItinerariesItem itinerariesItem2 = (ItinerariesItem) payload;
                Intrinsics.checkNotNullParameter(itinerariesItem2, "$itineraryItem");
                // The holder's value must be a HashMap here, whereas the train branch expects an
                // ItinerariesItem in its holder.
                HashMap map = (HashMap) itineraryHolder.value;
                tripItineraryFragment.showBottomAlert(itinerariesItem2.getItineraryId(), map);
                break;
            default:
                int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) owner;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                ItineraryHolder itineraryHolder2 = (ItineraryHolder) payload;
                Intrinsics.checkNotNullParameter(itineraryHolder2, "$newItem");
                TripRescheduleCancelItemBinding tripRescheduleCancelItemBinding = (TripRescheduleCancelItemBinding) target;
                Intrinsics.checkNotNullParameter(tripRescheduleCancelItemBinding, "$tripRescheduleCancelItemHolderBinding");
                // pickerType is set before the search dialog opens, so the activity already holds
                // the new type while the dialog is shown.
                travelOptionSummaryViewActivity.pickerType = 1008;
                BusTrainFerry train = ((ItinerariesItem) itineraryHolder2.value).getTrain();
                if (train != null) {
                    arrivalCity = train.getArrivalCity();
                } else {
                    arrivalCity = null;
                }
                // A null arrival city is passed when the train segment is absent.
                travelOptionSummaryViewActivity.showSearchDialog(arrivalCity);
                TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.mBinding;
                if (travelOptionSummaryBinding == null) {
                    // An unset binding throws here, after the search dialog has already been
                    // shown.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The listener is attached after the dialog opens and replaces any earlier item
                // listener on that view, so a selection goes to TrainArrivalLocationListener with
                // this binding and holder.
                travelOptionSummaryBinding.sheetFooter.divider.setOnItemClickListener(new TrainArrivalLocationListener(travelOptionSummaryViewActivity, tripRescheduleCancelItemBinding, itineraryHolder2));
                break;
        }
    }
}
