/*
 * Holds the views a shake dialog binding exposes (four buttons, title and message text, and an
 * icon), plus the ShakeDialogModel that ShakeDialogBindingImpl's setModel assigns.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.ShakeDialogModel;

public abstract class ShakeDialogBinding extends ViewDataBinding {
    public final Button buttonFour;
    public final Button buttonOne;
    public final Button buttonThree;
    public final Button buttonTwo;
    public final ImageView iconImage;
    public ShakeDialogModel mModel;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Views are stored strictly by parameter position, button to buttonOne through imageView to
     * iconImage, so callers must pass them in that order.
     */
    public ShakeDialogBinding(Object obj, View view, int i, Button button, Button button2, Button button3, Button button4, TextView textView, TextView textView2, ImageView imageView) {
        super(obj, view, i);
        this.buttonOne = button;
        this.buttonTwo = button2;
        this.buttonThree = button3;
        this.buttonFour = button4;
        this.titleText = textView;
        this.messageText = textView2;
        this.iconImage = imageView;
    }
}
