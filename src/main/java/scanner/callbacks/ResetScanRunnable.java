/*
 * Returns the camera's scan state to idle by clearing the frozen, capturing and manual-focus flags
 * and setting captureState to 0. It only changes fields and posts nothing.
 */
package scanner.callbacks;

import com.zoho.scanner.cameratwo.ZCameraTwoView;

import logging.Logger2;

public final class ResetScanRunnable implements Runnable {
    public final ZCameraTwoView camera;

    public ResetScanRunnable(ZCameraTwoView camera) {
        this.camera = camera;
    }

    @Override
    public final void run() {
        Logger2.e("ScanTracker", "postDelayed:resetting");
        camera.captureFrozen = false;
        camera.capturingImage = false;
        camera.manualFocusEngaged = false;
        camera.captureState = 0;
    }
}
