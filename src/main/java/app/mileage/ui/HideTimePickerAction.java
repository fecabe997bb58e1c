/*
 * Callback that sets one captured Boolean MutableState to false.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HideTimePickerAction implements Function0 {
    /**
     * Kind 0 null-checks the state first and every other kind sets it directly, so both kinds
     * leave the state false.
     */
    public final int kind;
    public final MutableState state;

    public HideTimePickerAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.state, "$showEndTimePicker");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
