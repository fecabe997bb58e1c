/*
 * Writes a time picked in a TimePickerDialog as the hotel check-in time of an itinerary and shows
 * it in the form's label. For example, hour 9 and minute 5 are stored and shown as "09:05". The
 * label is set from the same padded parts.
 */
package app.trip.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.binding.ExpenseFormBinding2;
import kotlin.text.StringsKt;
import listeners.TransportCursorMapper;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelCheckInTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ItinerariesItem $itinerary;
    public final ExpenseFormBinding2 $addItineraryDetailsBinding;

    public HotelCheckInTimeListener(ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.$itinerary = itinerariesItem;
        this.$addItineraryDetailsBinding = addItineraryDetailsBinding;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Both parts are padded with "0" to width 2 (padStart) before joining, so the stored and shown
        // value keeps one "HH:mm" shape.
        String hourText = StringsKt.padStart(String.valueOf(hourOfDay), 2, '0');
        String minuteText = StringsKt.padStart(String.valueOf(minute), 2, '0');
        ItinerariesItem itinerariesItem = this.$itinerary;
        if (itinerariesItem != null) {
            Hotel hotel = itinerariesItem.getHotel();
            if (hotel != null) {
                // Skipped when the itinerary or its hotel is missing.
                hotel.setCheckInTime(hourText + ":" + minuteText);
            }
        }
        String checkInTime = TransportCursorMapper.concatThree(hourText, ":", minuteText);
        // The label is set whether or not a hotel exists, so it can show a time that was not
        // stored.
        this.$addItineraryDetailsBinding.labelText.setText(checkInTime);
    }
}
