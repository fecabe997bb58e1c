package app.card.ui;

/**
 * Dismiss handler: closes whichever picker is open, checking the from picker first, and keeps the
 * dates as they were.
 */
public final class DatePickerDismissAction implements st.Function0 {

    public final y2.MutableState fromDate;

    public final y2.MutableState toDate;

    public DatePickerDismissAction(y2.MutableState mutableState, y2.MutableState mutableState2) {
        this.fromDate = mutableState;
        this.toDate = mutableState2;
    }

    @Override
    public final Object invoke() {
        y2.MutableState mutableState = this.fromDate;
        y2.MutableState mutableState2 = this.toDate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState2, "$toDate$delegate");
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        } else {
            mutableState2.setValue(Boolean.FALSE);
        }
        return dt.Unit.INSTANCE;
    }
}
