/*
 * Stores the arguments of one ContextMenuKt.ContextMenu call; B casts its first argument and
 * replays that call with them, returning dt.u_2.a.
 */
package app.ui.components;

public final class CardToggleContent implements st.p_2 {
    public CardToggleContent(boolean enabled, st.l_2 onToggle, androidx.compose.ui.g_2 modifier, int changedBits) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        y2.j_2 composer = (y2.j_2) composerObj;
        st.l_2 onToggle = this.onToggle;
        // changedObj is ignored: on every replay, the stored changedBits, with bit 1 forced on, go
        // through updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ContextMenuKt.ContextMenu(enabled, onToggle, modifier, composer, updatedChanged);
        return dt.u_2.a;
    }

    public final boolean enabled;
    public final st.l_2 onToggle;
    public final androidx.compose.ui.g_2 modifier;
    public final int changedBits;
}
