/*
 * Handles a tap on the bus arrival date row. It reads the itinerary's current bus arrival date,
 * splits it into day, month and year, and opens a DatePickerDialog at that date. The picked date
 * goes to a BusArrivalDateListener built with the same itinerary and card binding.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.zoho.expense.R;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import listeners.DialogMarkerHelper;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the bus *arrival* date picker row.
 *
 * <p>Opens a {@link DatePickerDialog} seeded with the current arrival date and writes the
 * chosen date through {@link BusArrivalDateListener}.</p>
 */
public final class ArrivalDatePickerClickListener implements View.OnClickListener {

    public final TripCreateActivity activity;
    public final ItinerariesItem itineraryData;
    public final ExpenseFormBinding2 binding;

    public ArrivalDatePickerClickListener(TripCreateActivity activity, ItinerariesItem itineraryData,
                                          ExpenseFormBinding2 binding) {
        this.activity = activity;
        this.itineraryData = itineraryData;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        TripCreateActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 addItineraryDetailsBinding = binding;
        ItinerariesItem itineraryData = this.itineraryData;

        // With no itinerary or no bus, getDateParts receives null. The result is read as day at
        // index 0, month at 1 and year at 2. Each entry is unboxed to int, so none of the three
        // may be null.
        Integer[] date = TripCreateActivity.getDateParts(itineraryData != null ? itineraryData.getBus() != null ? itineraryData.getBus().getArrivalDate() : null : null);
        int day = date[0], month = date[1], year = date[2];

        // DatePickerDialog takes year, month, day, the reverse of the array order. Android pickers
        // count months from zero, so month must already be in that form.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity.requireContext(),
                new BusArrivalDateListener(itineraryData, addItineraryDetailsBinding), year, month, day);
        // The dialog is its own positive-button listener. DatePickerDialog's own click handling is
        // what reports the date to the set listener.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                activity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // This method never calls show() itself. The cancel label, the dialog and BUTTON_NEGATIVE
        // are handed to DialogMarkerHelper.showButtonDialog.
        DialogMarkerHelper.showButtonDialog(activity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog,
                DialogInterface.BUTTON_NEGATIVE, datePickerDialog);
    }
}
