package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/tax_treatment.xml, a section of the expense form.
 */
public final class TaxTreatmentBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularTextView taxTreatmentValue;

    public TaxTreatmentBinding(LinearLayout contentRoot, RobotoRegularTextView taxTreatmentValue) {
        this.contentRoot = contentRoot;
        this.taxTreatmentValue = taxTreatmentValue;
    }

    public static TaxTreatmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_treatment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxTreatmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tax_treatment_value;
            RobotoRegularTextView taxTreatmentValue = ViewBindings.findChildViewById(rootView, id);
            if (taxTreatmentValue == null) {
                break missingId;
            }

            return new TaxTreatmentBinding((LinearLayout) rootView, taxTreatmentValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
