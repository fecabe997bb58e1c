/*
 * Inflates the component selection checkbox row without a parent and returns its root, checkbox
 * and name label. It throws a NullPointerException naming the first of the two IDs whose a8.a_2.b
 * result is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class SelectionCheckboxBinding {
    public final RelativeLayout root;

    /** The same row root, under the name the per diem summary adds rows by. */
    public final RelativeLayout rootView;

    public final AppCompatCheckBox checkbox;

    public final RobotoRegularTextView componentName;

    public SelectionCheckboxBinding(RelativeLayout root, AppCompatCheckBox checkbox,
            RobotoRegularTextView componentName) {
        this.root = root;
        // Same reference as root, so either name adds the same row to a parent.
        this.rootView = root;
        this.checkbox = checkbox;
        this.componentName = componentName;
    }

    public static SelectionCheckboxBinding inflate(LayoutInflater inflater) {
        LayoutInflater layoutInflater = inflater;
        // With a null parent the row comes back detached, and the caller must add it to a parent.
        View root = layoutInflater.inflate(R.layout.component_selection_checkbox_view, null, false);
        int id;
        missingId: {
            id = R.id.component_checkbox;
            AppCompatCheckBox checkbox = a8.a_2.b(root, R.id.component_checkbox);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.component_name;
            RobotoRegularTextView componentName = a8.a_2.b(root, R.id.component_name);
            if (componentName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
            // ClassCastException after both views were found.
            return new SelectionCheckboxBinding((RelativeLayout) root, checkbox, componentName);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
