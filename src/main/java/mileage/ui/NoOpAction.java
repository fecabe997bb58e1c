package mileage.ui;

/**
 * Action that does nothing and returns Unit.
 */
public final class NoOpAction implements st.a_2 {
    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
