/*
 * Reacts only to display changes. onDisplayChanged compares the changed display's id with the
 * manager's lensFacing value and, when they match, builds a rotation message from the preview
 * view's current display rotation. Added and removed displays are ignored.
 */
package app.camera2;

import android.hardware.display.DisplayManager;
import android.view.View;

import com.zoho.scanner.xcamera.CameraXManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [DisplayManager.DisplayListener] that watches rotation changes of the camera preview's display.
 */
public final class DisplayRotationListener implements DisplayManager.DisplayListener {

    public final CameraXManager cameraXManager;

    public DisplayRotationListener(CameraXManager cameraXManager) {
        this.cameraXManager = cameraXManager;
    }

    /**
     * Adding or removing a display needs no action here.
     */
    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        final CameraXManager cameraXManager = this.cameraXManager;
        View autoFitTextureView = cameraXManager.getAutoFitTextureView();
        int viewDisplayId = cameraXManager.lensFacing;
        if (displayId == viewDisplayId) {
            Intrinsics.stringPlus("Rotation changed: ", autoFitTextureView.getDisplay().getRotation());
        }
    }
}
