/*
 * Looks up the remote key of the last item in the last page that has data, matching it by
 * ralnoNiaId through findFilterRemoteKey.
 */
package mileage.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingState
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity

@OptIn(ExperimentalPagingApi::class)
internal class LastRemoteKeyFetch(
    private val pagingState: PagingState<Int, RalnoNiaEntity>,
    private val repository : RalnoNiaRemoteMediator
) {

    suspend operator fun invoke() : RemoteKeysEntity? {
        // Searching from the end skips trailing empty pages. With nothing loaded it returns null
        // without a lookup.
        val lastEntity = pagingState.pages.lastOrNull { it.data.isNotEmpty() }
        return lastEntity?.data?.lastOrNull()?.let { entity ->
            repository.findFilterRemoteKey(entity.ralnoNiaId)
        }
    }

}
