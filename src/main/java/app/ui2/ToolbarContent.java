package app.ui2;

import u2.hh_2;

/**
 * Restart lambda that re-invokes Toolbar with the captured arguments.
 */
public final class ToolbarContent implements st.p_2 {
    public final String $title;
    public final u3.d_2 $icon;
    public final String $navContentDescription;
    public final st.a_2 $onNavClick;
    public final androidx.compose.ui.g_2 $modifier;
    public final hh_2 $colors;
    public final int $$changed;

    public ToolbarContent(String str, u3.d_2 icon, String str2, st.a_2 function0, androidx.compose.ui.g_2 modifier, hh_2 colors, int i) {
        this.$title = str;
        this.$icon = icon;
        this.$navContentDescription = str2;
        this.$onNavClick = function0;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Number) obj2).intValue();
        Toolbars.Toolbar(this.$title, this.$icon, this.$navContentDescription, this.$onNavClick, this.$modifier, this.$colors, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
