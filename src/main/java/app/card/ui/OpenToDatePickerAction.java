/*
 * Hides the soft keyboard when a controller is present, then sets the held Boolean state to true.
 * The state is null-checked first, so a null one throws before the keyboard is touched.
 */
package app.card.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OpenToDatePickerAction implements Function0 {
    public final SoftwareKeyboardController picker;
    public final MutableState toDate;

    public OpenToDatePickerAction(SoftwareKeyboardController picker, MutableState toDate) {
        this.picker = picker;
        this.toDate = toDate;
    }

    @Override
    public final Object invoke() {
        final MutableState mutableState = this.toDate;
        Intrinsics.checkNotNullParameter(mutableState, "$toDate$delegate");
        SoftwareKeyboardController state = this.picker;
        if (state != null) {
            state.hide();
        }
        // The flag is set only after the keyboard call, so hiding comes first.
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
