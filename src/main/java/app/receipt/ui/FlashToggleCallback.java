/*
 * On each flash change, pushes the receipt camera fragment's current flashlight state to its
 * camera manager, skipping the update when no manager exists.
 */
package app.receipt.ui;

import com.zoho.scanner.ZCameraViewManager;

import listeners.FlashListener;

public final class FlashToggleCallback implements FlashListener {
    public final Object target;

    public FlashToggleCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onFlashChanged() {
        // target is typed Object but must be a ReceiptCameraFragment, or this cast throws
        // ClassCastException.
        ReceiptCameraFragment fragment = (ReceiptCameraFragment) this.target;
        ZCameraViewManager cameraViewManager = fragment.getCameraManager();
        if (cameraViewManager != null) {
            cameraViewManager.setFlashEnable(fragment.getFlashlightOn());
        }
    }
}
