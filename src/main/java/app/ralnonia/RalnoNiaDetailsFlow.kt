/*
 * Wraps a flow of stored log entities as a flow of RalnoNia models, converting each value as it
 * passes through.
 */
package app.ralnonia

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.toRalnoNia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RalnoNiaDetailsFlow(
    private val source: Flow<RalnoNiaEntity?>,
) : Flow<RalnoNia?> {

    /**
     * Each collect starts a new collection of the source, with no shared or cached upstream.
     */
    override suspend fun collect(collector: FlowCollector<RalnoNia?>) {
        source.collect(RalnoNiaDetailsMapper(collector))
    }

    /**
     * Forwards values one at a time: a null entity goes downstream as null, and any other entity
     * is converted with toRalnoNia.
     */
    private class RalnoNiaDetailsMapper(
        private val downstream: FlowCollector<RalnoNia?>,
    ) : FlowCollector<RalnoNiaEntity?> {
        override suspend fun emit(value: RalnoNiaEntity?) {
            downstream.emit(value?.toRalnoNia())
        }
    }
}
