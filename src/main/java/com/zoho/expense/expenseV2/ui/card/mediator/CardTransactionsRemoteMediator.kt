/*
 * Loads pages of card transactions from the network into local storage for a Paging
 * RemoteMediator. Each load reads the page details saved under the fixed key
 * "card_transactions_list", picks the page to request, adds the filter and an optional date range,
 * and collects the response flow. On refresh it calls refreshCards and deletes the stored page
 * record before passing the fetched transactions to updateCards. It then saves the response's page
 * details under the same fixed key. That fixed key means all instances of this class share one
 * page record, whatever their cardId or filter.
 */
package com.zoho.expense.expenseV2.ui.card.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.card.datasource.CardRepository
import app.card.datasource.ExpenseRequests
import com.zoho.expense.expenseV2.common.model.PageDetails
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionList
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import page.cache.PageStore

@OptIn(ExperimentalPagingApi::class)
class CardTransactionsRemoteMediator(
    private val cardDao: CardRepository,
    private val cardApi: ExpenseRequests,
    private val pageDetailsStore: PageStore,
    private val cardId: String,
    private val filter: String,
    private val dateRange: Pair<String, String>?
) : RemoteMediator<Int, CardTransactionListItemDetails>() {

    private val initialPage: Int = 1

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CardTransactionListItemDetails>,
    ): MediatorResult {

        return try {

            // getPage takes the continuation directly, so it may return the PageDetails at once or
            // suspend and resume the continuation later.
            val pagingDetails = suspendCoroutineUninterceptedOrReturn<PageDetails> { pageDetailsStore.getPage("card_transactions_list", it) }

            // Example: with a saved page of 2, APPEND requests page 3; with a null saved page, it
            // requests 2. PREPEND reports the end at once, because loading only extends forward.
            val nextPage: Int = when (loadType) {
                LoadType.REFRESH -> initialPage
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> (pagingDetails.page ?: initialPage) + 1
            }

            // Insertion order is formatneeded, then filter_by, then date_start and date_end when
            // present.
            val filterAndSortMap = linkedMapOf(
                "formatneeded" to "true"
            )

            filterAndSortMap.put("filter_by" ,filter)

            // Both dates are added together or not at all, since they come from one Pair.
            dateRange?.let { dateFilter ->
                filterAndSortMap.put("date_start", dateFilter.first)
                filterAndSortMap.put("date_end", dateFilter.second)
            }

            // cardId is passed as its own argument here rather than as a map entry.
            val request: Flow<Result<*>> = cardApi.fetchPageWithMap(cardId, filterAndSortMap, nextPage, state.config.pageSize)

            // Stays false if the flow emits only Empty results, so Paging keeps requesting pages.
            var endOfPaginationReached = false

            request.collect {
                when(it) {
                    is Result.Success -> {
                        // If the value is not a CardTransactionList, the cast throws, and the
                        // catch below turns that into MediatorResult.Error.
                        val responseData = it.value as CardTransactionList
                        responseData.transactions?.let { transactions ->
                            if (loadType == LoadType.REFRESH) {
                                // Runs before updateCards, so the first page is stored after the
                                // old page record has been removed.
                                suspendCoroutineUninterceptedOrReturn<Unit> { cardDao.refreshCards(it) }
                                suspendCoroutineUninterceptedOrReturn<Unit> { pageDetailsStore.deletePage("card_transactions_list", it) }
                            }
                            suspendCoroutineUninterceptedOrReturn<Unit> { cardDao.updateCards(transactions, it) }
                        }

                        // Copies only page, perPage and hasMorePage into a new record with the
                        // fixed entity key.
                        val pd: PageDetails? = responseData.pageDetails?.run {
                            val pagingDetail = PageDetails()
                            pagingDetail.entity = "card_transactions_list"
                            pagingDetail.page = page
                            pagingDetail.perPage = perPage
                            pagingDetail.hasMorePage = hasMorePage
                            pagingDetail
                        }

                        pd?.let { paging ->
                            suspendCoroutineUninterceptedOrReturn<Unit> { pageDetailsStore.savePage(paging, it) }
                        }

                        // The last page is reported as hasMorePage == "false"
                        endOfPaginationReached = pd?.hasMorePage == "false"
                    }
                    is Result.Empty -> { /* Not Applicable */ }
                    is Result.Failure -> { throw Exception(it.errorMessage) }
                }
            }

            // Uses the flag set by the last Success emitted by the flow.
            MediatorResult.Success(endOfPaginationReached)

        } catch (exception: Exception) {
            // A Failure result is thrown inside collect and is caught here, so Paging reports it
            // as a load error.
            MediatorResult.Error(exception)
        }
    }
}
