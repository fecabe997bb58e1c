/*
 * Inflates one label-and-value row for a custom field and exposes its two text views and its
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class CustomFieldDetailsBinding {
    public final LinearLayout root;
    public final RobotoLightTextView label;
    public final RobotoRegularTextView value;

    public CustomFieldDetailsBinding(LinearLayout r, RobotoLightTextView l, RobotoRegularTextView v) {
        this.root = r;
        this.label = l;
        this.value = v;
    }

    public static CustomFieldDetailsBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_* attributes are not applied until the caller
        // adds the row to a container.
        View view = layoutInflater.inflate( R.layout.custom_fields_details_view, null, false );

        int viewId = R.id.label;
        RobotoLightTextView l = (RobotoLightTextView) ViewBindings.findChildViewById( view, viewId );
        if( l != null ) {
            viewId = R.id.value;
            RobotoRegularTextView v = (RobotoRegularTextView) ViewBindings.findChildViewById( view, viewId );

            if( v != null ) {
                return new CustomFieldDetailsBinding((LinearLayout)view, l, v);
            }
        }

        // viewId is moved to each id before its lookup, so the message names the first child not
        // found; if label exists but value does not, it names value.
        throw new NullPointerException( "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)) );
    }

}
