/*
 * Shows one of four views for a paged custom-module list, chosen from the paging refresh state and
 * the item count: a progress spinner, an error view, an empty view, or the list itself. The class
 * is called as a composable. When there are items, it passes the items, actions, shared UI state
 * and current load states to CustomModuleListLazyBuilder, which builds the rows and the append
 * footer.
 */
package app.customModule.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem
import app.common.ExpenseUtil
import app.composables.PlaceholderViews
import app.status.StatusComposables
import androidx.compose.runtime.currentComposer
import customModule.CustomModule
import customModule.CustomModuleUiState
import customModule.CustomModuleViewModel

class CustomModuleListComposable(
    private val items: LazyPagingItems<CustomModuleListItem>,
    private val showLoading: Boolean,
    private val context: Context,
    private val errorHandler: CustomModuleViewModel,
    private val actions: CustomModule,
    private val parentScope: MutableState<CustomModuleUiState>
) {
    @Composable
    operator fun invoke() {
        val combinedLoadStates = items.loadState

        when {

            // The branches are checked from top to bottom, so their order matters. A loading
            // refresh shows the spinner only when showLoading is false. With showLoading true, a
            // loading refresh falls through, so an empty list during that load shows the empty
            // view.
            combinedLoadStates.refresh is LoadState.Loading && !showLoading ->
                StatusComposables.ProgressSpinner(0, 3, 0L, null, currentComposer)

            // A refresh error is checked before the empty case, so a failed first load shows its
            // message instead of an empty-list view; the view's action runs
            // ExpenseNavigationAction with the view model.
            combinedLoadStates.refresh is LoadState.Error ->
                PlaceholderViews.ErrorStateView(
                    null,
                    (combinedLoadStates.refresh as LoadState.Error).error.message,
                    true,
                    { ExpenseNavigationAction(0, errorHandler).invoke() },
                    currentComposer, 0
                )

            items.itemCount == 0 -> {
                // An empty list picks its view from connectivity at this moment: online shows the
                // empty-list image and message, offline shows the no-internet image and the
                // network error title.
                if (ExpenseUtil.isNetworkConnected(context)) PlaceholderViews.EmptyStateView(
                    R.drawable.ic_common_empty_list,
                    stringResource(R.string.ze_list_empty_message), 0L, null, null, currentComposer, 0, 28
                ) else PlaceholderViews.EmptyStateView(
                    R.drawable.ic_no_internet_empty_state,
                    stringResource(R.string.zohoinvoice_android_common_networkErrorTitle), 0L, null, null, currentComposer, 0, 28
                )
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface),
                    content = CustomModuleListLazyBuilder(items, actions,parentScope,combinedLoadStates,context)
                )
            }
        }
    }
}
