package com.zoho.finance.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui3.AppUtils;

/**
 * A check box drawn in Roboto Regular, like the other Roboto views.
 */
public class RobotoRegularCheckBox extends AppCompatCheckBox {
    public RobotoRegularCheckBox(Context context) {
        super(context);
    }

    public RobotoRegularCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(AppUtils.getRegularTypeface(getContext()));
    }
}
