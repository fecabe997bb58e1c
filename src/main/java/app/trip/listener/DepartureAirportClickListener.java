/*
 * On click, stores the flight's departure airport code as the home airport and then asks the
 * presenter to reload the home-airport banner, so the banner is rebuilt after the save. When the
 * itinerary or its flight is missing, null is passed to saveHomeAirport.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class DepartureAirportClickListener implements View.OnClickListener {
    public final TripCreateActivity activity;
    public final ItinerariesItem itinerary;

    public DepartureAirportClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ItinerariesItem itinerariesItem = this.itinerary;
        String departureAirportCode = null;
        if (itinerariesItem != null) {
            Flight flight = itinerariesItem.getFlight();
            if (flight != null) {
                departureAirportCode = flight.getDepartureAirportCode();
            }
        }
        tripCreateActivity.saveHomeAirport(departureAirportCode);
        // The banner load needs the presenter; if it was never assigned, the click throws
        // UninitializedPropertyAccessException after the save has already run.
        TripCreatePresenter tripCreatePresenter = tripCreateActivity.presenter;
        if (tripCreatePresenter != null) {
            tripCreatePresenter.loadHomeAirportBanner();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
    }
}
