/*
 * Completes a single still capture issued by StillCaptureRunnable. On success or failure it
 * restarts the repeating preview unless previewFreezeWhileCapture is set. A failure is also
 * reported through showCameraError, which signals onCaptureError and schedules a scan reset.
 */
package com.zoho.scanner.cameratwo;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class StillCaptureCallback extends CameraCaptureSession.CaptureCallback {

    public final StillCaptureRunnable captureRunnable;

    public StillCaptureCallback(StillCaptureRunnable captureRunnable) {
        this.captureRunnable = captureRunnable;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {

        // With the default of true the preview stays stopped after the capture, leaving the frame
        // on screen.
        if (!captureRunnable.cameraView.previewFreezeWhileCapture) {
            captureRunnable.cameraView.resetRepeatingPreview();
        }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);

        ZCameraTwoView.showCameraError(captureRunnable.cameraView, "Failed to capture the frame");

        if (!captureRunnable.cameraView.previewFreezeWhileCapture) {
            captureRunnable.cameraView.resetRepeatingPreview();
        }
    }
}
