/*
 * Hides the soft keyboard when a controller is present, then sets the held Boolean state to true.
 * The field is named toDate but holds whatever state the caller passed in.
 */
package app.card.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFromDatePickerAction implements Function0 {
    public final SoftwareKeyboardController picker;
    public final MutableState toDate;

    public OpenFromDatePickerAction(SoftwareKeyboardController picker, MutableState toDate) {
        this.picker = picker;
        this.toDate = toDate;
    }

    @Override
    public final Object invoke() {
        MutableState toDate = this.toDate;
        SoftwareKeyboardController state = this.picker;
        // A null controller only skips hiding; the flag is still set.
        if (state != null) {
            state.hide();
        }
        toDate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
