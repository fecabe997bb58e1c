/*
 * Accessibility action that dismisses a swipe-dismissible view at once: it shifts the view one
 * full width sideways, makes it transparent and notifies the behavior's listener.
 */
package behavior2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.e_2;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.WeakHashMap;

public final class SwipeDismissDelegate implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // e6.AccessibilityViewCommand
    public final boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            boolean offsetToLeft = true;
            WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
            // Layout direction 1 is right-to-left.
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.swipeDirection;
            // The view moves left only for direction 0 in a right-to-left layout or direction 1 in
            // a left-to-right one. For example, direction 1 with a 300-pixel LTR view gives an
            // offset of -300, while any other combination moves it right by 300.
            if (!(direction == 0 && isRtl) && (direction != 1 || isRtl)) {
                offsetToLeft = false;
            }
            int width = view.getWidth();
            if (offsetToLeft) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            e_2 listener = swipeDismissBehavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        // Returning false when the behavior refuses the view reports the action as not handled.
        return false;
    }
}
