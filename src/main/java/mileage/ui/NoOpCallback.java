package mileage.ui;

/**
 * Callback that does nothing and returns Unit.
 */
public final class NoOpCallback implements st.a_2 {
    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
