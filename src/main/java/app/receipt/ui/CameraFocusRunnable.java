/*
 * Asks the receipt camera fragment's camera manager to focus at coordinates fixed when the
 * runnable was built, doing nothing if no manager exists.
 */
package app.receipt.ui;

import com.zoho.scanner.ZCameraViewManager;

public final class CameraFocusRunnable implements Runnable {
    public final ReceiptCameraFragment fragment;
    public final float x;
    public final float y;

    public CameraFocusRunnable(ReceiptCameraFragment receiptCameraFragment, float f, float f2) {
        this.fragment = receiptCameraFragment;
        this.x = f;
        this.y = f2;
    }

    @Override
    public final void run() {
        ReceiptCameraFragment fragment = this.fragment;
        ZCameraViewManager cameraViewManager = fragment.getCameraManager();
        if (cameraViewManager != null) {
            // No MotionEvent exists here, so null is passed along with the stored coordinates.
            cameraViewManager.focusOnTouch(null, x, y);
        }
    }
}
