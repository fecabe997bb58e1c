/*
 * Binds the four child views of an amount row (label, amount edit text, currency code text and
 * itemize text) from a root that is already inflated. Each view is looked up by ID in a fixed
 * order, and the first missing one stops binding with a NullPointerException that names its
 * resource. The constructor then stores the same view objects a second time under other names.
 * Several fields therefore hold one widget, and a change made through any of those names acts on
 * all of them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

public final class AmountFieldBinding {

    public final MandatoryTextView amountLabel;

    public final RobotoRegularEditText amountView;

    public final RobotoRegularTextView currencyCodeView;

    public final RobotoRegularTextView itemizeExpense;

    // The views the expense form reads under these names.
    public final RobotoRegularTextView actionButton;
    /**
     * amountInput, amountText and contentLayout all hold the amount edit text, so each is typed
     * RobotoRegularEditText. actionButton and itemizeButton hold the itemize text.
     */
    public final RobotoRegularEditText amountInput;
    public final RobotoRegularEditText amountText;
    public final RobotoRegularTextView currencySelector;
    public final RobotoRegularTextView itemizeButton;
    public final RobotoRegularEditText contentLayout;
    public AmountFieldBinding(MandatoryTextView amountLabel, RobotoRegularEditText amountView, RobotoRegularTextView currencyCodeView, RobotoRegularTextView itemizeExpense) {
        this.amountLabel = amountLabel;
        this.amountView = amountView;
        this.currencyCodeView = currencyCodeView;
        this.itemizeExpense = itemizeExpense;
        // These aliases copy references and create no new views. For example, setting text on
        // amountInput changes what amountView and contentLayout show, because all three point at
        // the same widget.
        this.actionButton = this.itemizeExpense;
        this.amountInput = this.amountView;
        this.amountText = this.amountView;
        this.currencySelector = this.currencyCodeView;
        this.itemizeButton = this.itemizeExpense;
        this.contentLayout = this.amountView;
    }

    /**
     * findChildViewById infers the field's type, so a view with the right ID but the wrong class
     * throws ClassCastException here instead of returning null.
     */
    public static AmountFieldBinding bind(View rootView) {
        int id = R.id.amount_label;
        MandatoryTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
        if (amountLabel == null) {
            // getResourceName turns the numeric ID into its resource name, so the message reads as
            // the layout's ID and not a raw integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.amount_view;
        RobotoRegularEditText amountView = ViewBindings.findChildViewById(rootView, id);
        if (amountView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.currency_code_view;
        RobotoRegularTextView currencyCodeView = ViewBindings.findChildViewById(rootView, id);
        if (currencyCodeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.itemize_expense;
        RobotoRegularTextView itemizeExpense = ViewBindings.findChildViewById(rootView, id);
        if (itemizeExpense == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout even though it is not kept.
        LinearLayout rootLayout = (LinearLayout) rootView;
        // The arguments follow the constructor's parameter order: label, amount, currency code,
        // itemize.
        return new AmountFieldBinding(amountLabel, amountView, currencyCodeView, itemizeExpense);
    }
}
