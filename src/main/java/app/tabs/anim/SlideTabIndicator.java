/*
 * Tab indicator animation that stretches toward the target tab. Each edge follows its own
 * quarter-wave easing curve, so the leading edge runs ahead of the trailing edge. The indicator
 * widens mid-swipe and regains its size on arrival, because both curves go from 0 at fraction 0 to
 * 1 at fraction 1.
 */
package app.tabs.anim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class SlideTabIndicator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        double pi = 3.141592653589793d;
        float cos;
        float sin;
        // cos holds the left edge's progress and sin the right edge's. The edge facing the
        // direction of travel gets the fast-starting sine, and the other edge gets the
        // slow-starting 1 - cos.
        if (startBounds.left < endBounds.left) {
            cos = (float) (1.0d - Math.cos((((double) fraction) * pi) / 2.0d));
            sin = (float) Math.sin((((double) fraction) * pi) / 2.0d);
        } else {
            cos = (float) Math.sin((((double) fraction) * pi) / 2.0d);
            sin = (float) (1.0d - Math.cos((((double) fraction) * pi) / 2.0d));
        }
        // Example: start 0–100, end 200–300, fraction 0.5. The left edge is 0 + round(0.293 × 200)
        // = 59 and the right edge is 100 + round(0.707 × 200) = 241, so the indicator is 182 wide
        // mid-swipe.
        drawable.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, cos), drawable.getBounds().top, AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, sin), drawable.getBounds().bottom);
    }
}
