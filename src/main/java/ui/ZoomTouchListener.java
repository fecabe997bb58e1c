/*
 * Pans a zoomable image view's matrix with one finger and turns a near-stationary touch into a
 * click. Each event first goes to the view's M and N handlers, then updates the view's pan state
 * and matrix. The matrix is then reapplied and the view redrawn. The field s is 1 between down and
 * up, and moves pan only while it is 1.
 */
package ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.livechat.android.ui.customviews.ZoomableImageView;

public final class ZoomTouchListener implements View.OnTouchListener {

    public final ZoomableImageView imageView;

    public ZoomTouchListener(ZoomableImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.imageView.M.onTouchEvent(event);
        this.imageView.N.onTouchEvent(event);
        // Entries 2 and 5 of a Matrix value array are its x and y translation, read here before
        // this event moves anything.
        this.imageView.r.getValues(this.imageView.z);
        float f = this.imageView.z[2];
        float f2 = this.imageView.z[5];
        PointF pointF = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.currentTimeMillis();
                this.imageView.u.set(event.getX(), event.getY());
                this.imageView.v.set(this.imageView.u);
                this.imageView.s = 1;
                this.imageView.getTop();
                break;
            case MotionEvent.ACTION_UP:
                // A tap is a release within 3 pixels of the down point on both axes; v is not
                // changed during a drag, so this measures total travel.
                int abs = (int) Math.abs(pointF.x - this.imageView.v.x);
                int abs2 = (int) Math.abs(pointF.y - this.imageView.v.y);
                this.imageView.s = 0;
                if (abs < 3 && abs2 < 3) {
                    imageView.performClick();
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.imageView.s = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.imageView.s == 1) {
                    // Deltas are taken from u, which is reset after each move, so each move
                    // translates only by the distance since the previous event.
                    float x = pointF.x - this.imageView.u.x;
                    float y = pointF.y - this.imageView.u.y;
                    Matrix matrix = this.imageView.r;
                    float round = Math.round(this.imageView.I * this.imageView.F);
                    float round2 = Math.round(this.imageView.J * this.imageView.F);
                    if (this.imageView.F == 1.0f) {
                        boolean z = this.imageView.w;
                    }
                    float f3 = 0.0f;
                    // Clamp the pan so the image edges stay within their bounds
                    if (round < this.imageView.C) {
                        // Taken when the rounded I*F product is below C: x is zeroed and only y is
                        // clamped. For example, with y translation at -10, a 30 pixel move shrinks
                        // to 10, so the translation ends at 0, not 20; the lower clamp likewise
                        // stops it at -H.
                        if (f2 + y > 0.0f) {
                            y = -f2;
                        } else if (f2 + y < (-this.imageView.H)) {
                            y = -(f2 + this.imageView.H);
                        }
                        this.imageView.w = false;
                        x = f3;
                    } else if (round2 >= this.imageView.D) {
                        if (f + x > 0.0f) {
                            x = -f;
                        } else if (f + x < (-this.imageView.G)) {
                            x = -(f + this.imageView.G);
                        }
                        if (f2 + y > 0.0f) {
                            y = -f2;
                        } else if (f2 + y < (-this.imageView.H)) {
                            y = -(f2 + this.imageView.H);
                        }
                        this.imageView.w = false;
                    } else {
                        if (f + x > 0.0f) {
                            x = -f;
                        } else if (f + x < (-this.imageView.G)) {
                            x = -(f + this.imageView.G);
                        }
                        this.imageView.w = false;
                        y = f3;
                    }
                    matrix.postTranslate(x, y);
                    this.imageView.u.set(pointF.x, pointF.y);
                    break;
                }
                break;
        }
        this.imageView.setImageMatrix(this.imageView.r);
        this.imageView.invalidate();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
