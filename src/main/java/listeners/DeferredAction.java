package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.binding.FormBinding;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import actions.ActionHandler;

import kotlin.jvm.functions.Function0;

/**
 * kind picks the action: 0 reads the root frame, 1 runs a nested function, anything else calls
 * handle.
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
            case 0:
                BaseRecordExpenseBinding recordBinding = (BaseRecordExpenseBinding) target;
                Intrinsics.checkNotNullParameter(recordBinding, "this$0");
                FormBinding container = recordBinding.presenterState;
                // Null when no presenter state is bound yet.
                return container != null ? container.rootFrame : null;
            case 1:
                Function0 handler = (Function0) target;
                Intrinsics.checkNotNullParameter(handler, "$navHandler");
                // The nested function's result must be Unit or the cast fails.
                return (Unit) handler.invoke();
            default:
                ((ActionHandler) target).handle();
                return Unit.INSTANCE;
        }
    }
}
