/*
 * Turns every touch on the camera view into a focus request at the touch's raw screen coordinates,
 * through the fragment's camera manager when one exists.
 */
package app.receipt.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.scanner.ZCameraViewManager;

public final class CameraTouchListener implements View.OnTouchListener {
    public final ReceiptCameraFragment fragment;

    public CameraTouchListener(ReceiptCameraFragment receiptCameraFragment) {
        this.fragment = receiptCameraFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ReceiptCameraFragment fragment = this.fragment;
        ZCameraViewManager cameraViewManager = fragment.getCameraManager();
        if (cameraViewManager != null) {
            cameraViewManager.focusOnTouch(motionEvent, motionEvent.getRawX(), motionEvent.getRawY());
        }
        // The event is always consumed, even without a camera manager, so the view does no further
        // handling of it.
        return true;
    }
}
