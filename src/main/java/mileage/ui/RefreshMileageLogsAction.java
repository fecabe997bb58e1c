/*
 * A no-argument callback that starts a refresh of the mileage log list. It first sets the shared
 * loading flag to true and then launches RefreshMileageLogsCoroutine in the captured coroutine
 * scope with the log, paged items, view model, snackbar state, list state, context and
 * snackbar-shown flag. The call returns as soon as the coroutine is launched, so all later work
 * and any change to the flags happen inside that coroutine.
 */
package mileage.ui;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import kotlin.Unit;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

public final class RefreshMileageLogsAction implements Function0 {
    public final CoroutineScope coroutineScope;
    /**
     * Set to true here before the coroutine starts; this class never sets it back.
     */
    public final MutableState isLoading;
    /**
     * The selected log, forwarded to the coroutine without a null check.
     */
    public final RalnoNia ralnoNia;
    public final androidx.paging.compose.LazyPagingItems mileageLogs;
    public final RalnoNiaVM viewModel;
    public final SnackbarHostState snackbarState;
    public final LazyListState listState;
    public final Context context;
    /**
     * Snackbar-shown flag, passed on so the coroutine can read or change it.
     */
    public final MutableState isSnackbarShown;

    public RefreshMileageLogsAction(CoroutineScope coroutineScope, MutableState isLoading, RalnoNia ralnoNia, androidx.paging.compose.LazyPagingItems mileageLogs, RalnoNiaVM viewModel, SnackbarHostState snackbarState, LazyListState listState, Context context, MutableState isSnackbarShown) {
        this.coroutineScope = coroutineScope;
        this.isLoading = isLoading;
        this.ralnoNia = ralnoNia;
        this.mileageLogs = mileageLogs;
        this.viewModel = viewModel;
        this.snackbarState = snackbarState;
        this.listState = listState;
        this.context = context;
        this.isSnackbarShown = isSnackbarShown;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        MutableState isLoading = this.isLoading;
        RalnoNia selectedRalnoNia = this.ralnoNia;
        androidx.paging.compose.LazyPagingItems mileageLogs = this.mileageLogs;
        // Only the paged items, list state and snackbar flag are checked for null here; a null
        // value fails the click at once, before anything is launched.
        Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        RalnoNiaVM viewModel = this.viewModel;
        SnackbarHostState snackbarState = this.snackbarState;
        LazyListState listState = this.listState;
        Intrinsics.checkNotNullParameter(listState, "$listState");
        Context context = this.context;
        MutableState isSnackbarShown = this.isSnackbarShown;
        Intrinsics.checkNotNullParameter(isSnackbarShown, "$isSnackbarShown$delegate");
        // The loading flag is raised synchronously, before the launch, so the UI can show loading
        // even if the coroutine has not started yet.
        isLoading.setValue(Boolean.TRUE);
        // The coroutine is given a null continuation; the two nulls and the value 3 go to the
        // launcher unchanged.
        CoroutineLauncher.launch(coroutineScope, null, null, new RefreshMileageLogsCoroutine(selectedRalnoNia, mileageLogs, viewModel, snackbarState, listState, context, isSnackbarShown, null), 3);
        return Unit.INSTANCE;
    }
}
