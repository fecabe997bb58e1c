/*
 * Runs a layout refresh on the trip creation screen's root view, but only if the flag given at
 * construction is set. When the flag is false, running it does nothing.
 */
package app.trip.listener;

import android.widget.LinearLayout;

import activities.trip.create.TripCreateActivity;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredLayoutRunnable implements Runnable {
    public final TripCreateActivity activity;
    public final boolean visible;

    public DeferredLayoutRunnable(boolean z, TripCreateActivity tripCreateActivity) {
        this.visible = z;
        this.activity = tripCreateActivity;
    }

    @Override
    public final void run() {
        TripCreateActivity tripCreateActivity = this.activity;
        // Throws at run time if the activity reference is null.
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        if (this.visible) {
            FabMenuBinding binding = tripCreateActivity.requireBinding();
            LinearLayout linearLayout = binding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
            // The root LinearLayout from the binding is the view that gets refreshed.
            tripCreateActivity.refreshLayout(linearLayout);
        }
    }
}
