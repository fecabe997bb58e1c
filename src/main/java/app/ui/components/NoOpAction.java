package app.ui.components;

/**
 * Callback that does nothing, for places that need a non-null action.
 */
public final class NoOpAction implements st.Function0 {
    @Override // st.Function0
    public final Object invoke() {
        return dt.Unit.INSTANCE;
    }
}
