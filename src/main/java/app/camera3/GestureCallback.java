/*
 * Callbacks a camera overlay uses to report taps, dismissal and closing.
 */
package app.camera3;

import android.view.MotionEvent;

public interface GestureCallback {
    void onCameraClosed();
    void onOverlayDismissed();
    void onOverlayTap(MotionEvent e);
}
