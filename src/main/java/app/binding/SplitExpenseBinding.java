package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

/**
 * The split expense screen (layout split_expense_layout_view): how to split and into how many
 * expenses, the date range or field to split by, the rows of the split, the receipt and amount of
 * the expense, the selection sheet and the sheet with the expense's other fields. Written from its
 * caller.
 */
public final class SplitExpenseBinding {
    private final CoordinatorLayout root;
    public final ToolbarBinding toolbar;
    public final ScrollView rootView;
    public final AppCompatImageView expenseReceipt;
    public final ImageView receiptLoadingError;
    public final RobotoSlabRegularTextView expenseReceiptCount;
    public final RobotoMediumTextView amountText;
    public final RelativeLayout splitByTypeLayout;
    public final RobotoRegularTextView splitByType;
    public final RobotoLightTextView expensesCountLabel;
    public final RelativeLayout numberOfExpensesLayout;
    public final RobotoRegularTextView numberOfExpensesValue;
    public final LinearLayout fromToDateLayout;
    public final LinearLayout fromDateLayout;
    public final RobotoRegularTextView fromDateValue;
    public final LinearLayout toDateLayout;
    public final RobotoRegularTextView toDateValue;
    public final RobotoLightTextView fieldLabel;
    public final RelativeLayout fieldTypeLayout;
    public final RobotoRegularTextView fieldType;
    public final RobotoRegularTextView errorLayoutView;
    public final LinearLayout singleExpensesView;
    public final FrameLayout addExpenseButton;
    public final RobotoRegularTextView addExpense;
    public final RobotoRegularTextView moreFields;
    public final LoadingSpinnerBinding progressbar;
    public final View bottomSheetScreenOverlay;
    public final SelectionBottomSheetBinding selectionBottomSheetView;
    public final MoreFieldsSheetBinding moreFieldsSheet;

    private SplitExpenseBinding(CoordinatorLayout rootView) {
        this.root = rootView;
        this.toolbar = new ToolbarBinding(null, null, (Toolbar) rootView.findViewById(R.id.toolbar), null, null);
        this.rootView = rootView.findViewById(R.id.root_view);
        this.expenseReceipt = rootView.findViewById(R.id.expense_receipt);
        this.receiptLoadingError = rootView.findViewById(R.id.receipt_loading_error);
        this.expenseReceiptCount = rootView.findViewById(R.id.expense_receipt_count);
        this.amountText = rootView.findViewById(R.id.amount_text);
        this.splitByTypeLayout = rootView.findViewById(R.id.split_by_type_layout);
        this.splitByType = rootView.findViewById(R.id.split_by_type);
        this.expensesCountLabel = rootView.findViewById(R.id.expenses_count_label);
        this.numberOfExpensesLayout = rootView.findViewById(R.id.number_of_expenses_layout);
        this.numberOfExpensesValue = rootView.findViewById(R.id.number_of_expenses_value);
        this.fromToDateLayout = rootView.findViewById(R.id.from_to_date_layout);
        this.fromDateLayout = rootView.findViewById(R.id.from_date_layout);
        this.fromDateValue = rootView.findViewById(R.id.from_date_value);
        this.toDateLayout = rootView.findViewById(R.id.to_date_layout);
        this.toDateValue = rootView.findViewById(R.id.to_date_value);
        this.fieldLabel = rootView.findViewById(R.id.field_label);
        this.fieldTypeLayout = rootView.findViewById(R.id.field_type_layout);
        this.fieldType = rootView.findViewById(R.id.field_type);
        this.errorLayoutView = rootView.findViewById(R.id.error_layout_view);
        this.singleExpensesView = rootView.findViewById(R.id.single_expenses_view);
        this.addExpenseButton = rootView.findViewById(R.id.add_expense_button);
        this.addExpense = rootView.findViewById(R.id.add_expense);
        this.moreFields = rootView.findViewById(R.id.more_fields);
        this.progressbar = LoadingSpinnerBinding.bind(rootView.findViewById(R.id.progressbar));
        this.bottomSheetScreenOverlay = rootView.findViewById(R.id.bottom_sheet_screen_overlay);
        this.selectionBottomSheetView = SelectionBottomSheetBinding.bind(rootView.findViewById(R.id.selection_bottom_sheet_layout));
        this.moreFieldsSheet = MoreFieldsSheetBinding.bind(rootView.findViewById(R.id.customfields_bottom_sheet_layout));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static SplitExpenseBinding inflate(LayoutInflater inflater) {
        return new SplitExpenseBinding((CoordinatorLayout) inflater.inflate(R.layout.split_expense_layout_view, null, false));
    }
}
