/*
 * On the UI thread, shows the landscape caption and removes the pending scan tracker runnable from
 * the background handler; if stopBackgroundThread cleared the handler first, the resulting
 * NullPointerException is only logged.
 */
package com.zoho.scanner.cameratwo;

import android.util.Log;

import logging.Logger2;

public final class PreviewStopRunnable implements Runnable {

    public final CameraStateCallback stateCallback;

    public PreviewStopRunnable(CameraStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public void run() {
        stateCallback.cameraView.showCaptionIfLandscape();

        try {
            stateCallback.cameraView.backgroundHandler.removeCallbacks(
                    stateCallback.cameraView.autoFocusRunnable);
        } catch (NullPointerException exp) {
            Logger2.error("ZCameraView2", Log.getStackTraceString(exp));
        }
    }
}
