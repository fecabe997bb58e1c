/*
 * Holds eleven values and, when B is called, forwards ten of them unchanged to
 * SnackbarComponents.showSnackbar with the composer taken from p1. Only the change mask is
 * adjusted before forwarding.
 */
package app.ui.components;

import u2.hd_2;

public final class SwipeEditItemContent implements st.p_2 {
    public final androidx.compose.ui.g_2 $modifier;
    public final st.p_2 $startContent;
    public final st.p_2 $endContent;
    public final q3.b2_2 $shape;
    public final long $startColor;
    public final long $endColor;
    public final long $dividerColor;
    public final hd_2 $snackbarDuration;
    public final q3.q0_2 $textStyle;
    public final g3.a_2 $sheetContent;
    /**
     * Change mask captured by the caller, updated before each forward.
     */
    public final int $$changed;

    public SwipeEditItemContent(androidx.compose.ui.g_2 modifier, st.p_2 startContent, st.p_2 endContent, q3.b2_2 shape,
            long startColor, long endColor, long dividerColor, hd_2 snackbarDuration, q3.q0_2 textStyle,
            g3.a_2 sheetContent, int changed) {
        this.$modifier = modifier;
        this.$startContent = startContent;
        this.$endContent = endContent;
        this.$shape = shape;
        this.$startColor = startColor;
        this.$endColor = endColor;
        this.$dividerColor = dividerColor;
        this.$snackbarDuration = snackbarDuration;
        this.$textStyle = textStyle;
        this.$sheetContent = sheetContent;
        this.$$changed = changed;
    }

    @Override
    public final Object B(Object p1, Object p2) {
        y2.j_2 composer = (y2.j_2) p1;
        ((Integer) p2).getClass();
        hd_2 snackbarDuration = this.$snackbarDuration;
        // A null duration throws before showSnackbar is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snackbarDuration, "$snackbarDuration");
        g3.a_2 sheetContent = $sheetContent;
        // Setting bit 0 first means 6 becomes 7 while 7 stays 7, before updateChangedFlags adjusts
        // the result.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        long dividerColor = this.$dividerColor;
        q3.q0_2 textStyle = this.$textStyle;
        SnackbarComponents.showSnackbar($modifier, $startContent, $endContent, $shape, $startColor, $endColor,
                dividerColor, snackbarDuration, textStyle, sheetContent, composer, updatedChanged);
        return dt.u_2.a;
    }
}
