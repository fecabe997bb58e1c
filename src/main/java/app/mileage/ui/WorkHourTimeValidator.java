/*
 * Coroutine body started by the creation screen to check the work hours in the current ui state
 * and report the result to the view model. It acts only when both start and end time are
 * non-empty. With the greater warning it sends WorkTimeErrorUpdated when end is not after start.
 * With the between warning it sends it when the span is under two whole hours. Otherwise it sends
 * an empty string, which replaces any earlier message. It has no suspension point, so one call
 * runs the whole check and returns Unit.
 */
package app.mileage.ui;

import android.text.TextUtils;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.WorkHourViewModel;
import schedule.events.ScheduleEvent;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: WorkHourCreationScreen.kt */
@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.workhour.ui.screen.WorkHourCreationScreenKt$WorkHourCreation$3", f = "WorkHourCreationScreen.kt", l = {}, m = "invokeSuspend")
public final class WorkHourTimeValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkHourViewModel _viewModel;
    public final String _greaterWarning;
    public final String _betweenWarning;
    public final State _uiState;

    public WorkHourTimeValidator(WorkHourViewModel viewModel, String greaterWarning, String betweenWarning, State uiState, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments; the instance built during
        // composition carries a null continuation.
        super(2, continuation);
        this._viewModel = viewModel;
        this._greaterWarning = greaterWarning;
        this._betweenWarning = betweenWarning;
        this._uiState = uiState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each run works on a fresh copy made by create, so the instance held by the effect keeps
        // no per-run state.
        return ((WorkHourTimeValidator) create(coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        State uiState = this._uiState;
        // The copy takes the same view model, both warning texts and the same state object, so
        // every run reads live values.
        return new WorkHourTimeValidator(this._viewModel, this._greaterWarning, this._betweenWarning, uiState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        State uiState = this._uiState;
        WorkSchedules details = ((AddWorkHourUiState) uiState.getValue()).details;
        String checkedEndTime = null;
        // Details are read from the state again at every step, so each check uses the values
        // current when that line runs.
        if (!TextUtils.isEmpty(details != null ? details.getStartTime() : null)) {
            WorkSchedules endDetails = ((AddWorkHourUiState) uiState.getValue()).details;
            if (!TextUtils.isEmpty(endDetails != null ? endDetails.getEndTime() : null)) {
                WorkSchedules startSource = ((AddWorkHourUiState) uiState.getValue()).details;
                String startTime;
                if (startSource != null) {
                    startTime = startSource.getStartTime();
                } else {
                    startTime = null;
                }
                tt.l_2.d(startTime);
                WorkSchedules endSource = ((AddWorkHourUiState) uiState.getValue()).details;
                String endTime;
                if (endSource != null) {
                    endTime = endSource.getEndTime();
                } else {
                    endTime = null;
                }
                tt.l_2.d(endTime);
                int hoursBetween = WorkHourScreenKt.hoursBetween(startTime, endTime);
                WorkHourViewModel viewModel = this._viewModel;
                // hoursBetween returns -1 when end is not after start, which is reported as the
                // greater warning without the span check.
                if (hoursBetween == -1) {
                    viewModel.reduce(new ScheduleEvent.WorkTimeErrorUpdated(this._greaterWarning));
                } else {
                    WorkSchedules recheckStartSource = ((AddWorkHourUiState) uiState.getValue()).details;
                    String checkedStartTime;
                    if (recheckStartSource != null) {
                        checkedStartTime = recheckStartSource.getStartTime();
                    } else {
                        checkedStartTime = null;
                    }
                    tt.l_2.d(checkedStartTime);
                    WorkSchedules recheckEndSource = ((AddWorkHourUiState) uiState.getValue()).details;
                    if (recheckEndSource != null) {
                        checkedEndTime = recheckEndSource.getEndTime();
                    }
                    tt.l_2.d(checkedEndTime);
                    // Example: 09:00 to 10:30 gives 1 and the between warning, 09:00 to 11:00
                    // gives 2 and clears the error, and 18:00 to 09:00 already gave -1 above.
                    if (WorkHourScreenKt.hoursBetween(checkedStartTime, checkedEndTime) < 2) {
                        viewModel.reduce(new ScheduleEvent.WorkTimeErrorUpdated(this._betweenWarning));
                    } else {
                        viewModel.reduce(new ScheduleEvent.WorkTimeErrorUpdated(""));
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
