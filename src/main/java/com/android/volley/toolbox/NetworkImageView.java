package com.android.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Handles fetching an image from a URL as well as the life-cycle of the
 * associated request.
 */
public class NetworkImageView extends ImageView {

    /**
     * The URL of the network image to load
     */
    private String a;

    /**
     * Local copy of the ImageLoader.
     */
    private ImageLoader d;

    /**
     * Current ImageContainer. (either in-flight or finished)
     */
    private ImageLoader.ImageContainer e;

    /**
     * Resource ID of the image to be used as a placeholder until the network image is loaded.
     */
    int b;
    /**
     * Read nowhere in this class; b holds the placeholder resource ID used by a().
     */
    int c;

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the URL of the image to show and the loader that fetches it; the next layout pass
     * loads it.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        a = url;
        d = imageLoader;
        requestLayout();
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();
        int height = getHeight();
        ScaleType scaleType = getScaleType();

        boolean wrapWidth = false, wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // if the view's bounds aren't known yet, and this is not a wrap-content/wrap-content
        // view, hold off on loading the image.
        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // With no size yet and at least one fixed dimension, the target size is unknown, so
        // loading waits for a later layout pass.
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(a)) {
            if (e != null) {
                e.cancelRequest();
                e = null;
            }
            // Shows the placeholder from b, or no image when b is 0.
            a();
            return;
        }

        // if there was an old request in this view, check if it needs to be canceled.
        if (e != null && e.getRequestUrl() != null) {
            // The same URL already in flight or loaded is left alone, so repeated layout passes do
            // not refetch.
            if (e.getRequestUrl().equals(a)) {
                // if the request is from the same URL, return.
                return;
            } else {
                // if there is a pre-existing request, cancel it if it's fetching a different URL.
                e.cancelRequest();
                a();
            }
        }

        // a wrap_content dimension is requested with a size of zero
        int finalImageWidth = wrapWidth ? 0 : width;
        int finalImageHeight = wrapHeight ? 0 : height;

        // d must be set before a non-empty URL is laid out, or this line throws a
        // NullPointerException.
        e = d.get(a,
                new aa(this, true),
                finalImageWidth, finalImageHeight, scaleType);
    }

    /**
     * Resource ID 0 means no placeholder, so the image is cleared instead.
     */
    private void a() {
        if (b != 0) {
            setImageResource(b);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Setting e to null lets the next layout after reattach start a new request, since the
        // same-URL check needs a non-null e.
        if (e != null) {
            // If the view was bound to an image request, cancel it and clear
            // out the image from the view.
            e.cancelRequest();
            setImageBitmap(null);
            // also clear out the container so we can reload the image if necessary.
            e = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Forces a redraw so the image reflects the new drawable state.
        invalidate();
    }
}
