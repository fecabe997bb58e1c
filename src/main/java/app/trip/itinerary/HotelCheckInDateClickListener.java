/*
 * Opens a date picker for a hotel's check-in date, starting on the stored check-in date. The
 * chosen date goes to a HotelCheckInDateSetListener for the same row, which stores it and
 * refreshes the check-in view. TravelOptionSummaryViewActivity.parseDateParts splits the stored
 * value before the picker is built.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import app.binding.TripRescheduleCancelItemBinding;
import listeners.DialogMarkerHelper;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelCheckInDateClickListener implements View.OnClickListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public HotelCheckInDateClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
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
        Hotel hotel = ((ItinerariesItem) itineraryHolder.value).getHotel();
        // A row without a hotel passes null, so parseDateParts decides the starting date.
        Integer[] dateParts = TravelOptionSummaryViewActivity.parseDateParts(hotel != null ? hotel.getCheckInDate() : null);
        int intValue = dateParts[0].intValue();
        int intValue2 = dateParts[1].intValue();
        int intValue3 = dateParts[2].intValue();
        // Index 2 goes in as the year, index 1 as the month and index 0 as the day, the order the
        // DatePickerDialog constructor takes.
        DatePickerDialog datePickerDialog = new DatePickerDialog(travelOptionSummaryViewActivity, new HotelCheckInDateSetListener(travelOptionSummaryViewActivity, travelOptionBinding, itineraryHolder), intValue3, intValue2, intValue);
        // The positive button (-1) is labelled OK; the dialog is its own listener, so a press
        // still delivers the date to the set listener.
        datePickerDialog.setButton(-1, travelOptionSummaryViewActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
        // The cancel text and the negative-button code -2 are passed with the dialog to
        // DialogMarkerHelper.showButtonDialog.
        DialogMarkerHelper.showButtonDialog(travelOptionSummaryViewActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
    }
}
