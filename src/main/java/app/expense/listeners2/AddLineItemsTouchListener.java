/*
 * Touch listener for an AddLineItems screen that turns each touch event into a click on the
 * touched view. When that click is handled, it schedules a DelayedActionRunnable with action 1 for
 * the view 300 ms later. It never consumes the touch.
 */
package app.expense.listeners2;

import activities.expense.record.AddLineItems;

import app.listeners2.DelayedActionRunnable;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddLineItemsTouchListener implements View.OnTouchListener {

    public final AddLineItems activity;

    public AddLineItemsTouchListener(AddLineItems addLineItems) {
        this.activity = addLineItems;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int zero = AddLineItems.ZERO;
        AddLineItems this$0 = this.activity;
        // Throws if the stored activity is null, before the view is touched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // performClick returns true only when a click listener ran. Returning false in both cases
        // lets the view's own touch handling carry on.
        if (view.performClick()) {
            // The DelayedActionRunnable is queued on the view's handler and runs on the UI thread
            // after the 300 ms delay.
            view.postDelayed(new DelayedActionRunnable(1, view), 300L);
            return false;
        }
        return false;
    }
}
