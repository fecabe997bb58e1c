/*
 * Draws either a tap indicator circle or a four-corner outline on top of the camera preview.
 * setDrawPoints copies each incoming PolygonBounds into the view's own bounds. The first set
 * builds the path at once; later sets move each of the eight coordinates toward the new values
 * with animators that call updatePath; null cancels them and clears the path. updatePath turns
 * bounds into a closed Path and invalidates, and onDraw strokes it with edgePaint only when
 * showIndicator is false and the support level is 2. startIndicatorAnimation sets the circle's
 * center and color and scales the whole view up and back.
 */
package com.zoho.scanner.camera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.zoho.expense.R;
import com.zoho.scanner.model.PolygonBounds;

import config.CameraConfig;

import app.scan2.ScaleAnimationStarter;

public class DrawView extends View {

    /**
     * Closed outline stroked by onDraw. Null means no outline, and it also makes the next
     * setDrawPoints call snap instead of animate.
     */
    public Path path;
    /**
     * The view's own copy of the corners. Animators write into it, so the caller's object is not
     * the one being changed.
     */
    public PolygonBounds bounds;
    /**
     * Dimension resource converted to pixels and truncated to int.
     */
    public final int indicatorRadius = (int) getContext().getResources().getDimension(R.dimen.indicator);
    /**
     * While true, onDraw draws only the circle and hides the outline.
     */
    public boolean showIndicator = false;
    public Paint indicatorPaint;
    public Paint edgePaint;
    /**
     * Pixel center of the circle and pivot of the scale animation, both set by
     * startIndicatorAnimation.
     */
    public int centerX;
    public int centerY;
    public final CameraConfig orientationHelper;
    /**
     * One animator per coordinate, kept in fields so later calls can cancel them.
     */
    public ValueAnimator topLeftXAnimator;
    public ValueAnimator topLeftYAnimator;
    public ValueAnimator topRightXAnimator;
    public ValueAnimator topRightYAnimator;
    public ValueAnimator bottomRightXAnimator;
    public ValueAnimator bottomRightYAnimator;
    public ValueAnimator bottomLeftXAnimator;
    public ValueAnimator bottomLeftYAnimator;

    public DrawView(Context context) {
        super(context);
        orientationHelper = new CameraConfig();
        initPaints();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        orientationHelper = new CameraConfig();
        initPaints();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        orientationHelper = new CameraConfig();
        initPaints();
    }

    /**
     * The edge stroke is 15 px and anti-aliased. The indicator paint gets its color only in
     * startIndicatorAnimation, so until then it keeps Paint's default color.
     */
    public final void initPaints() {
        edgePaint = new Paint();
        edgePaint.setAntiAlias(true);
        edgePaint.setColor(getResources().getColor(R.color.rect_color));
        edgePaint.setStrokeWidth(15);
        edgePaint.setStyle(Paint.Style.STROKE);
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(5);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The indicator takes precedence: while showIndicator is true, no outline is drawn even if
        // a path exists.
        if (showIndicator) {
            setBackgroundColor(Color.TRANSPARENT);
            canvas.drawCircle(centerX, centerY, indicatorRadius, indicatorPaint);
        } else if (orientationHelper.getSupportLevel(getContext()) == 2) {
            if (path != null) {
                canvas.drawPath(path, edgePaint);
            }
        }
    }

