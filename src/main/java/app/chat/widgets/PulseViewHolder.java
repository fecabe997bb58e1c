/*
 * Runs a looping pulse over three views. Each view scales to 1.6 times its size and back, starting
 * 0, 250 and 500 ms apart. The whole set restarts itself each time it ends, and resetScale stops
 * the loop and restores normal size.
 */
package app.chat.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.chat4.ChatRecord;
import app.chat4.ChatSession;

public final class PulseViewHolder extends MessageViewHolder2 {
    /**
     * bind needs all three views assigned before it runs, because the animators target them
     * directly.
     */
    public View firstView;
    public View secondView;
    public View thirdView;
    public AnimatorSet pulseAnimator;

    @Override
    public final void bind(ChatSession session, ChatRecord message, boolean isSelected) {
        super.bind(session, message, isSelected);
        // A running set from an earlier bind is cancelled before a new one is built, so a recycled
        // holder never drives two loops on the same views.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            resetScale();
        }

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(firstView, "scaleX", 1f, 1.6f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(firstView, "scaleY", 1f, 1.6f, 1f);
        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(anim1, anim2);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(secondView, "scaleX", 1f, 1.6f, 1f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(secondView, "scaleY", 1f, 1.6f, 1f);
        AnimatorSet anim5 = new AnimatorSet();
        anim5.playTogether(anim3, anim4);

        anim5.setStartDelay(250);

        ObjectAnimator anim6 = ObjectAnimator.ofFloat(thirdView, "scaleX", 1f, 1.6f, 1f);
        ObjectAnimator anim7 = ObjectAnimator.ofFloat(thirdView, "scaleY", 1f, 1.6f, 1f);

        AnimatorSet anim8 = new AnimatorSet();
        anim8.playTogether(anim6, anim7);

        anim8.setStartDelay(500);
        // A new set is created on every bind. The earlier set, if it was not running, is simply
        // replaced.
        pulseAnimator = new AnimatorSet();

        pulseAnimator.playTogether(anim, anim5, anim8);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The set's duration and interpolator apply to every child animation. Each pulse takes 500
        // ms, and with the third view delayed by 500 ms one full cycle ends at 1000 ms.
        pulseAnimator.setDuration(500);
        pulseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Starting again from the end callback replays the child start delays, so the
                // stagger repeats on each cycle. Only resetScale, which removes this listener,
                // breaks the loop.
                pulseAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        pulseAnimator.start();
    }

    public final void resetScale() {
        // the end listener would restart the set on cancel
        pulseAnimator.removeAllListeners();
        pulseAnimator.cancel();
        // The scales are set back to 1 because cancel leaves each view at whatever scale it had
        // mid-animation.
        firstView.setScaleX(1.0f);
        firstView.setScaleY(1.0f);
        secondView.setScaleX(1.0f);
        secondView.setScaleY(1.0f);
        thirdView.setScaleX(1.0f);
        thirdView.setScaleY(1.0f);
    }

    public PulseViewHolder(View view, boolean z) {
        super(view, z);
    }
}
