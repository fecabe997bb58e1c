/*
 * Handles a tap on a row of the report picker list in ExpenseDetailsActivity. It closes the list,
 * looks up the tapped report among the adapter's filtered items, and asks the presenter to
 * associate the expense with that report's id.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;

public final class ExpenseReportItemClickListener implements AdapterView.OnItemClickListener {
    public final ExpenseDetailsActivity f$0;
    public final ExpenseDetailsActivity.ListArrayAdapter f$1;

    public ExpenseReportItemClickListener(ExpenseDetailsActivity expenseDetailsActivity, ExpenseDetailsActivity.ListArrayAdapter listArrayAdapter) {
        this.f$0 = expenseDetailsActivity;
        this.f$1 = listArrayAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ExpenseDetailsActivity activity = this.f$0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseDetailsActivity.ListArrayAdapter adapter = this.f$1;
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        int classInit = ExpenseDetailsActivity.DEFAULT_FLAG;
        // The list is dismissed before the lookup, so it closes even when the tapped report has no
        // id.
        activity.dismissReportList();
        ArrayList filteredListItems = adapter.filteredListItems;
        if (filteredListItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filteredListItems");
            throw null;
        }
        // position indexes filteredListItems, not the full list, so a tap maps to the rows
        // actually shown; for example, tapping row 0 of a filter that leaves one report picks that
        // report.
        Object item = filteredListItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        String report_id = ((ExpenseReportDetails) item).getReport_id();
        // A report without an id is skipped, and no association request is made.
        if (report_id != null) {
            ExpenseDetailsPresenter expenseDetailsPresenter = activity.mPstr;
            if (expenseDetailsPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
            expenseDetailsPresenter.associateExpensesWithReport(report_id);
        }
        if (activity.mPstr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
    }
}
