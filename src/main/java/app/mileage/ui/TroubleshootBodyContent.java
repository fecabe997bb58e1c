package app.mileage.ui;

import u2.cg_2;
import u2.dh_2;

/**
 * Draws the picker body from the shared picker state, so the dialog content reflects the user's
 * current selection.
 */
public final class TroubleshootBodyContent implements st.q_2 {
    public final dh_2 troubleshootState;

    public TroubleshootBodyContent(dh_2 pickerState) {
        this.troubleshootState = pickerState;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        y2.j_2 composer = (y2.j_2) obj2;
        // Mask 81 equal to 16 means nothing changed, and the whole body may be skipped.
        if ((((Number) obj3).intValue() & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            cg_2.g(troubleshootState, null, null, 0, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
