package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/tax_field.xml, a section of the expense form.
 */
public final class TaxFieldBinding {
    public final LinearLayout contentRoot;
    public final RobotoRegularEditText descriptionInput;
    public final RobotoRegularTextView exemptionCodeText;
    public final LinearLayout exemptionLayout;
    public final AppCompatCheckBox itcCheckbox;
    public final LinearLayout itcLayout;
    public final AppCompatAutoCompleteTextView taxDropdown;
    public final LinearLayout taxLayout;
    public final RobotoRegularTextView taxText;
    public final RobotoRegularEditText taxNameInput;

    public TaxFieldBinding(LinearLayout contentRoot, RobotoRegularEditText descriptionInput, RobotoRegularTextView exemptionCodeText, LinearLayout exemptionLayout, AppCompatCheckBox itcCheckbox, LinearLayout itcLayout, AppCompatAutoCompleteTextView taxDropdown, LinearLayout taxLayout, RobotoRegularTextView taxText, RobotoRegularEditText taxNameInput) {
        this.contentRoot = contentRoot;
        this.descriptionInput = descriptionInput;
        this.exemptionCodeText = exemptionCodeText;
        this.exemptionLayout = exemptionLayout;
        this.itcCheckbox = itcCheckbox;
        this.itcLayout = itcLayout;
        this.taxDropdown = taxDropdown;
        this.taxLayout = taxLayout;
        this.taxText = taxText;
        this.taxNameInput = taxNameInput;
    }

    public static TaxFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxFieldBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description_input;
            RobotoRegularEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R.id.exemption_code_text;
            RobotoRegularTextView exemptionCodeText = ViewBindings.findChildViewById(rootView, id);
            if (exemptionCodeText == null) {
                break missingId;
            }

            id = R.id.exemption_layout;
            LinearLayout exemptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (exemptionLayout == null) {
                break missingId;
            }

            id = R.id.itc_checkbox;
            AppCompatCheckBox itcCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (itcCheckbox == null) {
                break missingId;
            }

            id = R.id.itc_layout;
            LinearLayout itcLayout = ViewBindings.findChildViewById(rootView, id);
            if (itcLayout == null) {
                break missingId;
            }

            id = R.id.tax_dropdown;
            AppCompatAutoCompleteTextView taxDropdown = ViewBindings.findChildViewById(rootView, id);
            if (taxDropdown == null) {
                break missingId;
            }

            id = R.id.tax_layout;
            LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxLayout == null) {
                break missingId;
            }

            id = R.id.tax_text;
            RobotoRegularTextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = R.id.tax_name_input;
            RobotoRegularEditText taxNameInput = ViewBindings.findChildViewById(rootView, id);
            if (taxNameInput == null) {
                break missingId;
            }

            return new TaxFieldBinding((LinearLayout) rootView, descriptionInput, exemptionCodeText, exemptionLayout, itcCheckbox, itcLayout, taxDropdown, taxLayout, taxText, taxNameInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
