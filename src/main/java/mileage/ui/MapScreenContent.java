/*
 * Composable slot that, unless the change mask and r() allow skipping, calls rd_2.b. It passes the
 * stored sheetState, null and a composable lambda built from MileageCardSwipeContent over the same
 * sheetState and uiStateHolder.
 */
package mileage.ui;

import u2.rd_2;
import u2.sd_2;

public final class MapScreenContent implements st.p_2 {
    public final sd_2 sheetState;
    public final y2.l1_2 uiStateHolder;

    public MapScreenContent(sd_2 sheetState, y2.l1_2 mutableState) {
        this.sheetState = sheetState;
        this.uiStateHolder = mutableState;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            y2.l1_2 state = this.uiStateHolder;
            sd_2 sheetState = this.sheetState;
            rd_2.b(sheetState, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1856961516, true, new MileageCardSwipeContent(sheetState, state)),
                    composer, 390);
        }
        return kotlin.Unit.INSTANCE;
    }
}
