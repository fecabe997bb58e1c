/*
 * Builds a camera preview layout that stacks a texture view, a DrawView outline overlay, an icon
 * view and a centered caption pill, then sizes them to the preview's aspect ratio. Camera start
 * uses two flags: the owner sets startRequested and PreviewSurfaceListener sets surfaceAvailable.
 * startCameraSource opens the camera only when both are true, so whichever event comes second
 * starts it. onMeasure fits the view and oversizes the texture view to the static aspectRatio, and
 * onLayout scales every child to cover the bounds and centers the overflow. Caption and outline
 * updates pass through to the caption views and DrawView.
 */
package com.zoho.scanner.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.expense.R;
import com.zoho.scanner.model.PolygonBounds;
import com.zoho.scanner.ratio.AspectRatio;

import listeners.CaptionConfig;

import androidx.appcompat.content.res.AppCompatResources;

import config.CameraConfig;

import logging.Logger2;

import app.scan2.CameraSource;
import app.scan2.ScanCameraView;

import preview.PreviewSize;

import camera.CameraUtils;

public class CameraPreview extends RelativeLayout {

  public Context context;

  public com.zoho.scanner.camera.Camera1TextureView textureView;
  public DrawView drawView;
  public ImageView iconView;
  public FrameLayout captionContainer;
  public TextView captionText;
  public LinearLayout captionRow;
  public CameraSource cameraSource;

  public boolean startRequested;
  public boolean surfaceAvailable;

  /**
   * Static, so one ratio is shared by every instance and read on each onMeasure pass.
   */
  public static AspectRatio aspectRatio = AspectRatio.defaultRatio;

  public CameraConfig orientationHelper;

  public String defaultCaption = "";
  public CaptionConfig captionConfig;
  public Boolean captionEnabled = true;

  /**
   * Resolved during field initialization, after the super constructor has run, so getResources is
   * usable here. It pads the caption row and feeds the caption width formula.
   */
  public final int textPadding = getResources().getDimensionPixelSize(R.dimen.test_15dp);

  public CameraPreview(Context context) {
    super(context);
    this.context = context;
    startRequested = false;
    surfaceAvailable = false;
    textureView = new com.zoho.scanner.camera.Camera1TextureView(context, null, 0, 0);
    textureView.setOpaque(false);
    textureView.setKeepScreenOn(true);
    // The listener receives this view cast to ScanCameraView, so this constructor only completes
    // when the instance is that subtype.
    textureView.setSurfaceTextureListener(new PreviewSurfaceListener((ScanCameraView) this));
    drawView = new DrawView(context);
    iconView = new ImageView(context);
    captionContainer = new FrameLayout(context);
    captionRow = new LinearLayout(context);
    captionRow.setOrientation(LinearLayout.HORIZONTAL);
    orientationHelper = new CameraConfig();
    captionText = new TextView(context);
    // Gravity value 17 is Gravity.CENTER, the bitwise OR of CENTER_VERTICAL and CENTER_HORIZONTAL.
    captionText.setGravity(17);
    defaultCaption = getResources().getString(R.string.identifying);
    captionText.setText(defaultCaption);
    captionText.setTextColor(getResources().getColor(R.color.white));
    captionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    captionText.setTypeface(Typeface.DEFAULT_BOLD);
    ImageView imgRow = new ImageView(context);
    // The icon slot is a square three text sizes wide; the int cast applies before the
    // multiplication.
    LinearLayout.LayoutParams iRow_lp = new LinearLayout.LayoutParams((int)captionText.getTextSize()*3,(int)captionText.getTextSize()*3);
    FrameLayout.LayoutParams tRow_lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    // Zero specs are UNSPECIFIED, so this measures the caption on a single unwrapped line.
    captionText.measure(0,0);
    int intermediate = getDisplayWidth() <= captionText.getMeasuredWidth() ? getDisplayWidth() - (textPadding*8) : captionText.getMeasuredWidth();
    // If the text is at least as wide as the display, the text slot is the display width minus
    // eight paddings; otherwise it is the text's natural width. Example: text 400 px, padding 40
    // px and text size 45 px on a 1080 px display give 400 + 80 + 135 = 615 px for the row.
    FrameLayout.LayoutParams overall_lp = new FrameLayout.LayoutParams(intermediate + (textPadding * 2) + (int)captionText.getTextSize()*3,LayoutParams.WRAP_CONTENT);
    overall_lp.gravity = Gravity.CENTER;
    captionRow.setBackground(AppCompatResources.getDrawable(context,R.drawable.overlay_bg));
    captionRow.setGravity(17);
    captionText.setGravity(17);
    captionRow.setPadding(textPadding,0,textPadding,0);
    captionRow.addView(imgRow, iRow_lp);
    captionRow.addView(captionText, tRow_lp);
    captionContainer.addView(captionRow,overall_lp);
    addView(textureView);
    addView(drawView);
    addView(iconView);
    addView(captionContainer);
    // overall_lp still includes the icon slot's width, so hiding the icon leaves the text centered
    // in that wider row.
    imgRow.setVisibility(View.GONE);
    captionRow.setPadding(textPadding,textPadding,textPadding,textPadding);
    requestLayout();
    // The caption starts hidden; startCameraSource or setCaptionLayout reveals it.
    captionContainer.setVisibility(GONE);
  }

