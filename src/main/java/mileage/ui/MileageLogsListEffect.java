/*
 * Bundles the values the ExcludeLogSnackbarEffect body is built from, namely the log, the paging
 * list, the view model, the snackbar host, the list state, the context and the isSnackbarShown
 * state, and on invoke hands a new instance of that body to CoroutineLauncher.launch with the
 * captured scope. invoke returns Unit right after the launch call.
 */
package mileage.ui;

import android.content.Context;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import androidx.compose.material3.SnackbarHostState;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the snackbar coroutine for the given mileage log.
 */
public final class MileageLogsListEffect implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope coroutineScope;
    public final RalnoNia ralnoNia;
    public final androidx.paging.compose.LazyPagingItems mileageLogs;
    public final RalnoNiaVM ralnoNiaVM;
    /**
     * Holds a SnackbarHostState, passed unchanged to ExcludeLogSnackbarEffect.
     */
    public final SnackbarHostState launcher;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Context context;
    /**
     * MutableState backing the isSnackbarShown flag, handed to the effect along with the other
     * values.
     */
    public final MutableState isSnackbarShown$delegate;

    public MileageLogsListEffect(CoroutineScope coroutineScope, RalnoNia ralnoNia, androidx.paging.compose.LazyPagingItems mileageLogs, RalnoNiaVM ralnoNiaVM, SnackbarHostState launcher, androidx.compose.foundation.lazy.LazyListState listState, Context context, MutableState isSnackbarShown$delegate) {
        this.coroutineScope = coroutineScope;
        this.ralnoNia = ralnoNia;
        this.mileageLogs = mileageLogs;
        this.ralnoNiaVM = ralnoNiaVM;
        this.launcher = launcher;
        this.listState = listState;
        this.context = context;
        this.isSnackbarShown$delegate = isSnackbarShown$delegate;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        RalnoNia ralnoNia = this.ralnoNia;
        androidx.paging.compose.LazyPagingItems mileageLogs = this.mileageLogs;
        // Only mileageLogs, listState and isSnackbarShown are null-checked; coroutineScope,
        // ralnoNia, ralnoNiaVM, the launcher and context go on without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        androidx.compose.foundation.lazy.LazyListState listState = this.listState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listState, "$listState");
        Context context = this.context;
        MutableState isSnackbarShown = this.isSnackbarShown$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isSnackbarShown, "$isSnackbarShown$delegate");
        // A new ExcludeLogSnackbarEffect is built on every invoke, with null as its last argument;
        // the two nulls and 3 are passed to launch as given.
        app.dispatch.CoroutineLauncher.launch(coroutineScope, null, null, new ExcludeLogSnackbarEffect(ralnoNia, mileageLogs, ralnoNiaVM, this.launcher, listState, context, isSnackbarShown, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
