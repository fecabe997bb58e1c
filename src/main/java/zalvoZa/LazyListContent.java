package zalvoZa;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import loadstate.LoadStatus;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class LazyListContent implements Function1 {
    public final androidx.paging.compose.d_2 advancePaymentList;
    public final boolean flag;
    public final boolean flag2;

    public LazyListContent(androidx.paging.compose.d_2 advancePaymentList, boolean flag, boolean flag2) {
        this.advancePaymentList = advancePaymentList;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        androidx.paging.compose.d_2 paymentList = this.advancePaymentList;
        Intrinsics.checkNotNullParameter(paymentList, "$advancePaymentList");
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Adds one item per loaded entry, each drawn by AdvancePaymentItemContent; the fixed
        // number is the composable lambda key, so changing it changes that lambda's identity.
        LazyListScope.items($this$LazyColumn, paymentList.c(), null, new ComposableLambda(new AdvancePaymentItemContent(paymentList, this.flag, this.flag2), -1015746447, true), 6);
        // Adds a trailing item while more pages are loading
        if (paymentList.e().c instanceof LoadStatus.Loading) {
            $this$LazyColumn.item(null, null, AdvancePaymentComposables.dividerItemContent);
        }
        return Unit.INSTANCE;
    }
}