  /**
   * These constructors only call the superclass and leave the child views and helpers unset.
   */
  public CameraPreview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Reads the system display metrics, so this is the full screen width, not this view's width.
   */
  private int getDisplayWidth(){
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final ScanCameraView preview;

    public PreviewSurfaceListener(final ScanCameraView preview){
      this.preview = preview;
    }
    
    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int size, final int i1) {
      try {
        // Set before startCameraSource so its surface check passes; if no start was requested yet,
        // the call returns and a later startCameraSource call opens the camera.
        preview.surfaceAvailable = true;
        preview.startCameraSource();
        preview.requestLayout();
      } catch (SecurityException se) {
        Logger2.error("CameraSourcePreview", "Do not have permission to start the camera", se);
      } catch (Exception e) {
        Logger2.error("CameraSourcePreview", "Could not start camera source.", e);
      }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int size, final int i1) {
      Logger2.log("CameraSourcePreview","surface changed:"+size+":"+i1);

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
      // Clearing the flag makes later startCameraSource calls return early until a new surface
      // arrives.
      preview.surfaceAvailable = false;
      // Returning true lets the TextureView release the SurfaceTexture.
      return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
  }

  public Camera1TextureView getTextureView() {
    return textureView;
  }

  /**
   * Does nothing unless startRequested and surfaceAvailable are both true and both a camera source
   * and a texture view exist.
   */
  public final void startCameraSource() {
    if (!startRequested || !surfaceAvailable) {
      return;
    }
    CameraSource source = cameraSource;
    if (source != null) {
      Camera1TextureView view = textureView;
      if (view != null) {
        // Holding source.lock and checking camera for null keeps repeated calls from opening a
        // second camera while one is held.
        synchronized (source.lock) {
          if (source.camera == null) {
            try {
              source.textureView = view;
              source.camera = source.openCamera();
              source.camera.setPreviewTexture(view.getSurfaceTexture());
              source.camera.startPreview();
            } catch (Exception e) {
              e.printStackTrace();
              // A camera opened before the failure is released and nulled, so a later call can
              // retry from a clean state.
              if (source.camera != null) {
                source.camera.release();
                source.camera = null;
              }
              Toast.makeText(source.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
          }
        }
        // Cleared after any attempt, failed ones included, so another start needs a fresh request.
        startRequested = false;
        // The caption is revealed only at support level 2, and setTextLayoutVisibility still
        // honors captionEnabled.
        if(orientationHelper.getSupportLevel(getContext()) == 2 && captionContainer.getVisibility() != View.VISIBLE) {
          if(orientationHelper.getSupportLevel(getContext()) == 2) setTextLayoutVisibility(VISIBLE);
        }
      }
    }
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width;
    int height;
    PreviewSize previewSize;
    // Uses the camera's selected preview size, or 320x240 before one is chosen. Portrait swaps the
    // two so the ratio matches the screen.
    if (cameraSource != null && (previewSize = cameraSource.selectedPreviewSize) != null) {
      width = previewSize.width;
      height = previewSize.height;
    } else {
      width = 320;
      height = 240;
    }
    if (CameraUtils.isPortrait(context)) {
      int tmp = width;
      //noinspection SuspiciousNameCombination
      width = height;
      height = tmp;
    }

    int childWidth = right - left;
    int childHeight = bottom - top;

    float widthScale = childWidth / (float) width;
    float heightScale = childHeight / (float) height;

    // Scales the children to cover the layout and centers the part that overflows.
    int offsetX = 0;
    int offsetY = 0;
    // Example: a 240x320 portrait preview in a 1080x1920 layout gives widthScale 4.5 and
    // heightScale 6.0. Width scales to 1440, offsetX is 180, and each child spans -180 to 1260,
    // cropping 180 px per side.
    if (widthScale > heightScale) {
      int scaledHeight = (int) (height * widthScale);
      offsetY = (scaledHeight - childHeight) / 2;
      childHeight = scaledHeight;
    } else {
      int scaledWidth = (int) (width * heightScale);
      offsetX = (scaledWidth - childWidth) / 2;
      childWidth = scaledWidth;
    }

    for (int i = 0; i < getChildCount(); ++i) {
      getChildAt(i).layout(-offsetX, -offsetY, childWidth - offsetX, childHeight - offsetY);
    }
  }

  @Override
  public final void onMeasure(int widthSpec, int heightSpec) {
    // In edit mode the default measuring is used and the texture view is not resized.
    if (isInEditMode()) {
      super.onMeasure(widthSpec, heightSpec);
      return;
    }

    int width = MeasureSpec.getSize(widthSpec);
    int height = MeasureSpec.getSize(heightSpec);
    int widthMode = MeasureSpec.getMode(widthSpec);
    int heightMode = MeasureSpec.getMode(heightSpec);

    // When exactly one dimension is fixed, the other is derived from aspectRatio.toFloat, capped
    // by any AT_MOST limit, and then made exact.
    if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
      height = (int) (width * aspectRatio.toFloat());
      if (heightMode == MeasureSpec.AT_MOST) {
        height = Math.min(height, MeasureSpec.getSize(heightSpec));
      }
      heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
      width = (int) (height * aspectRatio.toFloat());
      if (widthMode == MeasureSpec.AT_MOST) {
        width = Math.min(width, MeasureSpec.getSize(widthSpec));
      }
      widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    }

    super.onMeasure(widthSpec, heightSpec);

    int w = getMeasuredWidth();
    int h = getMeasuredHeight();

    // Integer math: with w 1080 and a ratio of width 3 and height 4, measuredHeight is 1440. If
    // the view is shorter, the texture view gets 1080 by 1440; if h is 1920, it gets 1920*3/4 =
    // 1440 by 1920. Either way it covers the view and overflows in one direction.
    int measuredHeight = w * aspectRatio.height / aspectRatio.width;

    if (h < measuredHeight) {
      textureView.measure(
          MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(w * aspectRatio.height / aspectRatio.width, MeasureSpec.EXACTLY));
    } else {
      textureView.measure(
          MeasureSpec.makeMeasureSpec(h * aspectRatio.width / aspectRatio.height, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
  }

  /**
   * Stores the flag that gates setTextLayoutVisibility and shows the caption only at support level
   * 2.
   */
  public void setCaptionLayout(boolean show) {
    captionEnabled = show;
    captionContainer.setVisibility(show && orientationHelper.getSupportLevel(getContext()) == 2 ? VISIBLE : GONE);
  }

  /**
   * Posts to the UI thread through the context cast to Activity, so it can be called off the UI
   * thread but needs an Activity context. Null restores defaultCaption, and text equal to what is
   * shown is not set again.
   */
  public void setCaptionText(String text) {

    ((Activity) getContext()).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if(text == null) captionText.setText(defaultCaption);
        else {
          if(!captionText.getText().equals(text)) captionText.setText(text);
        }
      }
    });


  }

  /**
   * Makes the text the new default that null captions fall back to, then resizes the caption row
   * with the constructor's width formula.
   */
  public void setMainCaption_text(String text){
    defaultCaption = text;
    setCaptionText(text);
    captionText.measure(0,0);
    int intermediate = getDisplayWidth() <= captionText.getMeasuredWidth() ? getDisplayWidth() - (textPadding*8) : captionText.getMeasuredWidth();
    captionRow.getLayoutParams().width = intermediate + (textPadding * 2) + (int)captionText.getTextSize()*3;
    requestLayout();
  }

  public void setTextLayoutVisibility(int visibility) {
    // After setCaptionLayout(false), visibility requests are ignored until it is called with true.
    if(!captionEnabled){
      return;
    }
    if(captionContainer.getVisibility() != visibility) captionContainer.setVisibility(visibility);
  }

  /**
   * A null outline also resets the caption to the default text.
   */
  public void setDrawPoints(PolygonBounds bounds) {
    if(bounds == null) setCaptionText(defaultCaption);
    drawView.setDrawPoints(bounds);
  }

  public void setPath(Path path) {
    if(path == null) setCaptionText(defaultCaption);
    drawView.setPath(path);
  }

  public void setEdgeBorderPaint(Paint paint) {
    drawView.setEdgeBorderPaint(paint);
  }

}
