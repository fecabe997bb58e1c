/*
 * Runs after a capture animation ends: it releases the captured bitmap, clears the camera's
 * capturing flag and may post the camera's autoFocusRunnable again on its background handler.
 * camera, bitmap and mode are fixed at construction.
 */
package scanner.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;

import com.zoho.scanner.cameratwo.ZCameraTwoView;

import logging.Logger2;

import animation.AnimationEffect.AnimationEffectListener;

public final class AnimationDoneCallback implements AnimationEffectListener {

    public final Bitmap bitmap;
    public final int mode;
    public final ZCameraTwoView camera;

    public AnimationDoneCallback(ZCameraTwoView camera, Bitmap bitmap, int mode) {
        this.camera = camera;
        this.bitmap = bitmap;
        this.mode = mode;
    }

    @Override
    public final void onAnimationDone() {
        Logger2.e("ScanTracker", "animationDone");
        // The bitmap is recycled here, so nothing may draw it after this callback.
        ZCameraTwoView.recycleBitmap(bitmap);
        camera.capturingImage = false;
        Handler handler = camera.backgroundHandler;
        // Mode 1 does not resume; other modes post the scan tracker runnable again when the handler still exists.
        if (handler != null && mode != 1) {
            handler.post(camera.autoFocusRunnable);
        }
    }
}
