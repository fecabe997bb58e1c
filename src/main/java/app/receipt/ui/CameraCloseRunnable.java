/*
 * Releases the camera of the receipt camera fragment when run; if the fragment has no camera
 * manager at that moment, running it does nothing.
 */
package app.receipt.ui;

import com.zoho.scanner.ZCameraViewManager;

public final class CameraCloseRunnable implements Runnable {
    public final ReceiptCameraFragment fragment;

    public CameraCloseRunnable(ReceiptCameraFragment receiptCameraFragment) {
        this.fragment = receiptCameraFragment;
    }

    @Override
    public final void run() {
        ReceiptCameraFragment fragment = this.fragment;
        ZCameraViewManager cameraViewManager = fragment.getCameraManager();
        if (cameraViewManager != null) {
            cameraViewManager.releaseCamera();
        }
    }
}
