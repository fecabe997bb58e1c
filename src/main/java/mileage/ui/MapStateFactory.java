package mileage.ui;

/**
 * Supplies a fresh map camera state for a remembered value.
 */
public final class MapStateFactory extends tt.m_2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new di.b_2(0);
    }

    public MapStateFactory(int i) {
        super(i);
    }
}
