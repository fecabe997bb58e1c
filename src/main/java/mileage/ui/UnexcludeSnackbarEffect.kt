/*
 * Mirror of the exclude effect: it finds the entry among the loaded paging items and passes its id
 * and position to handleSnackbarEvent. The call uses the unexclude_snackbar text, the list state
 * and an UnexcludeCallback over excludedState, with no launch intent.
 */
package mileage.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.ralnonia.RalnoNiaVM
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia

suspend fun UnexcludeSnackbarEffect(
    ralnoNia: RalnoNia,
    pagingItems: LazyPagingItems<RalnoNia>,
    viewModel: RalnoNiaVM,
    snackbarHostState: SnackbarHostState,
    listState: LazyListState,
    context: Context,
    excludedState: MutableState<Boolean>
) {
    val logId = ralnoNia.ralnoNiaId
    // indexOfFirst yields -1 when the entry is not among the loaded items, and that -1 is passed
    // on unchanged.
    val index = pagingItems.itemSnapshotList.items
        .indexOfFirst { it.ralnoNiaId == ralnoNia.ralnoNiaId }
    handleSnackbarEvent(
        snackbarText = "unexclude_snackbar",
        logId = logId,
        viewModel = viewModel,
        snackbarHostState = snackbarHostState,
        index = index,
        listState = listState,
        context = context,
        launchIntent = null,
        callback = UnexcludeCallback(excludedState)
    )
}
