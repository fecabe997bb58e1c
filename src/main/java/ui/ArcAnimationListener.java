/*
 * Drives two values of a circular progress view from one animation and redraws the view each
 * frame.
 */
package ui;

import android.animation.ValueAnimator;

import com.zoho.livechat.android.ui.customviews.CircularProgressView;

public final class ArcAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView view;
    public final float startValue;
    public final float endValue;

    public ArcAnimationListener(CircularProgressView view, float startValue, float endValue) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.F = (float) valueAnimator.getAnimatedValue();
        // With start 0 and end 360, F at 90 gives x 270, so x runs from end to start as F runs
        // from start to end.
        this.view.x = this.startValue - this.view.F + this.endValue;
        this.view.invalidate();
    }
}
