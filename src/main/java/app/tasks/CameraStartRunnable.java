package app.tasks;

import app.camera.CameraFragment;

import com.zoho.scanner.ZCameraViewManager;

/**
 * Starts the document camera once its screen has settled after a resume (kind 1: the target is the camera
 * fragment, which made the camera manager in setupCamera).
 */
public final class CameraStartRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CameraStartRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        CameraFragment fragment = (CameraFragment) this.target;
        ZCameraViewManager cameraManager = fragment.cameraManager;
        if (cameraManager != null) {
            cameraManager.startCamera();
        }
    }
}
