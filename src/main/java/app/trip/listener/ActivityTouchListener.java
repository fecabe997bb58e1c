/*
 * Touch listener that sets the isUserTouched flag on its CreateTripsActivity when a press starts
 * on the watched view, and otherwise leaves the event alone.
 */
package app.trip.listener;

import activities.trip.create.CreateTripsActivity;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTouchListener implements View.OnTouchListener {

    public final CreateTripsActivity activity;

    public ActivityTouchListener(CreateTripsActivity createTripsActivity) {
        this.activity = createTripsActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CreateTripsActivity createTripsActivity = this.activity;
        Intrinsics.checkNotNullParameter(createTripsActivity, "this$0");
        // Remembers that the user touched the view (ACTION_DOWN)
        if (event.getAction() == 0) {
            createTripsActivity.isUserTouched = true;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // clicks or text input, still runs.
        return false;
    }
}
