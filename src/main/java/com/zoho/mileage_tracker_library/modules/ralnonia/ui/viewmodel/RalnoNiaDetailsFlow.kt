/*
 * Wraps a nullable entity flow as a RalnoNia flow; the upstream starts only when this flow is
 * collected, and each value passes through RalnoNiaDetailsFlowCollector.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RalnoNiaDetailsFlow(
    private val upstream: Flow<RalnoNiaEntity?>
) : Flow<RalnoNia?> {

    override suspend fun collect(collector: FlowCollector<RalnoNia?>) {
        upstream.collect(
            RalnoNiaDetailsFlowCollector(collector)
        )
    }
}
