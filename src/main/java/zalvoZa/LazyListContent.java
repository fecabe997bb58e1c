/*
 * List-building lambda for a LazyColumn of paged advance payments. It adds one row for each item
 * the paging list counts, each drawn by AdvancePaymentPagedItemContent with the two flags, and one
 * extra divider row while the next page is loading.
 */
package zalvoZa;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyListContent implements Function1 {
    public final LazyPagingItems advancePaymentList;
    public final boolean flag;
    public final boolean flag2;

    public LazyListContent(LazyPagingItems advancePaymentList, boolean flag, boolean flag2) {
        this.advancePaymentList = advancePaymentList;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        LazyPagingItems paymentList = this.advancePaymentList;
        // Throws if the captured list is null, before any row is added.
        Intrinsics.checkNotNullParameter(paymentList, "$advancePaymentList");
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Keys are left null and the content type is null for every index. With 20 items and an
        // append load in progress, the column gets 21 rows.
        $this$LazyColumn.items(paymentList.getItemCount(), null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1015746447, true, new AdvancePaymentPagedItemContent(paymentList, this.flag, this.flag2)));
        // Adds a trailing item while more pages are loading
        if (paymentList.getLoadState().getAppend() instanceof LoadState.Loading) {
            $this$LazyColumn.item(null, null, (Function3) AdvancePaymentComposables.dividerItemContent);
        }
        return Unit.INSTANCE;
    }
}
