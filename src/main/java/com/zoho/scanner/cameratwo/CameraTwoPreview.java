/*
 * Abstract RelativeLayout that hosts a camera preview. The single-Context constructor stacks a
 * texture view, a drawing overlay, an image overlay and a centred caption box, and hooks a surface
 * listener that records the surface size, reapplies the rotation transform and asks the
 * ZCameraTwoView subclass to restart its preview session. setDynamicPreviewSize fills the preview
 * and picture size maps from a camera's stream configuration and chooses previewRatio, which
 * onMeasure uses to size the view and texture; onLayout uses getPreviewRatioSize to centre-crop
 * every child. Caption helpers are gated by textLayoutEnabled and by camera type 2 from
 * CameraConfig.
 */
package com.zoho.scanner.cameratwo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zoho.expense.R;
import com.zoho.scanner.camera.Camera1TextureView;
import com.zoho.scanner.camera.DrawView;
import com.zoho.scanner.model.PolygonBounds;
import com.zoho.scanner.ratio.AspectRatio;

import java.util.Set;

import camera.CameraUtils;
import config.CameraConfig;
import logging.Logger2;
import preview.PreviewSize;
import preview.PreviewSizeMap;

public abstract class CameraTwoPreview extends RelativeLayout {

    public CameraConfig cameraConfig;
    public CameraConfig controller;
    public FrameLayout captionContainer;
    public Camera1TextureView textureView;
    public Activity activity;
    public DrawView drawView;
    public ImageView overlayImage;
    public LinearLayout captionRow;
    public TextView captionView;
    public String mainCaption = "";
    /**
     * Read in a field initializer, which runs after the RelativeLayout constructor, so resources
     * are already reachable; it feeds caption padding and the caption width maths.
     */
    public final int padding = getResources().getDimensionPixelSize(R.dimen.test_15dp);
    /**
     * Only setCaptionLayout changes this; while it is false, setTextLayoutVisibility ignores every
     * request.
     */
    public Boolean textLayoutEnabled = true;
    /**
     * setDynamicPreviewSize may replace this with the first supported ratio, or with null when no
     * preview ratio survives.
     */
    public AspectRatio previewRatio = AspectRatio.defaultRatio;
    public final PreviewSizeMap previewSizes = new PreviewSizeMap();
    public final PreviewSizeMap pictureSizes = new PreviewSizeMap();
    /**
     * Written by PreviewTextureListener and reset to zero when the surface is destroyed;
     * applyPreviewTransform reads both.
     */
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;

