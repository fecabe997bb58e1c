package mileage.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.ui.components.ActionComposables;
import coupler.AppCoupler;
import app.ralnonia.RalnoNiaVM;
import u2.sd_2;

/**
 * Swipe actions for one log row. Which button appears depends on the status: "excluded" gives
 * unexclude, "unexpensed" gives create expense, and any other status gives view expense.
 */
public final class SwipeActionsContent implements st.p_2 {

    public final RalnoNia ralnoNia;

    public final iu.c_2 scope;

    public final y2.l1_2<Boolean> visibleState;

    public final androidx.paging.compose.d_2<RalnoNia> pagingItems;

    public final RalnoNiaVM viewModel;

    public final sd_2 sheetState;

    public final i2.f0_2 lazyListState;

    public final Context context;

    public final y2.l1_2<Boolean> checkedState;

    public final AppCoupler appCoupler;

    public final b0.k_2<Intent, ActivityResult> convertLauncher;

    public final b0.k_2<Intent, ActivityResult> viewLauncher;

    public SwipeActionsContent(RalnoNia ralnoNia, iu.c_2 coroutineScope, y2.l1_2 mutableState, androidx.paging.compose.d_2 lazyPagingItems, RalnoNiaVM ralnoNiaVM, sd_2 sheetState, i2.f0_2 lazyListState, Context context, y2.l1_2 mutableState2, AppCoupler appCoupler, b0.k_2 activityResultLauncher, b0.k_2 activityResultLauncher2) {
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
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            RalnoNia ralnoNia = this.ralnoNia;
            String status = ralnoNia.getStatus();
            if (kotlin.jvm.internal.Intrinsics.areEqual(status, "excluded")) {
                // Each branch opens its own group with a distinct key, so switching status swaps
                // the slot contents instead of reusing another branch's state.
                composer.e(890785500);
                String lableName = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_unexclude, composer, 0);
                int next = R.drawable.mt_swipe_thick_unexclude;
                ActionComposables.editButton(next, lableName, true, null, 0L, new RefreshMileageLogsAction(this.scope, this.visibleState, ralnoNia, this.pagingItems, this.viewModel, this.sheetState, this.lazyListState, this.context, this.checkedState), composer, 3456, 16);
                composer.F();
            } else {
                // A null status matches neither string and therefore falls through to the
                // view-expense button.
                boolean isUnexpensed = kotlin.jvm.internal.Intrinsics.areEqual(status, "unexpensed");
                y2.l1_2<Boolean> mutableState = this.visibleState;
                AppCoupler value = this.appCoupler;
                if (isUnexpensed) {
                    composer.e(892842009);
                    String f2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_create_expense, composer, 0);
                    b0.k_2<Intent, ActivityResult> convertLauncher = this.convertLauncher;
                    ActionComposables.editButton(R.drawable.mt_swipe_thick_convert_to_expense, f2, true, null, 0L, new RecordExpenseAction(convertLauncher, value, ralnoNia, mutableState), composer, 3456, 16);
                    composer.F();
                } else {
                    composer.e(894417832);
                    String f2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_view_expense, composer, 0);
                    int next2 = R.drawable.mt_swipe_thick_view_expense;
                    b0.k_2<Intent, ActivityResult> viewLauncher = this.viewLauncher;
                    ActionComposables.editButton(next2, f2, true, null, 0L, new OpenExpenseAction(viewLauncher, value, ralnoNia, mutableState), composer, 3456, 16);
                    composer.F();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
