/*
 * Click handler that opens a date picker for a car's pick-up date. It seeds the picker from the
 * stored pick-up date through TripCreateActivity.parseDateParts, hands the chosen date to a
 * CarPickUpDateListener for the same itinerary and binding, and passes the dialog with OK and
 * Cancel buttons to DialogMarkerHelper.
 */
package app.trip.listener;

import activities.trip.create.TripCreateActivity;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import app.binding.ExpenseFormBinding2;

import listeners.DialogMarkerHelper;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;

public final class PickUpDateClickListener implements View.OnClickListener {

    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public PickUpDateClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding;
    }

    @Override
    public final void onClick(View view) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ExpenseFormBinding2 expenseFormBinding2 = this.binding;
        ItinerariesItem itinerariesItem = this.itinerary;
        Car car;
        String pickUpDate;
        if (itinerariesItem != null && (car = itinerariesItem.getCar()) != null) {
            pickUpDate = car.getPickUpDate();
        } else {
            pickUpDate = null;
        }
        // The array holds day at index 0, month at 1 and year at 2, while the DatePickerDialog
        // constructor takes year, month and day; with no itinerary or car, parseDateParts receives
        // null.
        Integer[] numArrParseDateParts = TripCreateActivity.parseDateParts(pickUpDate);
        int day = numArrParseDateParts[0].intValue();
        int month = numArrParseDateParts[1].intValue();
        int year = numArrParseDateParts[2].intValue();
        DatePickerDialog datePickerDialog = new DatePickerDialog(tripCreateActivity.u0(), new CarPickUpDateListener(itinerariesItem, expenseFormBinding2), year, month, day);
        // -1 is DialogInterface.BUTTON_POSITIVE, and the dialog is its own click listener, so OK
        // delivers the picked date to its OnDateSetListener.
        datePickerDialog.setButton(-1, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // Receives the cancel label id, -2 (DialogInterface.BUTTON_NEGATIVE), and the dialog both
        // as host and as the button's listener.
        DialogMarkerHelper.showButtonDialog(tripCreateActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
    }
}
