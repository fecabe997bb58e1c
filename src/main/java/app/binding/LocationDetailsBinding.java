package app.binding;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import views.textViewUtils.RobotoRegularTextView;

/**
 * The location part of the selection sheet (the layout under map_view): its start and end values
 * and their loading placeholders.
 */
public final class LocationDetailsBinding {
    public final LinearLayout rootView;
    public final RobotoRegularTextView endLocationValue;
    public final ShimmerFrameLayout gpsStartedFromLoadingView;
    public final ShimmerFrameLayout gpsStoppedAtLoadingView;
    public final RobotoRegularTextView startLocationValue;
    // The root under the name the custom field sheet hides it by.
    public final LinearLayout detailsLayout;

    public LocationDetailsBinding(RobotoRegularTextView endLocationValue, ShimmerFrameLayout gpsStartedFromLoadingView,
            ShimmerFrameLayout gpsStoppedAtLoadingView, LinearLayout rootView, RobotoRegularTextView startLocationValue) {
        this.endLocationValue = endLocationValue;
        this.gpsStartedFromLoadingView = gpsStartedFromLoadingView;
        this.gpsStoppedAtLoadingView = gpsStoppedAtLoadingView;
        this.rootView = rootView;
        this.startLocationValue = startLocationValue;
        this.detailsLayout = rootView;
    }
}
