/*
 * Content builder for the work hours LazyColumn. Given the LazyListScope, it adds one item whose
 * composable body is a WorkScheduleItemContent2. That body is built from the start and end picker
 * flags, a third boolean state, the view model, both TimePickerStates and the focus manager. It
 * follows the same pattern as LazyColumnBuilder, but wraps the content with
 * composableLambdaInstance.
 */
package app.mileage.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mileage.viewmodel.WorkHourViewModel;

import androidx.compose.material3.TimePickerState;

public final class WorkHoursLazyListBuilder implements Function1 {
    public final MutableState<Boolean> showStartTimePicker;
    public final MutableState<Boolean> showEndTimePicker;
    public final FocusManager focusManager;
    public final TimePickerState startTimePickerState;
    public final TimePickerState endTimePickerState;
    public final MutableState<Boolean> mutableState;
    public final WorkHourViewModel viewModel;

    /**
     * Parameter order differs from the fields: the third MutableState is stored as mutableState,
     * the first TimePickerState as startTimePickerState, and the last argument as
     * endTimePickerState.
     */
    public WorkHoursLazyListBuilder(MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, WorkHourViewModel workHourViewModel, TimePickerState timePickerState, FocusManager focusManager, TimePickerState timePickerState2) {
        this.showStartTimePicker = mutableState;
        this.showEndTimePicker = mutableState2;
        this.mutableState = mutableState3;
        this.viewModel = workHourViewModel;
        this.startTimePickerState = timePickerState;
        this.focusManager = focusManager;
        this.endTimePickerState = timePickerState2;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(this.showStartTimePicker, "$showStartTimePicker");
        Intrinsics.checkNotNullParameter(this.showEndTimePicker, "$showEndTimePicker");
        Intrinsics.checkNotNullParameter(this.startTimePickerState, "$startTimePickerState");
        Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
        Intrinsics.checkNotNullParameter(this.endTimePickerState, "$endTimePickerState");
        // mutableState and viewModel are not null-checked, so only the other five captured values
        // and the scope must be non-null here.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        WorkScheduleItemContent2 workScheduleItemContent2 = new WorkScheduleItemContent2(this.showStartTimePicker, this.showEndTimePicker, this.mutableState, this.viewModel, this.startTimePickerState, this.focusManager, this.endTimePickerState);
        // The result is cast to Function3 because LazyListScope.item takes its content as an
        // item-scope function that also receives the composer and changed flags; key and content
        // type are both null.
        lazyListScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1866151014, true, workScheduleItemContent2));
        return Unit.INSTANCE;
    }
}
