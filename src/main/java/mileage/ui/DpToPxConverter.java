/*
 * Multiplies the stored dp value by the captured Density's factor, read afresh on each invoke
 * rather than once at construction.
 */
package mileage.ui;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts the stored dimension with the captured density.
 */
public final class DpToPxConverter implements Function0<Float> {
    public final Density density;
    public final float dp;

    public DpToPxConverter(float dp, Density density) {
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Float invoke() {
        Density density = this.density;
        Intrinsics.checkNotNullParameter(density, "$density");
        // For example dp 8 with density 2.5 gives 20.0.
        return this.dp * density.getDensity();
    }
}
