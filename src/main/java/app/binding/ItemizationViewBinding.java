package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularRadioButton;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/itemization_view.xml, a section of the expense form.
 */
public final class ItemizationViewBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout container;
    public final RobotoRegularTextView amountText;
    public final RobotoRegularTextView currencyCode;
    public final RobotoRegularTextView editItemsButton;
    public final RobotoRegularEditText exchangeRateInput;
    public final LinearLayout exchangeRateRow;
    public final RadioGroup taxModeGroup;
    public final RobotoRegularRadioButton exclusiveOption;
    public final RobotoRegularRadioButton inclusiveOption;
    public final RobotoRegularTextView fcyLabel;
    public final RobotoRegularTextView fetchStatusView;
    // The fetch status under the name the receipt line item fetch shows it by.
    public final RobotoRegularTextView loader;
    public final LinearLayout fieldsLayout;
    public final AppCompatCheckBox inclusiveTaxCheck;
    public final LinearLayout itemFooter;
    public final LinearLayout itemHeader;
    public final LinearLayout itemHolderLayout;
    public final LinearLayout itemList;
    public final LinearLayout itemizationLayout;
    public final RobotoRegularTextView itemizeButton;
    public final LinearLayout itemsContainer;
    public final ProgressBar itemsProgress;
    public final LinearLayout lineItemsList;
    public final LinearLayout loadingLayout;
    public final LinearLayout optionsLayout;
    public final RobotoRegularTextView selector;
    public final RobotoRegularTextView splitToggle;
    public final LinearLayout taxBreakdownContainer;
    public final RobotoRegularTextView totalLabel;
    public final RobotoRegularTextView totalText;
    public final AppCompatAutoCompleteTextView projectInput;

    public ItemizationViewBinding(LinearLayout contentRoot, RobotoRegularTextView amountText, RobotoRegularTextView currencyCode, RobotoRegularTextView editItemsButton, RobotoRegularEditText exchangeRateInput, LinearLayout exchangeRateRow, RadioGroup taxModeGroup, RobotoRegularRadioButton exclusiveOption, RobotoRegularRadioButton inclusiveOption, RobotoRegularTextView fcyLabel, RobotoRegularTextView fetchStatusView, LinearLayout fieldsLayout, AppCompatCheckBox inclusiveTaxCheck, LinearLayout itemFooter, LinearLayout itemHeader, LinearLayout itemHolderLayout, LinearLayout itemList, LinearLayout itemizationLayout, RobotoRegularTextView itemizeButton, LinearLayout itemsContainer, ProgressBar itemsProgress, LinearLayout lineItemsList, LinearLayout loadingLayout, LinearLayout optionsLayout, RobotoRegularTextView selector, RobotoRegularTextView splitToggle, LinearLayout taxBreakdownContainer, RobotoRegularTextView totalLabel, RobotoRegularTextView totalText, AppCompatAutoCompleteTextView projectInput) {
        this.contentRoot = contentRoot;
        this.container = contentRoot;
        this.amountText = amountText;
        this.currencyCode = currencyCode;
        this.editItemsButton = editItemsButton;
        this.exchangeRateInput = exchangeRateInput;
        this.exchangeRateRow = exchangeRateRow;
        this.taxModeGroup = taxModeGroup;
        this.exclusiveOption = exclusiveOption;
        this.inclusiveOption = inclusiveOption;
        this.fcyLabel = fcyLabel;
        this.fetchStatusView = fetchStatusView;
        this.loader = fetchStatusView;
        this.fieldsLayout = fieldsLayout;
        this.inclusiveTaxCheck = inclusiveTaxCheck;
        this.itemFooter = itemFooter;
        this.itemHeader = itemHeader;
        this.itemHolderLayout = itemHolderLayout;
        this.itemList = itemList;
        this.itemizationLayout = itemizationLayout;
        this.itemizeButton = itemizeButton;
        this.itemsContainer = itemsContainer;
        this.itemsProgress = itemsProgress;
        this.lineItemsList = lineItemsList;
        this.loadingLayout = loadingLayout;
        this.optionsLayout = optionsLayout;
        this.selector = selector;
        this.splitToggle = splitToggle;
        this.taxBreakdownContainer = taxBreakdownContainer;
        this.totalLabel = totalLabel;
        this.totalText = totalText;
        this.projectInput = projectInput;
    }

    public static ItemizationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemization_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemizationViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.amount_text;
            RobotoRegularTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.currency_code;
            RobotoRegularTextView currencyCode = ViewBindings.findChildViewById(rootView, id);
            if (currencyCode == null) {
                break missingId;
            }

            id = R.id.edit_items_button;
            RobotoRegularTextView editItemsButton = ViewBindings.findChildViewById(rootView, id);
            if (editItemsButton == null) {
                break missingId;
            }

            id = R.id.exchange_rate_input;
            RobotoRegularEditText exchangeRateInput = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateInput == null) {
                break missingId;
            }

            id = R.id.exchange_rate_row;
            LinearLayout exchangeRateRow = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateRow == null) {
                break missingId;
            }

            id = R.id.tax_mode_group;
            RadioGroup taxModeGroup = ViewBindings.findChildViewById(rootView, id);
            if (taxModeGroup == null) {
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

            id = R.id.fcy_label;
            RobotoRegularTextView fcyLabel = ViewBindings.findChildViewById(rootView, id);
            if (fcyLabel == null) {
                break missingId;
            }

            id = R.id.fetch_status_view;
            RobotoRegularTextView fetchStatusView = ViewBindings.findChildViewById(rootView, id);
            if (fetchStatusView == null) {
                break missingId;
            }

            id = R.id.fields_layout;
            LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fieldsLayout == null) {
                break missingId;
            }

            id = R.id.inclusive_tax_check;
            AppCompatCheckBox inclusiveTaxCheck = ViewBindings.findChildViewById(rootView, id);
            if (inclusiveTaxCheck == null) {
                break missingId;
            }

            id = R.id.item_footer;
            LinearLayout itemFooter = ViewBindings.findChildViewById(rootView, id);
            if (itemFooter == null) {
                break missingId;
            }

            id = R.id.item_header;
            LinearLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemHeader == null) {
                break missingId;
            }

            id = R.id.item_holder_layout;
            LinearLayout itemHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemHolderLayout == null) {
                break missingId;
            }

            id = R.id.item_list;
            LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.itemization_layout;
            LinearLayout itemizationLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemizationLayout == null) {
                break missingId;
            }

            id = R.id.itemize_button;
            RobotoRegularTextView itemizeButton = ViewBindings.findChildViewById(rootView, id);
            if (itemizeButton == null) {
                break missingId;
            }

            id = R.id.items_container;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            id = R.id.items_progress;
            ProgressBar itemsProgress = ViewBindings.findChildViewById(rootView, id);
            if (itemsProgress == null) {
                break missingId;
            }

            id = R.id.line_items_list;
            LinearLayout lineItemsList = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsList == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.selector;
            RobotoRegularTextView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = R.id.split_toggle;
            RobotoRegularTextView splitToggle = ViewBindings.findChildViewById(rootView, id);
            if (splitToggle == null) {
                break missingId;
            }

            id = R.id.tax_breakdown_container;
            LinearLayout taxBreakdownContainer = ViewBindings.findChildViewById(rootView, id);
            if (taxBreakdownContainer == null) {
                break missingId;
            }

            id = R.id.total_label;
            RobotoRegularTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            id = R.id.total_text;
            RobotoRegularTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.project_input;
            AppCompatAutoCompleteTextView projectInput = ViewBindings.findChildViewById(rootView, id);
            if (projectInput == null) {
                break missingId;
            }

            return new ItemizationViewBinding((LinearLayout) rootView, amountText, currencyCode, editItemsButton, exchangeRateInput, exchangeRateRow, taxModeGroup, exclusiveOption, inclusiveOption, fcyLabel, fetchStatusView, fieldsLayout, inclusiveTaxCheck, itemFooter, itemHeader, itemHolderLayout, itemList, itemizationLayout, itemizeButton, itemsContainer, itemsProgress, lineItemsList, loadingLayout, optionsLayout, selector, splitToggle, taxBreakdownContainer, totalLabel, totalText, projectInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
