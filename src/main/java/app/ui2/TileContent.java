package app.ui2;

/**
 * Restart lambda that re-invokes Tile with the captured arguments.
 */
public final class TileContent implements st.p_2 {
    public final androidx.compose.ui.g_2 $modifier;
    public final boolean $enabled;
    public final boolean $checked;
    public final st.a_2 $onClick;
    public final st.p_2 $content;
    public final int $$changed;

    public TileContent(androidx.compose.ui.g_2 modifier, boolean z, boolean z2, st.a_2 function0, st.p_2 function2, int i) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$checked = z2;
        this.$onClick = function0;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Number) obj2).intValue();
        TileComponents.Tile(this.$modifier, this.$enabled, this.$checked, this.$onClick, this.$content, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
