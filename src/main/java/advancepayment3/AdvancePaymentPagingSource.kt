/*
 * Drives paging for advance payments as a RemoteMediator. Each load picks a page number from the
 * stored page details and builds the query from the filter and search text. It collects the
 * provider's flow, letting advancePaymentLoadSuspend store every result and set a shared flag.
 * That flag becomes the end-of-pagination value in MediatorResult.Success.
 */
package advancepayment3

import advancePayment.AdvancePaymentRepository
import advancePayment.PagedFlowProvider
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem
import com.zoho.expense.expenseV2.common.model.PageDetails
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import page.cache.PageStore

@OptIn(ExperimentalPagingApi::class)
class AdvancePaymentPagingSource (
    val advancePaymentDao: AdvancePaymentRepository,
    val apiService: PagedFlowProvider,
    val remoteKeysDao: PageStore,
    val selectedAdvancePaymentFilter:String,
    val searchQuery:String
) : RemoteMediator<Int, AdvancePaymentListItem>() {
    val initialPage = 1

    override suspend fun load(loadType: LoadType, state: PagingState<Int, AdvancePaymentListItem>): MediatorResult {
        try {
            // The stored page is read before branching, even for PREPEND.
            val pageLookup = suspendCoroutineUninterceptedOrReturn<PageDetails?> { remoteKeysDao.getPage("advance_payment_list", it) }

            // REFRESH requests page 1. APPEND with a stored page 3 requests 4, and with nothing
            // stored it requests 2. PREPEND reports the end at once.
            val page = when (loadType) {
                LoadType.REFRESH -> { initialPage }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }
                LoadType.APPEND -> {
                    (pageLookup?.page ?: initialPage) + 1
                }
            }

            // A LinkedHashMap keeps the parameters in insertion order.
            val queryMap = linkedMapOf("formatneeded" to "true")
            // search_text is sent only when the query is non-empty, while filter_by is always
            // sent.
            if(searchQuery.length>0){
                queryMap["search_text"] = searchQuery
            }
            queryMap["filter_by"] = selectedAdvancePaymentFilter
            val pager = apiService.createPagedFlow(queryMap,page,state.config.pageSize)

            // set by the collector once the received page has been stored
            val hasMoreRef = Ref.BooleanRef()
            // Every emitted result writes to the same hasMoreRef, so the value set by the last one
            // is the value returned.
            pager.collect { result ->
                advancePaymentLoadSuspend(pagingSource = this, hasMoreRef = hasMoreRef, loadType = loadType, result = result)
            }
            return MediatorResult.Success(hasMoreRef.element)

        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
    }
}
