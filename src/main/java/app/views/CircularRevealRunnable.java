/*
 * Makes a view visible and animates it in with a circular reveal lasting the given number of
 * milliseconds.
 */
package app.views;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CircularRevealRunnable implements Runnable {
    public final View $this_circularRevealed;
    public final long durationMillis;

    public CircularRevealRunnable(long durationMillis, View view) {
        this.$this_circularRevealed = view;
        this.durationMillis = durationMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.$this_circularRevealed;
        Intrinsics.checkNotNullParameter(view, "$this_circularRevealed");

		// A detached view is left unchanged, since a circular reveal cannot start on a view not
		// attached to a window; 0 is View.VISIBLE.
		if (view.isAttachedToWindow()) {
			view.setVisibility(0);
		} else {
			return;
		}

        // Reveal from the view's center out to its larger dimension
        Animator animator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, 0.0f, Math.max(view.getWidth(), view.getHeight()));
        // For a 200 by 100 view the circle grows from (100, 50) to a radius of 200.
        animator.setDuration(this.durationMillis);
        animator.start();
    }
}
