package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of layout/gst_details.xml, a section of the expense form.
 */
public final class GstDetailsBinding {
    public final LinearLayout contentRoot;
    public final AppCompatCheckBox checkBox;
    public final LinearLayout itemDetailsRow;
    public final LinearLayout hsnSacRow;
    public final LinearLayout taxRow;
    public final LinearLayout taxAmountRow;

    public GstDetailsBinding(LinearLayout contentRoot, AppCompatCheckBox checkBox, LinearLayout itemDetailsRow, LinearLayout hsnSacRow, LinearLayout taxRow, LinearLayout taxAmountRow) {
        this.contentRoot = contentRoot;
        this.checkBox = checkBox;
        this.itemDetailsRow = itemDetailsRow;
        this.hsnSacRow = hsnSacRow;
        this.taxRow = taxRow;
        this.taxAmountRow = taxAmountRow;
    }

    public static GstDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gst_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GstDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.item_details_row;
            LinearLayout itemDetailsRow = ViewBindings.findChildViewById(rootView, id);
            if (itemDetailsRow == null) {
                break missingId;
            }

            id = R.id.hsn_sac_row;
            LinearLayout hsnSacRow = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacRow == null) {
                break missingId;
            }

            id = R.id.tax_row;
            LinearLayout taxRow = ViewBindings.findChildViewById(rootView, id);
            if (taxRow == null) {
                break missingId;
            }

            id = R.id.tax_amount_row;
            LinearLayout taxAmountRow = ViewBindings.findChildViewById(rootView, id);
            if (taxAmountRow == null) {
                break missingId;
            }

            return new GstDetailsBinding((LinearLayout) rootView, checkBox, itemDetailsRow, hsnSacRow, taxRow, taxAmountRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
