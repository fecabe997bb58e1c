package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zoho.expense.R;

/**
 * The purchase request form (layout create_purchase_request): layout, expected date, business
 * purpose, reference, delivery address (default, chosen, or the picker), line items, notes,
 * attachment, save, and the bottom-sheet list with its search field (detailsLayout). Written from
 * its callers.
 */
public final class ActivityBinding implements ViewBinding {
    /** The search field above the bottom-sheet list. */
    public static final class DetailsLayout {
        public final EditText editText;

        DetailsLayout(EditText editText) {
            this.editText = editText;
        }
    }

    public final View rootView;
    public final TextView pageLayoutText;
    public final TextView expectedDate;
    public final EditText businessPurpose;
    public final EditText referenceNumber;
    public final LinearLayout addressSectionView;
    public final TextView defaultAddressView;
    public final TextView selectAddressLayout;
    public final LinearLayout deliveryAddressLayout;
    public final TextView deliveryAddress;
    public final TextView addressRemove;
    public final TextView addressView;
    public final LinearLayout lineItems;
    public final Button addItem;
    public final EditText notes;
    public final TextView attach;
    public final Button save;
    public final LinearLayout listContainer;
    public final ListView list;
    public final DetailsLayout detailsLayout;

    private ActivityBinding(View root) {
        rootView = root;
        pageLayoutText = root.findViewById(R.id.pr_page_layout);
        expectedDate = root.findViewById(R.id.pr_expected_date);
        businessPurpose = root.findViewById(R.id.pr_business_purpose);
        referenceNumber = root.findViewById(R.id.pr_reference);
        addressSectionView = root.findViewById(R.id.pr_address_section);
        defaultAddressView = root.findViewById(R.id.pr_default_address);
        selectAddressLayout = root.findViewById(R.id.pr_select_address);
        deliveryAddressLayout = root.findViewById(R.id.pr_delivery_address_layout);
        deliveryAddress = root.findViewById(R.id.pr_delivery_address);
        addressRemove = root.findViewById(R.id.pr_address_remove);
        addressView = root.findViewById(R.id.pr_address_view);
        lineItems = root.findViewById(R.id.pr_line_items);
        addItem = root.findViewById(R.id.pr_add_item);
        notes = root.findViewById(R.id.pr_notes);
        attach = root.findViewById(R.id.pr_attach);
        save = root.findViewById(R.id.pr_save);
        listContainer = root.findViewById(R.id.pr_list_container);
        list = root.findViewById(R.id.pr_list);
        detailsLayout = new DetailsLayout(root.findViewById(R.id.pr_search_text));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return new ActivityBinding(inflater.inflate(R.layout.create_purchase_request, null, false));
    }
}
