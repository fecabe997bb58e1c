package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.zoho.expense.R;

/**
 * The purchase request line item form (layout add_pr_line_item): item, category, rate and
 * currency, quantity, tax, customer, project, vendor, description, the done button and the
 * selection sheet. Written from its callers, under the names they use.
 */
public final class PurchaseLineItemBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout itemContainer;
    public final Field nameLayout;
    public final TextView itemPick;
    public final ImageView itemClear;
    public final ImageView customerClear;
    public final ImageView projectClear;
    public final CategoryLayout categoryLayout;
    public final AmountLayout amountLayout;
    public final QuantityLayout quantityLayout;
    public final TaxLayout taxLayout;
    public final Field customerLayout;
    public final Field projectLayout;
    public final Field vendorLayout;
    public final Field descriptionLayout;
    public final TextView itemTotal;
    public final TextView attachReceipt;
    public final Footer footer;
    public final View overlay;
    public final LinearLayout sheetContainer;
    public final TextView sheetTitle;
    public final ListView sheetList;

    /** One input field. */
    public static final class Field {
        public final TextView input;

        Field(TextView input) {
            this.input = input;
        }
    }

    public static final class CategoryLayout {
        public final TextView categoryText;

        CategoryLayout(View root) {
            categoryText = root.findViewById(R.id.category_text);
        }
    }

    public static final class AmountLayout {
        public final EditText input;
        public final TextView currencyText;

        AmountLayout(View root) {
            input = root.findViewById(R.id.amount_input);
            currencyText = root.findViewById(R.id.currency_text);
        }
    }

    public static final class QuantityLayout {
        public final EditText editText;

        QuantityLayout(View root) {
            editText = root.findViewById(R.id.quantity_input);
        }
    }

    /** The tax field (input, showing the selected tax), its clear icon and the inclusive/exclusive choice. */
    public static final class TaxLayout {
        public final TextView input;
        public final TextView selectedTax;
        public final ImageView clearTaxIcon;
        public final RadioGroup taxDetailsLayout;

        TaxLayout(View root) {
            input = root.findViewById(R.id.tax_field);
            selectedTax = input;
            clearTaxIcon = root.findViewById(R.id.clear_tax);
            taxDetailsLayout = root.findViewById(R.id.tax_details_layout);
        }
    }

    public static final class Footer {
        public final Button submitButton;

        Footer(View root) {
            submitButton = root.findViewById(R.id.submit_button);
        }
    }

    private PurchaseLineItemBinding(CoordinatorLayout root) {
        rootView = root;
        itemContainer = root.findViewById(R.id.item_container);
        nameLayout = new Field(root.findViewById(R.id.item_name));
        itemPick = root.findViewById(R.id.item_pick);
        itemClear = root.findViewById(R.id.item_clear);
        customerClear = root.findViewById(R.id.customer_clear);
        projectClear = root.findViewById(R.id.project_clear);
        categoryLayout = new CategoryLayout(root);
        amountLayout = new AmountLayout(root);
        quantityLayout = new QuantityLayout(root);
        taxLayout = new TaxLayout(root);
        customerLayout = new Field(root.findViewById(R.id.customer_input));
        projectLayout = new Field(root.findViewById(R.id.project_input));
        vendorLayout = new Field(root.findViewById(R.id.vendor_input));
        descriptionLayout = new Field(root.findViewById(R.id.description_input));
        itemTotal = root.findViewById(R.id.item_total);
        attachReceipt = root.findViewById(R.id.attach_receipt);
        footer = new Footer(root);
        overlay = root.findViewById(R.id.bottom_sheet_screen_overlay);
        sheetContainer = root.findViewById(R.id.list_container);
        sheetTitle = root.findViewById(R.id.title_text);
        sheetList = root.findViewById(R.id.item_list);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static PurchaseLineItemBinding inflate(LayoutInflater inflater) {
        return new PurchaseLineItemBinding((CoordinatorLayout) inflater.inflate(R.layout.add_pr_line_item, null, false));
    }
}
