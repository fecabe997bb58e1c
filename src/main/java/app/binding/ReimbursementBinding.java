package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularRadioButton;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/reimbursement.xml, a section of the expense form.
 */
public final class ReimbursementBinding {
    public final LinearLayout contentRoot;
    public final SwitchCompat acquisitionSwitch;
    public final AppCompatCheckBox checkBox;
    public final RobotoRegularTextView destinationText;
    public final LinearLayout detailsLayout;
    public final RadioGroup exchangeToggle;
    public final RadioGroup productTypeLayout;
    public final RobotoRegularRadioButton goodsRadio;
    public final RobotoRegularRadioButton goodsCheck;
    public final RobotoRegularRadioButton goodsRadioButton;
    public final RobotoRegularRadioButton servicesRadio;
    public final RobotoRegularRadioButton servicesCheck;
    public final RobotoRegularEditText hsnOrSacInput;
    public final SwitchCompat hsnOrSacToggle;
    public final LinearLayout noteLayout;
    public final AppCompatCheckBox outOfScopeCheck;
    public final RobotoRegularEditText referenceField;
    public final AppCompatCheckBox reimbursableCheck;
    public final LinearLayout reimbursementContent;
    public final SwitchCompat reimbursementSwitch;
    public final SwitchCompat reimbursementToggle;
    public final AppCompatCheckBox reverseChargeCheck;
    public final AppCompatCheckBox reverseChargeCheckbox;
    public final RobotoRegularTextView reverseChargeLabel;
    public final LinearLayout reverseChargeLayout;
    public final LinearLayout reverseChargeRow;
    public final RobotoRegularTextView reverseChargeText;
    public final RobotoRegularTextView sacText;
    public final AppCompatAutoCompleteTextView stateDropdown;
    public final LinearLayout taxExemptionLayout;
    public final SwitchCompat taxExemptionSwitch;
    public final LinearLayout taxInclusiveLayout;
    public final LinearLayout taxLayout;
    public final SwitchCompat taxToggle;
    public final AppCompatCheckBox vatCheck;
    public final RobotoRegularRadioButton goodsCheckBox;
    public final RobotoRegularEditText hsnSacInput;
    public final AppCompatCheckBox overseasCheckBox;
    public final AppCompatCheckBox reverseChargeCheckBox;

    public ReimbursementBinding(LinearLayout contentRoot, SwitchCompat acquisitionSwitch, AppCompatCheckBox checkBox, RobotoRegularTextView destinationText, LinearLayout detailsLayout, RadioGroup exchangeToggle, RadioGroup productTypeLayout, RobotoRegularRadioButton goodsRadio, RobotoRegularRadioButton servicesRadio, RobotoRegularEditText hsnOrSacInput, SwitchCompat hsnOrSacToggle, LinearLayout noteLayout, AppCompatCheckBox outOfScopeCheck, RobotoRegularEditText referenceField, AppCompatCheckBox reimbursableCheck, LinearLayout reimbursementContent, SwitchCompat reimbursementSwitch, SwitchCompat reimbursementToggle, AppCompatCheckBox reverseChargeCheck, RobotoRegularTextView reverseChargeLabel, LinearLayout reverseChargeLayout, RobotoRegularTextView reverseChargeText, RobotoRegularTextView sacText, AppCompatAutoCompleteTextView stateDropdown, LinearLayout taxExemptionLayout, SwitchCompat taxExemptionSwitch, LinearLayout taxInclusiveLayout, LinearLayout taxLayout, SwitchCompat taxToggle, AppCompatCheckBox vatCheck, AppCompatCheckBox overseasCheckBox) {
        this.contentRoot = contentRoot;
        this.acquisitionSwitch = acquisitionSwitch;
        this.checkBox = checkBox;
        this.destinationText = destinationText;
        this.detailsLayout = detailsLayout;
        this.exchangeToggle = exchangeToggle;
        this.productTypeLayout = productTypeLayout;
        this.goodsRadio = goodsRadio;
        this.goodsCheck = goodsRadio;
        this.goodsRadioButton = goodsRadio;
        this.servicesRadio = servicesRadio;
        this.servicesCheck = servicesRadio;
        this.hsnOrSacInput = hsnOrSacInput;
        this.hsnOrSacToggle = hsnOrSacToggle;
        this.noteLayout = noteLayout;
        this.outOfScopeCheck = outOfScopeCheck;
        this.referenceField = referenceField;
        this.reimbursableCheck = reimbursableCheck;
        this.reimbursementContent = reimbursementContent;
        this.reimbursementSwitch = reimbursementSwitch;
        this.reimbursementToggle = reimbursementToggle;
        this.reverseChargeCheck = reverseChargeCheck;
        this.reverseChargeCheckbox = reverseChargeCheck;
        this.reverseChargeLabel = reverseChargeLabel;
        this.reverseChargeLayout = reverseChargeLayout;
        this.reverseChargeRow = reverseChargeLayout;
        this.reverseChargeText = reverseChargeText;
        this.sacText = sacText;
        this.stateDropdown = stateDropdown;
        this.taxExemptionLayout = taxExemptionLayout;
        this.taxExemptionSwitch = taxExemptionSwitch;
        this.taxInclusiveLayout = taxInclusiveLayout;
        this.taxLayout = taxLayout;
        this.taxToggle = taxToggle;
        this.vatCheck = vatCheck;
        this.goodsCheckBox = goodsRadio;
        this.hsnSacInput = hsnOrSacInput;
        this.overseasCheckBox = overseasCheckBox;
        this.reverseChargeCheckBox = reverseChargeCheck;
    }

