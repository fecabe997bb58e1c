/*
 * Copies each animated float into the view's x field and invalidates the view, so it redraws with
 * the new value every frame.
 */
package ui;

import android.animation.ValueAnimator;

import com.zoho.livechat.android.ui.customviews.CircularProgressView;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressView view;

    public ProgressUpdateListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Float values, or this cast fails.
        this.view.x = (float) valueAnimator.getAnimatedValue();
        this.view.invalidate();
    }
}
