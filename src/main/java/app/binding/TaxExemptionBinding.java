package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;

/**
 * Binding of layout/tax_exemption.xml, a section of the expense form.
 */
public final class TaxExemptionBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout container;
    public final ImageView clearExemptionView;
    public final RobotoRegularEditText exemptionEditText;
    public final LinearLayout taxRow;

    public TaxExemptionBinding(LinearLayout contentRoot, ImageView clearExemptionView, RobotoRegularEditText exemptionEditText, LinearLayout taxRow) {
        this.contentRoot = contentRoot;
        this.container = contentRoot;
        this.clearExemptionView = clearExemptionView;
        this.exemptionEditText = exemptionEditText;
        this.taxRow = taxRow;
    }

    public static TaxExemptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_exemption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxExemptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.clear_exemption_view;
            ImageView clearExemptionView = ViewBindings.findChildViewById(rootView, id);
            if (clearExemptionView == null) {
                break missingId;
            }

            id = R.id.exemption_edit_text;
            RobotoRegularEditText exemptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (exemptionEditText == null) {
                break missingId;
            }

            id = R.id.tax_row;
            LinearLayout taxRow = ViewBindings.findChildViewById(rootView, id);
            if (taxRow == null) {
                break missingId;
            }

            return new TaxExemptionBinding((LinearLayout) rootView, clearExemptionView, exemptionEditText, taxRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
