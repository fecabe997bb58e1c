/*
 * Renders a sheet button. B builds colors from u2.v0_2.c and gets a click handler that wraps the
 * stored gd_2 value, then passes both, with a ButtonLabel for $title, to u2.z0_2.b. The handler is
 * a TripCreationBinder(0, value) that the composer keeps between calls.
 */
package mileage.ui;

import u2.gd_2;

public final class SheetContent implements st.p_2 {
    public final gd_2 $onDismiss;
    public final String $title;

    public SheetContent(gd_2 $onDismiss, String $title) {
        this.$onDismiss = $onDismiss;
        this.$title = $title;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            h2.u1_2 contentPadding = u2.v0_2.a;
            u2.u0_2 colors = u2.v0_2.c(0L, q3.q0_2.e, composer, 13);
            // Remember the click handler, recreated only when the sheet state changes
            composer.e(239341332);
            gd_2 sheetState = this.$onDismiss;
            boolean changed = composer.I(sheetState);
            Object remembered = composer.f();
            // A new handler is built when composer.I(sheetState) is true, or when composer.f()
            // returns the y2.j_2.a_2.a marker, as on a first call. Otherwise the stored object is
            // reused, and composer.F() follows on both paths.
            if (changed || remembered == y2.j_2.a_2.a) {
                remembered = new TripCreationBinder(0, sheetState);
                composer.B(remembered);
            }
            st.a_2 onClick = (st.a_2) remembered;
            composer.F();
            u2.z0_2.b(onClick, null, false, null, colors, null, null, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 689612055, true, new ButtonLabel(this.$title)), composer,
                    805306368,
                    494);
        }
        return kotlin.Unit.INSTANCE;
    }
}
