/*
 * Builds the body of a lazy column from the LazyListScope receiver. It registers one entry per
 * element of the stored list, pairing a ListItemLambda over that list with a SelectableListItem
 * that carries the same list, the item callback and the title. It then returns Unit.
 */
package app.ui.components;

import java.util.ArrayList;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lists.ListItemLambda;

public final class AnalyticsLambda implements Function1 {
    public final ArrayList items;
    public final Function1 itemContent;
    public final String title;

    public AnalyticsLambda(ArrayList arrayList, Function1 function1, String str) {
        this.items = arrayList;
        this.itemContent = function1;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        // Fails fast if the receiver is null, before any item is registered.
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        ArrayList arrayList = this.items;
        // The size is read once and passed as the item count, so an empty list passes a count of
        // 0.
        int size = arrayList.size();
        ListItemLambda listItemLambda = new ListItemLambda(arrayList, 1);
        SelectableListItem selectableListItem = new SelectableListItem(arrayList, this.itemContent, this.title);
        LazyColumn.d(size, null, listItemLambda, new g3.a_2(selectableListItem, -1091073711, true));
        return Unit.INSTANCE;
    }
}
