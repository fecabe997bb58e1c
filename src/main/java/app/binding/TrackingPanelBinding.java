package app.binding;

import android.view.View;

/** Holder for the GPS map section's tracking panel (the tracked trip's details). */
public final class TrackingPanelBinding {
    public final View trackingView;

    public TrackingPanelBinding(View trackingView) {
        this.trackingView = trackingView;
    }
}
