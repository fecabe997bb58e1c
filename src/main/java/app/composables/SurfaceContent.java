/*
 * Calls PlaceholderViews.ContentContainer again with every captured argument: the modifier, two
 * colors, elevation, two booleans, click handler, content lambda and two flag ints. The incoming
 * int is cast to Integer and then ignored.
 */
package app.composables;

public final class SurfaceContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function3 content;
    public final int flags;
    public final int changed;

    public SurfaceContent(androidx.compose.ui.Modifier modifier, long containerColor, long contentColor, float elevation, boolean enabled,
            boolean checked, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function3 content, int flags, int changed) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        kotlin.jvm.functions.Function3 content = this.content;
        // content is the only captured value that is null-checked here. onClick and modifier are
        // passed on without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
        // Only the first flag int is rewritten: bit 1 is set and the result goes through
        // updateChangedFlags. changed is passed exactly as stored.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int changed = this.changed;
        PlaceholderViews.ContentContainer(modifier, containerColor, contentColor, elevation, enabled, checked, onClick, content, composer, updatedFlags, changed);
        return kotlin.Unit.INSTANCE;
    }
}
