/*
 * Chooses the swipe action button for one mileage entry by its status. An excluded entry gets an
 * unexclude button backed by a RefreshMileageLogsAction that receives the scope, list, snackbar
 * host and checked state. An unexpensed entry gets a create-expense button bound to the convert
 * launcher. Every other status, including null, gets a view-expense button bound to the view
 * launcher. Each branch wraps its button in its own replaceable group.
 */
package mileage.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.ui.components.ActionComposables;
import coupler.AppCoupler;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeActionsContent implements Function2 {

    /**
     * The entry's status picks the button, and the entry is also passed to each action.
     */
    public final RalnoNia ralnoNia;

    /**
     * Used only by the unexclude branch.
     */
    public final CoroutineScope scope;

    /**
     * Visibility state passed to the action in every branch.
     */
    public final MutableState<Boolean> visibleState;

    public final androidx.paging.compose.LazyPagingItems<RalnoNia> pagingItems;

    public final RalnoNiaVM viewModel;

    public final SnackbarHostState sheetState;

    public final androidx.compose.foundation.lazy.LazyListState lazyListState;

    public final Context context;

    /**
     * Checked state, passed only to the unexclude action.
     */
    public final MutableState<Boolean> checkedState;

    /**
     * Passed to the create-expense and view-expense actions, but not to the unexclude one.
     */
    public final AppCoupler appCoupler;

    /**
     * Handed only to RecordExpenseAction; viewLauncher goes only to OpenExpenseAction.
     */
    public final ManagedActivityResultLauncher<Intent, ActivityResult> convertLauncher;

    public final ManagedActivityResultLauncher<Intent, ActivityResult> viewLauncher;

    public SwipeActionsContent(RalnoNia ralnoNia, CoroutineScope coroutineScope, MutableState mutableState, androidx.paging.compose.LazyPagingItems lazyPagingItems, RalnoNiaVM ralnoNiaVM, SnackbarHostState sheetState, androidx.compose.foundation.lazy.LazyListState lazyListState, Context context, MutableState mutableState2, AppCoupler appCoupler, ManagedActivityResultLauncher activityResultLauncher, ManagedActivityResultLauncher activityResultLauncher2) {
        this.ralnoNia = ralnoNia;
        this.scope = coroutineScope;
        this.visibleState = mutableState;
        this.pagingItems = lazyPagingItems;
        this.viewModel = ralnoNiaVM;
        this.sheetState = sheetState;
        this.lazyListState = lazyListState;
        this.context = context;
        this.checkedState = mutableState2;
        this.appCoupler = appCoupler;
        this.convertLauncher = activityResultLauncher;
        this.viewLauncher = activityResultLauncher2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bits 0, 1 and 3 must equal 2, with getSkipping() true, to skip; e.g. flags 2 can skip,
        // while flags 3 always rebuild the button.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RalnoNia ralnoNia = this.ralnoNia;
            String status = ralnoNia.getStatus();
            // Status checks are exact string comparisons. areEqual accepts a null status, which
            // falls through to the view-expense branch.
            if (kotlin.jvm.internal.Intrinsics.areEqual(status, "excluded")) {
                // Each branch uses a distinct group key, so when the status changes between
                // compositions the group is replaced rather than the old button's slots being
                // reused.
                composer.startReplaceableGroup(890785500);
                String lableName = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_unexclude, composer, 0);
                int next = R.drawable.mt_swipe_thick_unexclude;
                ActionComposables.editButton(next, lableName, true, null, 0L, new RefreshMileageLogsAction(this.scope, this.visibleState, ralnoNia, this.pagingItems, this.viewModel, this.sheetState, this.lazyListState, this.context, this.checkedState), composer, 3456, 16);
                composer.endReplaceableGroup();
            } else {
                // Only "unexpensed" leads to create-expense. Any other non-excluded status,
                // including an unknown value, shows view-expense.
                boolean isUnexpensed = kotlin.jvm.internal.Intrinsics.areEqual(status, "unexpensed");
                MutableState<Boolean> mutableState = this.visibleState;
                AppCoupler value = this.appCoupler;
                if (isUnexpensed) {
                    composer.startReplaceableGroup(892842009);
                    String f2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_create_expense, composer, 0);
                    ManagedActivityResultLauncher<Intent, ActivityResult> convertLauncher = this.convertLauncher;
                    // RecordExpenseAction receives the convert launcher, coupler, entry and
                    // visibility state.
                    ActionComposables.editButton(R.drawable.mt_swipe_thick_convert_to_expense, f2, true, null, 0L, new RecordExpenseAction(convertLauncher, value, ralnoNia, mutableState), composer, 3456, 16);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(894417832);
                    String f2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_view_expense, composer, 0);
                    int next2 = R.drawable.mt_swipe_thick_view_expense;
                    ManagedActivityResultLauncher<Intent, ActivityResult> viewLauncher = this.viewLauncher;
                    // OpenExpenseAction gets the same inputs, except that it uses the view
                    // launcher.
                    ActionComposables.editButton(next2, f2, true, null, 0L, new OpenExpenseAction(viewLauncher, value, ralnoNia, mutableState), composer, 3456, 16);
                    composer.endReplaceableGroup();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
