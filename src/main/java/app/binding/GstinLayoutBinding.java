package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;

/**
 * Binding of layout/gstin_layout.xml, a section of the expense form.
 */
public final class GstinLayoutBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout gstinContainer;
    public final RobotoRegularEditText gstinEditText;
    public final LinearLayout outputTaxRow;

    public GstinLayoutBinding(LinearLayout contentRoot, RobotoRegularEditText gstinEditText, LinearLayout outputTaxRow) {
        this.contentRoot = contentRoot;
        this.gstinContainer = contentRoot;
        this.gstinEditText = gstinEditText;
        this.outputTaxRow = outputTaxRow;
    }

    public static GstinLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gstin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GstinLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.gstin_edit_text;
            RobotoRegularEditText gstinEditText = ViewBindings.findChildViewById(rootView, id);
            if (gstinEditText == null) {
                break missingId;
            }

            id = R.id.output_tax_row;
            LinearLayout outputTaxRow = ViewBindings.findChildViewById(rootView, id);
            if (outputTaxRow == null) {
                break missingId;
            }

            return new GstinLayoutBinding((LinearLayout) rootView, gstinEditText, outputTaxRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
