package app.scan2;

import android.graphics.Bitmap;

import logging.Logger2;
import animation.AnimationEffect;

/**
 * AnimationEffectListener that fires when the AnimationEffect completes.
 * Recycles the animated bitmap and clears the processing flag on the
 * owning ScanCameraView.
 */
public final class AnimationDoneCallback implements AnimationEffect.AnimationEffectListener {
    public final ScanCameraView scanView;
    public final Bitmap bitmap;

    public AnimationDoneCallback(ScanCameraView scanView, Bitmap bitmap) {
        this.scanView = scanView;
        this.bitmap = bitmap;
    }

    @Override
    public void onAnimationDone() {
        ScanCameraView.recycleBitmap(bitmap);
        Logger2.debug("ScanTracker", "animationDone");
        scanView.processing = false;
    }
}
