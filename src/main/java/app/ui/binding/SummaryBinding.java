/*
 * Holds references to three text views and a LinearLayout of one layout; the constructor drops its
 * first LinearLayout argument and stores the second as container.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import views.textViewUtils.RobotoRegularTextView;

public final class SummaryBinding {
    public final RobotoRegularTextView label;
    public final LinearLayout container;
    public final RobotoRegularTextView valueText;
    public final RobotoRegularTextView secondaryText;

    /**
     * The three text arguments share a type, so their order alone decides which field gets which
     * view.
     */
    public SummaryBinding(LinearLayout linearLayout, RobotoRegularTextView robotoRegularTextView, LinearLayout linearLayout2, RobotoRegularTextView robotoRegularTextView2, RobotoRegularTextView robotoRegularTextView3) {
        this.label = robotoRegularTextView;
        this.container = linearLayout2;
        this.valueText = robotoRegularTextView2;
        this.secondaryText = robotoRegularTextView3;
    }
}
