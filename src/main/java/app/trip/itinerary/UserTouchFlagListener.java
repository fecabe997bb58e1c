/*
 * Records on the activity that the user touched a view, by setting its flagPending field.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.MotionEvent;
import android.view.View;

public final class UserTouchFlagListener implements View.OnTouchListener {
    public final TravelOptionSummaryViewActivity activity;

    public UserTouchFlagListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity) {
        this.activity = travelOptionSummaryViewActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        travelOptionSummaryViewActivity.flagPending = true;
        // Returning false leaves the touch unconsumed, so the view's own click and scroll handling
        // still runs.
        return false;
    }
}
