/*
 * Resumes capture on a CameraFragment's camera manager when run, and does nothing while the
 * manager is null. The fragment is fixed at construction and checked on each run, which throws if
 * it is null.
 */
package app.camera;

import com.zoho.scanner.ZCameraViewManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resumes capture on the owning fragment's camera, the counterpart of kind 0 in MultiTaskRunnable.
 */
public final class CameraStopRunnable2 implements Runnable {
    public final CameraFragment owner;

    public CameraStopRunnable2(CameraFragment cameraFragment) {
        this.owner = cameraFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraFragment cameraFragment = this.owner;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        ZCameraViewManager zCameraViewManager = cameraFragment.cameraManager;
        if (zCameraViewManager != null) {
            zCameraViewManager.resumeCapture();
        }
    }
}
