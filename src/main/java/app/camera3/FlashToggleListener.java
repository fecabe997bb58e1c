/*
 * Keeps the camera's flash in line with CameraScreenFragment: whenever the camera reports a flash
 * change, the fragment's flashOn flag is written back to the camera.
 */
package app.camera3;

import com.zoho.scanner.ZCameraViewManager;

import listeners.FlashListener;

import kotlin.jvm.internal.Intrinsics;

public final class FlashToggleListener implements FlashListener {
    public final /* synthetic */ CameraScreenFragment fragment;

    public FlashToggleListener(CameraScreenFragment cameraScreenFragment) {
        this.fragment = cameraScreenFragment;
    }

    @Override
    public final void onFlashChanged() {
        CameraScreenFragment cameraScreenFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraScreenFragment, "this$0");
        ZCameraViewManager zCameraViewManager = cameraScreenFragment.cameraView;
        // With no camera view yet, the call is skipped, and flashOn is applied on the next toggle.
        if (zCameraViewManager != null) {
            zCameraViewManager.setFlashEnable(cameraScreenFragment.flashOn);
        }
    }
}
