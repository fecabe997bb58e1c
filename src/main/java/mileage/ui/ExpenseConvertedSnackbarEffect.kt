/*
 * Finds the converted entry's position among the loaded paging items and raises the
 * expense_converted_snackbar through handleSnackbarEvent. Unlike the exclude variants, it passes
 * no list state and supplies a LaunchRalnoNiaIntent built from the launcher, converter, expense id
 * and entry, together with a ResultCallback over visibilityState.
 */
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
import mileage.callbacks.ResultCallback
import coupler.AppCoupler

suspend fun ExpenseConvertedSnackbarEffect(
    ralnoNia: RalnoNia,
    viewModel: RalnoNiaVM,
    snackbarHostState: SnackbarHostState,
    pagingItems: LazyPagingItems<RalnoNia>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    expenseConverter: AppCoupler,
    expenseId: String,
    visibilityState: MutableState<Boolean>
) {
    val logId = ralnoNia.ralnoNiaId
    // The index is -1 if the entry is not among the loaded items.
    val index = pagingItems.itemSnapshotList.items
        .indexOfFirst { item: RalnoNia -> item.ralnoNiaId == ralnoNia.ralnoNiaId }
    // Built before handleSnackbarEvent is called, capturing the launcher, converter and expense id
    // for that call to use.
    val launchIntent = LaunchRalnoNiaIntent(launcher, expenseConverter, expenseId, ralnoNia)
    handleSnackbarEvent(
        snackbarText = "expense_converted_snackbar",
        logId = logId,
        viewModel = viewModel,
        snackbarHostState = snackbarHostState,
        index = index,
        listState = null,
        context = context,
        launchIntent = launchIntent,
        callback = ResultCallback(visibilityState),
    )
}
