/*
 * Handles a pick from the bottom-sheet suggestion list for an arrival city. The activity resolves
 * the row id into location details, whose first three entries become the ferry's arrival city,
 * country and country code. The form label is then refreshed from the stored city and the sheet is
 * closed. Each model write is skipped when the itinerary or its ferry is null, but the lookup and
 * the sheet close still run.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;

import app.binding.ExpenseFormBinding2;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class ArrivalCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  public final TripCreateActivity activity;
  public final ItinerariesItem itinerary;
  public final ExpenseFormBinding2 detailsBinding;
  
  public ArrivalCityItemClickListener(TripCreateActivity activity, ItinerariesItem busItineraryItem, ExpenseFormBinding2 addItineraryDetailsBinding)
  {
    this.activity = activity;
    this.itinerary = busItineraryItem;
    this.detailsBinding = addItineraryDetailsBinding;
  }
  
  @Override
  public final void onItemClick(AdapterView adapterView, View v, int p, long id)
  {
    TripCreateActivity createActivity = this.activity;
    ExpenseFormBinding2 addItineraryDetailsBinding = this.detailsBinding;
    // The row id, not the position, keys the lookup. Whenever a ferry is present, the list must
    // hold at least three entries, or get throws IndexOutOfBoundsException.
    ArrayList<String> locationDetails = createActivity.getLocationDetails(id);
    ItinerariesItem busItineraryItem = this.itinerary;
    BusTrainFerry ferry;
    if (busItineraryItem != null)
    {
      ferry = busItineraryItem.getFerry();
      if (ferry != null) {
        ferry.setArrivalCity(locationDetails.get(0));
      }
    }
    if (busItineraryItem != null)
    {
      ferry = busItineraryItem.getFerry();
      if (ferry != null) {
        ferry.setArrivalCountry(locationDetails.get(1));
      }
    }
    if (busItineraryItem != null)
    {
      ferry = busItineraryItem.getFerry();
      if (ferry != null) {
        ferry.setArrivalCountryCode(locationDetails.get(2));
      }
    }
    String arrivalCity;
    if ((busItineraryItem != null) && ((ferry = busItineraryItem.getFerry()) != null)) {
      arrivalCity = ferry.getArrivalCity();
    } else {
      arrivalCity = null;
    }
    TripCreateActivity.setLocationText(addItineraryDetailsBinding, arrivalCity);
    createActivity.closeSheet();
  }
}
