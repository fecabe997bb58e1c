/*
 * Stateless shared function that returns half of any Number as a Float, so 120 becomes 60.0f; it
 * serves as the swipe positional threshold.
 */
package app.mileage.ui;

import kotlin.jvm.functions.Function1;

public final class HalfFloatMapper implements Function1 {
    public static final HalfFloatMapper instance = new HalfFloatMapper();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Float.valueOf(((Number) obj).floatValue() * 0.5f);
    }
}
