/*
 * Fills a LazyColumn with one row per element of the captured list, and each row is drawn by
 * CardListItemContent with the shared title and click handler.
 */
package app.card.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.lambdas.IndexedListLambda;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class CardItemsList implements Function1 {
    public final List $items;
    public final String $title;
    public final SheetStateChangeHandler $onItemClick;

    public CardItemsList(List list, String title, SheetStateChangeHandler onItemClick) {
        this.$items = list;
        this.$title = title;
        this.$onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        List items = this.$items;
        // Fails fast if the captured list is null, before any rows are registered.
        Intrinsics.checkNotNullParameter(items, "$items");
        SheetStateChangeHandler onItemClick = this.$onItemClick;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        int size = items.size();
        IndexedListLambda contentType = new IndexedListLambda(1, items);
        CardListItemContent itemContent = new CardListItemContent(items, this.$title, onItemClick);
        // The fixed key identifies this composable lambda across recompositions, and true marks it
        // as tracked.
        ComposableLambda rowContent = ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent);
        // Passing null keys leaves the rows keyed by position, and an empty list registers zero
        // rows. The size is read once here, so the list's size at this call sets the row count.
        lazyListScope.items(size, null, contentType, rowContent);
        return Unit.INSTANCE;
    }
}
