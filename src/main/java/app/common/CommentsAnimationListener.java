package app.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * Set on the slide-up of a sheet (comments, approval, attachments): the sheet stays shown once the
 * slide has ended.
 */
public final class CommentsAnimationListener implements Animation.AnimationListener {

    private final View view;

    public CommentsAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
