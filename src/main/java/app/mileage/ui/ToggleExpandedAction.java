/*
 * Parameterless callback over one captured Boolean MutableState: kind 0 sets it to true, and any
 * other kind inverts it.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleExpandedAction implements Function0 {
    public final int kind;
    public final MutableState flag;

    public ToggleExpandedAction(MutableState mutableState, int i) {
        this.kind = i;
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.flag, "$mCheckedState");
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(this.flag, "$expanded$delegate");
                MutableState mutableState = this.flag;
                // Reads and then writes, so true becomes false and false becomes true; the value
                // must be a non-null Boolean, or the cast or unboxing fails.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
