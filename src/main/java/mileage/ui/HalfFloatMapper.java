/*
 * Maps each Float to half its value and holds no state.
 */
package mileage.ui;

import kotlin.jvm.functions.Function1;

/**
 * Halves the given float.
 */
public final class HalfFloatMapper implements Function1<Float, Float> {
    public HalfFloatMapper() {
    }

    /**
     * 10 becomes 5.
     */
    @Override
    public final Float invoke(Float offset) {
        // A null offset throws on unboxing.
        return offset * 0.5F;
    }
}
