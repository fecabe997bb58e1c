/*
 * Plain holder for a row's RelativeLayout root and its label text view, both stored as passed to
 * the constructor; nothing is looked up.
 */
package app.binding;

import android.widget.RelativeLayout;

import views.textViewUtils.RobotoRegularTextView;

public final class SummaryRowBinding {
    public final RelativeLayout rootView;
    public final RobotoRegularTextView label;

    public SummaryRowBinding(RelativeLayout rootView, RobotoRegularTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

}
