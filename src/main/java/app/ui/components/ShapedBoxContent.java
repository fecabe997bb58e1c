/*
 * Function2 that calls DividerKt.Divider again with the captured modifier, elevation and color,
 * passing maxLines unchanged as the last int. The stored changed mask gets bit 0 set and goes
 * through updateChangedFlags. The caller's int is only unboxed.
 */
package app.ui.components;

public final class ShapedBoxContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float elevation;
    public final long color;
    public final int changed;
    public final int maxLines;

    public ShapedBoxContent(androidx.compose.ui.Modifier modifier, float elevation, long color, int changed, int maxLines) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.color = color;
        this.changed = changed;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerParam = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // A stored changed of 0 reaches Divider as the converted value of 1.
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long colorValue = this.color;
        int maxLinesValue = this.maxLines;
        DividerKt.Divider(modifier, elevation, colorValue, composerParam, changed1, maxLinesValue);
        return kotlin.Unit.INSTANCE;
    }
}
