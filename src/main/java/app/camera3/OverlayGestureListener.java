package app.camera3;

import android.view.MotionEvent;

import app.kotlin.l_2;

import com.zoho.finance.multipleattachment.CameraOverlay;

public final class OverlayGestureListener extends OrgSetupView {
    public final /* synthetic */ CameraOverlay overlay;

    public OverlayGestureListener(CameraOverlay cameraOverlay) {
        this.overlay = cameraOverlay;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        l_2.g(motionEvent, "e");
        GestureCallback gestureListener = this.overlay.gestureListener;
        if (gestureListener != null) {
            l_2.d(gestureListener);
            gestureListener.onOverlayTap(motionEvent);
        }
        return true;
    }
}
