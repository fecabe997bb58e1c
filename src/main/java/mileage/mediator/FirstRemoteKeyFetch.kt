/*
 * Looks up the remote key of the first item in the first loaded page that has data, matching it by
 * ralnoNiaId through findFilterRemoteKey.
 */
package mileage.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingState
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity

@OptIn(ExperimentalPagingApi::class)
internal class FirstRemoteKeyFetch(
    private val pagingState: PagingState<Int, RalnoNiaEntity>,
    private val repository: RalnoNiaRemoteMediator,
) {

    suspend operator fun invoke(): RemoteKeysEntity? {
        // Empty pages are skipped. With no loaded items the result is null and no lookup runs.
        val firstEntity  = pagingState.pages.firstOrNull { it.data.isNotEmpty() }
        return firstEntity?.data?.firstOrNull()?.let { entity ->
            repository.findFilterRemoteKey(entity.ralnoNiaId)
        }
    }

}
