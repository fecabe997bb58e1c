/*
 * Handles a pick in one of two lists, chosen by mode, and casts the untyped owner, payload and
 * binding to the types that list needs. Mode 0 maps the row position to one of four time slots and
 * writes it to the flight's departure-side or arrival-side preference. It then redraws the flight
 * time preference on the card. Other modes look up the picked place by row id, write it to the bus
 * departure fields of the itinerary inside an ItineraryHolder, and rebind the departure info. Both
 * modes dismiss the location sheet, even when nothing was written.
 */
package app.trip.listener;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.expense.R;

import app.binding.ContentFormBinding;
import app.binding.TripRescheduleCancelItemBinding;
import app.trip.itinerary.TripItineraryPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import java.io.Serializable;
import java.util.ArrayList;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.TripDetails;
import model.trips.tripEdit.TripPreferencesTypesList;

/**
 * Item click listener shared by two lists.
 *
 * <ul>
 *   <li>Mode {@code 0}: flight time-preference list of {@link TripCreateActivity}; stores the
 *       picked time slot on the flight and refreshes the flight card.</li>
 *   <li>Any other mode: location list of {@link TravelOptionSummaryViewActivity}; stores the
 *       picked place as the bus departure city, country and country code.</li>
 * </ul>
 */
public final class TripOptionItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Selects the branch. The other fields must match it, or the casts in onItemClick throw
     * ClassCastException.
     */
    public final int mode;
    public final Object owner;
    /**
     * Mode 0 expects an ItinerariesItem here. Other modes expect an ItineraryHolder whose value is
     * an ItinerariesItem.
     */
    public final Serializable payload;
    public final Object binding;

    /**
     * Arguments come in the order mode, payload, owner, binding. This differs from the field
     * order, so callers must pass owner third.
     */
    public TripOptionItemClickListener(int mode, Serializable payload, Object owner, Object mapping) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.binding = mapping;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0 -> {
                TripCreateActivity activity = (TripCreateActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ContentFormBinding flightItineraryBinding = (ContentFormBinding) binding;
                // Throws before any change if the flight card binding is null.
                Intrinsics.checkNotNullParameter(flightItineraryBinding, "$mFlightItineraryBinding");

                // The object starts empty. A position outside 0 to 3 matches no case below, so the
                // empty object's values are what get stored.
                TripPreferencesTypesList data = new TripPreferencesTypesList();
                // The row position maps straight to a slot: 0 morning, 1 afternoon, 2 evening, 3
                // night. The list must show them in that order. For example, tapping row 2 stores
                // "evening" with the display text "12PM - 8PM".
                switch (position) {
                    case 0 -> {
                        data.setName("morning");
                        data.setName_formatted("12AM - 8AM");
                        data.setIcon(R.drawable.ic_time_pref_morning);
                    }
                    case 1 -> {
                        data.setName("afternoon");
                        data.setName_formatted("8AM - 12PM");
                        data.setIcon(R.drawable.ic_time_pref_afternoon);
                    }
                    case 2 -> {
                        data.setName("evening");
                        data.setName_formatted("12PM - 8PM");
                        data.setIcon(R.drawable.ic_time_pref_evening);
                    }
                    case 3 -> {
                        data.setName("night");
                        data.setName_formatted("8PM - 12AM");
                        data.setIcon(R.drawable.ic_time_pref_night);
                    }
                }

                // mPstr must be initialized; its tripDetails decide whether this is a round trip.
                TripCreatePresenter tripCreatePresenter = activity.mPstr;
                if (tripCreatePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                TripDetails tripDetails = tripCreatePresenter.tripDetails;
                // Intrinsics.areEqual accepts null, so missing trip details or a missing trip type
                // count as not a round trip.
                boolean isRoundTrip = Intrinsics.areEqual(tripDetails != null ? tripDetails.getTrip_type() : null, "round_trip");
                ItinerariesItem currItinearyData = (ItinerariesItem) payload;
                if (isRoundTrip) {
                    // On a round trip the activity tells which leg's preference is being edited.
                    if (activity.isDepartureLeg) {
                        if (currItinearyData != null) {
                            Flight flight = currItinearyData.getFlight();
                            if (flight != null) flight.setTimePreference(data.getName());
                        }
                        if (currItinearyData != null) {
                            Flight flight = currItinearyData.getFlight();
                            if (flight != null) flight.setTimePreferenceFormatted(data.getName_formatted());
                        }
                    } else {
                        // When isDepartureLeg is false, the pick goes to the arrival
                        // time-preference fields and the departure-side ones stay unchanged.
                        if (currItinearyData != null) {
                            Flight flight = currItinearyData.getFlight();
                            if (flight != null) flight.setArrivalTimePreference(data.getName());
                        }
                        if (currItinearyData != null) {
                            Flight flight = currItinearyData.getFlight();
                            if (flight != null)
                                flight.setArrivalTimePreferenceFormatted(data.getName_formatted());
                        }
                    }
                } else {
                    // A trip that is not "round_trip" always writes the departure-side preference
                    // and never the arrival-side one.
                    if (currItinearyData != null) {
                        Flight flight = currItinearyData.getFlight();
                        if (flight != null) flight.setTimePreference(data.getName());
                    }
                    if (currItinearyData != null) {
                        Flight flight = currItinearyData.getFlight();
                        if (flight != null) flight.setTimePreferenceFormatted(data.getName_formatted());
                    }
                }

                // The card is redrawn only when a flight exists, and the sheet is dismissed either
                // way.
                if (currItinearyData != null) {
                    Flight flight = currItinearyData.getFlight();
                    if (flight != null) activity.bindFlightTimePreference(flightItineraryBinding, flight);
                }
                activity.dismissLocationSheet();
            }
            default -> {
                int DEFAULT_ROW = TravelOptionSummaryViewActivity.DEFAULT_ROW;

                TravelOptionSummaryViewActivity activity = (TravelOptionSummaryViewActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ItineraryHolder itineraryHolder = (ItineraryHolder) payload;
                TripRescheduleCancelItemBinding holder = (TripRescheduleCancelItemBinding) binding;

                // This only checks that mPstr is set. The lookup itself goes through
                // TripItineraryPresenter.getLocationInfo with the row id and the activity.
                if (activity.mPstr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ArrayList<String> location = TripItineraryPresenter.getLocationInfo(id, activity);
                // An empty result writes nothing. Otherwise entries 0, 1 and 2 are read as city,
                // country and country code, so a non-empty list must hold at least three.
                if (!location.isEmpty()) {
                    // itineraryHolder.value is cast to ItinerariesItem on each read, and each bus
                    // write has its own null check.
                    BusTrainFerry bus = ((ItinerariesItem) itineraryHolder.value).getBus();
                    if (bus != null) bus.setDepartureCity(location.get(0));
                    BusTrainFerry bus2 = ((ItinerariesItem) itineraryHolder.value).getBus();
                    if (bus2 != null) bus2.setDepartureCountry(location.get(1));
                    BusTrainFerry bus3 = ((ItinerariesItem) itineraryHolder.value).getBus();
                    if (bus3 != null) bus3.setDepartureCountryCode(location.get(2));
                    // The card is rebound with the item even if it has no bus, in which case no
                    // fields changed.
                    activity.bindDepartureInfo(holder, (ItinerariesItem) itineraryHolder.value);
                }
                // Runs whether or not a place was found, so an empty lookup still closes the
                // sheet.
                activity.dismissLocationSheet();
            }
        }
    }
}
