/*
 * Supplies a date picker dialog's body. It passes the held state, the SELECT_DATE_TITLE title and
 * colours built from the white colour resource to u2.o3_2.b.
 */
package app.card.ui;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerDialogContent implements Function3 {
    public final u2.x5 state;

    public DatePickerDialogContent(u2.x5 x5State) {
        this.state = x5State;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        h2.q_2 $this$DatePickerDialog = (h2.q_2) o;
        y2.j_2 $composer = (y2.j_2) o2;
        int $changed = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter($this$DatePickerDialog, "$this$DatePickerDialog");
        // When ($changed & 81) is 16 and $composer.r() is true, $composer.v() is called and
        // nothing is drawn.
        if (($changed & 81) == 16 && $composer.r()) {
            $composer.v();
        } else {
            g3.a_2 title = CardScreenComposables.SELECT_DATE_TITLE;
            u2.z2_2 datePickerDefaults = u2.z2_2.a;
            u2.y2_2 colors = u2.z2_2.b(k4.b_2.a(R.color.white, $composer), 0L, $composer, 33521663);
            // The same state object from the constructor is passed on every run, so the picked
            // date stays in the state the caller supplied.
            u2.o3_2.b(this.state, null, null, title, null, false, colors, $composer, 3072, 54);
        }
        return Unit.INSTANCE;
    }
}
