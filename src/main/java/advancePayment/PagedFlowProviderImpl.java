/*
 * Builds the advance payment list flow by capturing this provider, the filter map, the page and
 * the page size in an AdvanceListItemsContinuation. That continuation is wrapped in a
 * HandleNetworkRequest, which is returned inside a k0_2.
 */
package advancePayment;

import app.expense.api.AdvancePaymentApi;

import gu.k0_2;

import java.util.LinkedHashMap;

import multipart.HandleNetworkRequest;

public final class PagedFlowProviderImpl 
        implements PagedFlowProvider 
{
    public final AdvancePaymentApi dataSource;

    public PagedFlowProviderImpl(AdvancePaymentApi dataSource) 
    {
        this.dataSource = dataSource;
    }

    @Override
    public final k0_2 createPagedFlow(LinkedHashMap filterMap, int currentPage, int perPage) 
    {
        AdvanceListItemsContinuation continuation = new AdvanceListItemsContinuation(this, filterMap, currentPage, perPage, null);

        HandleNetworkRequest handleRequest = new HandleNetworkRequest(continuation, null);

        return new k0_2<>(handleRequest);
    }
}
