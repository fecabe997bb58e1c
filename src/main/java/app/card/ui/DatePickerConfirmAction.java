/*
 * Confirm handler for a date picker shared by the card valid-from and valid-to fields. A boolean
 * state says which picker is open: the handler stores the picked date in that field through the
 * view model and then closes that same picker. When a new from-date is later than the current
 * to-date, the to-date is moved to match so the range never ends before it starts.
 */
package app.card.ui;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatePickerConfirmAction implements Function0 {

    public final DatePickerState datePickerState;

    public final card.ui.state.IssueRequestVirtualCardViewModel viewModel;

    /**
     * Boolean flag; true means the from-date picker is open and takes precedence over the to-date
     * flag.
     */
    public final MutableState fromDate;

    public final State uiState;

    /**
     * Boolean flag for the to-date picker; it is only cleared when the from-date flag is false.
     */
    public final MutableState toDate;

    public DatePickerConfirmAction(DatePickerState datePickerState, card.ui.state.IssueRequestVirtualCardViewModel virtualCardViewModel, MutableState mutableState, State uiState, MutableState mutableState2) {
        this.datePickerState = datePickerState;
        this.viewModel = virtualCardViewModel;
        this.fromDate = mutableState;
        this.uiState = uiState;
        this.toDate = mutableState2;
    }

    @Override
    public final Object invoke() {
        DatePickerState state = this.datePickerState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$datePickerState");
        card.ui.state.IssueRequestVirtualCardViewModel virtualCardViewModel = this.viewModel;
        MutableState mutableState = this.fromDate;
        State state2 = this.uiState;
        MutableState mutableState2 = this.toDate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState2, "$toDate$delegate");
        // With no date selected, no update is sent, but the open picker is still closed below.
        Long fdateMillis = state.getSelectedDateMillis();
        if (fdateMillis != null) {
            long millis = fdateMillis.longValue();
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                // The from-date path formats through DateUtils with a year-month-day pattern.
                String dateString = mileage.tracking.DateUtils.formatDateWithPattern("yyyy-MM-dd", Long.valueOf(millis));
                virtualCardViewModel.handleEvent(new card.ui.state.IssueRequestVirtualCardAction.UpdateCardValidFromDate(dateString));
                String cardValidTo = ((card.ui.state.IssueRequestVirtualCardUiState) state2.getValue()).cardValidTo;
                // A null valid-to is parsed as an empty string. When the parse yields null, the
                // to-date is left untouched.
                Long parsedValidTo = mileage.tracking.DateUtils.parseDateToMillis(cardValidTo == null ? "" : cardValidTo);
                // For example, a pick of 5,000 ms against a valid-to of 4,000 ms also moves the
                // valid-to to the picked day. A pick equal to the valid-to leaves the valid-to
                // unchanged.
                if (parsedValidTo != null && millis > parsedValidTo.longValue()) {
                    virtualCardViewModel.handleEvent(new card.ui.state.IssueRequestVirtualCardAction.UpdateCardValidToDate(dateString));
                }
            } else {
                java.text.SimpleDateFormat toDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                // Material 3 date pickers report the selection at UTC midnight, so formatting in
                // UTC keeps the picked day whatever the device's time zone.
                toDateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                String dateString = toDateFormat.format(new java.util.Date(millis));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateString, "format(...)");
                virtualCardViewModel.handleEvent(new card.ui.state.IssueRequestVirtualCardAction.UpdateCardValidToDate(dateString));
            }
        }
        // This reads the from-date flag again rather than reusing the earlier value, and it closes
        // exactly one picker.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        } else {
            mutableState2.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
