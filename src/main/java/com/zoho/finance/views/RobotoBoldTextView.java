package com.zoho.finance.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui3.AppUtils;

/**
 * A text view drawn in Roboto Bold, loaded once into AppUtils' cache.
 */
public class RobotoBoldTextView extends TextView {
    public RobotoBoldTextView(Context context) {
        super(context);
    }

    public RobotoBoldTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (AppUtils.boldTypeface == null) {
            AppUtils.boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        }
        super.setTypeface(AppUtils.boldTypeface);
    }
}
