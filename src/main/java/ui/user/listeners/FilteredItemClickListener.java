/*
 * Handles a tap in the activity's filtered list: hides the keyboard, looks up the tapped row in
 * the adapter's filteredListItems and hands that object to the activity's applySelection.
 */
package ui.user.listeners;

import activities.user.CreateUserActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FilteredItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateUserActivity activity;
    public final CreateUserActivity.ListArrayAdapter adapter;

    public FilteredItemClickListener(CreateUserActivity createUserActivity, CreateUserActivity.ListArrayAdapter listArrayAdapter) {
        this.activity = createUserActivity;
        this.adapter = listArrayAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        CreateUserActivity createUserActivity = this.activity;
        Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
        CreateUserActivity.ListArrayAdapter listArrayAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(listArrayAdapter, "this$1");
        createUserActivity.hideKeyboard();
        // position is used as an index into filteredListItems and no other list; if that list was
        // never set, UninitializedPropertyAccessException is thrown.
        ArrayList<Object> arrayList = listArrayAdapter.filteredListItems;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filteredListItems");
            throw null;
        }
        Object obj = arrayList.get(position);
        // A null element throws NullPointerException here instead of reaching applySelection.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        createUserActivity.applySelection(obj);
    }
}
