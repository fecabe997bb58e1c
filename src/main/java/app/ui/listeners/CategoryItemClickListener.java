package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import database.ContractUris;

import loaders.CursorQuery;

import model.settings.ExpenseCategory;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final AddSplitExpenseActivity activity;

    public CategoryItemClickListener(AddSplitExpenseActivity addSplitExpenseActivity) {
        this.activity = addSplitExpenseActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddSplitExpenseActivity addSplitExpenseActivity = this.activity;
        // Only list type 1003 updates the category; the sheet is dismissed for any type.
        if (addSplitExpenseActivity.listType == 1003) {
            Cursor cursor = new CursorQuery(addSplitExpenseActivity, ContractUris.Categories.CONTENT_URI + "/" + j, null, null, null, null).query();
            // A null cursor or no matching row leaves the category unchanged.
            if (cursor != null && cursor.moveToFirst()) {
                addSplitExpenseActivity.updateCategory(new ExpenseCategory(cursor));
            }
        }
        addSplitExpenseActivity.dismissBottomSheet();
    }
}
