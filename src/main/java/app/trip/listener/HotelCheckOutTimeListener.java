/*
 * Stores the time picked for a hotel check-out. The hour and minute are padded and joined with a
 * colon, saved as the hotel's check-out time, and shown in the card's subtitle.
 */
package app.trip.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.binding.ExpenseFormBinding2;
import listeners.TransportCursorMapper;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;
import text.StringUtils2;

/**
 * Time-set listener for the hotel check-out time.
 *
 * <p>Formats the picked hour/minute into {@code "HH:mm"}, stores it in
 * {@link model.trips.tripDetails.Hotel#setCheckOutTime(String)} and into the
 * {@link ExpenseFormBinding2} subtitle text.</p>
 */
public final class HotelCheckOutTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public HotelCheckOutTimeListener(ItinerariesItem itinerary, ExpenseFormBinding2 binding) {
        this.itinerary = itinerary;
        this.binding = binding;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        ExpenseFormBinding2 addItineraryDetailsBinding = binding;
        // Hour and minute are each padded to a width of 2 by StringUtils2.padStart before they are
        // joined.
        String strHrs = StringUtils2.padStart(2, String.valueOf(hour));
        String strMins = StringUtils2.padStart(2, String.valueOf(minute));

        ItinerariesItem currItinearyData = itinerary;
        // With no itinerary or no hotel, the time is not stored in the model, but the subtitle
        // below is still updated.
        if (currItinearyData != null) {
            Hotel hotel = currItinearyData.getHotel();
            if (hotel != null)
                hotel.setCheckOutTime(strHrs + ":" + strMins);
        }

        // The subtitle is built by TransportCursorMapper.concatThree from the same padded parts.
        // It therefore shows the same hour:minute text that was stored.
        addItineraryDetailsBinding.subtitleText.setText(TransportCursorMapper.concatThree(strHrs, ":", strMins));
    }
}
