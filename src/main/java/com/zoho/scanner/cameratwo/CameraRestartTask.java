/*
 * Runnable that calls resetRepeatingPreview on the view when its previewFreezeWhileCapture flag is
 * set, then posts a ResetScanRunnable for the same view to the view's mainHandler.
 */
package com.zoho.scanner.cameratwo;

import scanner.callbacks.ResetScanRunnable;

public final class CameraRestartTask implements Runnable {
    public final ZCameraTwoView cameraView;

    public CameraRestartTask(ZCameraTwoView zCameraTwoView) {
        cameraView = zCameraTwoView;
    }

    @Override
    public void run() {
        ZCameraTwoView view = this.cameraView;
        if (view.previewFreezeWhileCapture) {
            view.resetRepeatingPreview();
        }
        ResetScanRunnable resetScan = new ResetScanRunnable(view);
        // A zero delay still queues the reset behind messages already waiting on the handler
        // instead of running it inline.
        view.mainHandler.postDelayed(resetScan, 0);
    }
}
