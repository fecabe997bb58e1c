package app.composables;

/**
 * Restart lambda for the mode toggle; it keeps the mode value captured at creation, not the latest
 * one.
 */
public final class DisplayModeContent implements st.p_2 {
    public final androidx.compose.ui.g_2 modifier;
    public final int displayMode;
    public final st.l_2 onDisplayModeChange;
    public final int flags;

    public DisplayModeContent(androidx.compose.ui.g_2 modifier, int displayMode, st.l_2 onDisplayModeChange, int flags) {
        this.modifier = modifier;
        this.displayMode = displayMode;
        this.onDisplayModeChange = onDisplayModeChange;
        this.flags = flags;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        ((Integer) o1).getClass();
        st.l_2 onDisplayModeChange = this.onDisplayModeChange;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDisplayModeChange, "$onDisplayModeChange");
        // Bit 1 is forced on so this recomposition is never skipped.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DateRangeFilterKt.ModeToggle(modifier, displayMode, onDisplayModeChange, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
