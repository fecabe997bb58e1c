package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click action that closes the picker state, if any, then sets the flag held under the toDate name
 * to true.
 */
public final class OpenToDatePickerAction implements Function0 {
    public final g4.w3_2 picker;
    public final y2.l1_2 toDate;

    public OpenToDatePickerAction(g4.w3_2 picker, y2.l1_2 toDate) {
        this.picker = picker;
        this.toDate = toDate;
    }

    @Override
    public final Object invoke() {
        final y2.l1_2 mutableState = this.toDate;
        Intrinsics.checkNotNullParameter(mutableState, "$toDate$delegate");
        g4.w3_2 state = this.picker;
        if (state != null) {
            state.c();
        }
        // Runs even when the picker is null.
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
