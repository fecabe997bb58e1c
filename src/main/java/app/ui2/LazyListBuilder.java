/*
 * Fills a lazy column with one item per entry of the captured list. Each entry is drawn by a
 * GroupedListLambda that shares this builder's scroll state and item width.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;

import providers.ContentTypeProvider;

public final class LazyListBuilder implements Function1 {
    public final Object $detailItems;
    public final float $itemWidth;
    public final ScrollState $scrollState;

    public LazyListBuilder(List detailItems, ScrollState scrollState, float itemWidth) {
        this.$detailItems = detailItems;
        this.$scrollState = scrollState;
        this.$itemWidth = itemWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        Object detailItems = this.$detailItems;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // The item count is the list size, so an empty list adds no items. Keys are null, a
        // ContentTypeProvider is built over the same list, and one GroupedListLambda, wrapped in a
        // ComposableLambda, renders every index.
        $this$LazyColumn.items(
                ((List) detailItems).size(),
                null,
                new ContentTypeProvider(1, detailItems),
                new ComposableLambda(new GroupedListLambda((List) detailItems, this.$scrollState, this.$itemWidth), -632812321, true)
        );
        return Unit.INSTANCE;
    }
}
