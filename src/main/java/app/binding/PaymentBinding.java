package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.zoho.expense.R;

/**
 * The advance payment form (layout record_advance_payment): user, amount and currency, date, paid
 * through account, reference, trip, customer, project, notes, receipt and the picker sheet.
 * Written from its callers.
 */
public final class PaymentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final TextView userText;
    public final ImageView userRemove;
    public final AmountLayout amountLayout;
    public final TextView date;
    public final TextView paidThrough;
    public final ReferenceLayout paymentLayout;
    public final TextView tripText;
    public final ImageView tripRemove;
    public final TextView customerText;
    public final ImageView customerRemove;
    public final TextView projectText;
    public final ImageView projectRemove;
    public final EditText notes;
    public final TextView attachReceipt;
    public final View overlay;
    public final PickerLayout pickerLayout;

    public static final class AmountLayout {
        public final TextView currencyCode;
        public final EditText amount;

        AmountLayout(View root) {
            currencyCode = root.findViewById(R.id.currency_code);
            amount = root.findViewById(R.id.amount);
        }
    }

    /** The reference number field and its clear button. */
    public static final class ReferenceLayout {
        public final EditText editText;
        public final ImageView clearButton;

        ReferenceLayout(View root) {
            editText = root.findViewById(R.id.reference_number);
            clearButton = root.findViewById(R.id.reference_clear);
        }
    }

    /** The sheet the currency, customer and project pickers open in. */
    public static final class PickerLayout {
        public final LinearLayout container;
        public final TextView title;
        public final LinearLayout searchLayout;
        public final EditText searchField;
        public final ListView itemList;
        public final FrameLayout autocompleteFrame;
        public final TextView emptyView;
        /** The currency picker's check box (cleared when another currency is picked) and its code field. */
        public final CheckBox checkBox;
        public final EditText codeField;

        PickerLayout(View root) {
            container = root.findViewById(R.id.list_container);
            title = root.findViewById(R.id.title_text);
            searchLayout = root.findViewById(R.id.search_layout);
            searchField = root.findViewById(R.id.search_field);
            itemList = root.findViewById(R.id.item_list);
            autocompleteFrame = root.findViewById(R.id.autocomplete_frame_layout);
            emptyView = root.findViewById(R.id.empty_view);
            checkBox = root.findViewById(R.id.picker_check_box);
            codeField = root.findViewById(R.id.picker_code_field);
        }
    }

    private PaymentBinding(CoordinatorLayout root) {
        rootView = root;
        userText = root.findViewById(R.id.user_text);
        userRemove = root.findViewById(R.id.user_remove);
        amountLayout = new AmountLayout(root);
        date = root.findViewById(R.id.date);
        paidThrough = root.findViewById(R.id.paid_through);
        paymentLayout = new ReferenceLayout(root);
        tripText = root.findViewById(R.id.trip_text);
        tripRemove = root.findViewById(R.id.trip_remove);
        customerText = root.findViewById(R.id.customer_text);
        customerRemove = root.findViewById(R.id.customer_remove);
        projectText = root.findViewById(R.id.project_text);
        projectRemove = root.findViewById(R.id.project_remove);
        notes = root.findViewById(R.id.notes);
        attachReceipt = root.findViewById(R.id.attach_receipt);
        overlay = root.findViewById(R.id.bottom_sheet_screen_overlay);
        pickerLayout = new PickerLayout(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static PaymentBinding inflate(LayoutInflater inflater) {
        return new PaymentBinding((CoordinatorLayout) inflater.inflate(R.layout.record_advance_payment, null, false));
    }
}
