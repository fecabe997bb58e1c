/*
 * Frame layout that strokes camera guide marks over its whole area with one Paint. Both
 * constructors run setup(). Because mode starts at -1, setup() takes its second branch, so it
 * picks rectColor, a 2 dp stroke, a 60 dp corner length and a 15 dp inset, and then sets mode to
 * 0. onMeasure records the view size. onDraw uses that size and mode to draw either four corner
 * brackets (mode 0) or a bottom line with end ticks.
 */
package com.zoho.scanner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.expense.R;

public class CameraSurfaceOverlay extends FrameLayout {

    public final Context context;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    public int cornerLength = 20;
    public int cornerInset = 20;
    public int mode = -1;
    /**
     * Field initializers run before the constructor body, so setup() can already use this color.
     */
    public int rectColor = getResources().getColor(R.color.camera_caption_primary_color);

    public CameraSurfaceOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    public final int dp(int param){
        // Converts dp to pixels, rounding half up: at density 2.75, dp(2) = (int)(5.5 + 0.5) = 6.
        return (int) (param * context.getResources().getDisplayMetrics().density + .5);
    }

    public final void setup() {
        paint = new Paint();
        if (getResources() != null) {
            if (mode == 0) {
                paint.setColor(getResources().getColor(R.color.camera_alpha_black));
                paint.setStrokeWidth(dp(2));
                cornerLength = 20;
                cornerInset = 20;
            } else {
                paint.setColor(rectColor);
                paint.setStrokeWidth(dp(2));
                cornerLength = 60;
                cornerInset = 15;
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        // FrameLayout skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
        mode = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (mode == 0) {
            // Top-left bracket: a 50 dp vertical stroke down from the inset, and a horizontal
            // stroke that starts 1 dp left of it so the two overlap at the corner. With 60 and 15,
            // the vertical stroke sits at x = 60 dp and both strokes start at y = 15 dp.
            canvas.drawLine(dp(cornerLength), dp(cornerInset), dp(cornerLength), dp(cornerInset + 50), paint);
            canvas.drawLine(dp(cornerLength - 1), dp(cornerInset), dp(cornerLength + 50), dp(cornerInset), paint);

            // Right-hand brackets are measured from viewWidth minus a further 30 dp, so they sit
            // 90 dp in from the right edge while the left ones sit 60 dp in from the left.
            canvas.drawLine(viewWidth-dp(30) - dp(cornerLength), dp(cornerInset), viewWidth-dp(30) - dp(cornerLength), dp(cornerInset + 50), paint);
            canvas.drawLine(viewWidth-dp(30) - dp(cornerLength - 1), dp(cornerInset), viewWidth-dp(30) - dp(cornerLength + 50), dp(cornerInset), paint);

            canvas.drawLine(viewWidth-dp(30) - dp(cornerLength), viewHeight - dp(cornerInset), viewWidth-dp(30) - dp(cornerLength), viewHeight - dp(cornerInset + 50), paint);
            canvas.drawLine(viewWidth-dp(30) - dp(cornerLength - 1), viewHeight - dp(cornerInset), viewWidth-dp(30) - dp(cornerLength + 50), viewHeight - dp(cornerInset), paint);

            // Bottom brackets mirror the top ones upward from viewHeight.
            canvas.drawLine(dp(cornerLength), viewHeight - dp(cornerInset), dp(cornerLength), viewHeight - dp(cornerInset + 50), paint);
            canvas.drawLine(dp(cornerLength - 1), viewHeight - dp(cornerInset), dp(cornerLength + 50), viewHeight - dp(cornerInset), paint);
        } else {
            // Any mode other than 0: a bottom line between the corner insets, with 10 dp upward
            // ticks near both ends.
            canvas.drawLine(dp(cornerLength), viewHeight - dp(cornerInset), viewWidth - dp(cornerLength), viewHeight - dp(cornerInset), paint);
            canvas.drawLine(dp(cornerLength + 1), viewHeight - dp(cornerInset), dp(cornerLength + 1), viewHeight - dp(cornerInset + 10), paint);
            canvas.drawLine(viewWidth - dp(cornerLength + 1), viewHeight - dp(cornerInset), viewWidth - dp(cornerLength + 1), viewHeight - dp(cornerInset + 10), paint);
        }

        super.onDraw(canvas);
    }

    public CameraSurfaceOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup();
    }

    public int getRectColor() {
        return rectColor;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the measure specs and keeps them, because onDraw places the right
        // and bottom marks from viewWidth and viewHeight.
        viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        viewWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
        // Also updates the paint at once, so the next draw uses the new color.
        paint.setColor(rectColor);
    }
}
