/*
 * Restart callback that re-renders the match-expense SummaryCard with the action handler, UI state
 * and view model captured when it was created. The Integer from Compose is read but not used. The
 * stored changed flags, with bit 0 set and passed through e_2.c, are sent instead.
 */
package app.card.ui;

import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class CardUiStateContent implements Function2<Composer, Integer, dt.Unit> {
    public final rp.j0_2 actionHandler;
    public final MatchExpenseUiState uiData;
    public final MatchExpenseViewModel callbacks;
    public final int changed;

    public CardUiStateContent(rp.j0_2 actionHandler, MatchExpenseUiState matchExpenseUiState, MatchExpenseViewModel matchExpenseViewModel, int changed) {
        this.actionHandler = actionHandler;
        this.uiData = matchExpenseUiState;
        this.callbacks = matchExpenseViewModel;
        this.changed = changed;
    }

    @Override // st.Function2
    public final dt.Unit invoke(Composer composer, Integer num) {
        num.intValue();
        rp.j0_2 actionHandler = this.actionHandler;
        MatchExpenseUiState uiData = this.uiData;
        // Only the UI state is checked for null here; the handler and the view model are forwarded
        // as they are.
        Intrinsics.checkNotNullParameter(uiData, "$uiData");
        MatchExpenseWithTransactionScreenKt.SummaryCard(actionHandler, uiData, this.callbacks, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return dt.Unit.a;
    }
}
