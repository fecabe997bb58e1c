/*
 * Listener that serves two kinds of fragment. On a flash change, it passes CameraFragment's
 * isFlashOn flag to the camera manager. As an activity-result callback, it only casts and checks a
 * CmRecordDetailsFragment owner. The owner must be the type that the called interface expects, or
 * the cast throws.
 */
package app.camera;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import app.customfields.CmRecordDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.scanner.ZCameraViewManager;

import listeners.FlashListener;
import androidx.activity.result.ActivityResultCallback;

public final class FlashToggleListener implements FlashListener, ActivityResultCallback {
    public final Fragment fragment;

    public FlashToggleListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFlashChanged() {
        CameraFragment this$0 = (CameraFragment)fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ZCameraViewManager zCameraViewManager = this$0.cameraManager;
        if (zCameraViewManager != null) {
            // The value comes from the fragment's flag, not from the event. isFlashOn must
            // therefore already hold the new state when this callback runs.
            zCameraViewManager.setFlashEnable(this$0.isFlashOn);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult it = (ActivityResult)obj;
        Intrinsics.checkNotNullParameter((CmRecordDetailsFragment)fragment, "this$0");
    }
}
