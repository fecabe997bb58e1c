/*
 * Holds the arguments of one ActionComposables.editButton call, including a color passed as a
 * long, and replays that call each time B runs.
 */
package app.ui.components;

public final class LabelledTextContent implements st.p_2 {
    public LabelledTextContent(int index, String label, boolean enabled, q3.q0_2 textStyle, long color,
            st.a_2 onClick, int changedBits, int changedBits2) {
        this.index = index;
        this.label = label;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.color = color;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        y2.j_2 composer = (y2.j_2) composerObj;
        st.a_2 onClick = this.onClick;
        // changedObj is not read. The first flag word is always changedBits with bit 1 set, run
        // through updateChangedFlags, and changedBits2 goes to editButton as is.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        long color = this.color;
        int changedBits2 = this.changedBits2;
        ActionComposables.editButton(index, label, enabled, textStyle, color, onClick, composer, updatedChanged,
                changedBits2);
        return dt.u_2.a;
    }

    /**
     * The field order matches the editButton argument order, with color sitting between textStyle
     * and onClick.
     */
    public final int index;
    public final String label;
    public final boolean enabled;
    public final q3.q0_2 textStyle;
    public final long color;
    public final st.a_2 onClick;
    public final int changedBits;
    public final int changedBits2;
}
