/*
 * Each call builds a MileageCardContent lambda over the shared UI state and passes it, together
 * with the sheet state, to rd_2.b.
 */
package mileage.ui;

import u2.gd_2;
import u2.rd_2;
import u2.sd_2;

public final class MileageCardSwipeContent implements st.q_2 {

    public final sd_2 sheetState;

    public final y2.l1_2 uiStateHolder;

    public MileageCardSwipeContent(sd_2 sheetState, y2.l1_2 mutableState) {
        this.sheetState = sheetState;
        this.uiStateHolder = mutableState;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        gd_2 it = (gd_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Mask 81 keeps bits 0, 4 and 6, so the bits for it are not consulted: flags 16 can skip,
        // while 17 cannot.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.runtime.internal.ComposableLambda b = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 2130017121, true, new MileageCardContent(uiStateHolder));
            rd_2.b(sheetState, null, b, composer, 390);
        }
        return kotlin.Unit.INSTANCE;
    }
}