    public void setDrawPoints(PolygonBounds bounds) {
        if (bounds != null) {
            // The branch depends on path, not bounds. After a null input or setPath(null), path is
            // null, so the next bounds replace this.bounds outright and are drawn at once with no
            // animation.
            if (this.path == null) {
                this.bounds = new PolygonBounds();
                this.bounds.setTopLeftX(bounds.getTopLeftX());
                this.bounds.setTopLeftY(bounds.getTopLeftY());
                this.bounds.setTopRightX(bounds.getTopRightX());
                this.bounds.setTopRightY(bounds.getTopRightY());
                this.bounds.setBottomRightX(bounds.getBottomRightX());
                this.bounds.setBottomRightY(bounds.getBottomRightY());
                this.bounds.setBottomLeftX(bounds.getBottomLeftX());
                this.bounds.setBottomLeftY(bounds.getBottomLeftY());
                updatePath();
            } else {
                // Target values are copied into a separate object so the start values below still
                // come from the current bounds.
                PolygonBounds newBounds = new PolygonBounds();
                newBounds.setTopLeftX(bounds.getTopLeftX());
                newBounds.setTopLeftY(bounds.getTopLeftY());
                newBounds.setTopRightX(bounds.getTopRightX());
                newBounds.setTopRightY(bounds.getTopRightY());
                newBounds.setBottomRightX(bounds.getBottomRightX());
                newBounds.setBottomRightY(bounds.getBottomRightY());
                newBounds.setBottomLeftX(bounds.getBottomLeftX());
                newBounds.setBottomLeftY(bounds.getBottomLeftY());

                // Each of the eight coordinates has its own 200 ms animator, and each one rebuilds
                // the path on every update. A new call cancels the older animators before it
                // replaces the fields.
                cancelCornerAnimators();
                // Starts from the current value in this.bounds, which after a cancel is wherever
                // the previous move stopped. Example: top-left X moving from 100 to 200 is
                // cancelled at 150; a new target of 300 animates from 150 to 300.
                topLeftXAnimator = ValueAnimator.ofFloat(this.bounds.getTopLeftX(), newBounds.getTopLeftX());
                topLeftXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofFloat yields a boxed Float, and the cast unboxes it.
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setTopLeftX(value);
                        // Each of the eight listeners rebuilds the path, so one animation frame
                        // can rebuild and invalidate it up to eight times.
                        updatePath();
                    }
                });
                topLeftXAnimator.setDuration(200);
                topLeftXAnimator.start();

