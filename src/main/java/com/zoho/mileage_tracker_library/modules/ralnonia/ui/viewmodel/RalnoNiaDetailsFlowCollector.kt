/*
 * Forwards each entity from an upstream flow to a downstream collector after converting it to
 * RalnoNia; used by RalnoNiaDetailsFlow.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.toRalnoNia

import kotlinx.coroutines.flow.FlowCollector

class RalnoNiaDetailsFlowCollector(
    private val downstream: FlowCollector<RalnoNia?>
) : FlowCollector<RalnoNiaEntity?> {

    override suspend fun emit(value: RalnoNiaEntity?) {
        // A null entity is emitted as null, not skipped.
        downstream.emit(
            value?.toRalnoNia()
        )
    }
}
