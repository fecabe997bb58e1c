/*
 * Opens a date picker for a flight's departure date, starting on the date already stored, and
 * sends the chosen date to a FlightDateListener for the same row.
 * TravelOptionSummaryViewActivity.parseDateParts splits the stored date, and the dialog's OK and
 * cancel buttons are labelled from string resources.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import app.binding.TripRescheduleCancelItemBinding;
import listeners.DialogMarkerHelper;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class FlightDepartureDateClickListener implements View.OnClickListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public FlightDepartureDateClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
        this.activity = travelOptionSummaryViewActivity;
        this.item = itineraryHolder;
        this.binding = travelOptionBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        ItineraryHolder itineraryHolder = this.item;
        TripRescheduleCancelItemBinding travelOptionBinding = this.binding;
        Flight flight = ((ItinerariesItem) itineraryHolder.value).getFlight();
        // With no flight the departure date is null, so parseDateParts supplies the starting
        // values.
        Integer[] dateParts = TravelOptionSummaryViewActivity.parseDateParts(flight != null ? flight.getDepartureDate() : null);
        int intValue = dateParts[0].intValue();
        int intValue2 = dateParts[1].intValue();
        int intValue3 = dateParts[2].intValue();
        // The parts go in reversed order to match the DatePickerDialog constructor: index 2 is the
        // year, index 1 the month and index 0 the day.
        DatePickerDialog datePickerDialog = new DatePickerDialog(travelOptionSummaryViewActivity, new FlightDateListener(travelOptionSummaryViewActivity, travelOptionBinding, itineraryHolder), intValue3, intValue2, intValue);
        // -1 is the positive button; passing the dialog itself as its click listener keeps the
        // picker's own handling, which delivers the date to the set listener.
        datePickerDialog.setButton(-1, travelOptionSummaryViewActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // The cancel label, the negative-button code -2 and the dialog are handed to
        // DialogMarkerHelper.showButtonDialog.
        DialogMarkerHelper.showButtonDialog(travelOptionSummaryViewActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
    }
}
