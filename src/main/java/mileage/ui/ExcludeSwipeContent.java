package mileage.ui;

import android.content.Context;

import app.ralnonia.RalnoNiaVM;
import app.ui.components.ActionComposables;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import u2.sd_2;

/**
 * Background of the exclude swipe: a labelled button that excludes the log.
 */
public final class ExcludeSwipeContent implements st.p_2 {
    public final iu.c_2 scope;
    public final y2.l1_2<Boolean> swipeActionTaken;
    public final RalnoNia ralnoNia;
    public final androidx.paging.compose.d_2<RalnoNia> mileageLogs;
    public final RalnoNiaVM ralnoNiaVm;
    public final sd_2 sheetState;
    public final i2.f0_2 listState;
    public final Context context;
    public final y2.l1_2<Boolean> isSnackbarShown;

    public ExcludeSwipeContent(iu.c_2 coroutineScope,
            y2.l1_2 swipeActionTaken,
            RalnoNia ralnoNia,
            androidx.paging.compose.d_2 mileageLogs,
            RalnoNiaVM ralnoNiaVm,
            sd_2 sheetState,
            i2.f0_2 listState,
            Context context,
            y2.l1_2 isSnackbarShown) {
        this.scope = coroutineScope;
        this.swipeActionTaken = swipeActionTaken;
        this.ralnoNia = ralnoNia;
        this.mileageLogs = mileageLogs;
        this.ralnoNiaVm = ralnoNiaVm;
        this.sheetState = sheetState;
        this.listState = listState;
        this.context = context;
        this.isSnackbarShown = isSnackbarShown;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;

        // Skipped when unchanged and skipping is allowed.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.exclude_log, composer, 0);
            int icon = com.zoho.expense.R.drawable.mt_swipe_thick_exclude_expense;

            st.a_2 excludeAction = new SnackbarLaunchAction(
                    this.scope,
                    this.swipeActionTaken,
                    this.ralnoNia,
                    this.mileageLogs,
                    this.ralnoNiaVm,
                    this.sheetState,
                    this.listState,
                    this.context,
                    this.isSnackbarShown
            );

            ActionComposables.deleteButton(
                    icon,
                    label,
                    true,
                    null,
                    excludeAction,
                    composer,
                    3456,
                    0
            );
        }

        return kotlin.Unit.INSTANCE;
    }
}
