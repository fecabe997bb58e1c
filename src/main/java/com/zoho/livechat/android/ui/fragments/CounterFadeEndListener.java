/*
 * Runs when a counter animation ends: writes count into the likes counter when visible is true, or
 * into the dislikes counter otherwise, then waits 1000 ms before fading the primary and secondary
 * icons out while fading the active icon in. All three fades last 200 ms on a linear curve and run
 * together, so the active icon replaces the other two in one step.
 */
package com.zoho.livechat.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class CounterFadeEndListener extends AnimatorListenerAdapter {
    public final ArticleInfoFragment fragment;
    public final boolean visible;
    public final int count;

    public CounterFadeEndListener(ArticleInfoFragment fragment, boolean visible, int count) {
        this.fragment = fragment;
        this.visible = visible;
        this.count = count;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The visible flag only chooses which counter gets the count; visible true with count 5
        // sets the likes text to "5" and leaves dislikes unchanged.
        if (this.visible) {
            this.fragment.likesCountView.setText(String.valueOf(this.count));
        } else {
            this.fragment.dislikesCountView.setText(String.valueOf(this.count));
        }
        ArticleInfoFragment frag = this.fragment;
        ObjectAnimator fadePrimary = ObjectAnimator.ofFloat(frag.primaryIcon, "alpha", 0.0f);
        fadePrimary.setDuration(200);
        fadePrimary.setInterpolator(new LinearInterpolator());
        fadePrimary.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hiding after the fade means the icon leaves the layout only once it is fully
                // transparent.
                fragment.primaryIcon.setVisibility(View.GONE);
            }
        });
        ObjectAnimator fadeSecondary = ObjectAnimator.ofFloat(frag.secondaryIcon, "alpha", 0.0f);
        fadeSecondary.setDuration(200);
        fadeSecondary.setInterpolator(new LinearInterpolator());
        fadeSecondary.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fragment.secondaryIcon.setVisibility(View.GONE);
            }
        });
        ObjectAnimator fadeInActive = ObjectAnimator.ofFloat(frag.activeIcon, "alpha", 1.0f);
        fadeInActive.setDuration(200);
        fadeInActive.setInterpolator(new LinearInterpolator());
        fadeInActive.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Shown and reset to alpha 0 as the fade starts, so it rises from fully
                // transparent even if it was hidden or partly visible before.
                fragment.activeIcon.setVisibility(View.VISIBLE);
                fragment.activeIcon.setAlpha(0.0f);
            }
        });
        AnimatorSet set = new AnimatorSet();
        // after(1000) delays the whole group by 1000 ms, so the new count is seen before the icons
        // swap.
        set.play(fadePrimary).with(fadeSecondary).with(fadeInActive).after(1000);
        set.start();
    }
}
