package mileage.ui;

/**
 * Callback that does nothing.
 */
public final class EmptyAction implements st.a_2 {

    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
