/*
 * Builds the lazy list body for paged card transactions. It adds one row per paged index, drawn by
 * TransactionItems, and then at most one extra row chosen by the refresh load state. While a
 * refresh is loading, it adds an itemComposable() row when online or a toast-only row when
 * offline. A failed refresh adds a row that toasts the error message, and a finished refresh adds
 * nothing.
 */
package app.card.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.common.ExpenseUtil
import card.ui.state.CardViewModel
import com.zoho.expense.R

internal class TransactionListContent2(
    private val lazyPagingItems: LazyPagingItems<CardTransaction>,
    private val swipedTransactionId: MutableState<String?>,
    private val canSwipe: Boolean,
    private val cbks: CardViewModel,
    private val navController: NavController,
    private val activityLauncher: ActivityResultLauncher<Intent>,
    private val cardId: String,
    private val state: CombinedLoadStates,
    private val context: Context,
) : (LazyListScope) -> Unit {
    /**
     * All rows are added in order to the scope passed in by the lazy list, so the status row
     * always comes after the transactions.
     */
    override fun invoke(scope: LazyListScope) {
        with(lazyPagingItems) {
            // The count is itemCount when the list is built, so it includes indexes whose data has
            // not loaded yet.
            scope.items(count = itemCount) {
                // Reading by index tells paging which item was accessed, which can trigger further
                // loads. A null placeholder leaves that row empty.
                val item = lazyPagingItems[it]
                if (item != null) {
                    app.card.ui.TransactionItems(
                        item = item,
                        navController = navController,
                        activityLauncher = activityLauncher,
                        cardId = cardId,
                        canSwipe = canSwipe,
                        swipedTransactionId = swipedTransactionId,
                        cbks = cbks
                    )
                }
            }
            // A refresh still Loading or in Error shows its toast once per refresh state,
            // not again each time the list content is rebuilt.
            when (val refresh = state.refresh) {
                is LoadState.Loading -> {
                    if (ExpenseUtil.isNetworkConnected(context)) {
                        // The loading row is added after the loaded items, and only while
                        // connected; offline, an empty row only shows a toast.
                        scope.item {
                            itemComposable()
                        }
                    } else {
                        scope.item {
                            LaunchedEffect(refresh) {
                                Toast.makeText(context, context.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                is LoadState.Error -> {
                    // This cast matches the refresh value already narrowed by the when branch, so
                    // it cannot fail here.
                    val errorState = (state.refresh as LoadState.Error)
                    scope.item {
                        LaunchedEffect(refresh) {
                            Toast.makeText(context, errorState.error.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                is LoadState.NotLoading -> {

                }
            }
        }
    }
}
