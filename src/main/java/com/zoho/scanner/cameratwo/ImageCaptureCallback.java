/*
 * Receives a rotated capture through RotationListener, stores the bitmap and file id in the model
 * as uncropped, and, unless cameraView.capturingImage is set, posts an ImageProcessTask to the UI
 * thread. Failures are logged and reported through ZCameraTwoView.showCameraError.
 */
package com.zoho.scanner.cameratwo;

import android.graphics.Bitmap;
import android.util.Log;

import com.zoho.scanner.model.ImageBitmapModel;

import camera.RotationListener;
import logging.Logger2;

public final class ImageCaptureCallback implements RotationListener {
    public final ImageBitmapModel model;
    public final ZCameraTwoView cameraView;
    public final Bitmap bitmap;

    public ImageCaptureCallback(ImageBitmapModel model, ZCameraTwoView cameraView, Bitmap bitmap) {
        this.model = model;
        this.cameraView = cameraView;
        this.bitmap = bitmap;
    }

    @Override
    public void onBitmapRotated(int degree, Bitmap bitmap, Long fileId) {
        try {
            model.setUnCroppedBitmap(bitmap);
            model.setImageID(fileId);
            model.setCropped(false);
            if (!cameraView.capturingImage) {
                cameraView.activity.runOnUiThread(new ImageProcessTask(this));
            }
        } catch (Exception e) {
            Logger2.logError("ZCameraView2", Log.getStackTraceString(e));
            ZCameraTwoView.showCameraError(cameraView, "Camera already closed");
        } finally {
            // The bitmap given to the constructor is recycled only for a nonzero rotation; the one
            // passed to this method stays in the model.
            if (degree != 0) {
                ZCameraTwoView.recycleBitmap(this.bitmap);
            }
        }
    }
}
