package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularRadioButton;

/**
 * Binding of layout/amount_type.xml, a section of the expense form.
 */
public final class AmountTypeBinding {
    public final LinearLayout contentRoot;
    public final RadioGroup amountTypeGroup;
    public final RobotoRegularRadioButton exclusiveOption;
    public final RobotoRegularRadioButton inclusiveOption;

    public AmountTypeBinding(LinearLayout contentRoot, RadioGroup amountTypeGroup, RobotoRegularRadioButton exclusiveOption, RobotoRegularRadioButton inclusiveOption) {
        this.contentRoot = contentRoot;
        this.amountTypeGroup = amountTypeGroup;
        this.exclusiveOption = exclusiveOption;
        this.inclusiveOption = inclusiveOption;
    }

    public static AmountTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AmountTypeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.amount_type_group;
            RadioGroup amountTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (amountTypeGroup == null) {
                break missingId;
            }

            id = R.id.exclusive_option;
            RobotoRegularRadioButton exclusiveOption = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveOption == null) {
                break missingId;
            }

            id = R.id.inclusive_option;
            RobotoRegularRadioButton inclusiveOption = ViewBindings.findChildViewById(rootView, id);
            if (inclusiveOption == null) {
                break missingId;
            }

            return new AmountTypeBinding((LinearLayout) rootView, amountTypeGroup, exclusiveOption, inclusiveOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
