/*
 * Writes each animated float into the view's y field without invalidating, leaving the redraw to
 * another update of the view.
 */
package ui;

import android.animation.ValueAnimator;

import com.zoho.livechat.android.ui.customviews.CircularProgressView;

public final class SecondaryProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView view;

    public SecondaryProgressListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.y = (float) valueAnimator.getAnimatedValue();
    }
}
