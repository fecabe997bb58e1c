package mileage.ui;

/**
 * Supplies a fresh map camera state for a remembered value.
 */
public final class MapStateFactory extends tt.m_2 implements st.a_2 {
    @Override
    public final Object a() {
        return new di.b_2(0);
    }

    public MapStateFactory(int i) {
        super(i);
    }
}
