/*
 * Receives camera device lifecycle events for one ZCameraTwoView and keeps its cameraLock and
 * cameraDevice in step with them. onOpened releases the lock taken by openCamera, stores the
 * device and builds the preview session. onDisconnected and onError also release the lock, but
 * they close the device and clear the reference. In camera type 2, when the background handler and
 * scan tracker runnable both exist, opening or disconnecting hops to the UI thread to re-post or
 * remove that tracker.
 */
package com.zoho.scanner.cameratwo;

import android.hardware.camera2.CameraDevice;

import logging.Logger2;

/**
 * camera states
 */
public final class CameraStateCallback extends CameraDevice.StateCallback {

    public final ZCameraTwoView cameraView;

    public CameraStateCallback(ZCameraTwoView ZCameraTwoView) {
        this.cameraView = ZCameraTwoView;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        Logger2.debug("ZCameraView2", "CameraDevice.StateCallback onOpened");

        cameraView.cameraLock.release();

        // The device must be stored before createCameraPreviewSession, which does nothing while
        // cameraDevice is null.
        cameraView.cameraDevice = camera;
        Logger2.debug("ZCameraView2", "createCameraPreviewSession called 1");
        cameraView.createCameraPreviewSession();

        if (cameraView.controller.getCameraType(cameraView.getContext()) == 2
                && cameraView.backgroundHandler != null
                && cameraView.autoFocusRunnable != null) {
            cameraView.activity.runOnUiThread(new PreviewRestartRunnable(this));
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        Logger2.debug("ZCameraView2", "CameraDevice.StateCallback onDisconnected");

        cameraView.cameraLock.release();
        camera.close();
        cameraView.cameraDevice = null;

        if (cameraView.controller.getCameraType(cameraView.getContext()) == 2
                && cameraView.backgroundHandler != null
                && cameraView.autoFocusRunnable != null) {
            cameraView.activity.runOnUiThread(new PreviewStopRunnable(this));
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Logger2.debug("ZCameraView2", "CameraDevice.StateCallback onError");

        cameraView.cameraLock.release();
        camera.close();
        cameraView.cameraDevice = null;
    }

    @Override
    public void onClosed(CameraDevice camera) {
        super.onClosed(camera);
        Logger2.debug("ZCameraView2", "CameraDevice.StateCallback onClosed");
    }
}
