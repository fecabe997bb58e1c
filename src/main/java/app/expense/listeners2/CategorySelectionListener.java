/*
 * Item-click listener for a filtered list adapter on the AddLineItems screen. It looks up the
 * tapped row in the adapter's filtered items by position. When the adapter is in view type 1003,
 * it stores that row's category id as the activity's category and applies the selection. For every
 * view type, the activity's report form is then reset, so the reset always runs after any category
 * update.
 */
package app.expense.listeners2;

import activities.expense.record.AddLineItems;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import model.settings.ExpenseCategory;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectionListener implements AdapterView.OnItemClickListener {

    public final AddLineItems activity;

    /**
     * The adapter whose filtered items and view type decide what a click means.
     */
    public final AddLineItems.ListArrayAdapter adapter;

    public CategorySelectionListener(AddLineItems addLineItems, AddLineItems.ListArrayAdapter listArrayAdapter) {
        this.activity = addLineItems;
        this.adapter = listArrayAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AddLineItems this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AddLineItems.ListArrayAdapter this$1 = this.adapter;
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ArrayList<Object> arrayList = this$1.filteredListItems;
        // filteredListItems is assigned late. A tap before it is set throws an
        // uninitialized-property exception rather than a plain null dereference.
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filteredListItems");
            throw null;
        }
        // The click position is used directly as an index into filteredListItems.
        Object obj = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        int zero = AddLineItems.ZERO;
        int viewType = this$1.viewType;
        if (viewType == 1003) {
            // The cast assumes rows shown under view type 1003 are ExpenseCategory objects. The id
            // is stored in its string form.
            this$0.setCategory(String.valueOf(((ExpenseCategory) obj).getCategory_id()));
            this$0.applyCategorySelection();
        }
        this$0.resetReportForm();
    }
}
