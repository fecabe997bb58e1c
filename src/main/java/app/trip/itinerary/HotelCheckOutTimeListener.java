/*
 * Stores a time chosen in a time picker as a hotel's check-out time and writes the same text into
 * the row's check-out label. Hour and minute are each converted with String.valueOf, padded by
 * StringUtils2.padStart with width 2, and joined by a colon. No activity is held, so nothing is
 * rebound beyond that one label.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;
import text.StringUtils2;
import strings.StringUtils;

import model.trips.tripDetails.ItinerariesItem;

public final class HotelCheckOutTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ItineraryHolder $newItem;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    /**
     * The holder comes first and the binding second, unlike the date and location listeners.
     */
    public HotelCheckOutTimeListener(
            final ItineraryHolder newItem,
            final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding) {
        this.$newItem = newItem;
        this.$tripRescheduleCancelItemHolderBinding = $tripRescheduleCancelItemHolderBinding;
    }

    @Override
    public final void onTimeSet(
            final TimePicker timePicker,
            final int hour,
            final int minute) {
        int tempRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        ItineraryHolder $newItem = this.$newItem;
        TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding = this.$tripRescheduleCancelItemHolderBinding;

        String padHour = StringUtils2.padStart(2, String.valueOf(hour));
        String padMinute = StringUtils2.padStart(2, String.valueOf(minute));
        // When the item has no hotel the model is skipped, but the label below is still updated.
        if (((ItinerariesItem) $newItem.value).getHotel() != null) {
            ((ItinerariesItem) $newItem.value).getHotel().setCheckOutTime(padHour + ":" + padMinute);
        }
        // The label text is built with StringUtils.concatThree from the same padded parts as the
        // stored value.
        $tripRescheduleCancelItemHolderBinding.checkOutTimeView.setText(StringUtils.concatThree(padHour, ":", padMinute));
    }
}
