package mileage.ui;

/**
 * Converts the stored dimension with the captured density.
 */
public final class DpToPxConverter implements st.a_2 {
    public final z4.c_2 density;
    public final float dp;

    public DpToPxConverter(float dp, z4.c_2 density) {
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object a() {
        z4.c_2 density = this.density;
        tt.l_2.g(density, "$density");
        // Converts dp to pixels with the captured density; for example 4 dp at density 2 gives 8
        // px.
        return density.C0(this.dp);
    }
}
