/*
 * Stores a time chosen in a time picker as a hotel's check-in time and shows it in the row's
 * check-in label. Hour and minute are turned into text, passed through StringUtils2.padStart with
 * width 2, and joined by a colon. No activity is held and no rebind is called; the label is set
 * directly.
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

public final class HotelCheckInTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ItineraryHolder $newItem;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    /**
     * The holder comes first and the binding second, the reverse of the date and location
     * listeners.
     */
    public HotelCheckInTimeListener(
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

        // String.valueOf turns hour 9 into "9", and that string is what padStart receives with
        // width 2.
        String padHour = StringUtils2.padStart(2, String.valueOf(hour));
        String padMinute = StringUtils2.padStart(2, String.valueOf(minute));

        if (((ItinerariesItem) $newItem.value).getHotel() != null) {
            ((ItinerariesItem) $newItem.value).getHotel().setCheckInTime(padHour + ":" + padMinute);
        }
        // The label is set even when the item has no hotel, so the view can show a time the model
        // did not store.
        $tripRescheduleCancelItemHolderBinding.checkInTimeView.setText(StringUtils.concatThree(padHour, ":", padMinute));
    }
}
