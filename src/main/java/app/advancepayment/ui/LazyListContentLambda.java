/*
 * Fills a LazyColumn with one entry per payment. It registers the list size, a key function built
 * on a PaymentIdMapper, a content type function and the composable row content. All of these share
 * the same items list and selected-items state.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

public final class LazyListContentLambda implements Function1 {
    public final Object items;
    public final boolean multiSelect;
    public final MutableState selectedItems;
    public LazyListContentLambda(final List items, final boolean multiSelect, final MutableState selectedItems) {
        this.items = items;
        this.multiSelect = multiSelect;
        this.selectedItems = selectedItems;
    }
    
    @Override
	public final Object invoke(final Object scopeArg) {
        final Object items = this.items;
        final MutableState selectedItemsState = this.selectedItems;
        Intrinsics.checkNotNullParameter((Object)selectedItemsState, "$selectedItems$delegate");
        final LazyListScope lazyListScope = (LazyListScope)scopeArg;
        Intrinsics.checkNotNullParameter((Object)lazyListScope, "$this$LazyColumn");
        // multiSelect becomes the mapper's refund flag, so it decides whether rows are keyed by
        // refund_id or by advance_payment_id.
        final PaymentIdMapper paymentIdMapper = new PaymentIdMapper(this.multiSelect);
        // size is read once per invoke, and the key, type and content functions below all index
        // into this same list, so the indexes they receive lie in 0 to size minus one.
        final int size = ((List)items).size();
        final KeyEventLambda itemKeys = new KeyEventLambda(0, paymentIdMapper, items);
        final ListItemTypeLambda listItemTypeLambda = new ListItemTypeLambda((List)items);
        final LazyItemContentLambda lazyItemContentLambda = new LazyItemContentLambda((List)items, selectedItemsState);
        lazyListScope.items(size, itemKeys, listItemTypeLambda, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, lazyItemContentLambda));
        return Unit.INSTANCE;
    }
}
