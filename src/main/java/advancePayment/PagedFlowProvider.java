/*
 * Contract for building a flow of Result-wrapped advance payment list pages from a filter map, a
 * page number and a page size.
 */
package advancePayment;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListModel;

import core.result.Result;

import kotlinx.coroutines.flow.Flow;

import java.util.LinkedHashMap;

public interface PagedFlowProvider 
{
    public Flow<Result<AdvancePaymentListModel>> createPagedFlow(LinkedHashMap<String, String> filterMap, int currentPage, int perPage);
}
