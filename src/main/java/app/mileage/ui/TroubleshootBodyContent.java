/*
 * Renders the captured TimePickerState through ComposeValues.timePicker as dialog body content;
 * ShowStartTimePickerContent builds one for its start-time dialog.
 */
package app.mileage.ui;

import androidx.compose.material3.TimePickerState;

import app.compose.ComposerAliases;
import app.ui.components.ComposeValues;

public final class TroubleshootBodyContent implements kotlin.jvm.functions.Function3 {
    public final TimePickerState troubleshootState;

    public TroubleshootBodyContent(TimePickerState pickerState) {
        this.troubleshootState = pickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerAliases composer = new ComposerAliases((androidx.compose.runtime.Composer) obj2);
        // The first argument is ignored. Flags that mask with 81 to 16 take the v() branch when
        // r() also holds, instead of drawing.
        if ((((Number) obj3).intValue() & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            ComposeValues.timePicker(troubleshootState, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
