/*
 * Handles one result from the advance-payment page stream. It unwraps the Result, and on REFRESH
 * it first resets the repository and the stored page key. It then passes the received advances to
 * the repository and saves the new page details under "advance_payment_list". Finally it sets the
 * shared flag that the mediator's load returns.
 */
package advancepayment3

import androidx.paging.LoadType
import com.zoho.expense.expenseV2.common.model.PageDetails
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListModel
import core.result.Result
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

suspend fun advancePaymentLoadSuspend(pagingSource: AdvancePaymentPagingSource, hasMoreRef: Ref.BooleanRef, loadType: LoadType, result: Result<AdvancePaymentListModel>) {
    // A Failure is thrown so that load's catch turns it into MediatorResult.Error. Empty returns
    // before any store or hasMoreRef is touched, so the flag keeps its earlier value.
    val response = when (result) {
        is Result.Success -> result.value
        is Result.Failure -> throw Exception(result.errorMessage)
        is Result.Empty -> return
    }
    val advances = response.advances
    if (advances != null) {
        if (loadType == LoadType.REFRESH) {
            pagingSource.advancePaymentDao.updateAdvancePayment()
            // The continuation is handed straight to the store's callback-style method, and the
            // value it returns is discarded.
            suspendCoroutineUninterceptedOrReturn<Any?> { pagingSource.remoteKeysDao.deletePage("advance_payment_list", it) }
        }

        val advancePaymentEntities = advances
        pagingSource.advancePaymentDao.deleteAdvancePayments(advancePaymentEntities)

    }
    // If the response has no pageDetails, nothing is saved and hasMoreRef ends up false.
    val nextKey = response.pageDetails?.let {
        PageDetails().apply {

            entity = "advance_payment_list"
            page = it.page
            perPage = it.perPage
            hasMorePage = it.hasMorePage
        }
    }
    // This key is the one load reads back to compute the next APPEND page.
    nextKey?.let { details -> suspendCoroutineUninterceptedOrReturn<Any?> { pagingSource.remoteKeysDao.savePage(details, it) } }

    // pagination ends once the server reports hasMorePage as "false"
    hasMoreRef.element = nextKey?.hasMorePage == "false"
}
