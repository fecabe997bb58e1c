/*
 * Reacts to a tap on one of the trip-create screen's transport chips. Kind 0 logs a bus chip event
 * and shows the bus section. Every other kind logs a flight chip event and shows the flight
 * section.
 */
package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import zennonix.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ChipClickListener implements View.OnClickListener {
    public final TripCreateActivity activity;
    public final int kind;

    public ChipClickListener(TripCreateActivity thisVar, int kind) {
        this.kind = kind;
        this.activity = thisVar;
    }

    @Override
    public final void onClick(View it) {
        switch(kind){
            case 0: {
                TripCreateActivity thisVar = this.activity;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");

                // The event is logged before the section is shown, with TRIP as its second
                // argument.
                EventTracker.trackEvent("chip_bus", "TRIP");
                thisVar.showSection(thisVar.getBusBinding().sectionLayout);
                return;
            }
            default: {
                TripCreateActivity thisVar = this.activity;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");

                EventTracker.trackEvent("chip_flight", "TRIP");
                thisVar.showSection(thisVar.getFlightBinding().sectionLayout);
                return;
            }
        }
    }
}
