/*
 * Receives the time chosen in a TimePickerDialog and writes it as the car pick-up time of an
 * itinerary and as the text of the row's label.
 */
package app.trip.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.binding.ExpenseFormBinding2;
import text.StringUtils2;
import listeners.TransportCursorMapper;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class CarPickUpTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 holder;

    public CarPickUpTimeListener(ItinerariesItem line, ExpenseFormBinding2 lineHolder) {
        this.itinerary = line;
        this.holder = lineHolder;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        ExpenseFormBinding2 lineHolder = this.holder;

        // Both parts go through padStart with width 2 before being joined with a colon.
        String hr = StringUtils2.padStart(2, String.valueOf(hourOfDay));
        String min = StringUtils2.padStart(2, String.valueOf(minute));

        Car car;
        if (this.itinerary != null && (car = this.itinerary.getCar()) != null) {
            car.setPickUpTime(hr + ":" + min);
        }

        // The label is set from the same padded parts even when there is no itinerary or car, so
        // the view can change while the model does not.
        String tripTime = TransportCursorMapper.concatThree(hr, ":", min);

        lineHolder.labelText.setText(tripTime);
    }
}
