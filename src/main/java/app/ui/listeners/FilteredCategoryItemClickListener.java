/*
 * Handles a tap on the category list while it is filtered. The tapped position is looked up in the
 * adapter's filtered items rather than in the full list, so the position matches what is on
 * screen. The sheet is hidden after the tap.
 */
package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import model.settings.ExpenseCategory;

public final class FilteredCategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final AddSplitExpenseActivity activity;
    public final AddSplitExpenseActivity.CategoryListAdapter adapter;

    public FilteredCategoryItemClickListener(AddSplitExpenseActivity addSplitExpenseActivity, AddSplitExpenseActivity.CategoryListAdapter categoryListAdapter) {
        this.activity = addSplitExpenseActivity;
        this.adapter = categoryListAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddSplitExpenseActivity addSplitExpenseActivity = this.activity;
        AddSplitExpenseActivity.CategoryListAdapter categoryListAdapter = this.adapter;
        ArrayList<Object> filteredListItems = categoryListAdapter.filteredListItems;
        Object item = filteredListItems.get(i);
        // The item is cast to a category and selected only when the adapter's item type is 1003.
        // Other types only close the sheet.
        if (categoryListAdapter.getItemType() == 1003) {
            addSplitExpenseActivity.setSelectedCategory((ExpenseCategory) item);
        }
        addSplitExpenseActivity.hideCategorySheet();
    }
}
