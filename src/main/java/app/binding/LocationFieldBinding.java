/*
 * Binds a LinearLayout row holding an edit field, a label and a value view, the last wrapped in
 * its own TextViewItemBinding. bind checks the edit field, then the label, then the value view,
 * and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

public final class LocationFieldBinding {

    @NonNull
    public final RobotoRegularEditText editText;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextViewItemBinding valueBinding;

    public LocationFieldBinding(
            @NonNull RobotoRegularEditText editText,
            @NonNull RobotoRegularTextView labelText,
            @NonNull LinearLayout root,
            @NonNull TextViewItemBinding valueBinding) {

        this.editText = editText;
        this.labelText = labelText;
        this.root = root;
        this.valueBinding = valueBinding;
    }

    @NonNull
    public static LocationFieldBinding bind(@NonNull View view) {

        // id tracks what to report: it is the edit field's id until that is found, then the
        // label's, and becomes location_value only when the value lookup fails.
        int id = R.id.location_edit_view;

        RobotoRegularEditText editText = (RobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.location_edit_view);

        if (editText != null) {

            id = R.id.location_label;

            RobotoRegularTextView labelText = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.location_label);

            if (labelText != null) {

                // The root cast sits after the first two lookups, so a non-LinearLayout root shows
                // up as ClassCastException only when the edit field and label exist.
                LinearLayout root = (LinearLayout) view;

                View valueView = ViewBindings.findChildViewById(view, R.id.location_value);

                if (valueView != null) {

                    // The value view's subtree is bound through TextViewItemBinding.bind, and the
                    // result is kept in valueBinding.
                    TextViewItemBinding valueBinding = TextViewItemBinding.bind(valueView);

                    return new LocationFieldBinding(
                            editText,
                            labelText,
                            root,
                            valueBinding);
                }

                id = R.id.location_value;
            }
        }

        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
