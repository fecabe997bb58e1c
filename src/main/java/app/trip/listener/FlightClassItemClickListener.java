/*
 * Sets the cabin class of a flight itinerary from a picked list position, then binds it on the
 * form and refreshes the activity. Positions 0 to 3 map to economy, premium economy, business and
 * first, each with a display name and icon. For a round trip, the activity's isDepartureSegment
 * flag decides whether the outbound class fields or the arrival class fields receive the value.
 * For any other trip type the outbound fields are written.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.expense.R;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import app.binding.ContentFormBinding;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.TripDetails;
import model.trips.tripEdit.TripPreferencesTypesList;

public final class FlightClassItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;
    public final ContentFormBinding binding;
    public final ItinerariesItem itinerary;

    public FlightClassItemClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ContentFormBinding contentFormBinding) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.binding = contentFormBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ContentFormBinding contentFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(contentFormBinding, "$mFlightItineraryBinding");
        // Serves only as a holder for the name and display name; its icon is set here but not read
        // in this method.
        TripPreferencesTypesList tripPreferencesTypesList = new TripPreferencesTypesList();
        // A position outside 0 to 3 runs no setter, and whatever the fresh object holds is still
        // written to the flight below.
        if (i == 0) {
            tripPreferencesTypesList.setName("economy");
            tripPreferencesTypesList.setName_formatted("Economy");
            tripPreferencesTypesList.setIcon(R.drawable.ic_flight_pref_economy);
        } else if (i == 1) {
            tripPreferencesTypesList.setName("premium_economy");
            tripPreferencesTypesList.setName_formatted("Premium Economy");
            tripPreferencesTypesList.setIcon(R.drawable.ic_flight_pref_premium_eco);
        } else if (i == 2) {
            tripPreferencesTypesList.setName("business");
            tripPreferencesTypesList.setName_formatted("Business");
            tripPreferencesTypesList.setIcon(R.drawable.ic_flight_pref_business);
        } else if (i == 3) {
            tripPreferencesTypesList.setName("first");
            tripPreferencesTypesList.setName_formatted("First");
            tripPreferencesTypesList.setIcon(R.drawable.ic_flight_pref_first_class);
        }
        // The presenter must be assigned; otherwise the click throws after the class object is
        // built but before anything is written.
        TripCreatePresenter tripCreatePresenter = tripCreateActivity.presenter;
        if (tripCreatePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        TripDetails tripDetails = tripCreatePresenter.tripDetails;
        // A missing tripDetails counts as not a round trip, because areEqual compares null with
        // "round_trip".
        boolean isRoundTrip = Intrinsics.areEqual(tripDetails != null ? tripDetails.getTrip_type() : null, "round_trip");
        ItinerariesItem itinerariesItem = this.itinerary;
        // For example, position 2 on a round trip with isDepartureSegment false sets
        // arrivalFlightClass to "business" and arrivalFlightClassFormatted to "Business", leaving
        // flightClass unchanged.
        if (isRoundTrip) {
            if (tripCreateActivity.isDepartureSegment) {
                if (itinerariesItem != null) {
                    Flight flight = itinerariesItem.getFlight();
                    if (flight != null) {
                        flight.setFlightClass(tripPreferencesTypesList.getName());
                    }
                }
                if (itinerariesItem != null) {
                    Flight flight2 = itinerariesItem.getFlight();
                    if (flight2 != null) {
                        flight2.setFlightClassFormatted(tripPreferencesTypesList.getName_formatted());
                    }
                }
            } else {
                if (itinerariesItem != null) {
                    Flight flight3 = itinerariesItem.getFlight();
                    if (flight3 != null) {
                        flight3.setArrivalFlightClass(tripPreferencesTypesList.getName());
                    }
                }
                if (itinerariesItem != null) {
                    Flight flight4 = itinerariesItem.getFlight();
                    if (flight4 != null) {
                        flight4.setArrivalFlightClassFormatted(tripPreferencesTypesList.getName_formatted());
                    }
                }
            }
        } else {
            // One-way and other trip types share the outbound fields, whatever segment flag the
            // activity holds.
            if (itinerariesItem != null) {
                Flight flight5 = itinerariesItem.getFlight();
                if (flight5 != null) {
                    flight5.setFlightClass(tripPreferencesTypesList.getName());
                }
            }
            if (itinerariesItem != null) {
                Flight flight6 = itinerariesItem.getFlight();
                if (flight6 != null) {
                    flight6.setFlightClassFormatted(tripPreferencesTypesList.getName_formatted());
                }
            }
        }
        // Binding runs after the write so the form reflects the new class; with no itinerary or
        // flight, only refreshView runs.
        if (itinerariesItem != null) {
            Flight flight7 = itinerariesItem.getFlight();
            if (flight7 != null) {
                tripCreateActivity.bindFlightClass(contentFormBinding, flight7);
            }
        }
        tripCreateActivity.refreshView();
    }
}
