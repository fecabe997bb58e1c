/*
 * Function2 that calls DividerKt.ThinDivider again with the captured modifier, elevation and
 * color. The stored changed mask gets bit 0 set and goes through updateChangedFlags. Only the
 * composer comes from the caller; its int is unboxed and ignored.
 */
package app.ui.components;

public final class SpacerBoxContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float elevation;
    public final long color;
    public final int changed;

    public SpacerBoxContent(androidx.compose.ui.Modifier modifier, float elevation, long color, int changed) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerParam = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Setting bit 0 means a stored 0 reaches ThinDivider as the converted value of 1.
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float elevationValue = this.elevation;
        long colorValue = this.color;
        DividerKt.ThinDivider(modifier, elevationValue, colorValue, composerParam, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
