package mileage.ui;

/**
 * Halves the given float.
 */
public final class HalfFloatMapper implements st.l_2 {
    public HalfFloatMapper() {
    }

    /**
     * The input must be a Float; 10 becomes 5.
     */
    @Override
    public final Object q(Object offset) {
        return (Float) offset * 0.5F;
    }
}
