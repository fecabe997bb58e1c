package com.zoho.livechat.android.ui.customviews.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The chat's slider card control: a track of tick marks, each with a text value, and one thumb (single mode) or two
 * thumbs (range mode) that snap to the ticks; in range mode the thumbs stay the range interval apart.
 */
public class RangeSeekBar extends View {
    /** Hears the thumbs move ({@code isFromUser} when a finger moved them) and the touches start and stop. */
    public interface a_2 {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    /** The colour of the selected part of the track and of the indicator. */
    public int A;
    /** The colour of the unselected part of the track. */
    public int B;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int seekBarMode = SEEKBAR_MODE_SINGLE;
    private String[] tickTexts = new String[0];
    private int rangeInterval;
    private int indicatorShowMode;
    private int indicatorBackgroundColor;
    private int dotColor;
    private int dotColorLight;
    private int progressHeight = 4;
    private Drawable thumb;
    private int leftIndex;
    private int rightIndex;
    private boolean draggingLeft;
    private a_2 listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarMode(int mode) {
        seekBarMode = mode;
        clampThumbs();
        invalidate();
    }

    /** The tick values; the thumbs start at the first tick (and the last one in range mode). */
    public void setTickMarkTextArray(String[] texts) {
        tickTexts = texts == null ? new String[0] : texts;
        leftIndex = 0;
        rightIndex = Math.max(0, tickTexts.length - 1);
        clampThumbs();
        invalidate();
    }

    /** The least number of ticks between the two thumbs in range mode. */
    public void setRangeInterval(float interval) {
        rangeInterval = Math.max(0, Math.round(interval));
        clampThumbs();
        invalidate();
    }

    public void setIndicatorShowMode(int mode) {
        indicatorShowMode = mode;
    }

    public void setIndicatorBackgroundColor(int color) {
        indicatorBackgroundColor = color;
    }

    /** Applies the track colours {@link #A} and {@link #B}. */
    public void d() {
        invalidate();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setDotColorLight(int color) {
        dotColorLight = color;
        invalidate();
    }

    public void setProgressHeight(int height) {
        progressHeight = height;
        invalidate();
    }

    public void setThumbDrawable(Drawable drawable) {
        thumb = drawable;
        invalidate();
    }

    public void setOnRangeChangeListener(a_2 listener) {
        this.listener = listener;
    }

    /** The value at each thumb: one in single mode, the left and the right one in range mode. */
    public ArrayList<String> getValues() {
        ArrayList<String> values = new ArrayList<>();
        if (tickTexts.length == 0) {
            return values;
        }
        values.add(tickTexts[leftIndex]);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            values.add(tickTexts[rightIndex]);
        }
        return values;
    }

    private void clampThumbs() {
        int last = Math.max(0, tickTexts.length - 1);
        leftIndex = Math.max(0, Math.min(leftIndex, last));
        rightIndex = Math.max(0, Math.min(rightIndex, last));
        if (seekBarMode == SEEKBAR_MODE_RANGE && rightIndex - leftIndex < rangeInterval) {
            rightIndex = Math.min(last, leftIndex + rangeInterval);
            leftIndex = Math.max(0, rightIndex - rangeInterval);
        }
    }

    private int thumbSize() {
        return Math.max(progressHeight * 4, thumb != null ? thumb.getIntrinsicWidth() : 0);
    }

    private float tickX(int index) {
        float start = getPaddingLeft() + thumbSize() / 2f;
        float end = getWidth() - getPaddingRight() - thumbSize() / 2f;
        return tickTexts.length < 2 ? start : start + (end - start) * index / (tickTexts.length - 1);
    }

    private int nearestTick(float x) {
        int best = 0;
        for (int i = 1; i < tickTexts.length; i++) {
            if (Math.abs(tickX(i) - x) < Math.abs(tickX(best) - x)) {
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + thumbSize();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        trackPaint.setStrokeWidth(progressHeight);
        trackPaint.setColor(B);
        canvas.drawLine(tickX(0), y, tickX(Math.max(0, tickTexts.length - 1)), y, trackPaint);
        int from = seekBarMode == SEEKBAR_MODE_RANGE ? leftIndex : 0;
        int to = seekBarMode == SEEKBAR_MODE_RANGE ? rightIndex : leftIndex;
        trackPaint.setColor(A);
        canvas.drawLine(tickX(from), y, tickX(to), y, trackPaint);
        for (int i = 0; i < tickTexts.length; i++) {
            dotPaint.setColor(i >= from && i <= to ? dotColorLight : dotColor);
            canvas.drawCircle(tickX(i), y, progressHeight / 2f, dotPaint);
        }
        drawThumb(canvas, tickX(leftIndex), y);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, tickX(rightIndex), y);
        }
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        int half = thumbSize() / 2;
        if (thumb != null) {
            thumb.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            thumb.draw(canvas);
        } else {
            dotPaint.setColor(indicatorBackgroundColor != 0 ? indicatorBackgroundColor : A);
            canvas.drawCircle(x, y, half, dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || tickTexts.length == 0) {
            return false;
        }
        int tick = nearestTick(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = seekBarMode != SEEKBAR_MODE_RANGE
                        || Math.abs(tickX(leftIndex) - event.getX()) <= Math.abs(tickX(rightIndex) - event.getX());
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(tick);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(tick);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(tick);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(int tick) {
        int oldLeft = leftIndex, oldRight = rightIndex;
        if (draggingLeft) {
            leftIndex = seekBarMode == SEEKBAR_MODE_RANGE ? Math.min(tick, rightIndex - rangeInterval) : tick;
            leftIndex = Math.max(0, leftIndex);
        } else {
            rightIndex = Math.max(tick, leftIndex + rangeInterval);
            rightIndex = Math.min(tickTexts.length - 1, rightIndex);
        }
        if (leftIndex != oldLeft || rightIndex != oldRight) {
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, leftIndex, seekBarMode == SEEKBAR_MODE_RANGE ? rightIndex : leftIndex, true);
            }
        }
    }
}
