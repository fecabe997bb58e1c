/*
 * Coroutine effect that reports the exclusion of one log to handleSnackbarEvent, passing the
 * "exclude_snackbar" key, the log's id, its position among the loaded paging items, the view
 * model, snackbar host, list state and context.
 */
package mileage.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ralnonia.RalnoNiaVM

class ExcludeLogSnackbarEffect(
    private val log: RalnoNia,
    private val pagingItems: LazyPagingItems<RalnoNia>,
    private val viewModel: RalnoNiaVM,
    private val sheetController: SnackbarHostState,
    private val listState: LazyListState,
    private val context: Context,
    private val snackbarShown: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    /** As the Java screens build it: with the (unused) completion of a coroutine lambda. */
    constructor(
        log: RalnoNia,
        pagingItems: LazyPagingItems<RalnoNia>,
        viewModel: RalnoNiaVM,
        sheetController: SnackbarHostState,
        listState: LazyListState,
        context: Context,
        snackbarShown: MutableState<Boolean>,
        completion: Continuation<*>?
    ) : this(log, pagingItems, viewModel, sheetController, listState, context, snackbarShown)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The position is that of the first loaded item with the same id, or -1 when the log is
        // not among the items loaded so far.
        handleSnackbarEvent(
            "exclude_snackbar",
            log.ralnoNiaId,
            viewModel,
            sheetController,
            pagingItems.itemSnapshotList.items.indexOfFirst { it.ralnoNiaId == log.ralnoNiaId },
            listState,
            context,
            null
        ) {
            // The closing block sets the screen's shared snackbarShown flag to true; when it runs
            // is decided by handleSnackbarEvent.
            snackbarShown.value = true
        }
    }
}
