/*
 * Composes the start-time picker dialog for the work-hour screen. It supplies a cancel action
 * built once from showSheet, a confirm action that pushes the picked time into WorkHourViewModel,
 * and body content that renders the shared TimePickerState. The confirm action shares showSheet
 * and sets it to false.
 */
package app.mileage.ui;

import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import app.compose.ComposerAliases;
import mileage.viewmodel.WorkHourViewModel;

public final class ShowStartTimePickerContent implements kotlin.jvm.functions.Function2 {
    public final MutableState<Boolean> showSheet;
    public final TimePickerState startTimePickerState;
    public final WorkHourViewModel viewModel;
    public final FocusManager focusManager;

    public ShowStartTimePickerContent(WorkHourViewModel workHourViewModel, FocusManager focusManager, TimePickerState pickerState,
                                      MutableState mutableState) {
        this.showSheet = mutableState;
        this.startTimePickerState = pickerState;
        this.viewModel = workHourViewModel;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj, Object arg2) {
        ComposerAliases composer = new ComposerAliases((Composer) obj);
        int intValue = ((Number) arg2).intValue();
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            composer.e(-1650137403);
            // remembered cancel action, created once per composition
            Object rememberedValue = composer.f();
            Object empty = Composer.Companion.getEmpty();
            MutableState<Boolean> mutableState = this.showSheet;
            // A new HideTimePickerAction is built and passed to B only when the value from f
            // equals Composer's empty sentinel; otherwise the earlier instance is reused, which
            // keeps the cancel callback's identity stable.
            if (rememberedValue == empty) {
                rememberedValue = new HideTimePickerAction(mutableState, 1);
                composer.B(rememberedValue);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
            composer.F();
            WorkHourViewModel workHourViewModel = this.viewModel;
            TimePickerState pickerState = this.startTimePickerState;
            FocusManager focusManager = this.focusManager;
            // Unlike the cancel action, the confirm action and the body lambda are rebuilt on
            // every run; the title is passed as null.
            WorkHourScreenKt.TimePickerDialog((String) null, function0, new StartTimeConfirmAction(workHourViewModel, focusManager, pickerState, mutableState),
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 131739216, true, new TroubleshootBodyContent(pickerState)), composer, 3120);
        }
        return kotlin.Unit.INSTANCE;
    }
}
