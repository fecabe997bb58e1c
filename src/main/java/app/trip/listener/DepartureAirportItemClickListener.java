/*
 * Applies a departure airport picked from a list to a flight itinerary, binds it on the form and
 * refreshes the activity. The presenter's preferences may allow the preferred-airport feature and
 * report a valid traveler profile. In that case a pick in the first position either opens the
 * airport picker or, for a preferred pick, saves the airport as home and reloads the home-airport
 * banner.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import app.binding.ContentFormBinding;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class DepartureAirportItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;
    public final ContentFormBinding binding;
    /**
     * Chooses, for position 0, between reopening the airport picker and saving the pick as the
     * home airport.
     */
    public final boolean isPreferred;
    public final ItinerariesItem itinerary;
    /**
     * Only position 0 takes part in the home-airport step; other positions stop after the refresh.
     */
    public final int position;

    public DepartureAirportItemClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, int position, boolean isPreferred, ContentFormBinding contentFormBinding) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.position = position;
        this.isPreferred = isPreferred;
        this.binding = contentFormBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ItinerariesItem itinerariesItem = this.itinerary;
        Intrinsics.checkNotNullParameter(itinerariesItem, "$itinerary");
        ContentFormBinding contentFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(contentFormBinding, "$mFlightItineraryBinding");
        // The adapter row id j, not the position i, selects the airport. A non-empty result is
        // read as code, city, country and country code at indices 0 to 3, so it must hold at least
        // four entries.
        ArrayList<String> airportDetails = tripCreateActivity.getAirportDetails(j);
        if (airportDetails.size() > 0) {
            Flight flight = itinerariesItem.getFlight();
            if (flight != null) {
                flight.setDepartureAirportCode(airportDetails.get(0));
            }
            Flight flight2 = itinerariesItem.getFlight();
            if (flight2 != null) {
                flight2.setDepartureCity(airportDetails.get(1));
            }
            Flight flight3 = itinerariesItem.getFlight();
            if (flight3 != null) {
                flight3.setDepartureCountry(airportDetails.get(2));
            }
            Flight flight4 = itinerariesItem.getFlight();
            if (flight4 != null) {
                flight4.setDepartureCountryCode(airportDetails.get(3));
            }
            // Binding happens only after all four fields are set, so the form shows the complete
            // new airport.
            Flight flight5 = itinerariesItem.getFlight();
            if (flight5 != null) {
                tripCreateActivity.bindDepartureAirport(contentFormBinding, flight5);
            }
        }
        // Runs whether or not an airport was found.
        tripCreateActivity.refreshView();
        TripCreatePresenter tripCreatePresenter = tripCreateActivity.presenter;
        if (tripCreatePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        // All three flags default to false when absent, so a missing preference skips the
        // home-airport step.
        if (tripCreatePresenter.preferences.getBoolean("can_show_pref_airport", false)) {
            TripCreatePresenter tripCreatePresenter2 = tripCreateActivity.presenter;
            if (tripCreatePresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
            if (tripCreatePresenter2.preferences.getBoolean("has_traveler_profile", false)) {
                TripCreatePresenter tripCreatePresenter3 = tripCreateActivity.presenter;
                if (tripCreatePresenter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                // For example, with every flag true, position 0 and isPreferred false, the picker
                // opens and the method returns without touching the banner.
                if (tripCreatePresenter3.preferences.getBoolean("is_traveler_profile_valid", false) && this.position == 0) {
                    if (!this.isPreferred) {
                        tripCreateActivity.showAirportPicker(contentFormBinding);
                        return;
                    }
                    // The home airport is saved only when the airport list is not empty.
                    if (airportDetails.size() > 0) {
                        tripCreateActivity.saveHomeAirport(airportDetails.get(0));
                    }
                    TripCreatePresenter tripCreatePresenter4 = tripCreateActivity.presenter;
                    if (tripCreatePresenter4 != null) {
                        // Reloaded even when no airport was saved because the list was empty.
                        tripCreatePresenter4.loadHomeAirportBanner();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                }
            }
        }
    }
}
