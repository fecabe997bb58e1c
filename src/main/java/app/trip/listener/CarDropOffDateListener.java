/*
 * Takes the date picked for a car's drop-off and stores it on the car twice: as a yyyy-MM-dd value
 * and as dd MMM yyyy display text. The display text is then shown in the form's helper text.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.ExpenseFormBinding2;

import app.common.ExpenseUtil;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class CarDropOffDateListener
  implements DatePickerDialog.OnDateSetListener
{
  public final ItinerariesItem itinerary;
  public final ExpenseFormBinding2 detailsBinding;
  
  public CarDropOffDateListener(ItinerariesItem carItineraryItem, ExpenseFormBinding2 addItineraryDetailsBinding)
  {
    this.itinerary = carItineraryItem;
    this.detailsBinding = addItineraryDetailsBinding;
  }
  
  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
  {
    ExpenseFormBinding2 addItineraryDetailsBinding = this.detailsBinding;
    ItinerariesItem itineraryItem = this.itinerary;
    Car car;
    if (itineraryItem != null)
    {
      car = itineraryItem.getCar();
      if (car != null) {
        // The month arrives from the picker zero-based and is passed unchanged to
        // ExpenseUtil.formatDate, along with year and day.
        car.setDropOffDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"));
      }
    }
    if (itineraryItem != null)
    {
      car = itineraryItem.getCar();
      if (car != null) {
        car.setDropOffDateFormatted(ExpenseUtil.formatDate(year, month, dayOfMonth, "dd MMM yyyy"));
      }
    }
    String dropOffDateFormatted;
    if ((itineraryItem != null) && ((car = itineraryItem.getCar()) != null)) {
      dropOffDateFormatted = car.getDropOffDateFormatted();
    } else {
      dropOffDateFormatted = null;
    }
    // Read back from the model, so with no itinerary or car the helper text is set to null.
    addItineraryDetailsBinding.helperText.setText(dropOffDateFormatted);
  }
}
