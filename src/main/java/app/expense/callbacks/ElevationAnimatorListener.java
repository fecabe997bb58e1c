/*
 * Copies each animated value of a ValueAnimator onto a LinearLayout's elevation, so animating
 * floats raises or lowers the view and its shadow.
 */
package app.expense.callbacks;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ElevationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLayout view;

    public ElevationAnimatorListener(LinearLayout view2) {
        this.view = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = null;
        // Non-Float values, for example from an int animator, are ignored and leave the elevation
        // unchanged.
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        }
        if (f != null) {
            view2.setElevation(f.floatValue());
        }
    }
}
