package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import card.ui.state.MatchExpenseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts a criteria chip with the same arguments when its scope is recomposed alone. */
public final class RetryButtonVersionRestart implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final MatchExpenseViewModel viewModel;
    private final int dirty;

    public RetryButtonVersionRestart(String text, MatchExpenseViewModel viewModel, int dirty) {
        this.text = text;
        this.viewModel = viewModel;
        this.dirty = dirty;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MatchExpenseWithTransactionScreenKt.RetryButtonVersion(text, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
        return Unit.INSTANCE;
    }
}
