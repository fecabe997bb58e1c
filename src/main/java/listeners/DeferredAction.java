/*
 * Wraps a deferred call as a Kotlin Function0 whose target is cast according to kind only when it
 * is invoked.
 */
package listeners;


import app.binding.FormBinding;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import actions.ActionHandler;

import kotlin.jvm.functions.Function0;

/**
 * kind picks the action: 1 runs a nested function, anything else calls handle.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                Function0 handler = (Function0) target;
                Intrinsics.checkNotNullParameter(handler, "$navHandler");
                // The handler's result is cast to Unit, so a handler that returns anything else
                // throws ClassCastException. The default branch always returns Unit.INSTANCE.
                return (Unit) handler.invoke();
            default:
                ((ActionHandler) target).handle();
                return Unit.INSTANCE;
        }
    }
}
