/*
 * Click action for excluding a mileage log. It marks that a swipe action was taken, then launches
 * ExcludeLogSnackbarEffect in the captured scope. The effect gets the log, paged list, view model,
 * snackbar host, list state, context and isSnackbarShown flag. The flag is updated on the calling
 * thread before the coroutine starts, and the rest of the work happens in the coroutine.
 */
package mileage.ui;

import android.content.Context;

import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class SnackbarLaunchAction implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    /**
     * Shared with the caller; it is set to true on every invoke and never reset here.
     */
    public final MutableState swipeActionTaken;
    public final RalnoNia ralnoNia;
    public final androidx.paging.compose.LazyPagingItems mileageLogs;
    public final RalnoNiaVM ralnoNiaVm;
    public final SnackbarHostState sheetState;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Context context;
    public final MutableState isSnackbarShown;

    public SnackbarLaunchAction(CoroutineScope coroutineScope, MutableState swipeActionTaken, RalnoNia ralnoNia, androidx.paging.compose.LazyPagingItems mileageLogs, RalnoNiaVM ralnoNiaVM, SnackbarHostState sheetState, androidx.compose.foundation.lazy.LazyListState listState, Context context, MutableState isSnackbarShown) {
        this.scope = coroutineScope;
        this.swipeActionTaken = swipeActionTaken;
        this.ralnoNia = ralnoNia;
        this.mileageLogs = mileageLogs;
        this.ralnoNiaVm = ralnoNiaVM;
        this.sheetState = sheetState;
        this.listState = listState;
        this.context = context;
        this.isSnackbarShown = isSnackbarShown;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        MutableState swipeActionTaken = this.swipeActionTaken;
        RalnoNia ralnoNia = this.ralnoNia;
        androidx.paging.compose.LazyPagingItems mileageLogs = this.mileageLogs;
        // mileageLogs, listState and isSnackbarShown are null-checked before swipeActionTaken
        // changes, so a null one leaves the flag untouched. The other captured values are passed
        // on unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        RalnoNiaVM ralnoNiaVm = this.ralnoNiaVm;
        androidx.compose.foundation.lazy.LazyListState listState = this.listState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listState, "$listState");
        Context context = this.context;
        MutableState isSnackbarShown = this.isSnackbarShown;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isSnackbarShown, "$isSnackbarShown$delegate");
        swipeActionTaken.setValue(Boolean.TRUE);
        // Each invoke launches a separate coroutine, so repeated clicks can start several effects
        // at once.
        app.dispatch.CoroutineLauncher.launch(scope, null, null, new ExcludeLogSnackbarEffect(ralnoNia, mileageLogs, ralnoNiaVm, sheetState, listState, context, isSnackbarShown, null), 3);

        return kotlin.Unit.INSTANCE;
    }
}
