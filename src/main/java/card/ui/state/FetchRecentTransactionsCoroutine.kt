/*
 * Refreshes the cards first, then collects all statuses for one card into
 * RecentTransactionsCollector.
 */
package card.ui.state

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FetchRecentTransactionsCoroutine(
    private val viewModel: CardViewModel,
    private val cardId: String
) {
    suspend fun fetch() {
        // Suspends until refreshCards resumes the continuation, or goes on at once if it returns a
        // result directly, so the status fetch starts only after the refresh.
        suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.syncApi.refreshCards(it) }
        viewModel.syncApi.fetchAllStatuses(cardId).collect(RecentTransactionsCollector(viewModel))
    }
}
