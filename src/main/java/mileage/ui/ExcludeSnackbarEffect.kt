/*
 * Finds the given entry among the loaded paging items and passes its id and position to
 * handleSnackbarEvent. The call uses the exclude_snackbar text, the list state and an
 * ExcludeCallback over excludedState, with no launch intent.
 */
package mileage.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.ralnonia.RalnoNiaVM
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia

suspend fun ExcludeSnackbarEffect(
    ralnoNia: RalnoNia,
    pagingItems: LazyPagingItems<RalnoNia>,
    viewModel: RalnoNiaVM,
    snackbarHostState: SnackbarHostState,
    listState: LazyListState,
    context: Context,
    excludedState: MutableState<Boolean>
) {
    val logId = ralnoNia.ralnoNiaId
    // Only the currently loaded items are searched, so index is -1 when the entry is not among
    // them.
    val index = pagingItems.itemSnapshotList.items
        .indexOfFirst { it.ralnoNiaId == ralnoNia.ralnoNiaId }
    handleSnackbarEvent(
        snackbarText = "exclude_snackbar",
        logId = logId,
        viewModel = viewModel,
        snackbarHostState = snackbarHostState,
        index = index,
        listState = listState,
        context = context,
        launchIntent = null,
        callback = ExcludeCallback(excludedState)
    )
}
