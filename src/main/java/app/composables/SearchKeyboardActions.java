package app.composables;

import advancepayment4.AdvancePaymentViewModel;

import n2.o1_2;

import y2.j3_2;
import y2.l1_2;

/**
 * Keyboard action for the search field: starts a search with the current query text.
 */
public final class SearchKeyboardActions implements st.l_2 {
    public final l1_2 searchQuery;
    public final l1_2 searchInitiated;
    public final AdvancePaymentViewModel onAction;

    public SearchKeyboardActions(l1_2 searchQuery, l1_2 searchInitiated, AdvancePaymentViewModel onAction) {
        this.searchQuery = searchQuery;
        this.searchInitiated = searchInitiated;
        this.onAction = onAction;
    }

    @Override
    public final Object q(Object o) {
        o1_2 keyboardActionScope = (o1_2) o;
        j3_2 searchQuery = this.searchQuery;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchQuery, "$searchQuery");
        l1_2 searchInitiated = this.searchInitiated;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchInitiated, "$isSearchInitiated");
        AdvancePaymentViewModel onAction = this.onAction;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
        // Only non-empty queries start a search
        if (((CharSequence) searchQuery.getValue()).length() > 0) {
            // The initiated flag is set before the query is updated, so observers see the search
            // as started when results change.
            searchInitiated.setValue(Boolean.TRUE);
            onAction.updateSearchQuery(bu.t_2.d0((String) searchQuery.getValue()).toString());
        }
        return kotlin.Unit.INSTANCE;
    }
}
