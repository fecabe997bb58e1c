/*
 * Returns 10 converted through the captured Density's toPx, boxed as a Float;
 * WorkScheduleListContent passes it as the swipe velocity threshold.
 */
package app.mileage.ui;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class SpacingProvider implements Function0 {
    public final Density density;

    public SpacingProvider(Density density) {
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf(this.density.toPx(10));
    }
}
