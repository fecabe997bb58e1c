/*
 * Composable content that receives the scaffold padding and wraps the schedule editor in
 * BaseApiScreen. On each run it reads the loading flag, the saved-or-deleted flag, the error state
 * and the toast message from the schedule state, so the wrapper shows the latest API state. It
 * also passes a dialog-shown callback bound to the view model and a back handler bound to the
 * navigation controller. The body is DeleteScheduleContent, wrapped as a composable lambda with a
 * fixed key and given the padding plus the captured states, pickers and focus manager.
 */
package app.mileage.ui;

import android.content.Context;

import app.datefilter.BasicApiScreenKt;

import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.WorkHourViewModel;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambdas;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.TimePickerState;

import app.error.ErrorState2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class WorkScheduleDialogContent2 implements Function3 {
    public final MutableState<Boolean> showDeleteDialog;
    public final MutableState<Boolean> canEdit;
    public final AppCoupler appCoupler;
    public final androidx.navigation.NavController navController;
    public final WorkHourViewModel viewModel;
    public final MutableState scheduleState;
    public final Context context;
    public final MutableState<Boolean> canDelete;
    public final TimePickerState onEdit;
    public final FocusManager onSave;
    public final TimePickerState onCancel;

    public WorkScheduleDialogContent2(WorkHourViewModel workHourViewModel, AppCoupler appCoupler, MutableState scheduleState, androidx.navigation.NavController navController, MutableState showDeleteDialog, MutableState canEdit, MutableState canDelete, TimePickerState onEdit, FocusManager onSave, TimePickerState onCancel, Context context) {
        this.viewModel = workHourViewModel;
        this.appCoupler = appCoupler;
        this.scheduleState = scheduleState;
        this.navController = navController;
        this.showDeleteDialog = showDeleteDialog;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When the padding's flag bits are unset, the composer is asked whether the padding
        // changed, adding 4 for changed or 2 for unchanged. Example: flags 16 with unchanged
        // padding give 18, and 18 & 91 is 18, so a skipping composer skips the body. With changed
        // padding the value is 20, and 20 & 91 is 16, so the body runs.
        if ((((iIntValue & 14) == 0 ? iIntValue | (composer.changed(paddingValues) ? 4 : 2) : iIntValue) & 91) != 18 || !composer.getSkipping()) {
            MutableState scheduleState = this.scheduleState;
            // Each getValue call registers this scope as a reader, so a new state value triggers a
            // recomposition that re-reads all four fields.
            boolean isSubmitDialogVisible = ((AddWorkHourUiState) scheduleState.getValue()).apiState.isLoading;
            boolean isSubmitSuccess = ((AddWorkHourUiState) scheduleState.getValue()).apiState.isDetailsSavedOrDeleted;
            ErrorState2 networkResult = ((AddWorkHourUiState) scheduleState.getValue()).apiState.errorState2;
            String message = ((AddWorkHourUiState) scheduleState.getValue()).apiState.toastMessage;
            WorkHourViewModel viewModel = this.viewModel;
            // This is a function reference to the view model's dialogIsShown, created fresh on
            // each run.
            RefreshAction onDialogShown = new RefreshAction(0, viewModel, WorkHourViewModel.class, "dialogIsShown", "dialogIsShown$mileage_tracker_library_release()V", 0);
            NavigationActionHandler onBack = new NavigationActionHandler(this.navController, 0);
            MutableState<Boolean> showDeleteDialog = this.showDeleteDialog;
            MutableState<Boolean> canEdit = this.canEdit;
            MutableState<Boolean> canDelete = this.canDelete;
            TimePickerState onEdit = this.onEdit;
            FocusManager onSave = this.onSave;
            TimePickerState onCancel = this.onCancel;
            Context context = this.context;
            AppCoupler appCoupler = this.appCoupler;
            // The focus manager captured as onSave fills the focus manager slot of
            // DeleteScheduleContent, and the padding received here becomes that body's content
            // padding.
            BasicApiScreenKt.BaseApiScreen(isSubmitDialogVisible, null, isSubmitSuccess, networkResult, message, onDialogShown, onBack, appCoupler, ComposableLambdas.composableLambda(-526033616, new DeleteScheduleContent(showDeleteDialog, paddingValues, viewModel, scheduleState, canEdit, canDelete, onEdit, onSave, onCancel, context, appCoupler), composer), composer, 100667392, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
