package app.mileage.ui;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import colors.ColorResources;

import app.ui.components.CustomPullToRefreshKt;

import app.ui.components.DialogKt;

import kotlin.Unit;

import graphics.ColorFilterFactory;

import graphics.PorterDuffModeFactory;

import graphics.TintedColorFilter;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.coroutine.threading.ColorUtils;

import mileage.viewmodel.AddWorkHourUiState;

import mileage.viewmodel.WorkHourViewModel;

/**
 * Screen body that shows the delete-confirmation dialog while showDeleteDialog is true. It then
 * wraps the schedule list in pull-to-refresh.
 */
public final class DeleteScheduleDialogContent implements functions.Function2 {
    public final runtime.MutableState<Boolean> showDeleteDialog;
    public final layout.PaddingValues paddingValues;
    public final mileage.viewmodel.WorkHourViewModel viewModel;
    public final runtime.MutableState uiState;
    public final coupler.AppCoupler appCoupler;
    public final android.content.Context context;
    public final androidx.navigation.e_2 navController;

    public DeleteScheduleDialogContent(runtime.MutableState mutableState, layout.PaddingValues paddingValues, mileage.viewmodel.WorkHourViewModel workViewModel, runtime.MutableState uiState, coupler.AppCoupler appCoupler, Context context, androidx.navigation.e_2 navController) {
        this.showDeleteDialog = mutableState;
        this.paddingValues = paddingValues;
        this.viewModel = workViewModel;
        this.uiState = uiState;
        this.appCoupler = appCoupler;
        this.context = context;
        this.navController = navController;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            // The group is always opened and closed, whether or not the dialog shows, which keeps
            // composition slot structure stable.
            composer.e(-1095224232);
            MutableState<Boolean> showDeleteDialog = this.showDeleteDialog;
            if (showDeleteDialog.getValue().booleanValue()) {
                String f = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_delete_schedule, composer, 0);
                String f2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_delete_schedule_desc, composer, 0);
                String f3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.delete, composer, 0);
                String f4 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_cancel, composer, 0);
                long confirmColor = ColorResources.colorResource(com.zoho.expense.R.color.red_label, composer);
                ColorFilter colorFilter;
                // API 29 and above build the blend-mode filter directly. Older versions fall back
                // to a PorterDuffColorFilter built from the ARGB colour. Mode 5 is used in both
                // paths and in the wrapper, so they must stay the same.
                if (Build.VERSION.SDK_INT >= 29) {
                    colorFilter = ColorFilterFactory.INSTANCE.create(confirmColor, 5);
                } else {
                    int iArgb = ColorUtils.toArgb(confirmColor);
                    PorterDuff.Mode modeB = PorterDuffModeFactory.toPorterDuffMode(5);
                    colorFilter = new PorterDuffColorFilter(iArgb, modeB);
                }
                TintedColorFilter tintedColorFilter = new TintedColorFilter(confirmColor, 5, colorFilter);
                DeleteScheduleAction deleteScheduleAction = new DeleteScheduleAction(this.viewModel, showDeleteDialog, this.uiState);
                composer.e(-1095211405);
                // The dismiss action is remembered once per composition slot. It is created only
                // when the slot is empty.
                Object it = composer.f();
                if (it == Composer.Companion.Empty) {
                    it = new ScheduleMenuAction(0, showDeleteDialog);
                    composer.B(it);
                }
                composer.F();
                DialogKt.showConfirmDialog(f, f2, f3, f4, deleteScheduleAction, (functions.Function0) it, com.zoho.expense.R.drawable.mt_ic_delete_2, tintedColorFilter, true, composer, 100859904, 0);
            }
            composer.F();
            androidx.compose.ui.g_2 modifierE = androidx.compose.foundation.layout.e_2.e(androidx.compose.ui.g_2.a_2.r, this.paddingValues);
            // The refresh indicator follows isRefreshing from the current UI state. Refresh is
            // handled by ScheduleActionLambda with id 0.
            boolean z = ((AddWorkHourUiState) this.uiState.getValue()).isRefreshing;
            WorkHourViewModel workHourViewModel = this.viewModel;
            ScheduleActionLambda scheduleActionLambda = new ScheduleActionLambda(workHourViewModel, this.appCoupler, 0);
            functions.Function2 function2 = new WorkScheduleListContent2(this.uiState, this.context, this.navController, workHourViewModel, showDeleteDialog);
            CustomPullToRefreshKt.CustomPullToRefresh(modifierE, z, false, scheduleActionLambda, lambdas.ComposableLambdas.composableLambda(905978728, function2, composer), composer, 24576, 4);
        }
        return Unit.INSTANCE;
    }
}
