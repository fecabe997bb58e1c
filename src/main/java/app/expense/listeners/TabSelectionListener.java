/*
 * Switches the policy violation content of ExpenseDetailsActivity by tab. The first tab calls
 * addPolicyViolationViews, and any other tab calls populateViolationViews. Reselecting or leaving
 * a tab does nothing, and a null tab is ignored.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final ExpenseDetailsActivity activity;

    public TabSelectionListener(ExpenseDetailsActivity expenseDetailsActivity) {
        this.activity = expenseDetailsActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            ExpenseDetailsActivity activity = this.activity;
            // Only position 0 is treated specially, so every tab after the first behaves like the
            // second.
            if (position == 0) {
                int classInit = ExpenseDetailsActivity.DEFAULT_FLAG;
                activity.addPolicyViolationViews();
            } else {
                int classInit = ExpenseDetailsActivity.DEFAULT_FLAG;
                activity.populateViolationViews();
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
