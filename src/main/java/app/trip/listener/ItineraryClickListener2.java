/*
 * Starts an itinerary update from a click by calling the activity's updateItinerary with false,
 * the stored position and the flight form binding. DialogConfirmClickListener makes the same call
 * with true after dismissing its dialog.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import app.binding.ContentFormBinding;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.ItinerariesItem;

public final class ItineraryClickListener2 implements View.OnClickListener {
    public final TripCreateActivity activity;
    public final ContentFormBinding binding;
    public final ItinerariesItem itinerary;
    public final int position;

    public ItineraryClickListener2(int position, TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ContentFormBinding contentFormBinding) {
        this.itinerary = itinerariesItem;
        this.activity = tripCreateActivity;
        this.position = position;
        this.binding = contentFormBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ContentFormBinding contentFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(contentFormBinding, "$mFlightItineraryBinding");
        ItinerariesItem itinerariesItem = this.itinerary;
        // A null itinerary makes the click do nothing, but the activity and binding are checked
        // for null first, so a missing one still throws.
        if (itinerariesItem != null) {
            tripCreateActivity.updateItinerary(itinerariesItem, false, this.position, contentFormBinding);
        }
    }
}
