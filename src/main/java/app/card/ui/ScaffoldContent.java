package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u2.hh_2;

/**
 * App bar content for the transaction details screen, with the close button as its action.
 */
public final class ScaffoldContent implements Function2 {
    public final q3.r1_2 $modifier;
    public final androidx.navigation.e_2 $navController;

    public ScaffoldContent(q3.r1_2 modifier, androidx.navigation.e_2 navController) {
        this.$modifier = modifier;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        y2.j_2 $composer = (y2.j_2) o;
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.r()) {
            $composer.v();
        } else {
            hh_2 topAppBarState = bw.a_2.o(q3.q0_2.h, 0L, 0L, $composer, 30);
            // Applies the caller's modifier on top of the default one.
            androidx.compose.ui.g_2 defaultModifier = androidx.compose.foundation.c_2.a(androidx.compose.ui.g_2.a_2.r, this.$modifier);
            u2.p0_2.a(TransactionDetailsComposables.titleComposable, defaultModifier, g3.d_2.c(-1475531752, new CloseButtonContent(this.$navController), $composer), null, null, topAppBarState, null, $composer, 390, 88);
        }
        return Unit.INSTANCE;
    }
}
