/*
 * Draws a horizontal separator line under each RecyclerView item whose adapter position is below
 * the current item count. The stroke width, converted once from dp to pixels, is used in two
 * places: getItemOffsets reserves that many pixels below each matching item, and onDraw paints a
 * line inside that gap. The two methods use the same position test, so lines appear only where
 * space was reserved.
 */
package com.zoho.livechat.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    public final Paint mPaint = new Paint();

    /**
     * Converts heightDp to pixels with the display density, so 1 dp at density 2.0 gives a 2 px
     * stroke, which becomes both the gap height and the line thickness.
     */
    public SeparatorDecoration(Context context, @ColorInt int color, float heightDp) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast to int truncates, so a 2.6 px stroke reserves only 2 px below the item.
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
            outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());  // left, top, right, bottom
        } else {
            outRect.setEmpty();  // 0, 0, 0, 0
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A stroke spreads equally on both sides of its y coordinate, so shifting by half the
        // width keeps the line inside the gap; a 2 px stroke centred at bottom + 1 covers bottom
        // to bottom + 2.
        int offset = (int) (mPaint.getStrokeWidth() / 2);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the same test as getItemOffsets, so a line is drawn only where a gap was
            // reserved.
            if (((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
                int x1 = child.getLeft();
                int y1 = child.getBottom() + offset;
                int x2 = child.getRight();
                int y2 = child.getBottom() + offset;
                c.drawLine(x1, y1, x2, y2, mPaint);
            }
        }
    }
}
