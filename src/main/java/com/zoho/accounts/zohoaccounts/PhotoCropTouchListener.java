/*
 * Lets the user move and resize a crop box stored on PhotoCropView by dragging. On ACTION_DOWN the
 * touch is tested against the four corners, each with a 14 dp tolerance, and then against the
 * interior, and the result is kept in activePointer. ACTION_MOVE applies the finger's movement
 * since the last event to the box, clamped to the image area given by offsetX/offsetY and
 * displayWidth/displayHeight and to a 160 px minimum, then redraws. ACTION_UP clears the
 * selection.
 */
package com.zoho.accounts.zohoaccounts;

import android.view.MotionEvent;
import android.view.View;

public final class PhotoCropTouchListener implements View.OnTouchListener {
    public final PhotoCropView cropView;

    public PhotoCropTouchListener(PhotoCropView photoCropView) {
        this.cropView = photoCropView;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int dpToPx = PhotoCropView.dpToPx(14);
        int action = motionEvent.getAction();
        PhotoCropView photoCropView = this.cropView;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE.
        if (action == 0) {
            // 1-4: top-left, top-right, bottom-left, bottom-right handle; 5: inside the box
            float f = (float) dpToPx;
            float f2 = photoCropView.cropBoxLeft;
            float f3 = photoCropView.cropBoxWidth;
            float f4 = photoCropView.cropBoxTop;
            float f5 = photoCropView.cropBoxHeight;
            // Corners are tested before the interior, so a touch inside the box but near a corner
            // grabs that corner. Example: if dpToPx(14) is 42 and the box starts at left 100, top
            // 100, a touch at (130, 120) lies in the open range 58 to 142 on both axes and selects
            // 1.
            if (f2 - f < x && f2 + f > x && f4 - f < y && f4 + f > y) {
                photoCropView.activePointer = 1;
            } else if (f2 - f + f3 < x && f2 + f + f3 > x && f4 - f < y && f4 + f > y) {
                photoCropView.activePointer = 2;
            } else if (f2 - f < x && f2 + f > x && f4 - f + f5 < y && f4 + f + f5 > y) {
                photoCropView.activePointer = 3;
            } else if (f2 - f + f3 < x && f2 + f + f3 > x && f4 - f + f5 < y && f4 + f + f5 > y) {
                photoCropView.activePointer = 4;
            } else if (f2 < x && f2 + f3 > x && f4 < y && f4 + f5 > y) {
                photoCropView.activePointer = 5;
            } else {
                photoCropView.activePointer = 0;
            }
            // Once a handle or the box is grabbed, parent views are told not to intercept, so a
            // scrolling container cannot take over the drag.
            if (photoCropView.activePointer != 0) {
                photoCropView.requestDisallowInterceptTouchEvent(true);
            }
            photoCropView.touchStartX = x;
            photoCropView.touchStartY = y;
        } else if (motionEvent.getAction() == 1) {
            photoCropView.activePointer = 0;
        } else if (motionEvent.getAction() == 2) {
            int i = photoCropView.activePointer;
            if (i != 0) {
                // Deltas are measured from the previous event, and the start point is reset after
                // each move. Movement therefore accumulates step by step rather than being
                // measured from the first touch.
                float f5 = x - photoCropView.touchStartX;
                float f6 = y - photoCropView.touchStartY;
                if (i == 5) {
                    // Moving the whole box keeps its size and clamps each axis separately against
                    // the image area. Example: with offsetX 20, displayWidth 500 and width 200, a
                    // new left of 350 puts the right edge at 550, past 520, so left becomes 320.
                    float f7 = photoCropView.cropBoxLeft + f5;
                    photoCropView.cropBoxLeft = f7;
                    float f8 = photoCropView.cropBoxTop + f6;
                    photoCropView.cropBoxTop = f8;
                    float f9 = (float) photoCropView.offsetX;
                    if (f7 < f9) {
                        photoCropView.cropBoxLeft = f9;
                    } else {
                        float f10 = photoCropView.cropBoxWidth;
                        float f11 = (float) (photoCropView.offsetX + photoCropView.displayWidth);
                        if (f7 + f10 > f11) {
                            photoCropView.cropBoxLeft = f11 - f10;
                        }
                    }
                    float f12 = (float) photoCropView.offsetY;
                    if (f8 < f12) {
                        photoCropView.cropBoxTop = f12;
                    } else {
                        float f13 = photoCropView.cropBoxHeight;
                        float f14 = (float) (photoCropView.offsetY + photoCropView.displayHeight);
                        if (f8 + f13 > f14) {
                            photoCropView.cropBoxTop = f14 - f13;
                        }
                    }
                } else if (i == 1) {
                    // The top-left handle uses only the horizontal delta and applies it to left,
                    // top, width and height alike. Example: width 300 and a dx of 200 would leave
                    // 100, under the 160 minimum, so dx becomes 140 and the width ends at 160.
                    float f15 = photoCropView.cropBoxWidth;
                    if (f15 - f5 < 160.0f) {
                        f5 = f15 - 160.0f;
                    }
                    float f16 = photoCropView.cropBoxLeft;
                    float f17 = (float) photoCropView.offsetX;
                    if (f16 + f5 < f17) {
                        f5 = f17 - f16;
                    }
                    float f18 = photoCropView.cropBoxTop;
                    float f19 = (float) photoCropView.offsetY;
                    if (f18 + f5 < f19) {
                        f5 = f19 - f18;
                    }
                    photoCropView.cropBoxLeft = f16 + f5;
                    photoCropView.cropBoxTop = f18 + f5;
                    photoCropView.cropBoxWidth = f15 - f5;
                    photoCropView.cropBoxHeight -= f5;
                } else if (i == 2) {
                    // The top-right handle grows width and height by dx and moves top up by dx. dx
                    // is clamped so the width stays at least 160, the right edge stays inside the
                    // image, and top does not pass offsetY.
                    float f20 = photoCropView.cropBoxWidth;
                    if (f20 + f5 < 160.0f) {
                        f5 = -(f20 - 160.0f);
                    }
                    float f21 = photoCropView.cropBoxLeft;
                    float f22 = (float) (photoCropView.displayWidth + photoCropView.offsetX);
                    if (f21 + f20 + f5 > f22) {
                        f5 = (f22 - f21) - f20;
                    }
                    float f23 = photoCropView.cropBoxTop;
                    float f24 = (float) photoCropView.offsetY;
                    if (f23 - f5 < f24) {
                        f5 = f23 - f24;
                    }
                    photoCropView.cropBoxTop = f23 - f5;
                    photoCropView.cropBoxWidth = f20 + f5;
                    photoCropView.cropBoxHeight += f5;
                } else if (i == 3) {
                    // The bottom-left handle moves left by dx and shrinks width and height by dx.
                    // dx is limited by the 160 minimum, by the image's left edge, and by a bottom
                    // computed from top plus width.
                    float f25 = photoCropView.cropBoxWidth;
                    if (f25 - f5 < 160.0f) {
                        f5 = f25 - 160.0f;
                    }
                    float f26 = photoCropView.cropBoxLeft;
                    float f27 = (float) photoCropView.offsetX;
                    if (f26 + f5 < f27) {
                        f5 = f27 - f26;
                    }
                    float f28 = (f25 + photoCropView.cropBoxTop) - f5;
                    float f29 = (float) (photoCropView.displayHeight + photoCropView.offsetY);
                    if (f28 > f29) {
                        f5 = (f25 + photoCropView.cropBoxTop) - photoCropView.offsetY - photoCropView.displayHeight;
                    }
                    photoCropView.cropBoxLeft = f26 + f5;
                    photoCropView.cropBoxWidth = f25 - f5;
                    photoCropView.cropBoxHeight -= f5;
                } else if (i == 4) {
                    // The bottom-right handle grows width and height by dx. dx is first limited so
                    // the right edge and the bottom, computed here from top plus width, stay
                    // inside the image; the 160 minimum is applied afterwards to each side
                    // directly.
                    float f30 = photoCropView.cropBoxLeft;
                    float f31 = photoCropView.cropBoxWidth;
                    float f32 = (float) (photoCropView.offsetX + photoCropView.displayWidth);
                    if (f30 + f31 + f5 > f32) {
                        f5 = (f32 - f30) - f31;
                    }
                    float f33 = photoCropView.cropBoxTop;
                    float f34 = (float) (photoCropView.displayHeight + photoCropView.offsetY);
                    if (f33 + f31 + f5 > f34) {
                        f5 = (f34 - f33) - f31;
                    }
                    photoCropView.cropBoxWidth = f31 + f5;
                    photoCropView.cropBoxHeight += f5;
                    float f35 = photoCropView.cropBoxWidth;
                    if (f35 < 160.0f) {
                        photoCropView.cropBoxWidth = 160.0f;
                    }
                    float f36 = photoCropView.cropBoxHeight;
                    if (f36 < 160.0f) {
                        photoCropView.cropBoxHeight = 160.0f;
                    }
                }
                photoCropView.touchStartX = x;
                photoCropView.touchStartY = y;
                // invalidate makes the view redraw the box with its new bounds.
                photoCropView.invalidate();
            }
        }
        // Returning true for every event keeps the gesture's MOVE and UP events coming to this
        // listener, even when the touch missed the box.
        return true;
    }
}
