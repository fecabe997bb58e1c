package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;
import com.zoho.finance.views.ZFAutocompleteTextview;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/hsn_section.xml, a section of the expense form: the HSN or SAC code of a GST
 * expense (its label says which) and the code's field with its suggestions.
 */
public final class HsnSectionBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularTextView hsnLabel;
    public final ZFAutocompleteTextview hsnCodeView;

    public HsnSectionBinding(LinearLayout contentRoot, RobotoRegularTextView hsnLabel, ZFAutocompleteTextview hsnCodeView) {
        this.contentRoot = contentRoot;
        this.hsnLabel = hsnLabel;
        this.hsnCodeView = hsnCodeView;
    }

    public static HsnSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.hsn_label;
            RobotoRegularTextView hsnLabel = ViewBindings.findChildViewById(rootView, id);
            if (hsnLabel == null) {
                break missingId;
            }

            id = R.id.hsn_code_view;
            ZFAutocompleteTextview hsnCodeView = ViewBindings.findChildViewById(rootView, id);
            if (hsnCodeView == null) {
                break missingId;
            }

            return new HsnSectionBinding((LinearLayout) rootView, hsnLabel, hsnCodeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
