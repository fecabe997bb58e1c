/*
 * Callback that changes the shared end-picker visibility state held in target, which must be a
 * MutableState of Boolean; the kind fixed at construction picks the direction.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 shows the end picker, kind 1 hides it.
 */
public final class EndTimePickerLookup implements Function0 {
    /**
     * Any kind other than 0 or 1 makes invoke return Unit without touching the state.
     */
    public final int kind;
    public final Object target;

    public EndTimePickerLookup(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MutableState) obj, "$showEndTimePicker");
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
