package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the matching screen with the same arguments when its scope is recomposed alone. */
public final class MatchExpenseScreenRestart implements Function2<Composer, Integer, Unit> {
    private final NavHostController navController;
    private final int dirty;

    public MatchExpenseScreenRestart(NavHostController navController, int dirty) {
        this.navController = navController;
        this.dirty = dirty;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MatchExpenseWithTransactionScreenKt.MatchExpenseScreen(navController, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
        return Unit.INSTANCE;
    }
}
