package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/gcc_views.xml, a section of the expense form.
 */
public final class GccViewsBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout root;
    public final LinearLayout container;
    public final LinearLayout attachmentLayout;
    public final AppCompatAutoCompleteTextView autoComplete;
    public final RobotoRegularTextView label;
    public final RobotoRegularTextView placeOfSupplyText;
    public final RobotoRegularTextView selector;
    public final LinearLayout suggestionContainer;
    public final RobotoRegularTextView taxTreatmentText;
    public final LinearLayout layout;
    public final AppCompatAutoCompleteTextView stateInput;
    public final LinearLayout stateLayout;
    public final RobotoRegularTextView taxTreatmentSelector;

    public GccViewsBinding(LinearLayout contentRoot, LinearLayout attachmentLayout, AppCompatAutoCompleteTextView autoComplete, RobotoRegularTextView label, RobotoRegularTextView placeOfSupplyText, RobotoRegularTextView selector, LinearLayout suggestionContainer, RobotoRegularTextView taxTreatmentText, AppCompatAutoCompleteTextView stateInput, LinearLayout stateLayout, RobotoRegularTextView taxTreatmentSelector) {
        this.contentRoot = contentRoot;
        this.root = contentRoot;
        this.container = contentRoot;
        this.attachmentLayout = attachmentLayout;
        this.autoComplete = autoComplete;
        this.label = label;
        this.placeOfSupplyText = placeOfSupplyText;
        this.selector = selector;
        this.suggestionContainer = suggestionContainer;
        this.taxTreatmentText = taxTreatmentText;
        this.layout = contentRoot;
        this.stateInput = stateInput;
        this.stateLayout = stateLayout;
        this.taxTreatmentSelector = taxTreatmentSelector;
    }

    public static GccViewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gcc_views, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GccViewsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.attachment_layout;
            LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentLayout == null) {
                break missingId;
            }

            id = R.id.auto_complete;
            AppCompatAutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
            if (autoComplete == null) {
                break missingId;
            }

            id = R.id.label;
            RobotoRegularTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.place_of_supply_text;
            RobotoRegularTextView placeOfSupplyText = ViewBindings.findChildViewById(rootView, id);
            if (placeOfSupplyText == null) {
                break missingId;
            }

            id = R.id.selector;
            RobotoRegularTextView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = R.id.suggestion_container;
            LinearLayout suggestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (suggestionContainer == null) {
                break missingId;
            }

            id = R.id.tax_treatment_text;
            RobotoRegularTextView taxTreatmentText = ViewBindings.findChildViewById(rootView, id);
            if (taxTreatmentText == null) {
                break missingId;
            }

            id = R.id.state_input;
            AppCompatAutoCompleteTextView stateInput = ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }

            id = R.id.state_layout;
            LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tax_treatment_selector;
            RobotoRegularTextView taxTreatmentSelector = ViewBindings.findChildViewById(rootView, id);
            if (taxTreatmentSelector == null) {
                break missingId;
            }

            return new GccViewsBinding((LinearLayout) rootView, attachmentLayout, autoComplete, label, placeOfSupplyText, selector, suggestionContainer, taxTreatmentText, stateInput, stateLayout, taxTreatmentSelector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
