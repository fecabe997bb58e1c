/*
 * Fans each camera preview frame out to every non-null FrameListener registered with ScanManager,
 * passing the owning view along; startCamera installs one when the controller has no preview
 * callback yet.
 */
package app.scan2;

import android.hardware.Camera;

import java.util.ArrayList;

import listeners.FrameListener;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public final ScanCameraView scanView;

    public PreviewFrameCallback(ScanCameraView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        ArrayList<FrameListener> listeners = (ArrayList<FrameListener>) ScanManager.getInstance().callback;
        for (FrameListener listener : listeners) {
            if (listener != null) {
                listener.onPreviewFrame(data, camera, scanView);
            }
        }
    }
}
