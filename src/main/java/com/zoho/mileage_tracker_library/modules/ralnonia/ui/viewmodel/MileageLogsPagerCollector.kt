/*
 * Converts each paging snapshot of stored log entities into RalnoNia models and publishes it on
 * the view model's _mileageLogsPager, replacing the previous snapshot; MileageLogsPagerLoader
 * supplies the snapshots.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.toRalnoNia

import kotlinx.coroutines.flow.FlowCollector

class MileageLogsPagerCollector(
    private val vm: RalnoNiaVM
) : FlowCollector<PagingData<RalnoNiaEntity>> {

    override suspend fun emit(value: PagingData<RalnoNiaEntity>) {
        vm._mileageLogsPager.value =
            value.map { entity ->
                entity.toRalnoNia()
            }
    }
}
