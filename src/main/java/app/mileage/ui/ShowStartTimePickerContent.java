package app.mileage.ui;

import activities.MultiAction;
import mileage.viewmodel.WorkHourViewModel;
import u2.dh_2;

/**
 * Content of the start-time dialog. It wires a cancel action and a confirm action around the
 * picker body.
 */
public final class ShowStartTimePickerContent implements st.p_2 {
    public final y2.l1_2<Boolean> showSheet;
    public final dh_2 startTimePickerState;
    public final WorkHourViewModel viewModel;
    public final o3.i_2 focusManager;

    public ShowStartTimePickerContent(WorkHourViewModel workHourViewModel, o3.i_2 focusManager, dh_2 pickerState,
                                      y2.l1_2 mutableState) {
        this.showSheet = mutableState;
        this.startTimePickerState = pickerState;
        this.viewModel = workHourViewModel;
        this.focusManager = focusManager;
    }

    @Override
    public final Object B(Object obj, Object arg2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) arg2).intValue();
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            // The group key and the matching F() call bracket the remembered value. Both must stay
            // paired, or composition slots go out of step.
            composer.e(-1650137403);
            // remembered cancel action, created once per composition
            Object rememberedValue = composer.f();
            Object empty = y2.j_2.a_2.a;
            y2.l1_2<Boolean> mutableState = this.showSheet;
            // The cancel action is created only on first composition and then reused. Without
            // this, every recomposition would allocate a new one and defeat skipping.
            if (rememberedValue == empty) {
                rememberedValue = new MultiAction(1, mutableState);
                composer.B(rememberedValue);
            }
            st.a_2 function0 = (st.a_2) rememberedValue;
            composer.F();
            WorkHourViewModel workHourViewModel = this.viewModel;
            dh_2 pickerState = this.startTimePickerState;
            o3.i_2 focusManager = this.focusManager;
            // Confirm builds a fresh action each time. It captures the same picker state the body
            // displays, so the confirmed time matches what is shown.
            WorkHourScreenKt.TimePickerDialog((String) null, function0, new StartTimeConfirmAction(workHourViewModel, focusManager, pickerState, mutableState),
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 131739216, true, new TroubleshootBodyContent(pickerState)), composer, 3120);
        }
        return kotlin.Unit.INSTANCE;
    }
}
