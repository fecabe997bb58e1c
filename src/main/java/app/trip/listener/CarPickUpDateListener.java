/*
 * Receives the date picked for a car pick-up. It stores the date on the itinerary's Car twice:
 * once as a yyyy-MM-dd value and once as a dd MMM yyyy display value. The display value then goes
 * into the card's hint text. When the card's checkboxLayout is GONE, both values are also copied
 * to the drop-off date.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.common.ExpenseUtil;
import app.binding.ExpenseFormBinding2;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Date-set listener for the car pick-up date.
 *
 * <p>Stores the chosen date into the active {@link Car} (pickUpDate / pickUpDateFormatted),
 * updates the hint text and, when {@code checkboxLayout} is gone, copies the
 * pick-up date to the drop-off date.</p>
 */
public final class CarPickUpDateListener implements DatePickerDialog.OnDateSetListener {

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public CarPickUpDateListener(ItinerariesItem itinerary, ExpenseFormBinding2 binding) {
        this.itinerary = itinerary;
        this.binding = binding;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        ExpenseFormBinding2 addItineraryDetailsBinding = binding;
        // Throws before any model write if the binding is null. The itinerary itself may be null.
        Intrinsics.checkNotNullParameter(addItineraryDetailsBinding, "$addItineraryDetailsBinding");

        ItinerariesItem currItinearyData = itinerary;
        // Each write repeats the itinerary and car null checks. A missing itinerary or car skips
        // the store without an error.
        if (currItinearyData != null) {
            Car car = currItinearyData.getCar();
            if (car != null) car.setPickUpDate(ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd"));
        }
        if (currItinearyData != null) {
            Car car = currItinearyData.getCar();
            if (car != null) car.setPickUpDateFormatted(ExpenseUtil.formatDate(year, month, day, "dd MMM yyyy"));
        }
        // The hint shows the stored display value, not the picker arguments. With no car, the text
        // is set from null.
        addItineraryDetailsBinding.hintText.setText(currItinearyData != null ? currItinearyData.getCar() != null ? currItinearyData.getCar().getPickUpDateFormatted() : null : null);
        // Only GONE triggers the copy; VISIBLE or INVISIBLE leave the drop-off date as it was. The
        // copy reads the pick-up values just stored, so the raw and display drop-off dates match
        // the new pick-up exactly.
        if (addItineraryDetailsBinding.checkboxLayout.getVisibility() == View.GONE) {
            if (currItinearyData != null) {
                Car car = currItinearyData.getCar();
                if (car != null) car.setDropOffDate(currItinearyData.getCar() != null ? currItinearyData.getCar().getPickUpDate() : null);
            }
            if (currItinearyData != null) {
                Car car = currItinearyData.getCar();
                if (car != null)
                    car.setDropOffDateFormatted(currItinearyData.getCar() != null ? currItinearyData.getCar().getPickUpDateFormatted() : null);
            }
        }
    }
}
