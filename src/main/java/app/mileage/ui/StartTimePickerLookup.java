/*
 * Callback that sets the captured start-picker visibility state to true; target must be a
 * MutableState.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 opens the start picker.
 */
public final class StartTimePickerLookup implements Function0 {
    /**
     * Only kind 0 acts; any other kind returns Unit and leaves the state unchanged.
     */
    public final int kind;
    public final Object target;

    public StartTimePickerLookup(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MutableState) obj, "$showStartTimePicker");
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
