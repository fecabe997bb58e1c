package app.card.ui;

import mileage.ui.ClickActionHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the summary card with the same arguments when its scope is recomposed alone. */
public final class SummaryCardRestart implements Function2<Composer, Integer, Unit> {
    private final ClickActionHandler summaryClickHandler;
    private final MatchExpenseUiState uiData;
    private final MatchExpenseViewModel viewModel;
    private final int dirty;

    public SummaryCardRestart(ClickActionHandler summaryClickHandler, MatchExpenseUiState uiData, MatchExpenseViewModel viewModel, int dirty) {
        this.summaryClickHandler = summaryClickHandler;
        this.uiData = uiData;
        this.viewModel = viewModel;
        this.dirty = dirty;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MatchExpenseWithTransactionScreenKt.SummaryCard(summaryClickHandler, uiData, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
        return Unit.INSTANCE;
    }
}
