/*
 * Turns every touch on the camera preview into a focus request at the touch's raw screen
 * coordinates.
 */
package app.camera3;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.scanner.ZCameraViewManager;

import kotlin.jvm.internal.Intrinsics;

public final class CameraTouchListener implements View.OnTouchListener {
    public final /* synthetic */ CameraScreenFragment fragment;

    public CameraTouchListener(CameraScreenFragment cameraScreenFragment) {
        this.fragment = cameraScreenFragment;
    }

    /**
     * Returning true makes the preview consume the event, so it keeps receiving the rest of the
     * gesture; the touch is consumed even when there is no camera view.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraScreenFragment cameraScreenFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraScreenFragment, "this$0");
        ZCameraViewManager zCameraViewManager = cameraScreenFragment.cameraView;
        if (zCameraViewManager != null) {
            zCameraViewManager.focusOnTouch(motionEvent, motionEvent.getRawX(), motionEvent.getRawY());
        }
        return true;
    }
}
