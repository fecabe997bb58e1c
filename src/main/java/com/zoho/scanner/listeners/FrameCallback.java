/*
 * Declares the callbacks a camera view uses to hand over preview frames and edge-detection
 * results. The legacy Camera view passes raw frame bytes plus the Camera, while the Camera2 view
 * passes only itself. The implementer also builds crop points from a raw bitmap.
 */
package com.zoho.scanner.listeners;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.zoho.scanner.camera.ZCameraView;
import com.zoho.scanner.cameratwo.ZCameraTwoView;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.zocr.RecognitionIntent;

import java.lang.ref.WeakReference;

public interface FrameCallback {
    void onPreviewFrame(byte[] data, Camera camera, ZCameraView previewCallback);

    void onPreviewFrame(ZCameraTwoView previewCallback);

    void getCameraOnePreviewCallback(ZCameraView zCameraView);

    /**
     * The preview bitmap is held through a WeakReference, so get() may return null once it has
     * been collected, and implementers must check for that.
     */
    void getEdgeDataCallback(RecognitionIntent recognitionIntent, WeakReference<Bitmap> weakPreviewImage, boolean isProcess);

    void getCameraTwoPreviewCallback(ZCameraTwoView cameraTwoView);
    void cancellingTimer();

    public ImageBitmapModel getCameraCropPoints(Long mShortTapStartTime, int mScreenRotation,
                                                Bitmap mRawBitmap);

}
