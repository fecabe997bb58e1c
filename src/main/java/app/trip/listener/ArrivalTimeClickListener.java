/*
 * Opens a time-preference choice for a flight itinerary, in one of two modes fixed by the
 * constructor. Mode 0, on the trip-create screen, sets the activity's flag to 1 and shows the
 * options sheet seeded with the current formatted preference. It then installs a
 * TripOptionItemClickListener on the sheet list to take the pick. Mode 1 shows the fragment's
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

public final class ArrivalTimeClickListener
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
  public final Object extra;
  public final ItinerariesItem itinerary;
  
  public ArrivalTimeClickListener(TripCreateActivity activity, ItinerariesItem flightItineraryItem, ContentFormBinding mFlightItineraryBinding)
  {
    this.mode = 0;
    this.activity = activity;
    this.itinerary = flightItineraryItem;
    this.extra = mFlightItineraryBinding;
  }
  
  public ArrivalTimeClickListener(TripItineraryFragment fragment, ItineraryHolder options, ItinerariesItem itineraryItem)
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
        createActivity.mFlightDateFlag = 1;
        TripCreatePresenter presenter = createActivity.mPstr;
        TripDetails tripDetails = presenter.tripDetails;
        // Only a trip_type exactly equal to "round_trip" counts; a null trip or type gives false.
        // A round trip outside single-itinerary mode shows the arrival preference; every other
        // case shows the general time preference.
        boolean roundTrip = Intrinsics.areEqual(tripDetails != null ? tripDetails.getTrip_type() : null, "round_trip");
        ItinerariesItem flightItineraryItem = this.itinerary;
        String timePreference;
        if (roundTrip && !createActivity.mIsSingleItinerary)
        {
          if (flightItineraryItem != null)
          {
            Flight flight = flightItineraryItem.getFlight();
            if (flight != null) {
              timePreference = flight.getArrivalTimePreferenceFormatted();
            } else {
              timePreference = null;
            }
          }
          else
          {
            timePreference = null;
          }
        }
        else if (flightItineraryItem != null)
        {
          Flight flight = flightItineraryItem.getFlight();
          if (flight != null) {
            timePreference = flight.getTimePreferenceFormatted();
          } else {
            timePreference = null;
          }
        }
        else
        {
          timePreference = null;
        }
        // String.valueOf turns a missing preference into the text "null", so the sheet gets "null"
        // when the itinerary or flight is absent.
        TripCreateActivity.showOptionsSheet(createActivity, String.valueOf(timePreference));
        FabMenuBinding binding = createActivity.mBinding;
        binding.sheetFooter.optionsList.setOnItemClickListener(new TripOptionItemClickListener(0, flightItineraryItem, createActivity, mFlightItineraryBinding));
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
