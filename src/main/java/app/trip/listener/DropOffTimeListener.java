/*
 * Time-picker callback that records a car's drop-off time as hour and minute joined by a colon,
 * and writes the same text to the form binding's subtitle.
 */
package app.trip.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.binding.ExpenseFormBinding2;

import listeners.TransportCursorMapper;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

import text.StringUtils2;

public final class DropOffTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public DropOffTimeListener(ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding;
    }

    /**
     * TimePickerDialog reports hr from 0 to 23 and min from 0 to 59; each part goes through
     * StringUtils2.padStart with width 2 before the parts are joined.
     */
    @Override
    public final void onTimeSet(TimePicker timePicker, int hr, int min) {
        ExpenseFormBinding2 expenseFormBinding = this.binding;
        String strPadWithZero = StringUtils2.padStart(2, String.valueOf(hr));
        String strPadWithZero2 = StringUtils2.padStart(2, String.valueOf(min));
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            Car car = itinerariesItem.getCar();
            if (car != null) {
                car.setDropOffTime(strPadWithZero + ":" + strPadWithZero2);
            }
        }
        // The subtitle is set even when there is no itinerary or car, so it can show a time the
        // model did not store.
        String time = TransportCursorMapper.concatThree(strPadWithZero, ":", strPadWithZero2);
        expenseFormBinding.subtitleText.setText(time);
    }
}
