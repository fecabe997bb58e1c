/*
 * Maps a tab of the expense screen's TabLayout to an autocomplete key. b compares tab.b with the
 * users, contact persons and physicians strings and passes user_autocomplete,
 * customer_autocomplete or physicians to BaseRecordExpense.loadAutocompleteByKey. a and c only
 * null-check the tab, and a tab matching none of the strings loads nothing.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;

public final class TabSelectedListener implements TabLayout.d_2 {
    /**
     * The activity whose strings are compared and whose autocomplete is loaded.
     */
    public final BaseRecordExpense baseExpense;

    public TabSelectedListener(BaseRecordExpense baseExpense) {
        this.baseExpense = baseExpense;
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        // The strings are tried in order and at most one key loads; areEqual is null-safe, so a
        // null tab.b matches none of them.
        if (kotlin.jvm.internal.Intrinsics.areEqual(tab.b, this.baseExpense.getString(R.string.ze_users))) {
            BaseRecordExpense.loadAutocompleteByKey(this.baseExpense, "user_autocomplete");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tab.b, this.baseExpense.getString(R.string.ze_contact_persons))) {
            BaseRecordExpense.loadAutocompleteByKey(this.baseExpense, "customer_autocomplete");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(tab.b, this.baseExpense.getString(R.string.ze_physicians))) {
            BaseRecordExpense.loadAutocompleteByKey(this.baseExpense, "physicians");
        }
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
