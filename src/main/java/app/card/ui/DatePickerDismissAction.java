package app.card.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss handler: closes whichever picker is open, checking the from picker first, and keeps the
 * dates as they were.
 */
public final class DatePickerDismissAction implements Function0 {

    public final MutableState fromDate;

    public final MutableState toDate;

    public DatePickerDismissAction(MutableState mutableState, MutableState mutableState2) {
        this.fromDate = mutableState;
        this.toDate = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.fromDate;
        MutableState mutableState2 = this.toDate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState2, "$toDate$delegate");
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        } else {
            mutableState2.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
