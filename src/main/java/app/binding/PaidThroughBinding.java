/*
 * Wraps the paid-through row of the expense form. bind checks for its value and label text views
 * and builds the binding, and the constructor then publishes the same three views under several
 * extra names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class PaidThroughBinding {
    public final LinearLayout root;
    public final RobotoRegularTextView paidThrough;
    public final RobotoRegularTextView paidThroughLabel;

    // The views the expense form reads under these names.
    public final RobotoRegularTextView accountText;
    public final LinearLayout container;
    public final LinearLayout paidThroughLayout;
    public final LinearLayout paidThroughRow;
    public final RobotoRegularTextView paidThroughValue;
    public final RobotoRegularTextView valueText;
    public final RobotoRegularTextView label;
    public final LinearLayout layout;
    public PaidThroughBinding(LinearLayout r, RobotoRegularTextView v, RobotoRegularTextView v1) {
        this.paidThrough = v;
        this.paidThroughLabel = v1;
        this.root = r;
        // accountText, paidThroughValue and valueText all refer to the value view paidThrough, and
        // container, paidThroughLayout, paidThroughRow and layout all refer to root, so changing
        // text or visibility through any alias changes the same view.
        this.accountText = this.paidThrough;
        this.container = this.root;
        this.paidThroughLayout = this.root;
        this.paidThroughRow = this.root;
        this.paidThroughValue = this.paidThrough;
        this.valueText = this.paidThrough;
        this.label = this.paidThroughLabel;
        this.layout = this.root;
    }

    public static PaidThroughBinding bind(View view) {
        int viewId = R.id.paidthrough;
        RobotoRegularTextView v = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
        if (v != null) {
            viewId = R.id.paidthrough_label;
            RobotoRegularTextView v1 = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);

            if (v1 != null) {
                // The root is cast rather than looked up, so the view passed in must be a
                // LinearLayout or the cast throws ClassCastException.
                return new PaidThroughBinding((LinearLayout) view, v, v1);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
