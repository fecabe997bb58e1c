/*
 * Bundles what autoFocusThenCapture hands a CameraSource.AutoFocusCallback: the device
 * manufacturer string as token, the context, the camera controller and the focus-result callback.
 */
package app.scan2;

import android.content.Context;

public final class FocusRequest {
    public final String token;
    public final Context context;
    public final CameraSource cameraController;
    public final ScanCameraView.FocusResultCallback focusCallback;

    public FocusRequest(String token, Context context, CameraSource cameraController, ScanCameraView.FocusResultCallback callback) {
        this.token = token;
        this.context = context;
        this.cameraController = cameraController;
        this.focusCallback = callback;
    }
}
