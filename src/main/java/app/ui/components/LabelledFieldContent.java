/*
 * Holds the arguments of one ActionComposables.deleteButton call and replays it whenever B runs,
 * returning dt.u_2.a.
 */
package app.ui.components;

public final class LabelledFieldContent implements st.p_2 {
    public LabelledFieldContent(int index, String label, boolean enabled, q3.q0_2 textStyle, st.a_2 onClick,
            int changedBits, int changedBits2) {
        this.index = index;
        this.label = label;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        y2.j_2 composer = (y2.j_2) composerObj;
        // Only changedBits gets bit 1 forced on and goes through updateChangedFlags. changedBits2
        // is handed to deleteButton untouched, and changedObj is never read.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        st.a_2 onClick = this.onClick;
        int changedBits2 = this.changedBits2;
        ActionComposables.deleteButton(index, label, enabled, textStyle, onClick, composer, updatedChanged, changedBits2);
        return dt.u_2.a;
    }

    /**
     * index, label, enabled, textStyle and onClick reach deleteButton in the same order in which
     * they are stored.
     */
    public final int index;
    public final String label;
    public final boolean enabled;
    public final q3.q0_2 textStyle;
    public final st.a_2 onClick;
    public final int changedBits;
    public final int changedBits2;
}
