package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/reference_label.xml, a section of the expense form.
 */
public final class ReferenceLabelBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularTextView labelView;

    public ReferenceLabelBinding(LinearLayout contentRoot, RobotoRegularTextView labelView) {
        this.contentRoot = contentRoot;
        this.labelView = labelView;
    }

    public static ReferenceLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reference_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReferenceLabelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label_view;
            RobotoRegularTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            return new ReferenceLabelBinding((LinearLayout) rootView, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
