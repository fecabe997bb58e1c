package app.ui.components;

/**
 * Runs the wrapped action and drops its result, so callers always get Unit.
 */
public final class ActionWrapper implements st.Function0 {
    public final st.Function0 action;

    public ActionWrapper(st.Function0 action) {
        this.action = action;
    }

    @Override // st.Function0
    public final Object invoke() {
        this.action.invoke();
        return dt.Unit.INSTANCE;
    }
}
