package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the transaction list with the same arguments when its scope is recomposed alone. */
public final class TransactionListRestart implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final MatchExpenseUiState uiData;
    private final MatchExpenseViewModel viewModel;

    public TransactionListRestart(int changed, MatchExpenseUiState uiData, MatchExpenseViewModel viewModel) {
        this.changed = changed;
        this.uiData = uiData;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MatchExpenseWithTransactionScreenKt.TransactionList(RecomposeScopeImplKt.updateChangedFlags(changed | 1), uiData, viewModel, composer);
        return Unit.INSTANCE;
    }
}
