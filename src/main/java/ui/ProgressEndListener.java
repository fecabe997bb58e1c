/*
 * Copies each animated float into the view's y field without invalidating, so the change shows
 * only on the view's next redraw.
 */
package ui;

import android.animation.ValueAnimator;

import com.zoho.livechat.android.ui.customviews.CircularProgressView;

public final class ProgressEndListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView view;

    public ProgressEndListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.y = (float) valueAnimator.getAnimatedValue();
    }
}
