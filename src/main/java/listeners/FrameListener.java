package listeners;

import android.graphics.Bitmap;
import android.hardware.Camera;

import app.scan2.ScanCameraView;

import com.zoho.scanner.cameratwo.ZCameraTwoView;
import com.zoho.scanner.model.ImageBitmapModel;

import config.CapturedFrame;

import java.lang.ref.WeakReference;

/**
 * What the scanner's camera views tell the frame listeners kept by ScanManager (the document
 * tracker): preview frames, captured frames and pictures, and the end of a capture session.
 */
public interface FrameListener {
    ImageBitmapModel rotateImage(int rotateDegree, Bitmap bitmap, Long imageID);

    void onPreviewCapture(ScanCameraView view);

    void cancelTimer();

    void onCameraTwoCapture(ZCameraTwoView view);

    void onPreviewFrame(byte[] bytes, Camera camera, ScanCameraView view);

    void onCameraTwoFrame(ZCameraTwoView view);

    void processCapturedFrame(CapturedFrame frame, WeakReference<?> view, boolean processing);
}
