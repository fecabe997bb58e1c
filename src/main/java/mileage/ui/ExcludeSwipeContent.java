/*
 * Composable slot for the exclude action shown when a mileage log is swiped. Unless the call can
 * be skipped, it reads the exclude label from resources, picks the exclude icon and passes both to
 * ActionComposables.deleteButton together with a SnackbarLaunchAction. The nine captured values go
 * unchanged to that action, which does the work on click. This class keeps no state beyond them.
 */
package mileage.ui;

import android.content.Context;

import app.ralnonia.RalnoNiaVM;
import app.ui.components.ActionComposables;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExcludeSwipeContent implements Function2 {
    public final CoroutineScope scope;
    public final MutableState<Boolean> swipeActionTaken;
    public final RalnoNia ralnoNia;
    public final androidx.paging.compose.LazyPagingItems<RalnoNia> mileageLogs;
    public final RalnoNiaVM ralnoNiaVm;
    /**
     * This holds a SnackbarHostState, not a sheet state, and it reaches the exclude action
     * unchanged.
     */
    public final SnackbarHostState sheetState;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Context context;
    public final MutableState<Boolean> isSnackbarShown;

    public ExcludeSwipeContent(CoroutineScope coroutineScope,
            MutableState swipeActionTaken,
            RalnoNia ralnoNia,
            androidx.paging.compose.LazyPagingItems mileageLogs,
            RalnoNiaVM ralnoNiaVm,
            SnackbarHostState sheetState,
            androidx.compose.foundation.lazy.LazyListState listState,
            Context context,
            MutableState isSnackbarShown) {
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
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // stringResource is read on each composition, so the label follows the current
            // configuration's language.
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.exclude_log, composer, 0);
            int icon = com.zoho.expense.R.drawable.mt_swipe_thick_exclude_expense;

            // A new action is built on every composition. The argument order must match
            // SnackbarLaunchAction's constructor, because several parameters share a type, such as
            // the two MutableState flags.
            Function0 excludeAction = new SnackbarLaunchAction(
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

            // The label and icon come only from this class, and the click behaviour comes only
            // from excludeAction.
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
