/*
 * Keeps the overlay view given as the constructor's second argument in a final field.
 */
package overlay;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class AnchorOverlayHolder {

    public final BalloonAnchorOverlayView overlay;

    public AnchorOverlayHolder(BalloonAnchorOverlayView view, BalloonAnchorOverlayView overlay) {
        this.overlay = overlay;
    }
}
