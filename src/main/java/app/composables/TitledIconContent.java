package app.composables;

/**
 * Restart lambda that recomposes the toggle switch section with the arguments it captured.
 */
public final class TitledIconContent implements st.p_2 {
    public final Integer titleRes;
    public final u3.d_2 icon;
    public final String label;
    public final androidx.compose.ui.g_2 modifier;
    public final androidx.compose.ui.g_2 contentModifier;
    public final st.q_2 content;
    public final int flags;

    public TitledIconContent(Integer titleRes, u3.d_2 icon, String label, androidx.compose.ui.g_2 modifier, androidx.compose.ui.g_2 contentModifier, st.q_2 content, int flags) {
        this.titleRes = titleRes;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        ((Integer) o1).getClass();
        // Bit 1 is forced on so the restart always recomposes instead of skipping.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        androidx.compose.ui.g_2 contentModifier = this.contentModifier;
        st.q_2 content = this.content;
        PlaceholderViews.ToggleSwitchSection(titleRes, icon, label, modifier, contentModifier, content, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