    /**
     * Only super is called here and in the two-argument constructor, so activity, the child views
     * and the surface listener stay unset with these two.
     */
    public CameraTwoPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CameraTwoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both casts assume the context is an Activity and this object is a ZCameraTwoView. Without
     * the camera permission it shows a toast, finishes the activity and returns before any child
     * view exists.
     */
    public CameraTwoPreview(Context context) {
        super(context);
        // Built first but attached only at the end, once the texture view exists.
        PreviewTextureListener textureListener = new PreviewTextureListener((ZCameraTwoView) this);
        activity = (Activity) getContext();
        cameraConfig = new CameraConfig();
        CameraConfig.setCameraType(getContext(), 1);
        CameraConfig.setFlashEnabled(getContext(), false);
        CameraConfig.setFlashEnabled(getContext(), false);
        controller = new CameraConfig();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "Camera permission not granted", Toast.LENGTH_LONG).show();
            ((Activity) context).finish();
            return;
        }

        textureView = new Camera1TextureView(getContext(), null, 0, 0);
        textureView.setOpaque(false);
        textureView.setKeepScreenOn(true);
        textureView.setKeepScreenOn(true);

        drawView = new DrawView(context);
        overlayImage = new ImageView(context);

        captionContainer = new FrameLayout(context);

        captionRow = new LinearLayout(context);
        captionRow.setOrientation(LinearLayout.HORIZONTAL);

        captionView = new TextView(context);
        captionView.setGravity(Gravity.CENTER);
        // Kept in mainCaption so that later null captions revert to this text.
        captionView.setText(mainCaption = getResources().getString(R.string.identifying));
        captionView.setTextColor(getResources().getColor(R.color.white));
        captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        captionView.setTypeface(Typeface.DEFAULT_BOLD);

        ImageView icon = new ImageView(context);

        // The icon is a square three times the caption text size in pixels.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) captionView.getTextSize() * 3, (int) captionView.getTextSize() * 3);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        FrameLayout.LayoutParams captionParams = new FrameLayout.LayoutParams(-1, -2);

        // Measuring with zero specs (UNSPECIFIED) gives the text's natural width. With padding 40,
        // text size 45 px, a measured width of 400 and a 1080 px display, captionWidth is 400, the
        // container 480 and the row 480 + 135 = 615 px wide; a text wider than the display falls
        // back to display width minus eight paddings.
        captionView.measure(0, 0);
        int captionWidth = getDisplayWidth() > captionView.getMeasuredWidth() ? captionView.getMeasuredWidth() : getDisplayWidth() - (4 * 2 * padding);
        int captionContainerWidth = padding * 2 + captionWidth;

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(captionContainerWidth + (int) captionView.getTextSize() * 3, LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER;

        captionRow.setBackground(ContextCompat.getDrawable(context, R.drawable.overlay_bg));
        captionRow.setGravity(Gravity.CENTER);
        captionView.setGravity(Gravity.CENTER);
        captionRow.setPadding(padding, 0, padding, 0);

        captionRow.addView(icon, iconParams);
        captionRow.addView(captionView, captionParams);

        captionContainer.addView(captionRow, frameLayoutParams);

        // Add order is drawing order: texture at the back, then the outline overlay, the image
        // overlay and the caption on top.
        addView(textureView);
        addView(drawView);
        addView(overlayImage);
        addView(captionContainer);

        // The icon stays hidden and the caption box starts GONE until setCaptionLayout or
        // setTextLayoutVisibility shows it.
        icon.setVisibility(View.GONE);
        // Replaces the horizontal-only padding set earlier with padding on all four sides.
        captionRow.setPadding(padding, padding, padding, padding);
        requestLayout();
        captionContainer.setVisibility(View.GONE);

        textureView.setSurfaceTextureListener(textureListener);
    }

    /**
     * A null result makes applyPreviewTransform and onLayout do nothing.
     */
    public abstract PreviewSize getPreviewRatioSize();

    /**
     * Builds the TextureView matrix from the display rotation. In ROTATION_90 or ROTATION_270 it
     * maps the view rect onto a buffer rect centred on it, scales by the larger of the two axis
     * ratios so the buffer covers the view, then rotates. ROTATION_180 only turns the image half a
     * circle, and ROTATION_0 leaves an identity matrix.
     */
    public static void applyPreviewTransform(ZCameraTwoView view) {
        if (view.getPreviewRatioSize() == null || view.activity == null) {
            return;
        }

        int rotation = view.activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, view.surfaceWidth, view.surfaceHeight);
        // Preview height and width are swapped here, so the buffer rect is the preview size turned
        // on its side.
        RectF bufferRect = new RectF(0, 0, view.getPreviewRatioSize().height, view.getPreviewRatioSize().width);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max(
                    (float) view.surfaceHeight / view.getPreviewRatioSize().height,
                    (float) view.surfaceWidth / view.getPreviewRatioSize().width);
            matrix.postScale(scale, scale, centerX, centerY);
            // Rotation constants are 1 for ROTATION_90 and 3 for ROTATION_270, giving 90 × (1 − 2)
            // = −90 degrees and 90 × (3 − 2) = 90 degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180, centerX, centerY);
        }
        view.textureView.setTransform(matrix);
    }

    /**
     * Acts only when the caption box exists, is not yet visible and the camera type is 2; going
     * through setTextLayoutVisibility means textLayoutEnabled can still veto it.
     */
    public final void showCaptionIfLandscape() {
        if (captionContainer != null && captionContainer.getVisibility() != View.VISIBLE) {
            if (cameraConfig.getCameraType(getContext()) == 2) {
                setTextLayoutVisibility(VISIBLE);
            }
        }
    }

    /**
     * Full screen width from system metrics, not this view's width.
     */
    private int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public PreviewSizeMap getmPictureSizes() {
        return this.pictureSizes;
    }

    public PreviewSizeMap getmPreviewSizes() {
        return this.previewSizes;
    }

    /**
     * Perform the measurement necessary to best represent the aspect ratio.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // When only one side is EXACTLY, the other is derived as that side times
            // previewRatio.toFloat() and capped by an AT_MOST limit; if toFloat returned 1.5, a
            // 1000 px exact width would give 1500, or the AT_MOST height if that is smaller.
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) (widthSize * previewRatio.toFloat());
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                int width = (int) (heightSize * previewRatio.toFloat());
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
                }
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int previewWidth = getMeasuredWidth();
            int previewHeight = getMeasuredHeight();

            // The texture is sized to previewRatio at full width, or else at full height. For a
            // 4:3 ratio and a 1080 px width the target height is 1080 × 3 / 4 = 810; below that,
            // the texture is 1080 × 810, otherwise its width becomes height × 4 / 3. Multiplying
            // before dividing keeps integer precision.
            if (previewHeight < previewWidth * previewRatio.height / previewRatio.width) {
                getAutoFitTextureView().measure(
                        MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(previewWidth * previewRatio.height / previewRatio.width, MeasureSpec.EXACTLY));
            } else {

                int newWidth = previewHeight * previewRatio.width / previewRatio.height;
                getAutoFitTextureView().measure(
                        MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Rebuilds both size maps from the camera's StreamConfigurationMap, drops preview ratios with
     * no matching JPEG ratio, and then makes sure previewRatio is one of the remaining preview
     * ratios.
     */
    public void setDynamicPreviewSize(StreamConfigurationMap map) {
        getmPreviewSizes().ratios.clear();
        for (Size size : map.getOutputSizes(SurfaceTexture.class)) {
            int width = size.getWidth();
            int height = size.getHeight();
            // Preview sizes are limited to 1920x1080
            if (width <= 1920 && height <= 1080) {
                getmPreviewSizes().add(new PreviewSize(width, height));
            }
        }
        getmPictureSizes().ratios.clear();
        PreviewSizeMap pictureSizeMap = getmPictureSizes();
        // High-resolution JPEG sizes are added first and then the standard ones; the null check
        // guards a camera that reports no high-resolution list.
        Size[] highResolutionSizes = map.getHighResolutionOutputSizes(ImageFormat.JPEG);
        if (highResolutionSizes != null) {
            for (Size size : highResolutionSizes) {
                pictureSizeMap.add(new PreviewSize(size.getWidth(), size.getHeight()));
            }
        }
        for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
            pictureSizeMap.add(new PreviewSize(size.getWidth(), size.getHeight()));
        }
        // Drop preview ratios that have no picture size of the same ratio
        for (int i = 0; i < getmPreviewSizes().ratios.size(); ) {
            AspectRatio ratio = null;
            if (!getmPreviewSizes().ratios.isEmpty()) {
                ratio = getmPreviewSizes().ratios.keyAt(i);
            }
            // i advances only when the key is kept, because removing a ratio shifts the later keys
            // down into slot i.
            if (ratio != null && !getmPictureSizes().ratios.keySet().contains(ratio)) {
                getmPreviewSizes().ratios.remove(ratio);
            } else {
                i++;
            }
        }
        Set<AspectRatio> previewRatios = getmPreviewSizes().ratios.keySet();
        // Falls back to the first remaining ratio, or null when every preview ratio was dropped.
        if (!previewRatios.contains(previewRatio)) {
            previewRatio = !getmPreviewSizes().ratios.isEmpty() ? getmPreviewSizes().ratios.keyAt(0) : null;
        }
    }

    public Camera1TextureView getAutoFitTextureView() {
        return textureView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.isInEditMode()) {
            return;
        }
        // Centre-crops the children: the preview size, swapped in portrait, is scaled by the
        // larger of width/previewWidth and height/previewHeight, so it covers the view and
        // overflows equally on the cropped axis.
        if (getPreviewRatioSize() != null) {
            PreviewSize previewSize = getPreviewRatioSize();
            int previewWidth = previewSize != null ? previewSize.width : 320;
            int previewHeight = previewSize != null ? previewSize.height : 240;
            if (CameraUtils.isPortrait(getContext())) {
                int tmp = previewWidth;
                previewWidth = previewHeight;
                previewHeight = tmp;
            }
            int width = right - left;
            int height = bottom - top;
            int layoutX = 0;
            int layoutY = 0;
            // Scale the children to cover the view at the preview ratio, centred
            float widthRatio = (float) width / previewWidth;
            float heightRatio = (float) height / previewHeight;
            // Example: a 1080 × 2160 view with a 1080 × 1920 preview gives ratios 1.0 and 1.125,
            // so scaledWidth is 1215, layoutX is (1215 − 1080) / 2 = 67, and each child spans −67
            // to 1148.
            if (widthRatio > heightRatio) {
                int scaledHeight = (int) (previewHeight * widthRatio);
                layoutY = (scaledHeight - height) / 2;
                height = scaledHeight;
            } else {
                int scaledWidth = (int) (previewWidth * heightRatio);
                layoutX = (scaledWidth - width) / 2;
                width = scaledWidth;
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Every child, overlays included, gets the same rectangle, so outlines drawn by
                // the DrawView line up with the texture pixels.
                child.layout(-1 * layoutX, -1 * layoutY, width - layoutX, height - layoutY);
            }
        }
    }

    /**
     * Records the flag; the caption is shown only when visible is true and the camera type is 2,
     * otherwise it is hidden.
     */
    public void setCaptionLayout(boolean visible) {
        textLayoutEnabled = visible;
        if (visible && cameraConfig.getCameraType(getContext()) == 2) {
            if (captionContainer != null) captionContainer.setVisibility(VISIBLE);
        } else {
            if (captionContainer == null) return;
            captionContainer.setVisibility(GONE);
        }
    }

    /**
     * Posted to the UI thread, so any thread may call it. Null restores mainCaption, and identical
     * text is not set again.
     */
    public void setCaptionText(final String text) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (text == null) {
                    captionView.setText(mainCaption);
                } else {
                    if (!captionView.getText().equals(text)) {
                        captionView.setText(text);
                    }
                }
            }
        });
    }

    /**
     * A null model resets the caption to mainCaption and is still passed on to the DrawView.
     */
    public void setDrawPoints(PolygonBounds model) {
        if (model == null) {
            setCaptionText(mainCaption);
        }


        drawView.setDrawPoints(model);
    }

    public void setEdgeBorderPaint(Paint paint) {
        if (drawView != null) drawView.setEdgeBorderPaint(paint);
    }

    /**
     * Stores the new default caption and recomputes the row width with the same formula as the
     * constructor, then requests a layout so the new width takes effect.
     */
    public void setMainCaption_text(String text) {
        mainCaption = text;
        setCaptionText(text);
        captionView.measure(0, 0);
        int captionWidth = getDisplayWidth() > captionView.getMeasuredWidth() ? captionView.getMeasuredWidth() : getDisplayWidth() - (4 * 2 * padding);
        int captionContainerWidth = padding * 2 + captionWidth;

        captionRow.getLayoutParams().width = captionContainerWidth + (int) captionView.getTextSize() * 3;
        requestLayout();
    }

    /**
     * Like setDrawPoints: a null path restores mainCaption and is still passed to the DrawView.
     */
    public void setPath(Path path) {
        if (path == null) {
            setCaptionText(mainCaption);
        }
        drawView.setPath(path);
    }

    public void setTextLayoutVisibility(int visibility) {
        if (!textLayoutEnabled) return;
        if (captionContainer == null) return;

        if (captionContainer.getVisibility() != visibility) {
            captionContainer.setVisibility(visibility);
        }
    }

    /**
     * Keeps the subclass's surfaceWidth and surfaceHeight in step with the TextureView's surface
     * and restarts the preview whenever a surface appears or is resized.
     */
    public static final class PreviewTextureListener implements TextureView.SurfaceTextureListener {
        public final ZCameraTwoView view;

        public PreviewTextureListener(ZCameraTwoView zCameraTwoView) {
            view = zCameraTwoView;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            Logger2.log("CameraSourcePreview", "onSurfaceTextureAvailable");
            view.surfaceWidth = width;
            view.surfaceHeight = height;
            // The size must be stored first because applyPreviewTransform reads surfaceWidth and
            // surfaceHeight.
            CameraTwoPreview.applyPreviewTransform(view);
            view.restartPreviewSession();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            Logger2.log("CameraSourcePreview", "onSurfaceTextureSizeChanged");
            view.surfaceWidth = width;
            view.surfaceHeight = height;
            CameraTwoPreview.applyPreviewTransform(view);
            view.restartPreviewSession();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            Logger2.log("CameraSourcePreview", "onSurfaceTextureDestroyed");
            view.surfaceWidth = 0;
            view.surfaceHeight = 0;
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }
}
