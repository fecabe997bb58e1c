package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u2.hh_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

/**
 * App bar content for the transaction details screen, with the close button as its action.
 */
public final class ScaffoldContent implements Function2 {
    public final Brush $modifier;
    public final androidx.navigation.e_2 $navController;

    public ScaffoldContent(Brush modifier, androidx.navigation.e_2 navController) {
        this.$modifier = modifier;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        Composer $composer = (Composer) o;
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            hh_2 topAppBarState = bw.a_2.o(q3.q0_2.h, 0L, 0L, $composer, 30);
            // Applies the caller's modifier on top of the default one.
            Modifier defaultModifier = androidx.compose.foundation.c_2.a(Modifier.Companion, this.$modifier);
            u2.p0_2.a(TransactionDetailsComposables.titleComposable, defaultModifier, ComposableLambdaKt.composableLambda($composer, -1475531752, true, new CloseButtonContent(this.$navController)), null, null, topAppBarState, null, $composer, 390, 88);
        }
        return Unit.INSTANCE;
    }
}