                topLeftYAnimator = ValueAnimator.ofFloat(this.bounds.getTopLeftY(), newBounds.getTopLeftY());
                topLeftYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setTopLeftY(value);
                        updatePath();
                    }
                });
                topLeftYAnimator.setDuration(200);
                topLeftYAnimator.start();

                topRightXAnimator = ValueAnimator.ofFloat(this.bounds.getTopRightX(), newBounds.getTopRightX());
                topRightXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setTopRightX(value);
                        updatePath();
                    }
                });
                topRightXAnimator.setDuration(200);
                topRightXAnimator.start();

                topRightYAnimator = ValueAnimator.ofFloat(this.bounds.getTopRightY(), newBounds.getTopRightY());
                topRightYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setTopRightY(value);
                        updatePath();
                    }
                });
                topRightYAnimator.setDuration(200);
                topRightYAnimator.start();

                bottomRightXAnimator = ValueAnimator.ofFloat(this.bounds.getBottomRightX(), newBounds.getBottomRightX());
                bottomRightXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setBottomRightX(value);
                        updatePath();
                    }
                });
                bottomRightXAnimator.setDuration(200);
                bottomRightXAnimator.start();

                bottomRightYAnimator = ValueAnimator.ofFloat(this.bounds.getBottomRightY(), newBounds.getBottomRightY());
                bottomRightYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setBottomRightY(value);
                        updatePath();
                    }
                });
                bottomRightYAnimator.setDuration(200);
                bottomRightYAnimator.start();

                bottomLeftXAnimator = ValueAnimator.ofFloat(this.bounds.getBottomLeftX(), newBounds.getBottomLeftX());
                bottomLeftXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setBottomLeftX(value);
                        updatePath();
                    }
                });
                bottomLeftXAnimator.setDuration(200);
                bottomLeftXAnimator.start();

                bottomLeftYAnimator = ValueAnimator.ofFloat(this.bounds.getBottomLeftY(), newBounds.getBottomLeftY());
                bottomLeftYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        DrawView.this.bounds.setBottomLeftY(value);
                        updatePath();
                    }
                });
                bottomLeftYAnimator.setDuration(200);
                bottomLeftYAnimator.start();
            }
        } else {
            // Only running animators are cancelled here, unlike cancelCornerAnimators, which
            // cancels every non-null one.
            if (topLeftXAnimator != null && topLeftXAnimator.isRunning()) {
                topLeftXAnimator.cancel();
            }
            if (topLeftYAnimator != null && topLeftYAnimator.isRunning()) {
                topLeftYAnimator.cancel();
            }
            if (topRightXAnimator != null && topRightXAnimator.isRunning()) {
                topRightXAnimator.cancel();
            }
            if (topRightYAnimator != null && topRightYAnimator.isRunning()) {
                topRightYAnimator.cancel();
            }
            if (bottomRightXAnimator != null && bottomRightXAnimator.isRunning()) {
                bottomRightXAnimator.cancel();
            }
            if (bottomRightYAnimator != null && bottomRightYAnimator.isRunning()) {
                bottomRightYAnimator.cancel();
            }
            if (bottomLeftXAnimator != null && bottomLeftXAnimator.isRunning()) {
                bottomLeftXAnimator.cancel();
            }
            if (bottomLeftYAnimator != null && bottomLeftYAnimator.isRunning()) {
                bottomLeftYAnimator.cancel();
            }
            // Clearing path hides the outline on the next draw and makes the next non-null bounds
            // snap in; bounds keeps its last values.
            setPath(null);
            invalidate();
        }
    }

    /**
     * Traces top-left, top-right, bottom-right and bottom-left, then closes back to the start, so
     * the corners need that winding for a non-crossing outline. bounds must already be set, which
     * holds for every call made from setDrawPoints.
     */
    public final void updatePath() {
        path = new Path();
        path.moveTo(bounds.getTopLeftX(), bounds.getTopLeftY());
        path.lineTo(bounds.getTopRightX(), bounds.getTopRightY());
        path.lineTo(bounds.getBottomRightX(), bounds.getBottomRightY());
        path.lineTo(bounds.getBottomLeftX(), bounds.getBottomLeftY());
        path.close();
        invalidate();
    }

    /**
     * Replaces the path without invalidating, so the change appears only on the next draw.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * Cancelling leaves each coordinate at its last animated value in bounds, which the next
     * animation then starts from.
     */
    private void cancelCornerAnimators() {
        for (ValueAnimator animator : new ValueAnimator[] {topLeftXAnimator, topLeftYAnimator,
                topRightXAnimator, topRightYAnimator, bottomRightXAnimator, bottomRightYAnimator,
                bottomLeftXAnimator, bottomLeftYAnimator}) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * Replaces the outline paint, with its stroke width and color, without invalidating.
     */
    public void setEdgeBorderPaint(Paint paint) {
        this.edgePaint = paint;
    }

    /**
     * Stores the center that onDraw uses for the circle and that both scale animations use as
     * their pivot.
     */
    public final void startIndicatorAnimation(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        int toColor = getContext().getResources().getColor(R.color.indicator_default_color);
        indicatorPaint.setColor(toColor);
        invalidate();
        // The pivot arguments are absolute pixels, so the view grows to 1.5 times its size about
        // the circle's center over 200 ms. A 40 px radius appears as 60 px at the peak.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, this.centerX,
                this.centerY);
        scaleAnimation.setDuration(200);
        ScaleAnimation normalAnimation = new ScaleAnimation(1.5f, 1, 1.5f, 1, this.centerX,
                this.centerY);
        normalAnimation.setDuration(200);
        // ScaleAnimationStarter is given this view and the 1.5-to-1 animation, and it is
        // registered as the listener of the growing animation.
        scaleAnimation.setAnimationListener(new ScaleAnimationStarter(this, normalAnimation));
        startAnimation(scaleAnimation);
    }


}
