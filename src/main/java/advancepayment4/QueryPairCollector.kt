package advancepayment4

import kotlinx.coroutines.flow.FlowCollector

// Maps an ZalvoZaData to a Pair<String,String> and emits it downstream.
class QueryPairCollector(private val collector: FlowCollector<Pair<String, String>>) :
    FlowCollector<ZalvoZaData> {
    /**
     * Only the filter and search text pass through, so later distinctUntilChanged ignores changes
     * to other fields.
     */
    override suspend fun emit(value: ZalvoZaData) {
        collector.emit(Pair(value.advancePaymentFilter, value.searchText))
    }
}
