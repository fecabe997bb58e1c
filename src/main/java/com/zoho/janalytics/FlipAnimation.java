package com.zoho.janalytics;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

    private View frontView;
    private View backView;

    private boolean forward = true;

    private float centerX;
    private float centerY;

    private Camera camera;

    /**
     * Half-second flip with ease-in-out; fillAfter is off because visibility, not the transform,
     * keeps the final face.
     */
    public FlipAnimation(View front, View back) {
        this.frontView = front;
        this.backView = back;

        setDuration(500);

        setFillAfter(false);

        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Swaps the two views and turns the rotation the other way, so the same animation flips back.
     */
    public final void reverse() {
        forward = !forward;
        View temp = this.backView;
        this.backView = this.frontView;
        this.frontView = temp;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Angle around the y-axis of the rotation at the given time
        // calculated both in radians and degrees.
        final double radians = Math.PI * interpolatedTime;
        // Time 0 to 1 maps to 0 to 180 degrees; for example at 0.75 it is 135, moved to -45 after
        // the midpoint.
        float degrees = (float) (180.0 * radians / Math.PI);

        // Once we reach the midpoint in the animation, we need to hide the
        // source view and show the destination view. We also need to change
        // the angle by 180 degrees so that the destination does not come in
        // flipped around
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;
            // At the midpoint the card is edge-on, so swapping visibility here cannot be seen.
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        }

        if (forward) {
            degrees = -degrees;
        }

        final Matrix matrix = t.getMatrix();

        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot to the view centre so the card turns about its middle, not its left
        // edge.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

}
