package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of layout/other_details.xml, a section of the expense form.
 */
public final class OtherDetailsBinding {
    public final LinearLayout contentRoot;
    public final AppCompatCheckBox reverseChargeCB;
    public final RadioGroup serviceToggleButton;

    public OtherDetailsBinding(LinearLayout contentRoot, AppCompatCheckBox reverseChargeCB, RadioGroup serviceToggleButton) {
        this.contentRoot = contentRoot;
        this.reverseChargeCB = reverseChargeCB;
        this.serviceToggleButton = serviceToggleButton;
    }

    public static OtherDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.other_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OtherDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.reverse_charge_c_b;
            AppCompatCheckBox reverseChargeCB = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeCB == null) {
                break missingId;
            }

            id = R.id.service_toggle_button;
            RadioGroup serviceToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceToggleButton == null) {
                break missingId;
            }

            return new OtherDetailsBinding((LinearLayout) rootView, reverseChargeCB, serviceToggleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
