/*
 * Adapts a stored Function0 into another Function0 chosen by kind. Kind 0 returns the callback's
 * result cast to Unit. Any other kind calls the callback and returns Unit.INSTANCE, discarding the
 * callback's own return value.
 */
package app.customlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressThunk implements Function0 {
    public final int kind;
    public final Function0 callback;

    /**
     * Argument order is callback then kind, the reverse of ActionThunk's constructor.
     */
    public BackPressThunk(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // backPress thunk
                Function0 backPress = this.callback;
                Intrinsics.checkNotNullParameter(backPress, "$backPress");
                return (Unit) backPress.invoke();
            }
            default: {
                // onClick thunk
                Function0 onClick = this.callback;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
