/*
 * Supplies the logs screen body as a function object that takes the scaffold padding. On each
 * composition it copies the paging refresh state into the view model's syncing flag and toasts
 * refresh errors. It wraps the list content in BaseApiScreen, which is driven by the api fields of
 * the UI state. It adds a bottom sheet whenever the UI state holds one.
 */
package mileage.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coupler.AppCoupler
import app.ralnonia.RalnoNiaListState
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import androidx.compose.material3.SnackbarHostState as sd_2

/**
 * Implements the composable function type, so an instance can be passed wherever a padding-taking
 * content lambda is expected.
 */
class MileageLogsContent2(
    private val viewModel: RalnoNiaVM,
    private val pagingItems: LazyPagingItems<RalnoNia>,
    private val context: Context,
    private val onAction: AppCoupler,
    private val uiState: State<RalnoNiaUiState>,
    private val navController: NavController,
    private val navigationHandler: sd_2
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        val paddingValues = padding
        val isLoading = viewModel.isLoading.value
        // Keyed on the loading value, so the paging refresh effect restarts each time that value
        // changes and not on other recompositions.
        LaunchedEffect(isLoading) {
            MileageLogsPagingRefresh(
                viewModel,
                pagingItems
            )
        }

        when (pagingItems.loadState.refresh) {
            is LoadState.Error -> {
                viewModel.setSyncing(false)

                // The cast is needed because refresh is read again from the load state rather than
                // smart-cast from the matched branch.
                val errorRefresh = pagingItems.loadState.refresh as LoadState.Error
                // A null error message becomes the text "null" through toString.
                val message = errorRefresh.error.message.toString()
                // Keyed on the error object, so each distinct error toasts once rather than on
                // every recomposition.
                LaunchedEffect(errorRefresh) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            is LoadState.Loading -> {
                // Syncing is turned on only before any list state exists. A refresh while a list
                // state is present leaves the flag as it is.
                if (uiState.value.mileageLogsListState == null) {
                    viewModel.setSyncing(true)
                }
            }

            is LoadState.NotLoading -> {
                viewModel.setSyncing(false)
            }
        }

        // Content shows in any of three cases: a first load with no items yet, any list state
        // other than Empty (null included), or an api call in progress. For example, zero items,
        // NotLoading, Empty and no api load give false.
        BaseApiScreen(
            showContent =
            pagingItems.itemCount == 0 && pagingItems.loadState.refresh is LoadState.Loading
                    || uiState.value.mileageLogsListState !is RalnoNiaListState.Empty
                    || uiState.value.apiState.isLoading,
            message = uiState.value.apiState.message,
            isSuccess = uiState.value.apiState.isSuccess,
            error = uiState.value.apiState.error,
            title = uiState.value.apiState.title,
            dialogIsShown = viewModel::dialogIsShown,
            onClearError = EmptyAction(),
            onAction = onAction,
            content = {
                MileageLogsScreenContent(
                    paddingValues = paddingValues,
                    pagingItems = pagingItems,
                    uiState = uiState,
                    viewModel = viewModel,
                    navController = navController,
                    onAction = onAction,
                    navigationHandler = navigationHandler
                )
            }
        )

        // The sheet is composed only while bottomSheet is non-null, and it disappears when that
        // field is cleared.
        uiState.value.bottomSheet?.let {
            MileageBottomSheet(
                viewModel = viewModel,
                effect = it,
                navController = navController,
                uiState = uiState.value,
                context = context,
                onAction = onAction
            )
        }
    }

}
