/*
 * Issues one still capture after scheduleStillCapture's delay, on that caller thread's looper. It
 * sets captureState to 4 and stamps captureTimestamp, which becomes the ID of both the preview
 * image and the JPEG. In camera type 1 with an image callback, the current preview frame is
 * delivered first through processCapturedImage. The still request targets the JPEG reader and adds
 * the torch when flash is on and supported. It then replaces the repeating preview with a single
 * capture whose outcome StillCaptureCallback handles; the JPEG arrives through
 * ImageAvailableListener.
 */
package com.zoho.scanner.cameratwo;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import com.zoho.scanner.model.ImageBitmapModel;

import logging.Logger2;

public final class StillCaptureRunnable implements Runnable {

    public final ZCameraTwoView cameraView;

    public StillCaptureRunnable(ZCameraTwoView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void run() {

        try {
            cameraView.captureState = 4;

            Logger2.debug("ZCameraView2", "captureStillPicture");

            cameraView.captureTimestamp = System.currentTimeMillis();

            if (cameraView.getImageCaptureCallback() != null && cameraView.getCameraMode() == 1) {
                ImageBitmapModel imageBitmapModel = new ImageBitmapModel();
                imageBitmapModel.setUnCroppedBitmap(cameraView.getTransformImage());
                cameraView.processCapturedImage(imageBitmapModel);
            }

            // A closed camera leaves cameraDevice null, which throws here and is handled by the
            // catch below.
            CaptureRequest.Builder captureBuilder = cameraView.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

            cameraView.previewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, cameraView.pictureRotateDegree);

            captureBuilder.addTarget(cameraView.imageReader.getSurface());

            if (cameraView.controller.getFlashState(cameraView.activity) && cameraView.flashSupported) {
                captureBuilder.set(
                        CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            }

            CameraCaptureSession.CaptureCallback captureCallback = new StillCaptureCallback(this);

            // Stopping the repeating request first means only resetRepeatingPreview restarts the
            // preview afterwards.
            cameraView.captureSession.stopRepeating();
            cameraView.captureSession.capture(
                    captureBuilder.build(), captureCallback, cameraView.backgroundHandler);
        } catch (Exception ex) {
            String errorMessage = Log.getStackTraceString(ex);
            ZCameraTwoView.logError(errorMessage);

            // Like a failed capture: report it and reset scanning, then resume the preview unless it
            // is frozen.
            ZCameraTwoView.showCameraError(cameraView, errorMessage);
            if (!cameraView.previewFreezeWhileCapture) {
                cameraView.resetRepeatingPreview();
            }
        }
    }
}
