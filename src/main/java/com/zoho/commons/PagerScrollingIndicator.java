package com.zoho.commons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import helpers.ScrollingIndicatorListener;

/**
 * The dots under a chat card's image pager: one dot a page, the shown page's dot filled.
 */
public class PagerScrollingIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    public int pageCount;
    public int currentPage;
    public int selectedColor = Color.DKGRAY;
    public int dotColor = Color.LTGRAY;

    public PagerScrollingIndicator(Context context) {
        super(context);
    }

    public PagerScrollingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pages of the list through the attacher. */
    public void b(RecyclerView pager, ScrollingIndicatorListener attacher) {
        attacher.attachToPager(this, pager);
    }

    public void setDotCount(int count) {
        pageCount = count;
        currentPage = Math.max(0, Math.min(currentPage, count - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    private float spacing() {
        return 12 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageCount * spacing()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (spacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = (getWidth() - pageCount * spacing()) / 2f + spacing() / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            dotPaint.setColor(i == currentPage ? selectedColor : dotColor);
            canvas.drawCircle(start + i * spacing(), y, 3 * density, dotPaint);
        }
    }
}
