/*
 * Draws one row of the paged mileage log list for a given index: an optional date label, then the
 * row's swipe content inside an animated visibility that collapses rows whose ids are hidden. The
 * invoke override is the entry point, forwarding scope, index, composer and changed flags to the
 * content lambda, which reads the log and builds a fresh result handler and swipe content on each
 * composition. The snackbar host and shown flag go to both of those; the message channel goes only
 * to the swipe content.
 */
package mileage.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import coupler.AppCoupler
import kotlinx.coroutines.CoroutineScope
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM
import app.ui.components.AnnotatedLabelText
import app.ui.components.SnackbarCommand
import kotlinx.coroutines.channels.Channel

class LogItemsContent(
    private val pagingItems: LazyPagingItems<RalnoNia>,
    private val uiState: RalnoNiaUiState,
    private val viewModel: RalnoNiaVM,
    private val scope: CoroutineScope,
    private val sheetController: SnackbarHostState,
    private val context: Context,
    private val viewExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val appCoupler: AppCoupler,
    private val isSnackbarShown: MutableState<Boolean>,
    private val listState: LazyListState,
    private val navController: NavController,
    private val isSelectionMode: Boolean,
    private val messageChannelState: MutableState<Channel<SnackbarCommand>>,

    ) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // The Java caller hands this object to composableLambdaInstance, which calls it as (scope, index, composer, changed).
    // The content is a ComposableLambda: it is called as one, since Kotlin's cast to a function
    // type checks the arity, which it reads as 2 (the first function interface it implements).
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(itemScope, index, composer, changed)
    }

    /**
     * Indexing pagingItems counts as an access for paging, which may load more pages, and gives
     * null for a placeholder; a null log draws nothing, so the slot stays empty until its data
     * arrives.
     */
    private val content: @Composable (LazyItemScope, Int) -> Unit = { itemScope, index ->

        val log = pagingItems[index]
        log?.let {
            // Density is read here, in the item's scope, and passed down to the swipe content.
            val density = LocalDensity.current

            // A new handler for this row's log is made on every composition of the row; the
            // launcher below sends each activity result to it.
            val resultHandler = ExpenseActivityResultHandler(
                viewModel,
                scope,
                log,
                sheetController,
                pagingItems,
                context,
                viewExpLauncher,
                appCoupler,
                isSnackbarShown
            )
            // The launcher is remembered per row, so its registration survives recomposition.
            val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                resultHandler.invoke(it)
            }

            // Date labels are left out entirely under the unexpensed filter.
            if (uiState.selectedFilter != RalnoNiaStatusFilter.unexpensed) {
                // A label appears only where the date changes: with rows 3, 4 and 5 dated A, B, B,
                // row 4 shows B and row 5 shows none. A placeholder previous row gives null, which
                // never equals a real date, so the label is drawn.
                val prevDate = if (index > 0) pagingItems[index - 1]?.startDateFormatted else ""
                if (prevDate != log.startDateFormatted) {
                    AnnotatedLabelText(
                        text = log.startDateFormatted,
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.mt_dimen_8dp),
                            top = dimensionResource(R.dimen.mt_dimen_14dp),
                            bottom = dimensionResource(R.dimen.mt_dimen_10dp),
                        ),
                        fontSize = R.dimen.mt_size_15sp
                    )
                }
            }
            // Hidden ids are animated out rather than removed, so the row keeps its index while it
            // collapses. The row is the swipe content, composed in the visibility's scope.
            val isVisible = log.ralnoNiaId !in uiState.hiddenLogIds
            // Rows leave by shrinking and fading toward their vertical centre and return by
            // expanding from it.
            AnimatedVisibility(
                visible = isVisible,
                enter = expandVertically(expandFrom = Alignment.CenterVertically) + fadeIn(),
                exit = shrinkVertically(shrinkTowards = Alignment.CenterVertically) + fadeOut()
            ) {
                // The swipe content object is called directly as a composable, with the visibility
                // scope as receiver, the current composer and 0 as changed flags.
                RalnoNiaSwipeContent2(
                    uiState,
                    listState,
                    density,
                    log,
                    appCoupler,
                    shareLauncher,
                    scope,
                    pagingItems,
                    viewModel,
                    sheetController,
                    context,
                    isSnackbarShown,
                    viewExpLauncher,
                    navController,
                    isSelectionMode,
                    messageChannelState,
                ).invoke(this, currentComposer, 0)
            }
        }
    }
}