    public static ReimbursementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reimbursement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReimbursementBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.acquisition_switch;
            SwitchCompat acquisitionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (acquisitionSwitch == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.destination_text;
            RobotoRegularTextView destinationText = ViewBindings.findChildViewById(rootView, id);
            if (destinationText == null) {
                break missingId;
            }

            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.exchange_toggle;
            RadioGroup exchangeToggle = ViewBindings.findChildViewById(rootView, id);
            if (exchangeToggle == null) {
                break missingId;
            }

            id = R.id.product_type_layout;
            RadioGroup productTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (productTypeLayout == null) {
                break missingId;
            }

            id = R.id.goods_radio;
            RobotoRegularRadioButton goodsRadio = ViewBindings.findChildViewById(rootView, id);
            if (goodsRadio == null) {
                break missingId;
            }

            id = R.id.service;
            RobotoRegularRadioButton servicesRadio = ViewBindings.findChildViewById(rootView, id);
            if (servicesRadio == null) {
                break missingId;
            }

            id = R.id.hsn_or_sac_input;
            RobotoRegularEditText hsnOrSacInput = ViewBindings.findChildViewById(rootView, id);
            if (hsnOrSacInput == null) {
                break missingId;
            }

            id = R.id.hsn_or_sac_toggle;
            SwitchCompat hsnOrSacToggle = ViewBindings.findChildViewById(rootView, id);
            if (hsnOrSacToggle == null) {
                break missingId;
            }

            id = R.id.note_layout;
            LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            id = R.id.out_of_scope_check;
            AppCompatCheckBox outOfScopeCheck = ViewBindings.findChildViewById(rootView, id);
            if (outOfScopeCheck == null) {
                break missingId;
            }

            id = R.id.reference_field;
            RobotoRegularEditText referenceField = ViewBindings.findChildViewById(rootView, id);
            if (referenceField == null) {
                break missingId;
            }

            id = R.id.reimbursable_check;
            AppCompatCheckBox reimbursableCheck = ViewBindings.findChildViewById(rootView, id);
            if (reimbursableCheck == null) {
                break missingId;
            }

            id = R.id.reimbursement_content;
            LinearLayout reimbursementContent = ViewBindings.findChildViewById(rootView, id);
            if (reimbursementContent == null) {
                break missingId;
            }

            id = R.id.reimbursement_switch;
            SwitchCompat reimbursementSwitch = ViewBindings.findChildViewById(rootView, id);
            if (reimbursementSwitch == null) {
                break missingId;
            }

            id = R.id.reimbursement_toggle;
            SwitchCompat reimbursementToggle = ViewBindings.findChildViewById(rootView, id);
            if (reimbursementToggle == null) {
                break missingId;
            }

            id = R.id.reverse_charge_check;
            AppCompatCheckBox reverseChargeCheck = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeCheck == null) {
                break missingId;
            }

            id = R.id.reverse_charge_label;
            RobotoRegularTextView reverseChargeLabel = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeLabel == null) {
                break missingId;
            }

            id = R.id.reverse_charge_layout;
            LinearLayout reverseChargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeLayout == null) {
                break missingId;
            }

            id = R.id.reverse_charge_text;
            RobotoRegularTextView reverseChargeText = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeText == null) {
                break missingId;
            }

            id = R.id.sac_text;
            RobotoRegularTextView sacText = ViewBindings.findChildViewById(rootView, id);
            if (sacText == null) {
                break missingId;
            }

            id = R.id.state_dropdown;
            AppCompatAutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
            if (stateDropdown == null) {
                break missingId;
            }

            id = R.id.tax_exemption_layout;
            LinearLayout taxExemptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptionLayout == null) {
                break missingId;
            }

            id = R.id.tax_exemption_switch;
            SwitchCompat taxExemptionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (taxExemptionSwitch == null) {
                break missingId;
            }

            id = R.id.tax_inclusive_layout;
            LinearLayout taxInclusiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxInclusiveLayout == null) {
                break missingId;
            }

            id = R.id.tax_layout;
            LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxLayout == null) {
                break missingId;
            }

            id = R.id.tax_toggle;
            SwitchCompat taxToggle = ViewBindings.findChildViewById(rootView, id);
            if (taxToggle == null) {
                break missingId;
            }

            id = R.id.vat_check;
            AppCompatCheckBox vatCheck = ViewBindings.findChildViewById(rootView, id);
            if (vatCheck == null) {
                break missingId;
            }

            id = R.id.overseas_check_box;
            AppCompatCheckBox overseasCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (overseasCheckBox == null) {
                break missingId;
            }

            return new ReimbursementBinding((LinearLayout) rootView, acquisitionSwitch, checkBox, destinationText, detailsLayout, exchangeToggle, productTypeLayout, goodsRadio, servicesRadio, hsnOrSacInput, hsnOrSacToggle, noteLayout, outOfScopeCheck, referenceField, reimbursableCheck, reimbursementContent, reimbursementSwitch, reimbursementToggle, reverseChargeCheck, reverseChargeLabel, reverseChargeLayout, reverseChargeText, sacText, stateDropdown, taxExemptionLayout, taxExemptionSwitch, taxInclusiveLayout, taxLayout, taxToggle, vatCheck, overseasCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
