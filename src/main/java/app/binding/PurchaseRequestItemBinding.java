/*
 * Inflates a purchase request item layout and collects its account, description, name, price,
 * quantity, usage, tax and remove views into one object. inflate checks every required ID in a
 * fixed order and, at the first one missing, throws with that ID's resource name instead of
 * returning a partly filled binding. The constructor only stores references, so a binding built
 * directly skips those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class PurchaseRequestItemBinding {
    /**
     * The inflated root is cast to this type in inflate, so the layout's root must be a
     * ConstraintLayout or a ClassCastException is thrown.
     */
    public final ConstraintLayout root;

    public final RobotoRegularTextView accountName;

    public final RobotoLightTextView itemDescription;

    public final RobotoMediumTextView itemName;

    public final RobotoMediumTextView itemPrice;

    public final RobotoRegularTextView itemQuantity;

    public final RobotoRegularTextView itemUsage;

    public final AppCompatImageView removeItem;

    public final RobotoRegularTextView tax;

    public PurchaseRequestItemBinding(ConstraintLayout root,
            RobotoRegularTextView accountName, RobotoLightTextView itemDescription,
            RobotoMediumTextView itemName, RobotoMediumTextView itemPrice,
            RobotoRegularTextView itemQuantity, RobotoRegularTextView itemUsage,
            AppCompatImageView removeItem, RobotoRegularTextView tax) {
        this.root = root;
        this.accountName = accountName;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemQuantity = itemQuantity;
        this.itemUsage = itemUsage;
        this.removeItem = removeItem;
        this.tax = tax;
    }

    public static PurchaseRequestItemBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // detached, with no parent layout parameters applied.
        View rootView = inflater.inflate(R.layout.purchase_request_item_details_holder_view, null, false);
        // Holds the ID checked last, so after a break it names the view that was not found.
        int id;
        // Each null lookup breaks out of this labelled block; success leaves it only through the
        // return at its end, so the code after the block runs only for a missing view.
        missingId: {
            id = R.id.account_name;
            RobotoRegularTextView accountName = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.item_description;
            RobotoLightTextView itemDescription = (RobotoLightTextView) a8.a_2.b(rootView, id);
            if (itemDescription == null) {
                break missingId;
            }

            id = R.id.item_name;
            RobotoMediumTextView itemName = (RobotoMediumTextView) a8.a_2.b(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_price;
            RobotoMediumTextView itemPrice = (RobotoMediumTextView) a8.a_2.b(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_quantity;
            RobotoRegularTextView itemQuantity = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (itemQuantity == null) {
                break missingId;
            }

            id = R.id.item_usage;
            RobotoRegularTextView itemUsage = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (itemUsage == null) {
                break missingId;
            }

            id = R.id.remove_item;
            AppCompatImageView removeItem = (AppCompatImageView) a8.a_2.b(rootView, id);
            if (removeItem == null) {
                break missingId;
            }

            id = R.id.tax;
            RobotoRegularTextView tax = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (tax == null) {
                break missingId;
            }

            id = R.id.vertical_guideline;
            Guideline verticalGuideline = (Guideline) a8.a_2.b(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null.
            return new PurchaseRequestItemBinding((ConstraintLayout) rootView, accountName,
                    itemDescription, itemName, itemPrice, itemQuantity, itemUsage, removeItem, tax
                   );
        }
        // For example, if item_price is absent, id still equals R.id.item_price and
        // getResourceName gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
