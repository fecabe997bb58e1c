/*
 * Restart block that calls RalnoNiaScreenKt3.SwipeTooltip with changedFlags ORed with 1, passed
 * through e_2.c. Its second argument is ignored.
 */
package mileage.ui;

public final class ScreenPreviewContent implements st.p_2 {
    public final int changedFlags;

    public ScreenPreviewContent(int i) {
        this.changedFlags = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        RalnoNiaScreenKt3.SwipeTooltip(com.google.android.material.internal.e_2.c(this.changedFlags | 1), composer);
        return kotlin.Unit.INSTANCE;
    }
}
