package app.composables;

/**
 * Restart lambda for ContentContainer that replays every captured argument, including the second
 * change mask.
 */
public final class SurfaceContent implements st.p_2 {
    public final androidx.compose.ui.g_2 modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final boolean enabled;
    public final boolean checked;
    public final st.a_2 onClick;
    public final st.q_2 content;
    public final int flags;
    public final int changed;

    public SurfaceContent(androidx.compose.ui.g_2 modifier, long containerColor, long contentColor, float elevation, boolean enabled,
            boolean checked, st.a_2 onClick, st.q_2 content, int flags, int changed) {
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
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        ((Integer) o1).getClass();
        st.q_2 content = this.content;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
        // Only the first flag mask gets bit 1 forced on; changed is passed as captured.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        st.a_2 onClick = this.onClick;
        int changed = this.changed;
        PlaceholderViews.ContentContainer(modifier, containerColor, contentColor, elevation, enabled, checked, onClick, content, composer, updatedFlags, changed);
        return kotlin.Unit.INSTANCE;
    }
}
