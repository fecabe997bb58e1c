/*
 * Handles a tap on a location row in a search sheet for one of two screens, chosen by the int
 * passed first to the constructor. The other three constructor arguments are held untyped and cast
 * in onItemClick according to that choice, so the caller must pass a matching set. Value 0 needs a
 * TripCreateActivity, an ItinerariesItem and a ContentFormBinding. Any other value needs a
 * TravelOptionSummaryViewActivity, an ItineraryHolder and a TripRescheduleCancelItemBinding; a
 * mismatched set fails with ClassCastException. Each branch looks up the tapped row id, copies the
 * parts into the itinerary, refreshes the form and hides the sheet.
 */
package app.trip.listener;

import app.kotlin.ItineraryHolder;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import app.binding.ContentFormBinding;
import app.binding.TripRescheduleCancelItemBinding;
import app.trip.itinerary.TripItineraryPresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class ItineraryItemSelectionListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick; it holds a number, not a View.
     */
    public final int $view;
    public final Object $arg2;
    public final Serializable $arg;
    public final Object $arg3;

    /**
     * The argument order differs from the field order. obj (the activity) goes to $arg2,
     * serializable (the itinerary or holder) to $arg, and obj2 (the binding) to $arg3.
     */
    public ItineraryItemSelectionListener(int i, Serializable serializable, Object obj, Object obj2) {
        this.$view = i;
        this.$arg2 = obj;
        this.$arg = serializable;
        this.$arg3 = obj2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object arg3 = this.$arg3;
        Serializable arg = this.$arg;
        Object arg2 = this.$arg2;
        // Case 0 fills a flight's arrival airport; otherwise a ferry's departure city in the travel option summary
        switch (this.$view) {
            case 0: {
                TripCreateActivity activity = (TripCreateActivity) arg2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ContentFormBinding binding = (ContentFormBinding) arg3;
                ArrayList<String> mFlightLocationInfo = activity.getAirportInfo(id);
                // Indexes 0 to 3 are read as airport code, city, country and country code, so a
                // non-empty list must have at least four entries. An empty list leaves the flight
                // unchanged, but the sheet is still hidden.
                if (mFlightLocationInfo.size() > 0) {
                    // A null itinerary is allowed here; each write below is then skipped.
                    ItinerariesItem itinerariesItem = (ItinerariesItem) arg;
                    if (itinerariesItem != null) {
                        Flight flight = itinerariesItem.getFlight();
                        if (flight != null) {
                            flight.setArrivalAirportCode(mFlightLocationInfo.get(0));
                        }
                    }
                    if (itinerariesItem != null) {
                        Flight flight = itinerariesItem.getFlight();
                        if (flight != null) {
                            flight.setArrivalCity(mFlightLocationInfo.get(1));
                        }
                    }
                    if (itinerariesItem != null) {
                        Flight flight = itinerariesItem.getFlight();
                        if (flight != null) {
                            flight.setArrivalCountry(mFlightLocationInfo.get(2));
                        }
                    }
                    if (itinerariesItem != null) {
                        Flight flight = itinerariesItem.getFlight();
                        if (flight != null) {
                            flight.setArrivalCountryCode(mFlightLocationInfo.get(3));
                        }
                    }
                    if (itinerariesItem != null) {
                        Flight flight = itinerariesItem.getFlight();
                        if (flight != null) {
                            // Runs after all four fields are set, so the form shows the complete
                            // arrival airport.
                            TripCreateActivity.showArrivalAirport(binding, flight);
                        }
                    }
                }
                activity.hideSheet();
                return;
            }
            default: {
                TravelOptionSummaryViewActivity summaryActivity = (TravelOptionSummaryViewActivity) arg2;
                Intrinsics.checkNotNullParameter(summaryActivity, "this$0");
                // The holder's value is cast and dereferenced below without a null check, so it
                // must hold an itinerary whenever the lookup returns entries.
                ItineraryHolder itineraryRef = (ItineraryHolder) arg;
                TripRescheduleCancelItemBinding binding = (TripRescheduleCancelItemBinding) arg3;
                // The presenter must be set even though only the static getLocationInfo is called
                // with the activity; an unset mPstr throws before the lookup.
                if (summaryActivity.mPstr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ArrayList mStateInfo = TripItineraryPresenter.getLocationInfo(id, summaryActivity);
                // Indexes 0 to 2 are read as city, country and country code, so a non-empty list
                // needs at least three entries.
                if (mStateInfo.size() > 0) {
                    BusTrainFerry ferry = ((ItinerariesItem) itineraryRef.value).getFerry();
                    if (ferry != null) {
                        ferry.setDepartureCity((String) mStateInfo.get(0));
                    }
                    BusTrainFerry ferry2 = ((ItinerariesItem) itineraryRef.value).getFerry();
                    if (ferry2 != null) {
                        ferry2.setDepartureCountry((String) mStateInfo.get(1));
                    }
                    BusTrainFerry ferry3 = ((ItinerariesItem) itineraryRef.value).getFerry();
                    if (ferry3 != null) {
                        ferry3.setDepartureCountryCode((String) mStateInfo.get(2));
                    }
                    // The form is rebound only when the lookup found something; the sheet is
                    // hidden in either case.
                    summaryActivity.bindDepartureInfo(binding, (ItinerariesItem) itineraryRef.value);
                }
                summaryActivity.hideSheet();
                return;
            }
        }
    }
}
