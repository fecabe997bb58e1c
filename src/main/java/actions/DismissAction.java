package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dismiss request that needs no work of its own (the callers' sheets close themselves); kind tells the call sites apart.
 */
public final class DismissAction implements Function0<Unit> {
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
