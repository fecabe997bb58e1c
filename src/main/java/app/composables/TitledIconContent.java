/*
 * Calls PlaceholderViews.ToggleSwitchSection again with the captured title resource, icon, label,
 * two modifiers, content lambda and flags for the given composer. No captured value is
 * null-checked before the call.
 */
package app.composables;

public final class TitledIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * titleRes is a boxed Integer, so it can hold null and is passed on unchanged.
     */
    public final Integer titleRes;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Modifier contentModifier;
    public final kotlin.jvm.functions.Function3 content;
    public final int flags;

    public TitledIconContent(Integer titleRes, androidx.compose.ui.graphics.vector.ImageVector icon, String label, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier contentModifier, kotlin.jvm.functions.Function3 content, int flags) {
        this.titleRes = titleRes;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The stored flags get bit 1 set before updateChangedFlags. The incoming int is only cast,
        // so a null or non-Integer argument throws before ToggleSwitchSection runs.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        androidx.compose.ui.Modifier contentModifier = this.contentModifier;
        kotlin.jvm.functions.Function3 content = this.content;
        PlaceholderViews.ToggleSwitchSection(titleRes, icon, label, modifier, contentModifier, content, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
