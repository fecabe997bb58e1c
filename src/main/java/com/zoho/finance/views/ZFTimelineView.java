package com.zoho.finance.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * One row's mark on the comments timeline: a marker in the middle with a line up to the row
 * before and down to the row after. Line types: 0 a middle row (both lines), 1 the first row
 * (line down only), 2 the last row (line up only), 3 a lone row (no line).
 */
public class ZFTimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int lineType = NORMAL;
    private Target photoTarget;

    public ZFTimelineView(Context context) {
        super(context);
        linePaint.setColor(Color.LTGRAY);
    }

    public ZFTimelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        linePaint.setColor(Color.LTGRAY);
    }

    /** The line type of the row at position in a list of total rows. */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == total - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int lineType) {
        setLineType(lineType);
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /** Shows the photo at url as the marker once it is loaded; an empty url keeps the marker. */
    public void setImageView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        photoTarget = new Target() {
            @Override
            public void onBitmapLoaded(android.graphics.Bitmap bitmap, Picasso.LoadedFrom from) {
                setMarker(new android.graphics.drawable.BitmapDrawable(getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.get().load(url).into(photoTarget);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height) / 2;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        float centerX = width / 2f;
        linePaint.setStrokeWidth(Math.max(2f, size / 8f));
        if (lineType == NORMAL || lineType == END) {
            canvas.drawLine(centerX, 0, centerX, top, linePaint);
        }
        if (lineType == NORMAL || lineType == START) {
            canvas.drawLine(centerX, top + size, centerX, height, linePaint);
        }
        if (marker != null) {
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
