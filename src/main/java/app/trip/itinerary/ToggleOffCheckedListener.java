/*
 * Turns reschedule mode off when its button becomes checked.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.widget.CompoundButton;

public final class ToggleOffCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TravelOptionSummaryViewActivity activity;

    public ToggleOffCheckedListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity) {
        this.activity = travelOptionSummaryViewActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        // Only the checked transition acts; becoming unchecked leaves the mode as it is.
        if (z) {
            travelOptionSummaryViewActivity.setRescheduleMode(false);
        }
    }
}
