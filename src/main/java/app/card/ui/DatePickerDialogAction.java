/*
 * Bundles three actions chosen by kind, with two untyped fields that each branch casts to its own
 * types. Kind 0 sets an expanded flag to false and applies the terminated status filter. Kind 1
 * clears either the from-date flag or the to-date flag. Any other kind sends the picked date to
 * CardEnrollmentViewModel as OnDOBChanged.
 */
package app.card.ui;

import card.ui.state.CardViewModel;
import card.ui.state.CardEvent;
import card.CardEnrollmentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;

public final class DatePickerDialogAction implements Function0 {
    public final int $kind;
    public final Object $primary;
    public final Object $secondary;

    /**
     * This general constructor serves kinds 0 and 2. For kind 0, primary must be a CardViewModel
     * and secondary a MutableState; for kind 2, primary must be a DatePickerState and secondary a
     * CardEnrollmentViewModel.
     */
    public DatePickerDialogAction(int kind, Object primary, Object secondary) {
        this.$kind = kind;
        this.$primary = primary;
        this.$secondary = secondary;
    }

    /**
     * The kind 1 constructor stores its first argument in $secondary, where it is read as the from
     * flag, and its second in $primary, read as the to flag.
     */
    public DatePickerDialogAction(MutableState mutableState, MutableState mutableState2) {
        this.$kind = 1;
        this.$secondary = mutableState;
        this.$primary = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                CardViewModel cardViewModel = (CardViewModel) this.$primary;
                MutableState $expanded$delegate = (MutableState) this.$secondary;
                Intrinsics.checkNotNullParameter($expanded$delegate, "$expanded$delegate");
                // The expanded flag is set to false before the filter is applied.
                $expanded$delegate.setValue(Boolean.FALSE);
                cardViewModel.applyStatusFilter("terminated");
                return Unit.INSTANCE;
            case 1:
                MutableState $from$delegate = (MutableState) this.$secondary;
                MutableState $to$delegate = (MutableState) this.$primary;
                Intrinsics.checkNotNullParameter($to$delegate, "$toDate$delegate");
                // The from flag is checked first. If both flags are true, only the from flag is
                // cleared on this call, and a second call clears the to flag.
                if (((Boolean) $from$delegate.getValue()).booleanValue()) {
                    $from$delegate.setValue(false);
                } else {
                    $to$delegate.setValue(false);
                }
                return Unit.INSTANCE;
            default:
                DatePickerState $datePickerState = (DatePickerState) this.$primary;
                Intrinsics.checkNotNullParameter($datePickerState, "$datePickerState");
                CardEnrollmentViewModel $viewModel = (CardEnrollmentViewModel) this.$secondary;
                Long utcMillis = $datePickerState.getSelectedDateMillis();
                // When no date is selected, the selected millis are null and no event is sent.
                if (utcMillis != null) {
                    $viewModel.onEvent(new CardEvent.OnDOBChanged(utcMillis));
                }
                return Unit.INSTANCE;
        }
    }
}
