package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of layout/toggle_row.xml, a section of the expense form.
 */
public final class ToggleRowBinding {
    public final LinearLayout contentRoot;
    public final SwitchCompat toggle;

    public ToggleRowBinding(LinearLayout contentRoot, SwitchCompat toggle) {
        this.contentRoot = contentRoot;
        this.toggle = toggle;
    }

    public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toggle_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToggleRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            return new ToggleRowBinding((LinearLayout) rootView, toggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
