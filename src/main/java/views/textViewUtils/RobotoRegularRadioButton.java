/*
 * AppCompat radio button that replaces any requested typeface with AppUtils.getRegularTypeface for
 * its context. Its single constructor needs both a context and an attribute set, and throws if
 * either is null once the superclass constructor has run.
 */
package views.textViewUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.AppUtils;

public final class RobotoRegularRadioButton extends AppCompatRadioButton {
    public RobotoRegularRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(AppUtils.getRegularTypeface(getContext()));
    }
}
