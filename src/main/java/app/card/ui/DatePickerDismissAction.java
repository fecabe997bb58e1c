/*
 * Dismiss handler for the from/to date pickers: it closes whichever picker is open without
 * changing any date.
 */
package app.card.ui;

public final class DatePickerDismissAction implements kotlin.jvm.functions.Function0 {

    public final androidx.compose.runtime.MutableState fromDate;

    public final androidx.compose.runtime.MutableState toDate;

    public DatePickerDismissAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.fromDate = mutableState;
        this.toDate = mutableState2;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.fromDate;
        androidx.compose.runtime.MutableState mutableState2 = this.toDate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState2, "$toDate$delegate");
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        } else {
            mutableState2.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
