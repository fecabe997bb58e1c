package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/treatment_row.xml, a section of the expense form.
 */
public final class TreatmentRowBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularTextView treatmentTV;

    public TreatmentRowBinding(LinearLayout contentRoot, RobotoRegularTextView treatmentTV) {
        this.contentRoot = contentRoot;
        this.treatmentTV = treatmentTV;
    }

    public static TreatmentRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.treatment_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TreatmentRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.treatment_t_v;
            RobotoRegularTextView treatmentTV = ViewBindings.findChildViewById(rootView, id);
            if (treatmentTV == null) {
                break missingId;
            }

            return new TreatmentRowBinding((LinearLayout) rootView, treatmentTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
