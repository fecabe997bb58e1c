package advancePayment;

import gu.k0_2;

import java.util.LinkedHashMap;

public interface PagedFlowProvider 
{
    /**
     * currentPage and perPage are passed through unchanged to the continuation that builds the
     * request.
     */
    public k0_2 createPagedFlow(LinkedHashMap filterMap, int currentPage, int perPage);
}
