/*
 * Recomposition lambda that calls AdvancePaymentListContent again with the captured flags, the
 * paging list and both change masks when Compose invokes it with a Composer.
 */
package zalvoZa;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ListHostLambda implements Function2 {
    public final boolean flag;
    public final androidx.paging.compose.LazyPagingItems advancePaymentList;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final int changedFlags;
    public final int changedFlags2;

    public ListHostLambda(boolean flag, androidx.paging.compose.LazyPagingItems advancePaymentList, boolean flag2, boolean flag3, boolean flag4, int changedFlags, int changedFlags2) {
        this.flag = flag;
        this.advancePaymentList = advancePaymentList;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        androidx.paging.compose.LazyPagingItems paymentList = this.advancePaymentList;
        // Fails at once if the captured list is null.
        Intrinsics.checkNotNullParameter(paymentList, "$advancePaymentList");
        // Sets the lowest bit of the saved mask before updateChangedFlags adjusts it, so a mask of
        // 6 goes in as 7; changedFlags2 is passed on unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AdvancePaymentListScreenKt.AdvancePaymentListContent(this.flag, paymentList, this.flag2, this.flag3, this.flag4, $composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
