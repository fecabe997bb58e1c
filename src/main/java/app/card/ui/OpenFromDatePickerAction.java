package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that closes the picker state, if any, then sets the shared flag to true.
 */
public final class OpenFromDatePickerAction implements Function0 {
    public final g4.w3_2 picker;
    public final y2.l1_2 toDate;

    public OpenFromDatePickerAction(g4.w3_2 picker, y2.l1_2 toDate) {
        this.picker = picker;
        this.toDate = toDate;
    }

    @Override
    public final Object invoke() {
        y2.l1_2 toDate = this.toDate;
        g4.w3_2 state = this.picker;
        // A null picker is tolerated; the flag is still set.
        if (state != null) {
            state.c();
        }
        toDate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
