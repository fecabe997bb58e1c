/*
 * Wraps one of two actions as a Function0 so it can be remembered and passed on as a callback.
 * Kind 0 runs a stored Function0, and any other kind sets a stored MutableState to true.
 */
package app.customlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class ActionThunk implements Function0 {
    public final int kind;
    /**
     * The type of target must match kind; a mismatch fails with ClassCastException only when
     * invoke runs.
     */
    public final Object target;

    public ActionThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // navHandler thunk
                Function0 navHandler = (Function0) this.target;
                Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
                return (Unit) navHandler.invoke();
            }
            default: {
                // set showPlanDowngradedDialog = true
                MutableState saveState = (MutableState) this.target;
                Intrinsics.checkNotNullParameter(saveState, "$showPlanDowngradedDialog$delegate");
                saveState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
