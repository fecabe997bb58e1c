/*
 * Reruns TileComponents.Tile with the modifier, enabled, checked, onClick, content and flags saved
 * when the call was first made, so the composer can restart that call on its own.
 */
package app.ui2;

public final class TileContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final boolean $checked;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function2 $content;
    public final int $$changed;

    public TileContent(androidx.compose.ui.Modifier modifier, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 function2, int i) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$checked = z2;
        this.$onClick = function0;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the saved flags, and updateChangedFlags adjusts them before Tile reads
        // them. The argument order must match Tile's parameters, because the flag slots are laid
        // out by position.
        TileComponents.Tile(this.$modifier, this.$enabled, this.$checked, this.$onClick, this.$content, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
