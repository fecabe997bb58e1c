package app.card.ui;

/**
 * Callback that does nothing, for slots that require a lambda.
 */
public final class NoOpAction implements st.Function0 {
    @Override
    public final Object invoke() {
        return dt.Unit.INSTANCE;
    }
}
