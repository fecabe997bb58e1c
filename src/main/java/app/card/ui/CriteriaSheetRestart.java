package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the criteria sheet with the same arguments when its scope is recomposed alone. */
public final class CriteriaSheetRestart implements Function2<Composer, Integer, Unit> {
    private final MatchExpenseViewModel viewModel;
    private final MatchExpenseUiState uiData;
    private final NavHostController navController;
    private final int dirty;

    public CriteriaSheetRestart(MatchExpenseViewModel viewModel, MatchExpenseUiState uiData, NavHostController navController, int dirty) {
        this.viewModel = viewModel;
        this.uiData = uiData;
        this.navController = navController;
        this.dirty = dirty;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MatchExpenseWithTransactionScreenKt.CriteriaSheet(viewModel, uiData, navController, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
        return Unit.INSTANCE;
    }
}
