package app.camera3;

import com.zoho.scanner.ZCameraViewManager;

import scanner.FlashListener;

import app.kotlin.l_2;

public final class FlashToggleListener implements FlashListener {
    public final /* synthetic */ CameraScreenFragment fragment;

    public FlashToggleListener(CameraScreenFragment cameraScreenFragment) {
        this.fragment = cameraScreenFragment;
    }

    @Override
    public final void onFlashChanged() {
        CameraScreenFragment cameraScreenFragment = this.fragment;
        l_2.g(cameraScreenFragment, "this$0");
        ZCameraViewManager zCameraViewManager = cameraScreenFragment.cameraView;
        if (zCameraViewManager != null) {
            zCameraViewManager.setFlashEnable(cameraScreenFragment.flashOn);
        }
    }
}
