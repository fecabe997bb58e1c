package mileage.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The search screen's effect on each change of the paged logs' load state (the block its
 * LaunchedEffect runs): [SearchLoadStateEffect] over the screen's logs, view model and state.
 */
class LoadStateEffect(
    private val pagingItems: LazyPagingItems<RalnoNia>,
    private val viewModel: RalnoNiaVM,
    private val context: Context,
    private val uiState: MutableState<RalnoNiaUiState>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        SearchLoadStateEffect(pagingItems, viewModel, context, uiState)
        return Unit
    }
}

/** The loading flag set or cleared (with no message), as the search effects call it. */
fun RalnoNiaVM.setLoading(loading: Boolean) = setLoading(null, true, loading)
