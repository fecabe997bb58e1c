/*
 * Opens a date picker seeded from a stored date, for one of two screens chosen by kind. Kind 0
 * edits a hotel's check-out date on the trip-create screen and hands the choice to
 * HotelCheckOutDateListener. Any other kind edits a train's departure date on the travel-option
 * summary screen and hands it to TrainDateListener. In both branches the split date array is read
 * as day, month, year, and the dialog is its own positive-button handler, so pressing OK delivers
 * the date to the listener.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import java.io.Serializable;

import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.TripRescheduleCancelItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import app.trip.itinerary.TrainDateListener;
import listeners.DialogMarkerHelper;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Serializable payload;
    public final Object target;

    /**
     * The argument order is kind, payload, owner, target, which differs from the field order;
     * owner is the screen, target the form binding and payload the itinerary or holder.
     */
    public DatePickerClickListener(int kind, Serializable payload, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String trainDate;
        String checkOutDate = null;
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
                        checkOutDate = hotel.getCheckOutDate();
                    }
                }
                // Index 0 is used as the day, 1 as the month and 2 as the year, to match the
                // DatePickerDialog argument order year, month, day. A null check-out date is
                // passed through when the itinerary or hotel is missing.
                Integer[] dateSplitUp1 = TripCreateActivity.splitDateString(checkOutDate);
                int day = dateSplitUp1[0].intValue();
                int month = dateSplitUp1[1].intValue();
                DatePickerDialog datePickerDialog = new DatePickerDialog(tripCreateActivity.requireContext(), new HotelCheckOutDateListener(itinerariesItem, expenseFormBinding2), dateSplitUp1[2].intValue(), month, day);
                // -1 is DialogInterface.BUTTON_POSITIVE, and DatePickerDialog handles that button
                // by calling its date-set listener, which is why the dialog itself is the click
                // handler.
                datePickerDialog.setButton(-1, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
                // -2 is the negative button slot, labelled with the common cancel string.
                DialogMarkerHelper.showButtonDialog(tripCreateActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                break;
            default:
                int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) owner;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                ItineraryHolder itineraryHolder = (ItineraryHolder) payload;
                TripRescheduleCancelItemBinding tripRescheduleCancelItemBinding = (TripRescheduleCancelItemBinding) target;
                // The holder's value must be an ItinerariesItem or the cast throws; the same
                // holder is then passed on to TrainDateListener.
                BusTrainFerry train = ((ItinerariesItem) itineraryHolder.value).getTrain();
                if (train != null) {
                    trainDate = train.getDepartureDate();
                } else {
                    trainDate = null;
                }
                Integer[] dateParts = TravelOptionSummaryViewActivity.parseDateParts(trainDate);
                int trainDay = dateParts[0].intValue();
                int trainMonth = dateParts[1].intValue();
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(travelOptionSummaryViewActivity, new TrainDateListener(travelOptionSummaryViewActivity, tripRescheduleCancelItemBinding, itineraryHolder), dateParts[2].intValue(), trainMonth, trainDay);
                datePickerDialog2.setButton(-1, travelOptionSummaryViewActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog2);
                DialogMarkerHelper.showButtonDialog(travelOptionSummaryViewActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog2, -2, datePickerDialog2);
                break;
        }
    }
}
