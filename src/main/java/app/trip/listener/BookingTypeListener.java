/*
 * Switches a flight itinerary between self and company booking when its toggle changes. Checked
 * stores "self_booking" and hides the form's fifth and seventh rows; unchecked stores
 * "company_booking" and shows them.
 */
package app.trip.listener;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.ContentFormBinding;

import model.trips.tripDetails.ItinerariesItem;

public final class BookingTypeListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final ItinerariesItem itinerary;
  public final ContentFormBinding flightBinding;
  
  public BookingTypeListener(ItinerariesItem flightItineraryItem, ContentFormBinding mFlightItineraryBinding)
  {
    this.itinerary = flightItineraryItem;
    this.flightBinding = mFlightItineraryBinding;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked)
  {
    ContentFormBinding mFlightItineraryBinding = this.flightBinding;
    ItinerariesItem flightItineraryItem = this.itinerary;
    View fifthRow = mFlightItineraryBinding.rowFifth;
    View seventhRow = mFlightItineraryBinding.rowSeventh;
    // 8 is View.GONE and 0 is View.VISIBLE. The rows are toggled even when the itinerary is null;
    // only the model write is skipped.
    if (checked)
    {
      if (flightItineraryItem != null) {
        flightItineraryItem.setBookingType("self_booking");
      }
      seventhRow.setVisibility(8);
      fifthRow.setVisibility(8);
    }
    else
    {
      if (flightItineraryItem != null) {
        flightItineraryItem.setBookingType("company_booking");
      }
      seventhRow.setVisibility(0);
      fifthRow.setVisibility(0);
    }
  }
}
