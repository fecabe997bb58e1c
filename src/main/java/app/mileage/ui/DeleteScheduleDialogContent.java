/*
 * Composable body of the work-schedule screen. It shows a delete-confirmation dialog while
 * showDeleteDialog is true, and always renders a pull-to-refresh container around the schedule
 * list. The same showDeleteDialog state goes to the dialog's confirm and dismiss actions and to
 * the list content, which links the list to the dialog. uiState supplies the refreshing flag and
 * is passed on to the delete action and the list. The refresh trigger is a ScheduleActionLambda
 * built with the view model and the coupler.
 */
package app.mileage.ui;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import colors.ColorResources;

import app.ui2.PullToRefreshComponentsKt;

import app.ui.components.ComposeValues;
import app.ui.components.DialogKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.coroutine.threading.ColorUtils;

import mileage.viewmodel.AddWorkHourUiState;

import mileage.viewmodel.WorkHourViewModel;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

public final class DeleteScheduleDialogContent implements kotlin.jvm.functions.Function2 {
    public final MutableState<Boolean> showDeleteDialog;
    public final androidx.compose.foundation.layout.PaddingValues paddingValues;
    public final mileage.viewmodel.WorkHourViewModel viewModel;
    public final MutableState uiState;
    public final coupler.AppCoupler appCoupler;
    public final android.content.Context context;
    public final androidx.navigation.NavController navController;

    public DeleteScheduleDialogContent(MutableState mutableState, androidx.compose.foundation.layout.PaddingValues paddingValues, mileage.viewmodel.WorkHourViewModel workViewModel, MutableState uiState, coupler.AppCoupler appCoupler, Context context, androidx.navigation.NavController navController) {
        this.showDeleteDialog = mutableState;
        this.paddingValues = paddingValues;
        this.viewModel = workViewModel;
        this.uiState = uiState;
        this.appCoupler = appCoupler;
        this.context = context;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The dialog sits in its own replaceable group, so showing or hiding it does not shift
            // the slots of the refresh container that follows. The group is closed after the if
            // block on both paths.
            composer.startReplaceableGroup(-1095224232);
            MutableState<Boolean> showDeleteDialog = this.showDeleteDialog;
            if (showDeleteDialog.getValue().booleanValue()) {
                String f = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_delete_schedule, composer, 0);
                String f2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_delete_schedule_desc, composer, 0);
                String f3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.delete, composer, 0);
                String f4 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_cancel, composer, 0);
                long confirmColor = ColorResources.colorResource(com.zoho.expense.R.color.red_label, composer);
                // The icon is tinted in the confirm colour (source-in blend).
                androidx.compose.ui.graphics.ColorFilter tintedColorFilter = ComposeValues.tint(confirmColor);
                // The confirm action receives the view model, the dialog flag and uiState. A new
                // instance is built on each recomposition.
                DeleteScheduleAction deleteScheduleAction = new DeleteScheduleAction(this.viewModel, showDeleteDialog, this.uiState);
                composer.startReplaceableGroup(-1095211405);
                // The dismiss action is remembered, so the same instance survives recompositions.
                // It is created only when the slot is still empty, which is the first composition
                // at this position.
                Object it = composer.rememberedValue();
                if (it == Composer.Companion.getEmpty()) {
                    it = new ScheduleMenuAction(0, showDeleteDialog);
                    composer.updateRememberedValue(it);
                }
                composer.endReplaceableGroup();
                DialogKt.showConfirmDialog(f, f2, f3, f4, deleteScheduleAction, (kotlin.jvm.functions.Function0) it, com.zoho.expense.R.drawable.mt_ic_delete_2, tintedColorFilter, true, composer, 100859904, 0);
            }
            composer.endReplaceableGroup();
            Modifier modifierE = PaddingKt.padding(Modifier.Companion, this.paddingValues);
            // The refreshing flag is read from the current UI state, so the indicator follows
            // isListRefreshing on every recomposition.
            boolean z = ((AddWorkHourUiState) this.uiState.getValue()).isListRefreshing;
            WorkHourViewModel workHourViewModel = this.viewModel;
            ScheduleActionLambda scheduleActionLambda = new ScheduleActionLambda(workHourViewModel, this.appCoupler, 0);
            // The list content gets the same showDeleteDialog state that controls the dialog
            // above.
            kotlin.jvm.functions.Function2 function2 = new WorkScheduleListContent2(this.uiState, this.context, this.navController, workHourViewModel, showDeleteDialog);
            // The scaffold's padding becomes the container's modifier. The list content is wrapped
            // with composableLambda under a fixed key so Compose keeps its identity across
            // recompositions.
            PullToRefreshComponentsKt.CustomPullToRefresh(modifierE, z, false, scheduleActionLambda, lambdas.ComposableLambdas.composableLambda(905978728, function2, composer), composer, 24576, 4);
        }
        return Unit.INSTANCE;
    }
}
