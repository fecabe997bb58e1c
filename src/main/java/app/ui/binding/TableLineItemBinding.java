/*
 * Inflates one table line item without attaching it to the parent and binds its label and value
 * text views. It throws with the missing id's resource name if either view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

public final class TableLineItemBinding {
    public final LinearLayout rootLayout;
    public final RobotoRegularTextView labelText;
    public final RobotoRegularTextView valueText;
    // The custom field table reads the same views under its layout's id names.
    public final LinearLayout root;
    public final RobotoRegularTextView label;
    public final RobotoRegularTextView value;

    /**
     * Each view is stored twice, under the labelText and valueText names and under the layout id
     * names. Both names refer to the same object.
     */
    public TableLineItemBinding(
            LinearLayout rootView,
            RobotoRegularTextView label,
            RobotoRegularTextView value) {
        this.rootLayout = rootView;
        this.labelText = label;
        this.valueText = value;
        this.root = rootView;
        this.label = label;
        this.value = value;
    }

    public static TableLineItemBinding inflate(
            LayoutInflater inflater,
            LinearLayout parent) {
        View view = inflater.inflate(
                R.layout.zf_cf_table_line_item_elements,
                parent,
                false);
        int id;
        id = R.id.label;
        RobotoRegularTextView label = (RobotoRegularTextView) ViewFinder.findChildViewById(view, id);
        if (label != null) {
            id = R.id.value;
            RobotoRegularTextView value = (RobotoRegularTextView) ViewFinder.findChildViewById(view, id);
            if (value != null) {
                // The inflated root must be a LinearLayout for this cast to succeed.
                return new TableLineItemBinding((LinearLayout) view, label, value);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
