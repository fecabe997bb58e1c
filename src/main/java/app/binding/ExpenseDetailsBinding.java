/*
 * Holds the views of an expense details card. These are a title and label/value pairs for date,
 * amount, category, currency, merchant, vendor, payment, tax, project, location and note. It also
 * has a footer pair, four attachment lines with an icon and layout, and nested bindings for a
 * header and a rejected-user block. There is no inflate or bind method here, so whoever builds it
 * must find each view and pass them to the constructor in parameter order. Every field is final
 * and set once.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class ExpenseDetailsBinding {
    /**
     * Nested binding for the header; its views are reached through this object rather than through
     * fields here.
     */
    public final ApprovalUserBinding headerBinding;
    /**
     * Labels use the light text view type and most values use the regular one, so the compiler
     * catches many swapped label/value arguments.
     */
    public final RobotoLightTextView amountLabel;
    public final RobotoRegularTextView amountValue;
    public final RobotoLightTextView categoryLabel;
    public final RobotoRegularTextView categoryValue;
    public final RobotoLightTextView currencyLabel;
    public final RobotoRegularTextView currencyValue;
    public final RobotoRegularTextView footerValue;
    public final RobotoLightTextView footerLabel;
    public final LinearLayout footerLayout;
    public final RobotoLightTextView merchantLabel;
    public final RobotoRegularTextView merchantValue;
    public final RobotoLightTextView noteLabel;
    public final RobotoRegularTextView noteValue;
    public final RobotoLightTextView paymentLabel;
    public final RobotoRegularTextView paymentValue;
    public final RobotoLightTextView projectLabel;
    public final RobotoRegularTextView projectValue;
    public final RobotoLightTextView taxLabel;
    public final RobotoRegularTextView taxValue;
    public final RobotoLightTextView vendorLabel;
    public final RobotoRegularTextView vendorValue;
    /**
     * A second project text, separate from projectValue and with no label of its own.
     */
    public final RobotoRegularTextView projectDetailValue;
    public final RobotoLightTextView locationLabel;
    /**
     * Unlike the other values, locationValue is a light text view, the same type as locationLabel,
     * so swapping those two arguments compiles.
     */
    public final RobotoLightTextView locationValue;
    public final RobotoRegularTextView locationDetailValue;
    public final AppCompatImageView attachmentIcon;
    public final LinearLayout attachmentLayout;
    public final RobotoLightTextView attachmentLabel;
    /**
     * The four attachment lines share one type, so their position in the constructor call alone
     * decides which line is which.
     */
    public final RobotoRegularTextView attachmentValueOne;
    public final RobotoRegularTextView attachmentValueTwo;
    public final RobotoRegularTextView attachmentValueThree;
    public final RobotoRegularTextView attachmentValueFour;
    /**
     * Rejected-user block; see RejectedUserBinding for the views it holds and the getters that
     * expose them.
     */
    public final RejectedUserBinding rejectedBinding;
    public final RobotoMediumTextView titleText;
    public final LinearLayout detailsLayout;
    public final RobotoRegularTextView dateValue;
    public final RobotoLightTextView dateLabel;

    // The root view is accepted but not kept.
    public ExpenseDetailsBinding(LinearLayout rootView, ApprovalUserBinding headerBinding, RobotoLightTextView amountLabel, RobotoRegularTextView amountValue, RobotoLightTextView categoryLabel, RobotoRegularTextView categoryValue, RobotoLightTextView currencyLabel, RobotoRegularTextView currencyValue, RobotoRegularTextView footerValue, RobotoLightTextView footerLabel, LinearLayout footerLayout, RobotoLightTextView merchantLabel, RobotoRegularTextView merchantValue, RobotoLightTextView noteLabel, RobotoRegularTextView noteValue, RobotoLightTextView paymentLabel, RobotoRegularTextView paymentValue, RobotoLightTextView projectLabel, RobotoRegularTextView projectValue, RobotoLightTextView taxLabel, RobotoRegularTextView taxValue, RobotoLightTextView vendorLabel, RobotoRegularTextView vendorValue, RobotoRegularTextView projectDetailValue, RobotoLightTextView locationLabel, RobotoLightTextView locationValue, RobotoRegularTextView locationDetailValue, AppCompatImageView attachmentIcon, LinearLayout attachmentLayout, RobotoLightTextView attachmentLabel, RobotoRegularTextView attachmentValueOne, RobotoRegularTextView attachmentValueTwo, RobotoRegularTextView attachmentValueThree, RobotoRegularTextView attachmentValueFour, RejectedUserBinding rejectedBinding, RobotoMediumTextView titleText, LinearLayout detailsLayout, RobotoRegularTextView dateValue, RobotoLightTextView dateLabel) {
        // Parameters arrive in an order that differs from the field list. For example, footerValue
        // comes before footerLabel, dateValue before dateLabel, and headerBinding right after the
        // root. Match arguments by name, not by the field order above.
        this.headerBinding = headerBinding;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.categoryLabel = categoryLabel;
        this.categoryValue = categoryValue;
        this.currencyLabel = currencyLabel;
        this.currencyValue = currencyValue;
        this.footerValue = footerValue;
        this.footerLabel = footerLabel;
        this.footerLayout = footerLayout;
        this.merchantLabel = merchantLabel;
        this.merchantValue = merchantValue;
        this.noteLabel = noteLabel;
        this.noteValue = noteValue;
        this.paymentLabel = paymentLabel;
        this.paymentValue = paymentValue;
        this.projectLabel = projectLabel;
        this.projectValue = projectValue;
        this.taxLabel = taxLabel;
        this.taxValue = taxValue;
        this.vendorLabel = vendorLabel;
        this.vendorValue = vendorValue;
        this.projectDetailValue = projectDetailValue;
        this.locationLabel = locationLabel;
        this.locationValue = locationValue;
        this.locationDetailValue = locationDetailValue;
        this.attachmentIcon = attachmentIcon;
        this.attachmentLayout = attachmentLayout;
        this.attachmentLabel = attachmentLabel;
        this.attachmentValueOne = attachmentValueOne;
        this.attachmentValueTwo = attachmentValueTwo;
        this.attachmentValueThree = attachmentValueThree;
        this.attachmentValueFour = attachmentValueFour;
        this.rejectedBinding = rejectedBinding;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.dateValue = dateValue;
        this.dateLabel = dateLabel;
    }
}
