/*
 * A FrameLayout that sends its touch events through a GestureDetector built around an
 * OverlayGestureListener given this view. Both constructors create that detector. onTouchEvent
 * offers each event to the detector first and uses the normal FrameLayout handling only when the
 * detector does not consume it. setOnGestureListener stores a GestureCallback in a public field
 * that nothing in this class reads.
 */
package com.zoho.finance.multipleattachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.camera3.GestureCallback;
import app.camera3.OverlayGestureListener;

import kotlin.jvm.internal.Intrinsics;

public final class CameraOverlay extends FrameLayout {
    public GestureDetector gestureDetector;
    public GestureCallback gestureListener;

    public CameraOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The listener is given this overlay, so the detector's gesture callbacks can reach the
        // overlay.
        this.gestureDetector = new GestureDetector(new OverlayGestureListener(this));
    }

    public final GestureDetector getGestureDetector$zf_release() {
        return this.gestureDetector;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Because of the short circuit, an event the detector consumes never reaches
        // super.onTouchEvent, so the FrameLayout's own click handling does not see it.
        return this.gestureDetector.onTouchEvent(motionEvent) || super.onTouchEvent(motionEvent);
    }

    /**
     * Replaces the detector that onTouchEvent uses for later events. A null value throws
     * NullPointerException.
     */
    public final void setGestureDetector$zf_release(GestureDetector gestureDetector) {
        Intrinsics.checkNotNullParameter(gestureDetector, "<set-?>");
        this.gestureDetector = gestureDetector;
    }

    public final void setOnGestureListener(GestureCallback gestureCallback) {
        this.gestureListener = gestureCallback;
    }

    public CameraOverlay(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Matches the two-argument constructor, so a styled overlay handles gestures the same way.
        this.gestureDetector = new GestureDetector(new OverlayGestureListener(this));
    }
}
