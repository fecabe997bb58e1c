/*
 * A function of a composer and an int that calls FieldComponents.borderedBox again with the
 * modifier, color, size and flag words it captured; the int passed in is only checked for null.
 */
package app.ui2;

public final class StatusMessageWrapper implements kotlin.jvm.functions.Function2 {
    public final int defaults;
    public final long color;
    public final int size;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public StatusMessageWrapper(androidx.compose.ui.Modifier modifier, long color, int size, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 before the flags are updated forces the repeated call to recompose instead
        // of skipping.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int size = this.size;
        int defaults = this.defaults;
        FieldComponents.borderedBox(this.modifier, this.color, size, composer, updatedChanged, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
