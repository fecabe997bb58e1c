package advancePayment

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListModel
import kotlin.coroutines.Continuation

/**
 * The advance list's page request [PagedFlowProviderImpl] wraps in its flow (a suspend block: a function of its
 * continuation): the caller's filters with the page and page size.
 */
class AdvanceListItemsContinuation(
    private val provider: PagedFlowProviderImpl,
    private val filterMap: LinkedHashMap<String, String>,
    private val page: Int,
    private val perPage: Int,
    completion: Continuation<*>?
) : (Continuation<AdvancePaymentListModel>) -> Any? {
    override fun invoke(continuation: Continuation<AdvancePaymentListModel>): Any? =
        provider.dataSource.getAdvancePayments(filterMap, page, perPage, continuation)
}
