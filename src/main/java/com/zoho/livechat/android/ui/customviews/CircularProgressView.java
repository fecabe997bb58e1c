package com.zoho.livechat.android.ui.customviews;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import ui.ArcAnimationListener;
import ui.ProgressEndListener;
import ui.ProgressUpdateListener;

/**
 * The round progress of a chat file, image or voice clip download: an arc that grows with the
 * progress, or, while the size is not known yet (indeterminate), an arc that runs round.
 * The animators' listeners (package ui) write the drawn values: x the arc's start angle,
 * y the running arc's turn, F the running arc's sweep.
 */
public class CircularProgressView extends View {
    private static final float MIN_SWEEP = 15f;
    private static final float MAX_SWEEP = 270f;

    /** Start angle of the arc. */
    public float x = -90f;
    /** Turn of the running (indeterminate) arc. */
    public float y;
    /** Sweep of the running (indeterminate) arc. */
    public float F = MIN_SWEEP;
    /** Whether the view runs round instead of showing a progress. */
    public boolean isIndeterminate;

    private float progress;
    private float maxProgress = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private AnimatorSet indeterminateAnimator;
    private ValueAnimator turnAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean isIndeterminate() {
        return isIndeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        boolean changed = isIndeterminate != indeterminate;
        isIndeterminate = indeterminate;
        if (changed) {
            resetAnimation();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /** Starts the running arc again (indeterminate), or shows the progress still. */
    public void resetAnimation() {
        stopAnimation();
        x = -90f;
        y = 0f;
        F = MIN_SWEEP;
        if (isIndeterminate) {
            turnAnimator = ValueAnimator.ofFloat(0f, 360f);
            turnAnimator.setDuration(2000);
            turnAnimator.setInterpolator(new LinearInterpolator());
            turnAnimator.setRepeatCount(ValueAnimator.INFINITE);
            turnAnimator.addUpdateListener(new ProgressEndListener(this));
            turnAnimator.start();
            startStep();
        }
        invalidate();
    }

    /** One grow-and-shrink of the running arc; the next step follows while the view runs. */
    private void startStep() {
        float start = x;
        ValueAnimator grow = ValueAnimator.ofFloat(MIN_SWEEP, MAX_SWEEP);
        grow.setDuration(600);
        grow.setInterpolator(new DecelerateInterpolator(1));
        grow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                F = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator shrink = ValueAnimator.ofFloat(MAX_SWEEP, MIN_SWEEP);
        shrink.setDuration(600);
        shrink.setInterpolator(new DecelerateInterpolator(1));
        shrink.addUpdateListener(new ArcAnimationListener(this, start + MAX_SWEEP, 0f));
        ValueAnimator turn = ValueAnimator.ofFloat(x, x + MAX_SWEEP - MIN_SWEEP);
        turn.setDuration(600);
        turn.addUpdateListener(new ProgressUpdateListener(this));
        indeterminateAnimator = new AnimatorSet();
        indeterminateAnimator.play(grow).with(turn);
        indeterminateAnimator.play(shrink).after(grow);
        indeterminateAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && isIndeterminate) {
                    startStep();
                }
            }
        });
        indeterminateAnimator.start();
    }

    public void stopAnimation() {
        if (indeterminateAnimator != null) {
            indeterminateAnimator.cancel();
            indeterminateAnimator = null;
        }
        if (turnAnimator != null) {
            turnAnimator.cancel();
            turnAnimator = null;
        }
    }

    public void c() {
        stopAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isIndeterminate) {
            resetAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2 + getPaddingLeft();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (isIndeterminate) {
            canvas.drawArc(bounds, x + y, F, false, paint);
        } else {
            float sweep = maxProgress > 0 ? Math.min(progress, maxProgress) / maxProgress * 360f : 0f;
            canvas.drawArc(bounds, x, sweep, false, paint);
        }
    }
}
