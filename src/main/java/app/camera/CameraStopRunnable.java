/*
 * Runnable bound to one CameraFragment that, when run, releases the camera held by that fragment's
 * camera manager.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;
import com.zoho.scanner.ZCameraViewManager;

public final class CameraStopRunnable implements Runnable {
    public final CameraFragment owner;

    public CameraStopRunnable(CameraFragment cameraFragment) {
        this.owner = cameraFragment;
    }

    @Override
    public final void run() {
        CameraFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ZCameraViewManager zCameraViewManager = this$0.cameraManager;
        // A null manager means there is no camera to release, so the call is skipped and nothing
        // fails.
        if (zCameraViewManager != null) {
            zCameraViewManager.releaseCamera();
        }
    }
}
