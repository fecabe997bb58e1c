/*
 * Draws the captured TimePickerState through ComposeValues.timePicker, with a body identical to
 * TroubleshootBodyContent, wherever a three-argument content lambda is expected.
 */
package app.mileage.ui;

import androidx.compose.material3.TimePickerState;

import app.compose.ComposerAliases;
import app.ui.components.ComposeValues;

public final class TroubleshootTopBarContent implements kotlin.jvm.functions.Function3 {
    public final TimePickerState troubleshootState;

    public TroubleshootTopBarContent(TimePickerState pickerState) {
        this.troubleshootState = pickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerAliases composer = new ComposerAliases((androidx.compose.runtime.Composer) obj2);
        // Only the composer and the flags are read; the first argument is unused.
        if ((((Number) obj3).intValue() & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            ComposeValues.timePicker(troubleshootState, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
