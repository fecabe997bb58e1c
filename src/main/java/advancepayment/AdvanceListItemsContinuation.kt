package advancePayment

import app.expense.api.AdvancePaymentApi

/**
 * Requests one page of advance list items from the remote API.
 */
internal suspend fun getAdvanceListItems(
    dataSource: AdvancePaymentApi,
    items: LinkedHashMap<String, String>,
    page: Int,
    pageSize: Int
) = dataSource.getAdvanceListItems(items, page, pageSize)
