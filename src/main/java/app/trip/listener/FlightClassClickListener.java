/*
 * Opens a flight-class choice for a flight itinerary, in one of two modes fixed by the
 * constructor. Mode 0, on the trip-create screen, sets the activity's flag to 5 and shows the
 * options sheet seeded with the current formatted class. It then installs a
 * FlightClassItemClickListener on the sheet list to take the pick. Mode 1 shows the fragment's
 * bottom alert for the itinerary id, with the option map held in the ItineraryHolder.
 */
package app.trip.listener;

import android.view.View;

import java.util.HashMap;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;

import app.binding.ContentFormBinding;
import app.binding.FabMenuBinding;

import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.TripDetails;

import app.trips.TripItineraryFragment;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

public final class FlightClassClickListener
  implements View.OnClickListener
{
  /**
   * 0 from the activity constructor, 1 from the fragment constructor; onClick handles any value
   * other than 0 as mode 1.
   */
  public final int mode;
  /**
   * Typed Object so both modes share the fields. onClick casts them by mode, so they must match
   * the constructor that set mode, or a ClassCastException follows.
   */
  public final Object activity;
  public final ItinerariesItem itinerary;
  public final Object extra;
  
  public FlightClassClickListener(TripCreateActivity activity, ItinerariesItem flightItineraryItem, ContentFormBinding mFlightItineraryBinding)
  {
    this.mode = 0;
    this.activity = activity;
    this.itinerary = flightItineraryItem;
    this.extra = mFlightItineraryBinding;
  }
  
  public FlightClassClickListener(TripItineraryFragment fragment, ItineraryHolder options, ItinerariesItem itineraryItem)
  {
    this.mode = 1;
    this.activity = fragment;
    this.extra = options;
    this.itinerary = itineraryItem;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.mode)
    {
    case 0:
      {
        TripCreateActivity createActivity = (TripCreateActivity)this.activity;
        ContentFormBinding mFlightItineraryBinding = (ContentFormBinding)this.extra;
        createActivity.mFlightDateFlag = 5;
        TripCreatePresenter presenter = createActivity.mPstr;
        TripDetails tripDetails = presenter.tripDetails;
        // Only a trip_type exactly equal to "round_trip" counts; a null trip or type gives false.
        // A round trip outside single-itinerary mode shows the arrival flight class; every other
        // case shows the general class.
        boolean roundTrip = Intrinsics.areEqual(tripDetails != null ? tripDetails.getTrip_type() : null, "round_trip");
        ItinerariesItem flightItineraryItem = this.itinerary;
        String flightClass;
        if (roundTrip && !createActivity.mIsSingleItinerary)
        {
          if (flightItineraryItem != null)
          {
            Flight flight = flightItineraryItem.getFlight();
            if (flight != null) {
              flightClass = flight.getArrivalFlightClassFormatted();
            } else {
              flightClass = null;
            }
          }
          else
          {
            flightClass = null;
          }
        }
        else if (flightItineraryItem != null)
        {
          Flight flight = flightItineraryItem.getFlight();
          if (flight != null) {
            flightClass = flight.getFlightClassFormatted();
          } else {
            flightClass = null;
          }
        }
        else
        {
          flightClass = null;
        }
        // String.valueOf turns a missing class into the text "null", so the sheet gets "null" when
        // the itinerary or flight is absent.
        TripCreateActivity.showOptionsSheet(createActivity, String.valueOf(flightClass));
        FabMenuBinding binding = createActivity.mBinding;
        binding.sheetFooter.optionsList.setOnItemClickListener(new FlightClassItemClickListener(createActivity, flightItineraryItem, mFlightItineraryBinding));
        return;
      }
    default: 
      {
        TripItineraryFragment fragment = (TripItineraryFragment)this.activity;
        ItineraryHolder options = (ItineraryHolder)this.extra;
        ItinerariesItem itineraryItem = this.itinerary;
        // The holder value must be a HashMap and the itinerary non-null here. A null id is passed
        // on as the empty string.
        HashMap optionMap = (HashMap)options.value;
        String itineraryId = itineraryItem.getItineraryId();
        fragment.showBottomAlert(itineraryId == null ? "" : itineraryId, optionMap);
        return;
      }
    }
  }
}
