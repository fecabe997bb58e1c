package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.AttachmentBinding;
import app.binding.LoadingSpinnerBinding;
import app.binding.ToolbarBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Views of the report violations screen (layout report_violations_layout); the screen looks them up
 * and builds this holder. Written from its caller.
 */
public final class ReportViolationsBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AttachmentBinding attachmentLayout;
    @NonNull
    public final View bottomSheetScreenOverlay;
    @NonNull
    public final ToolbarBinding commonToolbar;
    @NonNull
    public final LinearLayout expViolationsRootview;
    @NonNull
    public final RobotoRegularTextView expenseHeader;
    @NonNull
    public final LinearLayout expenseViolationView;
    @NonNull
    public final LoadingSpinnerBinding progressbar;
    @NonNull
    public final LinearLayout reportViolationsRootview;
    @NonNull
    public final LinearLayout reportsViolationView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialCardView tabLayoutCardview;
    @NonNull
    public final ViolatedExpensesBottomSheetBinding violatedExpensesBottomSheet;
    /** The overlay above the expenses sheet, as the sheet's callback shows and wires it. */
    public final View expandToggle;
    /** The expenses sheet, as the sheet's callback restyles it. */
    public final ViolatedExpensesBottomSheetBinding bottomSheet;

    public ReportViolationsBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AttachmentBinding attachmentLayout,
            @NonNull View bottomSheetScreenOverlay, @NonNull ToolbarBinding commonToolbar,
            @NonNull LinearLayout expViolationsRootview, @NonNull RobotoRegularTextView expenseHeader,
            @NonNull LinearLayout expenseViolationView, @NonNull LoadingSpinnerBinding progressbar,
            @NonNull LinearLayout reportViolationsRootview, @NonNull LinearLayout reportsViolationView,
            @NonNull TabLayout tabLayout, @NonNull MaterialCardView tabLayoutCardview,
            @NonNull ViolatedExpensesBottomSheetBinding violatedExpensesBottomSheet) {
        this.rootLayout = rootLayout;
        this.attachmentLayout = attachmentLayout;
        this.bottomSheetScreenOverlay = bottomSheetScreenOverlay;
        this.commonToolbar = commonToolbar;
        this.expViolationsRootview = expViolationsRootview;
        this.expenseHeader = expenseHeader;
        this.expenseViolationView = expenseViolationView;
        this.progressbar = progressbar;
        this.reportViolationsRootview = reportViolationsRootview;
        this.reportsViolationView = reportsViolationView;
        this.tabLayout = tabLayout;
        this.tabLayoutCardview = tabLayoutCardview;
        this.violatedExpensesBottomSheet = violatedExpensesBottomSheet;
        this.expandToggle = bottomSheetScreenOverlay;
        this.bottomSheet = violatedExpensesBottomSheet;
    }
}
