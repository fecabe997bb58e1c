package app.conversation;

public final class NullValueProvider implements st.a_2 {
    /**
     * Returns the shared dt.u_2.a instance on every call.
     */
    @Override
    public final Object a() {
        return dt.u_2.a;
    }
}
