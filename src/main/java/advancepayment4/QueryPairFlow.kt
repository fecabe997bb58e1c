package advancepayment4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Maps ZalvoZaData emissions to a pair of (advanceFilter, searchText).
class QueryPairFlow(private val source: StateFlow<ZalvoZaData>) :
    Flow<Pair<String, String>> {
    /**
     * A fresh source collection happens on each collect, and the current ui state is emitted first
     * because the source is a StateFlow.
     */
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        source.collect(QueryPairCollector(collector))
    }
}
