/*
 * Runs on the search field's keyboard action. When the query text is non-empty, it sets
 * searchInitiated to true and then sends the trimmed query to updateSearchQuery on the view model.
 * An empty query changes nothing.
 */
package app.composables;

import advancepayment4.AdvancePaymentViewModel;

import n2.o1_2;

import y2.j3_2;
import androidx.compose.runtime.MutableState;

public final class SearchKeyboardActions implements kotlin.jvm.functions.Function1 {
    public final MutableState searchQuery;
    public final MutableState searchInitiated;
    public final AdvancePaymentViewModel onAction;

    public SearchKeyboardActions(MutableState searchQuery, MutableState searchInitiated, AdvancePaymentViewModel onAction) {
        this.searchQuery = searchQuery;
        this.searchInitiated = searchInitiated;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o) {
        o1_2 keyboardActionScope = (o1_2) o;
        j3_2 searchQuery = this.searchQuery;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchQuery, "$searchQuery");
        MutableState searchInitiated = this.searchInitiated;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchInitiated, "$isSearchInitiated");
        AdvancePaymentViewModel onAction = this.onAction;
        // The receiver scope is null-checked, but nothing else reads it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
        // Only non-empty queries start a search
        if (((CharSequence) searchQuery.getValue()).length() > 0) {
            searchInitiated.setValue(Boolean.TRUE);
            onAction.updateSearchQuery(kotlin.text.StringsKt.trim((String) searchQuery.getValue()).toString());
        }
        return kotlin.Unit.INSTANCE;
    }
}
