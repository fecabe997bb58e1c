package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/tax_type_row.xml, a section of the expense form.
 */
public final class TaxTypeRowBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout taxTypeDetails;
    public final RobotoRegularTextView taxTypeValue;

    public TaxTypeRowBinding(LinearLayout contentRoot, LinearLayout taxTypeDetails, RobotoRegularTextView taxTypeValue) {
        this.contentRoot = contentRoot;
        this.taxTypeDetails = taxTypeDetails;
        this.taxTypeValue = taxTypeValue;
    }

    public static TaxTypeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_type_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxTypeRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tax_type_details;
            LinearLayout taxTypeDetails = ViewBindings.findChildViewById(rootView, id);
            if (taxTypeDetails == null) {
                break missingId;
            }

            id = R.id.tax_type_value;
            RobotoRegularTextView taxTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (taxTypeValue == null) {
                break missingId;
            }

            return new TaxTypeRowBinding((LinearLayout) rootView, taxTypeDetails, taxTypeValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
