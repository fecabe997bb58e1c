/*
 * A camera preview container that stacks three children: a CameraX PreviewView, a DrawView overlay
 * for detected outlines or paths, and a centred caption bubble made of a hidden icon and a bold
 * white text view. Only the one-argument constructor creates these children and the caption; the
 * AttributeSet constructors only call the superclass, so every other method relies on the
 * one-argument constructor having run. Caption text always goes through setCaptionText, which
 * posts a PreviewTextUpdater to the owning activity's UI thread. Clearing the overlay with a null
 * outline or path first restores mainCaption, the default caption text.
 */
package com.zoho.scanner.xcamera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.zoho.expense.R;
import com.zoho.scanner.camera.DrawView;
import com.zoho.scanner.model.PolygonBounds;

import app.camera2.PreviewTextUpdater;

import config.CameraConfig;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class CameraxPreview extends FrameLayout {
    /**
     * When false, setTextLayoutVisibility ignores every request and setCaptionLayout keeps the
     * caption hidden.
     */
    public Boolean captionVisible = true;
    public FrameLayout captionContainer;
    public LinearLayout captionLayout;

    public void setTextLayoutVisibility(int visibility) {
        if(!captionVisible){
            return;
        }
        // Compares first so that repeating the current visibility does nothing.
        if (this.captionContainer.getVisibility() != visibility) {
            this.captionContainer.setVisibility(visibility);
        }
    }

    public void setCaptionLayout(boolean isVisible) {
        this.captionVisible = isVisible;
        // Shows the caption only when captions are enabled and CameraConfig reports camera type 2;
        // any other type hides it as GONE, which also removes it from layout.
        captionContainer.setVisibility((captionVisible && captionHelper.getCameraType(getContext()) == 2) ? VISIBLE : GONE);
    }

    /**
     * Uses the full screen width from system resources, not this view's own width.
     */
    private int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public DrawView drawView;
    public CameraConfig captionHelper;
    public PreviewView previewView;
    public TextView captionView;
    /**
     * Set during field initialisation, before the constructor body runs; it is the unit for the
     * bubble's padding and width slack.
     */
    public final int margin = getResources().getDimensionPixelSize(R.dimen.test_15dp);
    public String mainCaption = "";

    public CameraxPreview(@NonNull Context context) {
        super(context);
        Activity activity = (Activity) getContext();
        captionHelper = new CameraConfig();
        // Every new preview resets the stored camera type to 1 and turns flash off.
        CameraConfig.setCameraType(getContext(), 1);
        CameraConfig.setFlashEnabled(getContext(), false);
        previewView = new PreviewView(getContext(), null);
        previewView.setKeepScreenOn(true);
        drawView = new DrawView(context);
        captionContainer = new FrameLayout(context);
        captionLayout = new LinearLayout(context);
        captionLayout.setOrientation(LinearLayout.HORIZONTAL);
        captionView = new TextView(context);
        captionView.setGravity(Gravity.CENTER);
        mainCaption = getResources().getString(R.string.identifying);
        captionView.setText(mainCaption);
        captionView.setTextColor(getResources().getColor(R.color.white));
        captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        captionView.setTypeface(Typeface.DEFAULT_BOLD);

        ImageView imageview = new ImageView(context);
        // The icon slot is a square three times the caption's pixel text size; for example, 15sp
        // at density 2 gives 30px text and a 90px icon.
        LinearLayout.LayoutParams imageviewparams = new LinearLayout.LayoutParams((int) captionView.getTextSize()*3, (int) captionView.getTextSize()*3);
        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // measure(0, 0) measures both dimensions unconstrained, so the measured width is the
        // text's natural one-line width.
        captionView.measure(0, 0);
        int textViewWidth = 0;
        // If the natural text width reaches the screen width, the text is limited to the screen
        // width minus eight margins; for example, 1080px with a 30px margin gives 840px.
        if(getDisplayWidth() <= captionView.getMeasuredWidth()){
            textViewWidth =getDisplayWidth() - margin*8;
        } else {
            textViewWidth = captionView.getMeasuredWidth();
        }
        // Bubble width is the icon slot plus the text width plus one margin of padding on each
        // side; for example, 90 + 300 + 60 = 450px. The icon slot is reserved even though the icon
        // is hidden below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) captionView.getTextSize()*3 + textViewWidth  + margin*2, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        captionLayout.setBackground(AppCompatResources.getDrawable(context,R.drawable.overlay_bg));
        captionLayout.setGravity(Gravity.CENTER);
        captionView.setGravity(Gravity.CENTER);
        captionLayout.setPadding(margin, 0, margin, 0);
        captionLayout.addView(imageview, imageviewparams);
        captionLayout.addView(captionView,textViewParams);
        captionContainer.addView(captionLayout, layoutParams);
        addView(previewView);
        addView(drawView);
        addView(captionContainer);
        imageview.setVisibility(View.GONE);
        // Replaces the earlier horizontal-only padding with one margin on all four sides.
        captionLayout.setPadding(margin, margin, margin, margin);
        this.requestLayout();
        // The caption starts hidden until setCaptionLayout or setTextLayoutVisibility shows it.
        captionContainer.setVisibility(View.GONE);
    }




    public CameraxPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraxPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null value means nothing is outlined, so the caption returns to mainCaption before the
     * overlay is cleared.
     */
    public void setDrawPoints(PolygonBounds points) {
        if (points == null) {
            setCaptionText(mainCaption);
        }
        drawView.setDrawPoints(points);
    }

    public PreviewView getAutoFitTextureView() {
        return previewView;
    }

    public Bitmap getPreviewBitmap(){
        return previewView.getBitmap();
    }

    public int getPreviewHeight(){
        return previewView.getHeight();
    }


    public void setEdgeBorderPaint(Paint paint) {
        drawView.setEdgeBorderPaint(paint);
    }

    public void setPath(Path path){
        if (path == null) {
            setCaptionText(mainCaption);
        }
        drawView.setPath(path);
    }

    /**
     * The context must be an Activity, or this cast throws; the text change runs on that
     * activity's UI thread.
     */
    public void setCaptionText(String text) {
        ((Activity) getContext()).runOnUiThread(new PreviewTextUpdater(0,this,text));
    }

    /**
     * Stores the new default caption, then resizes the bubble with the same width formula the
     * constructor uses; this needs the bubble's layout params that the constructor assigned.
     */
    public void setMainCaption_text(String text) {
        mainCaption = text;
        setCaptionText(text);
        TextView textView = (TextView) this.captionView;
        // On the UI thread, runOnUiThread applies the text immediately, so the new text is
        // measured here; from another thread the update is queued and the old text may be measured
        // instead.
        textView.measure(0, 0);
        int textViewWidth = 0;
        if(getDisplayWidth() <= textView.getMeasuredWidth()){
            textViewWidth =getDisplayWidth() - margin*8;
        } else {
            textViewWidth = textView.getMeasuredWidth();
        }
        captionLayout.getLayoutParams().width = (int) textView.getTextSize()*3 + textViewWidth + margin*2;
        this.requestLayout();
    }
}
