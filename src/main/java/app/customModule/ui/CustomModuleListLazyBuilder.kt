/*
 * Fills a LazyColumn for the paged custom-module list with one row per loaded item, then handles
 * the append load state. A loading append adds a progress item when online and shows a toast when
 * offline. An append error is toasted once for each distinct error object, which is tracked in
 * companion state.
 */
package app.customModule.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem
import app.common.ExpenseUtil
import app.listeners.ViewUtils
import customModule.CustomModule
import customModule.CustomModuleUiState

/**
 * Implements the LazyListScope receiver function type, so an instance can be passed directly as
 * LazyColumn content.
 */
class CustomModuleListLazyBuilder(
    private val items: LazyPagingItems<CustomModuleListItem>,
    private val actions: CustomModule,
    private val scope: MutableState<CustomModuleUiState>,
    private val combinedLoadStates: CombinedLoadStates,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(count = items.itemCount) { index ->
            CustomModuleItemsContent(items, actions, this@CustomModuleListLazyBuilder.scope).invoke(this, index, currentComposer, 0)
        }

        when (combinedLoadStates.append) {
            is LoadState.Loading -> {
                if (ExpenseUtil.isNetworkConnected(context)) {
                    scope.item { CustomModuleComposables.itemLambda.invoke(this, currentComposer, 0) }
                } else {
                    ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0)
                }
            }

            is LoadState.Error -> {
                val error = (combinedLoadStates.append as LoadState.Error).error
                // The comparison is by identity, so an error object is toasted once even though
                // this code runs again on recomposition; a new error instance toasts again, even
                // with the same message.
                if (error !== lastShownAppendError) {
                    lastShownAppendError = error
                    Toast.makeText(
                        context,
                        error.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            is LoadState.NotLoading -> {}
        }
    }

    companion object {
        /**
         * Lives in the companion object, so every builder instance shares it, and it survives a
         * builder being recreated.
         */
        private var lastShownAppendError: Throwable? = null
    }
}
