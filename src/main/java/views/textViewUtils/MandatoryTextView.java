/*
 * Label view that, when built with attributes, shows its styled caption followed by an asterisk,
 * all in the red_label colour, using the typeface rules it inherits.
 */
package views.textViewUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zoho.expense.R;

public class MandatoryTextView extends RobotoRegularTextView {
    /**
     * This constructor sets no text, so views built in code get neither caption nor asterisk.
     */
    public MandatoryTextView(Context context) {
        super(context);
    }

    public MandatoryTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // getString(0) reads the first attribute of that styleable; if it is not set the value is
        // null and the label becomes "null *".
        String value = getContext().obtainStyledAttributes(attributeSet, R.styleable.mandatory_textview_style).getString(0);
        String label = value + " *";
        SpannableString spannableString = new SpannableString(label);
        // The span runs from 0 to the label length, so caption and asterisk both take the colour;
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_label)), 0, label.length(), 33);
        setText(spannableString);
    }
}
