package composables;

import y2.m3_2;

public final class ConstantTrueSupplier implements st.Function0 {
    // 0 yields Unit; any other value yields a new state holding false.
    public final int kind;

    public ConstantTrueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return dt.Unit.INSTANCE;
            default:
                return fw.a_2.q(Boolean.FALSE, m3_2.a);
        }
    }
}
