/*
 * Edit text that always uses AppUtils.getRegularTypeface, whatever typeface is requested. Its only
 * constructor requires an AttributeSet, and its null checks on context and attrs run after the
 * superclass constructor.
 */
package views.textViewUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.AppUtils;

public final class RobotoRegularEditText extends EditText {
    public RobotoRegularEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(AppUtils.getRegularTypeface(getContext()));
    }
}
