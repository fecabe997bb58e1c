package app.mileage.ui;

import u2.cg_2;
import u2.dh_2;

/**
 * Renders the picker from the shared state. It is kept separate so the top-bar slot gets its own
 * composable lambda.
 */
public final class TroubleshootTopBarContent implements st.q_2 {
    public final dh_2 troubleshootState;

    public TroubleshootTopBarContent(dh_2 pickerState) {
        this.troubleshootState = pickerState;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        y2.j_2 composer = (y2.j_2) obj2;
        // Skips only when mask 81 is 16 and the composer permits it.
        if ((((Number) obj3).intValue() & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            cg_2.g(troubleshootState, null, null, 0, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
