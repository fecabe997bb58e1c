/*
 * Tab indicator animation that fades instead of sliding. In the first half of a swipe, the
 * indicator stays over the start tab and fades out; in the second half, it moves to the end tab
 * and fades in.
 */
package app.tabs.anim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float fraction, Drawable indicator) {
        View currentView = fraction < 0.5f ? startView : endView;
        RectF targetFrame = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, currentView);
        // Worked example: a fraction of 0.25 gives alpha 0.5, so 127 after scaling; 0.5 gives 0,
        // fully hidden at the switch point; 0.75 gives 0.5 again.
        float alpha = fraction < 0.5f
                ? AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, fraction)
                : AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, fraction);
        // Only the horizontal edges change; the indicator's current top and bottom are kept.
        indicator.setBounds((int) targetFrame.left, indicator.getBounds().top, (int) targetFrame.right, indicator.getBounds().bottom);
        indicator.setAlpha((int) (alpha * 255.0f));
    }
}
