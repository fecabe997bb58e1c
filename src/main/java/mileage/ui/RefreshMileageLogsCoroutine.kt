package mileage.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.ralnonia.RalnoNiaVM
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the swipe's "unexclude" action launches (RefreshMileageLogsAction): reports the
 * unexclude for the log as ExcludeLogSnackbarEffect reports an exclude, and flips the shared flag
 * when the snackbar's action is tapped.
 */
class RefreshMileageLogsCoroutine(
    private val ralnoNia: RalnoNia,
    private val pagingItems: LazyPagingItems<RalnoNia>,
    private val viewModel: RalnoNiaVM,
    private val snackbarHostState: SnackbarHostState,
    private val listState: LazyListState,
    private val context: Context,
    private val excludedState: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    /** As the Java action builds it: with the (unused) completion of a coroutine lambda. */
    constructor(
        ralnoNia: RalnoNia,
        pagingItems: LazyPagingItems<RalnoNia>,
        viewModel: RalnoNiaVM,
        snackbarHostState: SnackbarHostState,
        listState: LazyListState,
        context: Context,
        excludedState: MutableState<Boolean>,
        completion: Continuation<*>?
    ) : this(ralnoNia, pagingItems, viewModel, snackbarHostState, listState, context, excludedState)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        handleSnackbarEvent(
            "unexclude_snackbar",
            ralnoNia.ralnoNiaId,
            viewModel,
            snackbarHostState,
            pagingItems.itemSnapshotList.items.indexOfFirst { it.ralnoNiaId == ralnoNia.ralnoNiaId },
            listState,
            context,
            null
        ) {
            excludedState.value = true
        }
    }
}
