/*
 * Restart lambda that re-runs MatchExpenseScreen with the captured NavController when its
 * recompose scope is invalidated.
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

public final class CardNavContent implements Function2 {
    public final NavController $navController;
    public final int $$changed;

    public CardNavContent(NavController navController, int changed) {
        this.$navController = navController;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NavController navController = this.$navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        // The mask passed on is the captured one with its lowest bit set, and the mask given to
        // invoke is ignored. A null controller fails the check above before this call.
        MatchExpenseWithTransactionScreenKt.MatchExpenseScreen(navController, composer, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
