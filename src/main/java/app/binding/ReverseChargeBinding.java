package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/reverse_charge.xml, a section of the expense form.
 */
public final class ReverseChargeBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout reverseChargeContainer;
    public final AppCompatCheckBox reverseChargeCheckbox;
    public final RobotoRegularTextView reverseChargeInfo;
    public final RobotoRegularTextView reverseChargeLabel;

    public ReverseChargeBinding(LinearLayout contentRoot, AppCompatCheckBox reverseChargeCheckbox, RobotoRegularTextView reverseChargeInfo, RobotoRegularTextView reverseChargeLabel) {
        this.contentRoot = contentRoot;
        this.reverseChargeContainer = contentRoot;
        this.reverseChargeCheckbox = reverseChargeCheckbox;
        this.reverseChargeInfo = reverseChargeInfo;
        this.reverseChargeLabel = reverseChargeLabel;
    }

    public static ReverseChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reverse_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReverseChargeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.reverse_charge_checkbox;
            AppCompatCheckBox reverseChargeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeCheckbox == null) {
                break missingId;
            }

            id = R.id.reverse_charge_info;
            RobotoRegularTextView reverseChargeInfo = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeInfo == null) {
                break missingId;
            }

            id = R.id.reverse_charge_label;
            RobotoRegularTextView reverseChargeLabel = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeLabel == null) {
                break missingId;
            }

            return new ReverseChargeBinding((LinearLayout) rootView, reverseChargeCheckbox, reverseChargeInfo, reverseChargeLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
