package composables;

import y2.m3_2;

public final class NoOpBooleanSupplier implements st.Function0 {
    @Override
    public final Object invoke() {
        // Returns a fresh state holding false on every call.
        return fw.a_2.q(Boolean.FALSE, m3_2.a);
    }
}
