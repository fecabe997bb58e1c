package mileage.ui;

import android.content.Context;

import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import u2.sd_2;

/**
 * Click handler for the exclude swipe action.
 */
public final class SnackbarLaunchAction implements kotlin.jvm.functions.Function0 {
    public final iu.c_2 scope;
    public final y2.l1_2 swipeActionTaken;
    public final RalnoNia ralnoNia;
    public final androidx.paging.compose.d_2 mileageLogs;
    public final RalnoNiaVM ralnoNiaVm;
    public final sd_2 sheetState;
    public final i2.f0_2 listState;
    public final Context context;
    public final y2.l1_2 isSnackbarShown;

    public SnackbarLaunchAction(iu.c_2 coroutineScope, y2.l1_2 swipeActionTaken, RalnoNia ralnoNia, androidx.paging.compose.d_2 mileageLogs, RalnoNiaVM ralnoNiaVM, sd_2 sheetState, i2.f0_2 listState, Context context, y2.l1_2 isSnackbarShown) {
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
        iu.c_2 scope = this.scope;
        y2.l1_2 swipeActionTaken = this.swipeActionTaken;
        RalnoNia ralnoNia = this.ralnoNia;
        androidx.paging.compose.d_2 mileageLogs = this.mileageLogs;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        RalnoNiaVM ralnoNiaVm = this.ralnoNiaVm;
        i2.f0_2 listState = this.listState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listState, "$listState");
        Context context = this.context;
        y2.l1_2 isSnackbarShown = this.isSnackbarShown;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isSnackbarShown, "$isSnackbarShown$delegate");
        // Marked before launching so the UI knows a swipe action is in progress while the exclude
        // coroutine runs.
        swipeActionTaken.setValue(Boolean.TRUE);
        // The exclude work runs in the given scope, so it stops if that scope is cancelled.
        du.e_2.d(scope, null, null, new ExcludeLogCoroutine(ralnoNia, mileageLogs, ralnoNiaVm, sheetState, listState, context, isSnackbarShown, null), 3);

        return kotlin.Unit.INSTANCE;
    }
}
