package mileage.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.ralnonia.RalnoNiaVM
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import coupler.AppCoupler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the record-expense result launches (ExpenseActivityResultHandler): reports the
 * log's new expense in the snackbar, whose action opens that expense, and flips the shared flag
 * when it shows.
 */
class ExpenseRecordedSnackbar(
    private val ralnoNia: RalnoNia,
    private val viewModel: RalnoNiaVM,
    private val snackbarHostState: SnackbarHostState,
    private val pagingItems: LazyPagingItems<RalnoNia>,
    private val context: Context,
    private val viewExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val appCoupler: AppCoupler,
    private val expenseId: String,
    private val snackbarShown: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    /** As the Java handler builds it: with the (unused) completion of a coroutine lambda. */
    constructor(
        ralnoNia: RalnoNia,
        viewModel: RalnoNiaVM,
        snackbarHostState: SnackbarHostState,
        pagingItems: LazyPagingItems<RalnoNia>,
        context: Context,
        viewExpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        appCoupler: AppCoupler,
        expenseId: String,
        snackbarShown: MutableState<Boolean>,
        completion: Continuation<*>?
    ) : this(ralnoNia, viewModel, snackbarHostState, pagingItems, context, viewExpLauncher, appCoupler, expenseId, snackbarShown)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        handleSnackbarEvent(
            "expense_converted_snackbar",
            ralnoNia.ralnoNiaId,
            viewModel,
            snackbarHostState,
            pagingItems.itemSnapshotList.items.indexOfFirst { it.ralnoNiaId == ralnoNia.ralnoNiaId },
            null,
            context,
            { viewExpLauncher.launch(appCoupler.createExpenseDetailsIntent(expenseId, ralnoNia.ralnoNiaId)) }
        ) {
            snackbarShown.value = true
        }
    }
}
