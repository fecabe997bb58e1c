/*
 * Declares the one operation that returns a paged stream of advance payment list items for a
 * status filter and search text.
 */
package advancepayment2;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import kotlinx.coroutines.flow.Flow;

import androidx.paging.PagingData;

public interface AdvancePaymentLister {
    Flow<PagingData<AdvancePaymentListItem>> loadAdvancePayments(String selectedAdvancePaymentFilter, String searchQuery);
}
