/*
 * Builds the paged advance payment stream by handing three collaborators to a Pager: a local
 * repository, a remote paged flow provider and a page store. Each call to loadAdvancePayments
 * makes a new AdvancePaymentPagingSource bound to the given filter and query. Changing either
 * value therefore means calling it again and collecting the new flow.
 */
package advancepayment2;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import advancepayment3.AdvancePaymentPagingSource;

import kotlinx.coroutines.flow.Flow;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import advancePayment.PagedFlowProvider;

import kotlin.jvm.internal.Intrinsics;

import page.cache.PageStore;

public final class AdvancePaymentRepository implements AdvancePaymentLister {

    public final advancePayment.AdvancePaymentRepository localSource;

    public final PagedFlowProvider remoteSource;

    public final PageStore settings;

    public AdvancePaymentRepository(advancePayment.AdvancePaymentRepository localSource, PagedFlowProvider remoteSource, PageStore settings) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.settings = settings;
    }

    @Override // advancepayment2.AdvancePaymentLister
    public final Flow<PagingData<AdvancePaymentListItem>> loadAdvancePayments(String selectedAdvancePaymentFilter, String searchQuery) {
        Intrinsics.checkNotNullParameter(selectedAdvancePaymentFilter, "selectedAdvancePaymentFilter");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // The arguments are page size 25, prefetch distance 25, placeholders off and initial load
        // size 25, so the first load asks for one page.
        PagingConfig pagingConfig = new PagingConfig(25, 25, false, 25);
        AdvancePaymentPagingSource advancePaymentPagingSource = new AdvancePaymentPagingSource(this.localSource, this.remoteSource, this.settings, selectedAdvancePaymentFilter, searchQuery);
        // The null is the initial key, and the third argument fills the Pager's remote mediator
        // slot. DeferredAction id 0 is the paging source factory: each time the pager needs a
        // source, it returns localSource.getPagingSource().
        return new Pager<>(pagingConfig, null, advancePaymentPagingSource, new DeferredAction(0, this)).getFlow();
    }
}
