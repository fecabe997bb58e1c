/*
 * Base text view whose setTypeface ignores its argument and always applies
 * AppUtils.getRegularTypeface; MandatoryTextView inherits this, so any setTypeface call on either
 * ends with the regular typeface.
 */
package views.textViewUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui3.AppUtils;

public class RobotoRegularTextView extends TextView {
    public RobotoRegularTextView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(AppUtils.getRegularTypeface(getContext()));
    }

    public RobotoRegularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
