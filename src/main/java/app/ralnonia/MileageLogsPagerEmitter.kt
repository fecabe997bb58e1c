/*
 * Stores each paging snapshot in the view model's pagedLogs, replacing the previous one.
 */
package app.ralnonia

import androidx.paging.PagingData
import androidx.paging.map
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import kotlinx.coroutines.flow.FlowCollector

internal class MileageLogsPagerEmitter(
    private val vm: RalnoNiaVM,
) : FlowCollector<PagingData<RalnoNiaEntity>> {

    override suspend fun emit(value: PagingData<RalnoNiaEntity>) {
        // Every entity in the snapshot is wrapped in RalnoNiaMappingCoroutine before it is
        // exposed.
        vm.pagedLogs.value = value.map { RalnoNiaMappingCoroutine(it) }
    }
}
