/*
 * Handles a tap on the bus departure date row. It reads the itinerary's current bus departure
 * date, splits it into day, month and year, and opens a DatePickerDialog at that date. The result
 * goes to a TransportDepartureDateListener built with mode 0, which makes that listener write into
 * the bus rather than the train.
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
 * Click listener for the bus *departure* date picker row.
 *
 * <p>Mirrors {@link ArrivalDatePickerClickListener} but starts from the bus
 * departure date and writes via {@link TransportDepartureDateListener}.</p>
 */
public final class DepartureDatePickerClickListener implements View.OnClickListener {

    public final TripCreateActivity activity;
    public final ItinerariesItem itineraryData;
    public final ExpenseFormBinding2 binding;

    public DepartureDatePickerClickListener(TripCreateActivity activity, ItinerariesItem itineraryData,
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

        // With no itinerary or no bus, getDateParts receives null. The result is read as day,
        // month, year at indices 0, 1, 2, and each entry is unboxed, so none may be null.
        Integer[] date = TripCreateActivity.getDateParts(itineraryData != null ? itineraryData.getBus() != null ? itineraryData.getBus().getDepartureDate() : null : null);
        int day = date[0], month = date[1], year = date[2];

        // The constructor order is year, month, day; the month must be zero-based as Android
        // pickers expect. Mode 0 here selects the bus branch of TransportDepartureDateListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity.requireContext(),
                new TransportDepartureDateListener(itineraryData, addItineraryDetailsBinding, 0), year, month, day);
        // The dialog is its own positive-button listener. DatePickerDialog's own click handling is
        // what passes the date on.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                activity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // This method never calls show() itself. The cancel label, the dialog and BUTTON_NEGATIVE
        // go to DialogMarkerHelper.showButtonDialog.
        DialogMarkerHelper.showButtonDialog(activity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog,
                DialogInterface.BUTTON_NEGATIVE, datePickerDialog);
    }
}
