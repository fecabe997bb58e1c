/*
 * Confirms an itinerary change from a dialog. It dismisses the activity's current alert dialog, if
 * any, then calls updateItinerary with true, the stored position and the flight form binding.
 * ItineraryClickListener2 makes the same call with false and no dismiss.
 */
package app.trip.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import activities.trip.create.TripCreateActivity;
import app.binding.ContentFormBinding;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.ItinerariesItem;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final TripCreateActivity activity;
    public final ContentFormBinding binding;
    public final ItinerariesItem itinerary;
    public final int position;

    public DialogConfirmClickListener(int position, TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ContentFormBinding contentFormBinding) {
        this.activity = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.position = position;
        this.binding = contentFormBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ContentFormBinding contentFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(contentFormBinding, "$mFlightItineraryBinding");
        AlertDialog alertDialog = tripCreateActivity.alertDialog;
        // Dismissing first closes the dialog before updateItinerary runs, and it still closes when
        // the itinerary is null and no update happens.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            tripCreateActivity.updateItinerary(itinerariesItem, true, this.position, contentFormBinding);
        }
    }
}
