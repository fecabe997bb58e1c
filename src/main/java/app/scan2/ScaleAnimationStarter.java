package app.scan2;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zoho.scanner.camera.DrawView;

/**
 * AnimationListener that starts the scale animation on the draw view once
 * the animation it listens to finishes.
 */
public final class ScaleAnimationStarter implements Animation.AnimationListener {
    public final DrawView drawView;
    public final ScaleAnimation scaleAnimation;

    public ScaleAnimationStarter(DrawView drawView, ScaleAnimation scaleAnimation) {
        this.drawView = drawView;
        this.scaleAnimation = scaleAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs only after the listened animation ends, so the scale effect follows it rather than
        // overlapping; no-op callbacks leave start and repeat untouched.
        drawView.startAnimation(scaleAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
