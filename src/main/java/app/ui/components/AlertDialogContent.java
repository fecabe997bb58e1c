package app.ui.components;

/**
 * Deferred call that re-invokes showConfirmDialog with all captured arguments.
 */
public final class AlertDialogContent implements st.p_2 {
    public AlertDialogContent(String title, String description, String primaryButton, String secondaryButton,
            st.a_2 onConfirm, st.a_2 onDismiss, Integer iconRes, q3.r0_2 textStyle, boolean dismissible,
            int changedBits, int changedBits2) {
        this.title = title;
        this.description = description;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.iconRes = iconRes;
        this.textStyle = textStyle;
        this.dismissible = dismissible;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        y2.j_2 composer = (y2.j_2) composerObj;
        // Bit 1 is added so the dialog re-applies its defaults on restart. The second mask
        // (changedBits2) is passed unchanged, since it covers the later parameters.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        DialogKt.showConfirmDialog(this.title, this.description, this.primaryButton, this.secondaryButton,
                this.onConfirm, this.onDismiss, this.iconRes, this.textStyle, this.dismissible, composer,
                updatedChanged, this.changedBits2);
        return dt.u_2.a;
    }

    public final String title;
    public final String description;
    public final String primaryButton;
    public final String secondaryButton;
    public final st.a_2 onConfirm;
    public final st.a_2 onDismiss;
    public final Integer iconRes;
    public final q3.r0_2 textStyle;
    public final boolean dismissible;
    public final int changedBits;
    public final int changedBits2;
}
