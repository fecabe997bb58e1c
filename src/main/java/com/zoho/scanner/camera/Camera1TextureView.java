package com.zoho.scanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The TextureView the scanner's camera previews draw the camera picture into. */
public class Camera1TextureView extends TextureView {
    public Camera1TextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
