package mileage.ui;

import android.content.Context;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import u2.sd_2;
import app.ralnonia.RalnoNiaVM;

/**
 * Launches the snackbar coroutine for the given mileage log.
 */
public final class MileageLogsListEffect implements kotlin.jvm.functions.Function0 {
    public final iu.c_2 coroutineScope;
    public final RalnoNia ralnoNia;
    public final androidx.paging.compose.d_2 mileageLogs;
    public final RalnoNiaVM ralnoNiaVM;
    public final sd_2 launcher;
    public final i2.f0_2 listState;
    public final Context context;
    public final y2.l1_2 isSnackbarShown$delegate;

    public MileageLogsListEffect(iu.c_2 coroutineScope, RalnoNia ralnoNia, androidx.paging.compose.d_2 mileageLogs, RalnoNiaVM ralnoNiaVM, sd_2 launcher, i2.f0_2 listState, Context context, y2.l1_2 isSnackbarShown$delegate) {
        this.coroutineScope = coroutineScope;
        this.ralnoNia = ralnoNia;
        this.mileageLogs = mileageLogs;
        this.ralnoNiaVM = ralnoNiaVM;
        this.launcher = launcher;
        this.listState = listState;
        this.context = context;
        this.isSnackbarShown$delegate = isSnackbarShown$delegate;
    }

    /**
     * Starts a coroutine in the captured scope and returns at once, so the snackbar work outlives
     * this click.
     */
    @Override
    public final Object invoke() {
        iu.c_2 coroutineScope = this.coroutineScope;
        RalnoNia ralnoNia = this.ralnoNia;
        androidx.paging.compose.d_2 mileageLogs = this.mileageLogs;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        i2.f0_2 listState = this.listState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listState, "$listState");
        Context context = this.context;
        y2.l1_2 isSnackbarShown = this.isSnackbarShown$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isSnackbarShown, "$isSnackbarShown$delegate");
        // The final 3 is the defaults mask, so the coroutine uses the default context and start
        // mode.
        du.e_2.d(coroutineScope, null, null, new ExcludeLogSnackbarEffect(ralnoNia, mileageLogs, ralnoNiaVM, this.launcher, listState, context, isSnackbarShown, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
