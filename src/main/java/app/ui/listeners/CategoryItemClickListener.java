/*
 * Handles a tap on the category sheet's list. When the activity's request code is 1003, the tapped
 * row's id selects a category record, which becomes the selected category. The sheet is hidden in
 * every case.
 */
package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import database.ContractUris;

import androidx.loader.content.CursorLoader;

import model.settings.ExpenseCategory;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final AddSplitExpenseActivity activity;

    public CategoryItemClickListener(AddSplitExpenseActivity addSplitExpenseActivity) {
        this.activity = addSplitExpenseActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddSplitExpenseActivity addSplitExpenseActivity = this.activity;
        if (addSplitExpenseActivity.getRequestCode() == 1003) {
            // The row id is appended to the content URI. Because loadInBackground is called
            // directly, the query runs on the thread that handled the click.
            Cursor cursor = new CursorLoader(addSplitExpenseActivity, Uri.withAppendedPath(ContractUris.ExpenseUri.CONTENT_URI, String.valueOf(j)), null, null, null, null).loadInBackground();
            if (cursor != null && cursor.moveToFirst()) {
                // The category is built from the cursor's first row. Nothing is selected when the
                // query finds no row.
                addSplitExpenseActivity.setSelectedCategory(new ExpenseCategory(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        addSplitExpenseActivity.hideCategorySheet();
    }
}
