package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.BillableBinding;
import app.binding.CategoryBinding;
import app.binding.CustomerItemBinding;
import app.binding.DateBinding;
import app.binding.ProjectSelectionBinding;
import app.binding.ReimbursableViewBinding;
import app.binding.ReportingTagContainerBinding;
import app.binding.SelectionBottomSheetBinding;
import app.binding.TaxSettingsBinding;
import app.binding.ToolbarBinding;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The form of one expense of a split (layout split_expense_creation_view): its date, category,
 * amount or share in percent, tax, reimbursable and billable flags, the customer, project or
 * custom field the split is by, its reporting tags and the selection sheet. Written from its
 * caller.
 */
public final class SplitExpenseCreationViewBinding {
    private final CoordinatorLayout root;
    public final ToolbarBinding commonToolbar;
    public final DateBinding expenseDateViewLayout;
    public final CategoryBinding categoryViewLayout;
    public final RobotoRegularTextView currencyCode;
    public final RobotoRegularEditText amount;
    public final RobotoRegularEditText percentageValue;
    public final TaxSettingsBinding taxViewLayout;
    public final ReimbursableViewBinding reimbursableCheckboxView;
    public final CustomerItemBinding selectCustomer;
    public final ProjectSelectionBinding projectViewLayout;
    public final BillableBinding billableCheckboxView;
    public final LinearLayout customFieldHolderView;
    public final LinearLayout reportingTagsLayoutView;
    public final ReportingTagContainerBinding reportingTagLayout;
    public final View bottomSheetScreenOverlay;
    public final SelectionBottomSheetBinding selectionBottomSheetView;

    private SplitExpenseCreationViewBinding(CoordinatorLayout root) {
        this.root = root;
        this.commonToolbar = new ToolbarBinding(null, null, (Toolbar) root.findViewById(R.id.toolbar), null, null);
        this.expenseDateViewLayout = DateBinding.bind(root.findViewById(R.id.expense_date_view_layout));
        this.categoryViewLayout = CategoryBinding.bind(root.findViewById(R.id.category_view_layout));
        this.currencyCode = root.findViewById(R.id.currency_code);
        this.amount = root.findViewById(R.id.amount);
        this.percentageValue = root.findViewById(R.id.percentage_value);
        this.taxViewLayout = TaxSettingsBinding.bind(root.findViewById(R.id.tax_view_layout));
        this.reimbursableCheckboxView = ReimbursableViewBinding.bind(root.findViewById(R.id.reimbursable_checkbox_view));
        this.selectCustomer = CustomerItemBinding.bind(root.findViewById(R.id.select_customer));
        this.projectViewLayout = ProjectSelectionBinding.bind(root.findViewById(R.id.project_view_layout));
        this.billableCheckboxView = BillableBinding.bind(root.findViewById(R.id.billable_checkbox_view));
        this.customFieldHolderView = root.findViewById(R.id.custom_field_holder_view);
        this.reportingTagsLayoutView = root.findViewById(R.id.reporting_tags_layout_view);
        this.reportingTagLayout = ReportingTagContainerBinding.bind(root.findViewById(R.id.reporting_tag_layout));
        this.bottomSheetScreenOverlay = root.findViewById(R.id.bottom_sheet_screen_overlay);
        this.selectionBottomSheetView = SelectionBottomSheetBinding.bind(root.findViewById(R.id.selection_bottom_sheet_view));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static SplitExpenseCreationViewBinding inflate(LayoutInflater inflater) {
        return new SplitExpenseCreationViewBinding((CoordinatorLayout) inflater.inflate(R.layout.split_expense_creation_view, null, false));
    }
}
