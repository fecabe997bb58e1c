/*
 * One action class with two behaviours chosen by the id given at construction: id 0 runs the
 * stored Function0, and any other id asks the stored MatchExpenseViewModel to expand its filters.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;

public final class DelegateOrRefreshAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ DelegateOrRefreshAction(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // The type of f$0 must match the id; otherwise the cast in the chosen branch throws
        // ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                ((Function0) this.f$0).invoke();
                return Unit.INSTANCE;
            default:
                ((MatchExpenseViewModel) this.f$0).handleAction(new CardUiEvent.ToExpandFilters(true));
                return Unit.INSTANCE;
        }
    }
}
