/*
 * Adapts a Function0 so that invoking it runs the wrapped action, ignores its result and returns
 * Unit.INSTANCE.
 */
package app.ui.components;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionWrapper(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
