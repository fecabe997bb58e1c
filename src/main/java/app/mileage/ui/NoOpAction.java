package app.mileage.ui;

/**
 * Action that does nothing, for slots that need a callback with no effect.
 */
public final class NoOpAction implements st.a_2 {
    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
