/*
 * A Scroller that multiplies the duration of each startScroll call by a settable factor before
 * handing it to the base class. The default factor of 1 leaves durations unchanged.
 */
package com.zoho.livechat.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ImageScroller extends Scroller {
    public double mScrollFactor = 1;

    public ImageScroller(Context context) {
        super(context);
    }

    public ImageScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @SuppressLint("NewApi")
    public ImageScroller(Context context, Interpolator interpolator,
                         boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // For example, duration 250 with factor 2.0 becomes 500, and with factor 0.333 becomes 83,
        // because the cast truncates.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }
}
