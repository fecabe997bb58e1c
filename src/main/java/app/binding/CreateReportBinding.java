package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.expense.R;

/**
 * The report form (layout create_report): name, dates, claim type, trip, customer, project,
 * description, and the selection sheet the customer and project pickers open. Written from its callers.
 */
public final class CreateReportBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /** The screen's title bar. */
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final EditText reportName;
    public final TextView dateView;
    public final TextView endDateText;
    public final TextInputLayout autocompleteInputLayout;
    public final AppCompatAutoCompleteTextView claimTypeView;
    public final ImageView claimTypeClear;
    public final TextView tripText;
    public final ImageView tripRemove;
    public final TextView customerText;
    public final TextView projectText;
    public final ImageView projectRemove;
    public final LinearLayout tagsContainer;
    public final EditText description;
    public final TextView attachReceipt;
    public final View overlay;
    public final SelectionSheet autoCompleteLayout;

    /** The selection sheet at the bottom of the form. */
    public static final class SelectionSheet {
        public final LinearLayout listContainer;
        public final TextView titleText;
        public final LinearLayout searchLayout;
        public final FrameLayout autocompleteFrame;
        public final TextView addNewButton;
        public final TextView emptyView;

        SelectionSheet(View root) {
            listContainer = root.findViewById(R.id.list_container);
            titleText = root.findViewById(R.id.title_text);
            searchLayout = root.findViewById(R.id.search_layout);
            autocompleteFrame = root.findViewById(R.id.autocomplete_frame_layout);
            addNewButton = root.findViewById(R.id.add_new_button);
            emptyView = root.findViewById(R.id.empty_view);
        }
    }

    private CreateReportBinding(CoordinatorLayout root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        reportName = root.findViewById(R.id.report_name);
        dateView = root.findViewById(R.id.date_view);
        endDateText = root.findViewById(R.id.end_date_text);
        autocompleteInputLayout = root.findViewById(R.id.autocomplete_input_layout);
        claimTypeView = root.findViewById(R.id.claim_type_view);
        claimTypeClear = root.findViewById(R.id.claim_type_clear);
        tripText = root.findViewById(R.id.trip_text);
        tripRemove = root.findViewById(R.id.trip_remove);
        customerText = root.findViewById(R.id.customer_text);
        projectText = root.findViewById(R.id.project_text);
        projectRemove = root.findViewById(R.id.project_remove);
        tagsContainer = root.findViewById(R.id.tags_container);
        description = root.findViewById(R.id.description);
        attachReceipt = root.findViewById(R.id.attach_receipt);
        overlay = root.findViewById(R.id.bottom_sheet_screen_overlay);
        autoCompleteLayout = new SelectionSheet(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CreateReportBinding inflate(LayoutInflater inflater) {
        return new CreateReportBinding((CoordinatorLayout) inflater.inflate(R.layout.create_report, null, false));
    }
}
