/*
 * Animator listener that sets the behavior's b field to null when an animation ends, which Android
 * also reports after a cancel; the other callbacks keep the adapter's empty defaults.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.behavior.b = null;
    }
}
