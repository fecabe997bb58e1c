package views.textViewUtils;

import android.content.Context;
import android.util.AttributeSet;

import app.ui3.AppUtils;

/**
 * A light label marked as required: the label from the layout's mandatory style followed by a red
 * asterisk.
 */
public class MandatoryLightTextView extends RobotoLightTextView {
    public MandatoryLightTextView(Context context) {
        super(context);
    }

    public MandatoryLightTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String value = getContext().obtainStyledAttributes(attributeSet, com.zoho.expense.R.styleable.mandatory_textview_style).getString(0);
        setText(AppUtils.createRequiredLabel(context, value));
    }
}
