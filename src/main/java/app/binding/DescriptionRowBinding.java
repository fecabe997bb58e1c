package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;

/**
 * Binding of layout/description_row.xml, a section of the expense form.
 */
public final class DescriptionRowBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularEditText descriptionInput;
    public final LinearLayout descriptionLayout;

    public DescriptionRowBinding(LinearLayout contentRoot, RobotoRegularEditText descriptionInput) {
        this.contentRoot = contentRoot;
        this.descriptionInput = descriptionInput;
        this.descriptionLayout = contentRoot;
    }

    public static DescriptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.description_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DescriptionRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description_input;
            RobotoRegularEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            return new DescriptionRowBinding((LinearLayout) rootView, descriptionInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
