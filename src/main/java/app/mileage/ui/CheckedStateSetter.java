/*
 * No-argument function that writes a fixed boolean into a Compose MutableState each time it is
 * invoked and returns Unit.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CheckedStateSetter implements Function0 {
    public final MutableState state;
    public final boolean checked;

    public CheckedStateSetter(MutableState state, boolean checked) {
        this.state = state;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        Intrinsics.checkNotNullParameter(state, "$mCheckedState");
        // The value is fixed at construction, so every call writes the same boolean. Writing the
        // state makes composables that read it recompose.
        state.setValue(this.checked);
        return Unit.INSTANCE;
    }
}
