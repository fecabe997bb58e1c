/*
 * Deferred focus request: it holds a point and, when run, asks the fragment's camera view to focus
 * there without a MotionEvent.
 */
package app.camera3;

import android.view.MotionEvent;

import com.zoho.scanner.ZCameraViewManager;

import kotlin.jvm.internal.Intrinsics;

public final class FocusRunnable implements Runnable {
    /**
     * Coordinates passed unchanged to focusOnTouch.
     */
    public final float focusX;
    public final float focusY;
    public final /* synthetic */ CameraScreenFragment fragment;

    public FocusRunnable(CameraScreenFragment cameraScreenFragment, float f, float f2) {
        this.fragment = cameraScreenFragment;
        this.focusX = f;
        this.focusY = f2;
    }

    @Override
    public final void run() {
        CameraScreenFragment cameraScreenFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraScreenFragment, "this$0");
        ZCameraViewManager zCameraViewManager = cameraScreenFragment.cameraView;
        // If the camera view is gone or not yet created by the time this runs, nothing happens.
        if (zCameraViewManager != null) {
            zCameraViewManager.focusOnTouch((MotionEvent) null, this.focusX, this.focusY);
        }
    }
}
