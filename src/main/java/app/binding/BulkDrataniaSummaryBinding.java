package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.expense.R;

import views.ViewFinder;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of the bulk per diem summary (bulk_dratania_summary): the itinerary list with its
 * totals and save footer, the error summary, the details of one day and the bottom sheet that
 * edits a day's components and supplements.
 */
public final class BulkDrataniaSummaryBinding {
    public final CoordinatorLayout root;
    public final LinearLayout rootView;
    public final LinearLayout itineraryContainer;
    public final ErrorLayout errorLayout;
    public final Totals totals;
    public final ExpenseForm expenseForm;
    public final View dimOverlay;
    public final BottomSheet bottomSheet;
    public final SummaryItem summaryItem;

    private BulkDrataniaSummaryBinding(CoordinatorLayout root) {
        this.root = root;
        rootView = find(root, R.id.root_view);
        itineraryContainer = find(root, R.id.itinerary_container);
        errorLayout = new ErrorLayout(find(root, R.id.error_layout));
        totals = new Totals(find(root, R.id.totals));
        expenseForm = new ExpenseForm(find(root, R.id.expense_form));
        dimOverlay = find(root, R.id.dim_overlay);
        bottomSheet = new BottomSheet(find(root, R.id.bottom_sheet));
        summaryItem = new SummaryItem(find(root, R.id.summary_item));
    }

    public static BulkDrataniaSummaryBinding inflate(LayoutInflater inflater) {
        return new BulkDrataniaSummaryBinding((CoordinatorLayout) inflater.inflate(R.layout.bulk_dratania_summary, null, false));
    }

    static <T extends View> T find(View parent, int id) {
        T view = ViewFinder.findChild(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The server's error summary: a header that expands the list of messages. */
    public static final class ErrorLayout {
        public final LinearLayout root;
        public final RobotoRegularTextView errorTitle;
        public final LinearLayout errorDetails;

        ErrorLayout(View root) {
            this.root = (LinearLayout) root;
            errorTitle = find(root, R.id.error_title);
            errorDetails = find(root, R.id.error_details);
        }
    }

    public static final class Totals {
        public final RobotoRegularTextView totalText;

        Totals(View root) {
            totalText = find(root, R.id.total_text);
        }
    }

    /** The save footer and the note shown while a day breaks the per diem rules. */
    public static final class ExpenseForm {
        public final RobotoRegularTextView separator;
        public final Button footerText;
        public final RobotoRegularTextView helperText;

        ExpenseForm(View root) {
            separator = find(root, R.id.separator);
            footerText = find(root, R.id.footer_text);
            helperText = find(root, R.id.helper_text);
        }
    }

    public static final class BottomSheet {
        public final LinearLayout root;
        public final RobotoRegularTextView drataniaName;
        public final RobotoRegularTextView dateText;
        public final View componentsSection;
        public final View rateSection;
        public final View locationSection;
        public final View amountSection;
        public final View notesSection;
        public final LinearLayout supplementsLayout;
        public final LinearLayout supplementsContainer;
        public final LinearLayout componentsLayout;
        public final LinearLayout componentsContainer;
        public final Button saveButton;

        BottomSheet(View root) {
            this.root = (LinearLayout) root;
            drataniaName = find(root, R.id.dratania_name);
            dateText = find(root, R.id.date_text);
            componentsSection = find(root, R.id.components_section);
            rateSection = find(root, R.id.rate_section);
            locationSection = find(root, R.id.location_section);
            amountSection = find(root, R.id.amount_section);
            notesSection = find(root, R.id.notes_section);
            supplementsLayout = find(root, R.id.supplements_layout);
            supplementsContainer = find(root, R.id.supplements_container);
            componentsLayout = find(root, R.id.components_layout);
            componentsContainer = find(root, R.id.components_container);
            saveButton = find(root, R.id.save_button);
        }
    }

    /** The details of one day of the per diem, filled when a day of the itinerary is tapped. */
    public static final class SummaryItem {
        public final LinearLayout root;
        public final View dateRow;
        public final RobotoRegularTextView dateText;
        public final RobotoRegularTextView drataNiaText;
        public final LinearLayout toggleLayout;
        public final RobotoRegularTextView toggleText;
        public final LinearLayout detailsLayout;
        public final RobotoRegularTextView amountText;
        public final View editRow;
        public final RobotoRegularTextView timeLabel;
        public final RobotoRegularTextView timeText;
        public final LinearLayout expenseTypesContainer;
        public final LinearLayout expenseTypesList;
        public final LinearLayout supplementsContainer;
        public final LinearLayout supplementsList;

        SummaryItem(View root) {
            this.root = (LinearLayout) root;
            dateRow = find(root, R.id.date_row);
            dateText = find(root, R.id.item_date_text);
            drataNiaText = find(root, R.id.dratania_text);
            toggleLayout = find(root, R.id.toggle_layout);
            toggleText = find(root, R.id.toggle_text);
            detailsLayout = find(root, R.id.details_layout);
            amountText = find(root, R.id.amount_text);
            editRow = find(root, R.id.edit_row);
            timeLabel = find(root, R.id.time_label);
            timeText = find(root, R.id.time_text);
            expenseTypesContainer = find(root, R.id.expense_types_container);
            expenseTypesList = find(root, R.id.expense_types_list);
            supplementsContainer = find(root, R.id.item_supplements_container);
            supplementsList = find(root, R.id.supplements_list);
        }
    }
}
