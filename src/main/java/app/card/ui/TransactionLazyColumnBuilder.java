/*
 * LazyColumn content for matching transactions, laid out as two sections from two lists. Each
 * non-empty list gets a fixed header item followed by one row per element. Primary rows use
 * MatchingTransactionItem with the context and view model. Secondary rows use
 * MatchingTransactionItemLambda with the UI state and view model. The footer follows only a
 * non-empty secondary list, so two empty lists produce an empty column.
 */
package app.card.ui;

import android.content.Context;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;

/**
 * Builds the lazy column: a header and rows for each non-empty list, and a footer after the second list.
 */
public final class TransactionLazyColumnBuilder implements Function1 {
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;
    public final Context context;
    public final MatchExpenseViewModel viewModel;
    public final MatchExpenseUiState uiData;

    public TransactionLazyColumnBuilder(ArrayList primaryItems, ArrayList secondaryItems, Context context, MatchExpenseViewModel viewModel, MatchExpenseUiState uiData) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.context = context;
        this.viewModel = viewModel;
        this.uiData = uiData;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope listScope = (LazyListScope) scopeArg;
        ArrayList primaryItems = this.primaryItems;
        ArrayList secondaryItems = this.secondaryItems;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MatchExpenseViewModel viewModel = this.viewModel;
        MatchExpenseUiState uiData = this.uiData;
        Intrinsics.checkNotNullParameter(uiData, "$uiData");
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        if (!primaryItems.isEmpty()) {
            // Header and footer contents come from CardListSingletons, so the same objects are
            // reused on every rebuild. A null key and content type leave the item with default
            // keying.
            listScope.item(null, null, CardListSingletons.primaryHeader);
            int size = primaryItems.size();
            ListItemLookup contentType = new ListItemLookup(primaryItems);
            MatchingTransactionItem itemRow = new MatchingTransactionItem(primaryItems, context, viewModel);
            // Passing null keys means rows are keyed by position. The lookup object serves as the
            // content-type function, and the row lambda is wrapped in a ComposableLambdaImpl with
            // tracking enabled.
            listScope.items(size, null, contentType, (Function4) new ComposableLambdaImpl(-632812321, true, itemRow));
        }
        if (!secondaryItems.isEmpty()) {
            listScope.item(null, null, CardListSingletons.secondaryHeader);
            int size = secondaryItems.size();
            ListItemAccessor contentType = new ListItemAccessor(secondaryItems);
            MatchingTransactionItemLambda itemRow = new MatchingTransactionItemLambda(secondaryItems, uiData, viewModel);
            listScope.items(size, null, contentType, (Function4) new ComposableLambdaImpl(-632812321, true, itemRow));
            // Placed after the secondary rows, so it is the last item in the column.
            listScope.item(null, null, CardListSingletons.listFooter);
        }
        return Unit.INSTANCE;
    }
}
