/*
 * Turns reschedule mode on when its button becomes checked.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.widget.CompoundButton;

public final class ToggleOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TravelOptionSummaryViewActivity activity;

    public ToggleOnCheckedListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity) {
        this.activity = travelOptionSummaryViewActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        // Acts only when the button becomes checked; unchecking it changes nothing here.
        if (z) {
            travelOptionSummaryViewActivity.setRescheduleMode(true);
        }
    }
}
