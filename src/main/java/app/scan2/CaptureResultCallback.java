package app.scan2;

import android.graphics.Bitmap;

import com.zoho.scanner.model.ImageBitmapModel;

import logging.Logger2;
import camera.RotationListener;

/**
 * RotationListener fired by RotateBitmapTask once the rotated bitmap is ready.
 * Hands the image to the host ScanCameraView and recycles the source bitmap
 * when the orientation is not zero.
 */
public final class CaptureResultCallback implements RotationListener {
    public final ImageBitmapModel model;
    public final ScanCameraView scanView;
    public final Bitmap bitmap;

    public CaptureResultCallback(ImageBitmapModel model, ScanCameraView scanView, Bitmap bitmap) {
        this.model = model;
        this.scanView = scanView;
        this.bitmap = bitmap;
    }

    @Override
    public void onBitmapRotated(int degree, Bitmap rotatedBitmap, Long timestamp) {
        try {
            model.setUnCroppedBitmap(rotatedBitmap);
            model.setImageID(timestamp);
            model.setCropped(false);
            if (!scanView.processing) {
                scanView.notifyImageCaptured(model);
            }
        } catch (Exception e) {
            Logger2.warn("ZCameraView", e.getMessage());
            ScanCameraView.reportCameraError(scanView, "Camera already closed");
        } finally {
            // With orientation zero the source bitmap may be the one placed in the model, so it is
            // kept alive; otherwise the rotated copy replaces it and the source is freed.
            if (scanView.orientation != 0) {
                ScanCameraView.recycleBitmap(bitmap);
            }
        }
    }
}
