/*
 * Loads pages of cards from the network into local storage for a Paging RemoteMediator. Each load
 * reads the last saved page details for entityName, picks the page to request, builds the query
 * map and collects the response flow. On refresh it calls updateCard and deletes the page record
 * before adding the fetched cards. It then saves the response's page details, so the next APPEND
 * continues from the page number just stored.
 */
package com.zoho.expense.expenseV2.ui.card.mediator

import android.text.TextUtils
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.card.datasource.CardRepository
import app.card.datasource.ExpenseRequests
import com.zoho.expense.expenseV2.common.model.PageDetails
import com.zoho.expense.expenseV2.ui.card.model.CardList
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import page.cache.PageStore

@OptIn(ExperimentalPagingApi::class)
class CardListRemoteMediator(
    private val cardDao: CardRepository,
    private val cardApi: ExpenseRequests,
    private val pageDetailsStore: PageStore,
    private val cardId: String,
    private val filter: String?,
    private val entityName: String?
) : RemoteMediator<Int, CardListItemDetails>() {

    private val initialPage: Int = 1

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CardListItemDetails>,
    ): MediatorResult {

        return try {

            // getPage takes the continuation directly, so it may return the PageDetails at once or
            // suspend and resume the continuation later.
            val pagingDetails = suspendCoroutineUninterceptedOrReturn<PageDetails> { pageDetailsStore.getPage(entityName, it) }

            // Example: with a saved page of 3, APPEND requests page 4; with a null saved page, it
            // requests 2. PREPEND returns Success(true) at once, so nothing is ever loaded before
            // the first page.
            val nextPage: Int = when (loadType) {
                LoadType.REFRESH -> initialPage
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> (pagingDetails.page ?: initialPage) + 1
            }

            // A linked map keeps insertion order: filter_by, then parent_card_id if present, then
            // formatneeded. The filter value itself may be null.
            val filterAndSortMap = linkedMapOf(
                "filter_by" to filter
            )

            // TextUtils.isEmpty treats an empty cardId as absent, so the parent_card_id filter is
            // left out.
            if (!TextUtils.isEmpty(cardId)) {
                filterAndSortMap.put("parent_card_id", cardId)
            }

            filterAndSortMap.put("formatneeded", "true")

            val request: Flow<Result<*>> = cardApi.fetchPagedList(filterAndSortMap, nextPage, state.config.pageSize)

            // Stays false if the flow emits only Empty results, so Paging treats the list as not
            // finished.
            var endOfPaginationReached = false

            request.collect {
                when(it) {
                    is Result.Success -> {
                        // If the value is not a CardList, the cast throws, and the catch below
                        // turns that into MediatorResult.Error.
                        val responseData = it.value as CardList
                        responseData.cards?.let { cards ->
                            if (loadType == LoadType.REFRESH) {
                                // These refresh steps run before addCards, so page 1 is written
                                // after the old page record is deleted.
                                suspendCoroutineUninterceptedOrReturn<Unit> { cardDao.updateCard(entityName, it) }
                                suspendCoroutineUninterceptedOrReturn<Unit> { pageDetailsStore.deletePage(entityName, it) }
                            }
                            suspendCoroutineUninterceptedOrReturn<Unit> { cardDao.addCards(cards, entityName, it) }
                        }

                        // Builds a fresh record keyed by entityName, or by "" when entityName is
                        // null, so savePage stores it under the same key getPage reads.
                        val pd: PageDetails? = responseData.pageDetails?.run {
                            val pagingDetail = PageDetails()
                            pagingDetail.entity = entityName ?: ""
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

            // Reports the flag from the last Success emitted by the flow.
            MediatorResult.Success(endOfPaginationReached)

        } catch (exception: Exception) {
            // A Failure result is thrown inside collect and ends up here, so it is reported as a
            // load error.
            MediatorResult.Error(exception)
        }
    }
}
