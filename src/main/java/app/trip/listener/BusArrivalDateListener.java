/*
 * Takes the date picked for a bus itinerary's arrival and stores it on the bus twice: as a
 * yyyy-MM-dd value and as dd MMM yyyy display text. The display text is then shown in the form's
 * helper text.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.ExpenseFormBinding2;

import app.common.ExpenseUtil;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class BusArrivalDateListener
  implements DatePickerDialog.OnDateSetListener
{
  public final ItinerariesItem itinerary;
  public final ExpenseFormBinding2 detailsBinding;
  
  public BusArrivalDateListener(ItinerariesItem busItineraryItem, ExpenseFormBinding2 addItineraryDetailsBinding)
  {
    this.itinerary = busItineraryItem;
    this.detailsBinding = addItineraryDetailsBinding;
  }
  
  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
  {
    ExpenseFormBinding2 addItineraryDetailsBinding = this.detailsBinding;
    ItinerariesItem itineraryItem = this.itinerary;
    BusTrainFerry bus;
    if (itineraryItem != null)
    {
      bus = itineraryItem.getBus();
      if (bus != null) {
        // The month arrives from the picker zero-based and is passed unchanged to
        // ExpenseUtil.formatDate, along with year and day.
        bus.setArrivalDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"));
      }
    }
    if (itineraryItem != null)
    {
      bus = itineraryItem.getBus();
      if (bus != null) {
        bus.setArrivalDateFormatted(ExpenseUtil.formatDate(year, month, dayOfMonth, "dd MMM yyyy"));
      }
    }
    String arrivalDateFormatted;
    if ((itineraryItem != null) && ((bus = itineraryItem.getBus()) != null)) {
      arrivalDateFormatted = bus.getArrivalDateFormatted();
    } else {
      arrivalDateFormatted = null;
    }
    // Read back from the model, so with no itinerary or bus the helper text is set to null.
    addItineraryDetailsBinding.helperText.setText(arrivalDateFormatted);
  }
}
