/*
 * On the UI thread, shows the landscape caption and posts the view's scan tracker runnable to the
 * background handler; if stopBackgroundThread cleared the handler first, the resulting
 * NullPointerException is only logged.
 */
package com.zoho.scanner.cameratwo;

import android.util.Log;

import logging.Logger2;

public final class PreviewRestartRunnable implements Runnable {

    public final CameraStateCallback stateCallback;

    public PreviewRestartRunnable(CameraStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public void run() {
        stateCallback.cameraView.showCaptionIfLandscape();

        try {
            stateCallback.cameraView.backgroundHandler.post(
                    stateCallback.cameraView.autoFocusRunnable);
        } catch (NullPointerException exp) {
            Logger2.error("ZCameraView2", Log.getStackTraceString(exp));
        }
    }
}
