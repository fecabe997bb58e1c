package app.ui2;

/**
 * Click callback that does nothing and returns Unit.
 */
public final class NoOpAction3 implements st.a_2 {
    @Override
    public final Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
