package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;

/**
 * Holds the policy violations section of the expense details screen (MainTabsBinding.listSection):
 * the title row or the warning/blocking tabs above it, and the containers the violation rows are
 * added to.
 */
public final class ExpenseViolationBottomSheetBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View tabsLayout;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TabLayout violationTabs;

  @NonNull
  public final TextView violationTitle;

  @NonNull
  public final LinearLayout violationsContainer;

  /** The sheet itself (layout expense_violation_bottom_sheet) and its close button. */
  public LinearLayout rootLayout;

  public AppCompatImageView closeBottomSheet;

  public ExpenseViolationBottomSheetBinding(@NonNull LinearLayout container, @NonNull View tabsLayout,
      @NonNull View titleLayout, @NonNull View titleDivider, @NonNull TabLayout violationTabs,
      @NonNull TextView violationTitle, @NonNull LinearLayout violationsContainer) {
    this.container = container;
    this.tabsLayout = tabsLayout;
    this.titleLayout = titleLayout;
    this.titleDivider = titleDivider;
    this.violationTabs = violationTabs;
    this.violationTitle = violationTitle;
    this.violationsContainer = violationsContainer;
  }

  public static ExpenseViolationBottomSheetBinding bind(View rootView) {
    ExpenseViolationBottomSheetBinding binding = new ExpenseViolationBottomSheetBinding(
        rootView.findViewById(R.id.violation_list_container), rootView.findViewById(R.id.tabs_layout),
        rootView.findViewById(R.id.title_layout), rootView.findViewById(R.id.title_divider),
        rootView.findViewById(R.id.violation_tabs), rootView.findViewById(R.id.violation_title),
        rootView.findViewById(R.id.violations_container));
    binding.rootLayout = (LinearLayout) rootView;
    binding.closeBottomSheet = rootView.findViewById(R.id.close_bottom_sheet);
    return binding;
  }
}
