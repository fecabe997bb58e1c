/*
 * Scaffold content for the work-schedule screen. Given the scaffold's inner padding, it wraps
 * everything in BaseApiScreen, which receives the loading, saved-or-deleted, error and toast
 * fields of the current UI state's apiState. BaseApiScreen also gets a RefreshAction built with
 * the view model and the name of its dialogIsShown method, a NoOpAction, and the coupler. The body
 * passed in is DeleteScheduleDialogContent, so the padding and the shared delete-dialog flag flow
 * down to the dialog and the schedule list.
 */
package app.mileage.ui;

import android.content.Context;

import app.datefilter.BasicApiScreenKt;

import kotlin.Unit;

import coupler.AppCoupler;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import mileage.viewmodel.AddWorkHourUiState;

import mileage.viewmodel.WorkHourViewModel;

public final class WorkScheduleScreenScaffold implements kotlin.jvm.functions.Function3 {
    public final mileage.viewmodel.WorkHourViewModel viewModel;
    public final coupler.AppCoupler appCoupler;
    public final MutableState uiState;
    public final MutableState<Boolean> showDeleteDialog;
    public final android.content.Context context;
    public final androidx.navigation.NavController navController;

    public WorkScheduleScreenScaffold(WorkHourViewModel workHourViewModel, AppCoupler appCoupler, MutableState mutableState, MutableState mutableState2, Context context, androidx.navigation.NavController navController) {
        this.viewModel = workHourViewModel;
        this.appCoupler = appCoupler;
        this.uiState = mutableState;
        this.showDeleteDialog = mutableState2;
        this.context = context;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.PaddingValues paddingValues = (androidx.compose.foundation.layout.PaddingValues) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // If the incoming flags do not yet say whether paddingValues changed, the composer is
        // asked. The body is skipped only when the combined flags show nothing changed and the
        // composer is skipping.
        if ((((iIntValue & 14) == 0 ? iIntValue | (composer.changed(paddingValues) ? 4 : 2) : iIntValue) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // uiState is read once, so every apiState field below comes from the same state
            // object.
            AddWorkHourUiState state = (AddWorkHourUiState) this.uiState.getValue();
            // The body is wrapped with composableLambda under a fixed key, so its identity stays
            // stable across recompositions, and a new DeleteScheduleDialogContent carries the
            // current padding each time.
            BasicApiScreenKt.BaseApiScreen(state.apiState.isLoading, null, state.apiState.isDetailsSavedOrDeleted, state.apiState.errorState2, state.apiState.toastMessage, new RefreshAction(0, this.viewModel, WorkHourViewModel.class, "dialogIsShown", "dialogIsShown$mileage_tracker_library_release()V", 0), new NoOpAction(), this.appCoupler, lambdas.ComposableLambdas.composableLambda(-1180578003, new DeleteScheduleDialogContent(this.showDeleteDialog, paddingValues, this.viewModel, this.uiState, this.appCoupler, this.context, this.navController), composer), composer, 102240256, 2);
        }
        return Unit.INSTANCE;
    }
}
