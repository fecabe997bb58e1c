/*
 * Passes single taps detected on a CameraOverlay to the overlay's gestureListener.
 */
package app.camera3;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.finance.multipleattachment.CameraOverlay;

public final class OverlayGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final /* synthetic */ CameraOverlay overlay;

    public OverlayGestureListener(CameraOverlay cameraOverlay) {
        this.overlay = cameraOverlay;
    }

    /**
     * The listener is read fresh on each tap, so one set later takes effect; returning true marks
     * the tap as handled even when no listener is set.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        GestureCallback gestureListener = this.overlay.gestureListener;
        if (gestureListener != null) {
            Intrinsics.checkNotNull(gestureListener);
            gestureListener.onOverlayTap(motionEvent);
        }
        return true;
    }
}
