/*
 * Reruns TopBarContentKt.TopAppBarWithNav with the title, icon, navigation content description,
 * click action, modifier and colors saved at capture time, so the composer can restart that call
 * by itself.
 */
package app.ui2;

import androidx.compose.material3.TopAppBarColors;

public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final String $navContentDescription;
    public final kotlin.jvm.functions.Function0 $onNavClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final TopAppBarColors $colors;
    /**
     * Holds the per-argument change bits from the original call, with one three-bit slot per
     * argument in parameter order.
     */
    public final int $$changed;

    public ToolbarContent(String str, androidx.compose.ui.graphics.vector.ImageVector icon, String str2, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, TopAppBarColors colors, int i) {
        this.$title = str;
        this.$icon = icon;
        this.$navContentDescription = str2;
        this.$onNavClick = function0;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set before updateChangedFlags adjusts the saved bits. The argument order must
        // stay aligned with TopAppBarWithNav's parameters, since each flag slot is tied to a
        // position.
        TopBarContentKt.TopAppBarWithNav(this.$title, this.$icon, this.$navContentDescription, this.$onNavClick, this.$modifier, this.$colors, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
