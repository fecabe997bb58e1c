/*
 * For any kind, invoke casts the captured object to Function0, calls it, and returns Unit,
 * discarding the callback's own result.
 */
package listeners;


import app.binding.FormLayoutBinding2;
import app.binding.PaidThroughBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a captured callback.
 */
public final class LayoutTitleSupplier implements Function0 {
    /**
     * Ignored by invoke, whose switch has only a default branch.
     */
    public final int kind;
    public final Object captured;

    public LayoutTitleSupplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.captured;
        switch (kind) {
            default:
                Function0 function0 = (Function0) value;
                // There is no null check here, so a null capture throws NullPointerException on
                // this call.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
