package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularRadioButton;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/tax_row.xml, a section of the expense form.
 */
public final class TaxRowBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout container;
    public final RobotoRegularRadioButton exclusiveRadio;
    public final RobotoRegularRadioButton inclusiveRadio;
    public final LinearLayout inclusiveTaxRow;
    public final LinearLayout taxDetailsLayout;
    public final LinearLayout taxInfoLayout;
    public final RobotoRegularTextView taxText;

    public TaxRowBinding(LinearLayout contentRoot, RobotoRegularRadioButton exclusiveRadio, RobotoRegularRadioButton inclusiveRadio, LinearLayout inclusiveTaxRow, LinearLayout taxDetailsLayout, LinearLayout taxInfoLayout, RobotoRegularTextView taxText) {
        this.contentRoot = contentRoot;
        this.container = contentRoot;
        this.exclusiveRadio = exclusiveRadio;
        this.inclusiveRadio = inclusiveRadio;
        this.inclusiveTaxRow = inclusiveTaxRow;
        this.taxDetailsLayout = taxDetailsLayout;
        this.taxInfoLayout = taxInfoLayout;
        this.taxText = taxText;
    }

    public static TaxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.exclusive_radio;
            RobotoRegularRadioButton exclusiveRadio = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveRadio == null) {
                break missingId;
            }

            id = R.id.inclusive_radio;
            RobotoRegularRadioButton inclusiveRadio = ViewBindings.findChildViewById(rootView, id);
            if (inclusiveRadio == null) {
                break missingId;
            }

            id = R.id.inclusive_tax_row;
            LinearLayout inclusiveTaxRow = ViewBindings.findChildViewById(rootView, id);
            if (inclusiveTaxRow == null) {
                break missingId;
            }

            id = R.id.tax_details_layout;
            LinearLayout taxDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxDetailsLayout == null) {
                break missingId;
            }

            id = R.id.tax_info_layout;
            LinearLayout taxInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxInfoLayout == null) {
                break missingId;
            }

            id = R.id.tax_text;
            RobotoRegularTextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            return new TaxRowBinding((LinearLayout) rootView, exclusiveRadio, inclusiveRadio, inclusiveTaxRow, taxDetailsLayout, taxInfoLayout, taxText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
