/*
 * Handles the confirm click of the bottom-sheet search for an arrival city. The typed text,
 * trimmed, becomes the ferry's arrival city on the held itinerary. The form's location label is
 * then refreshed from the model, and the sheet is closed. The activity, the itinerary item and the
 * form binding are captured at construction and only read on click.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import text.StringUtils2;

public final class ArrivalCityClickListener
  implements View.OnClickListener
{
  public final ItinerariesItem itinerary;
  public final TripCreateActivity activity;
  public final ExpenseFormBinding2 detailsBinding;
  
  public ArrivalCityClickListener(TripCreateActivity activity, ItinerariesItem busItineraryItem, ExpenseFormBinding2 addItineraryDetailsBinding)
  {
    this.itinerary = busItineraryItem;
    this.activity = activity;
    this.detailsBinding = addItineraryDetailsBinding;
  }
  
  @Override
  public final void onClick(View view)
  {
    TripCreateActivity createActivity = this.activity;
    ExpenseFormBinding2 addItineraryDetailsBinding = this.detailsBinding;
    String arrivalCity = null;
    ItinerariesItem busItineraryItem = this.itinerary;
    if (busItineraryItem != null)
    {
      BusTrainFerry ferry = busItineraryItem.getFerry();
      if (ferry != null)
      {
        FabMenuBinding binding = createActivity.mBinding;
        // The text comes from the activity's shared sheet footer, not from the form binding.
        // Nothing is written when the itinerary or its ferry is null.
        ferry.setArrivalCity(StringUtils2.trim(binding.sheetFooter.searchInput.getText().toString()).toString());
      }
    }
    if (busItineraryItem != null)
    {
      BusTrainFerry ferry = busItineraryItem.getFerry();
      if (ferry != null) {
        arrivalCity = ferry.getArrivalCity();
      }
    }
    // The label shows the value re-read from the model, or null when there is no itinerary or
    // ferry; the sheet is closed in every case.
    TripCreateActivity.setLocationText(addItineraryDetailsBinding, arrivalCity);
    createActivity.closeSheet();
  }
}
