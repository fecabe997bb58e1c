/*
 * When a fade ends, hides fromView and starts a spring animation on toView built from
 * SpringConstants.defaults, with no upper bound on the value and no preset start value.
 */
package com.zoho.livechat.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import spring.SpringConstants;
import spring.SpringMotion;
import spring.SpringSettings;

public final class SpringFadeEndListener extends AnimatorListenerAdapter {
    public final ImageView fromView;
    public final ImageView toView;

    public SpringFadeEndListener(ImageView fromView, ImageView toView) {
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE removes the faded view from layout as well as from sight before the spring begins.
        this.fromView.setVisibility(View.GONE);

        SpringConstants.SpringDefaults defaults = SpringConstants.defaults;
        ImageView targetView = this.toView;

        SpringMotion springAnimation = new SpringMotion(targetView, defaults);
        springAnimation.spring = null;
        springAnimation.maxValue = Float.MAX_VALUE;
        springAnimation.startValueSet = false;

        SpringSettings existingSpring = new SpringSettings(0.0F);
        springAnimation.spring = existingSpring;

        // These are the settings start() runs with: damping ratio 0.5, stiffness 1500 and zero
        // starting velocity.
        SpringSettings newSpring = new SpringSettings();
        newSpring.dampingRatio = 0.5F;
        newSpring.valid = false;
        newSpring.setStiffness(1500.0F);
        newSpring.velocity = 0.0F;

        springAnimation.spring = newSpring;
        springAnimation.start();
    }
}
