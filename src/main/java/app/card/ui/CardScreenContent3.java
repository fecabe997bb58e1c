/*
 * Calls MatchExpenseWithTransactionScreenKt.CriteriaSheet with the view model, UI state and
 * navigation controller captured at construction, plus the composer that B receives. Each captured
 * field is checked with tt.l_2.g against its label before the call. The Integer argument is only
 * unboxed, so a null there throws a NullPointerException.
 */
package app.card.ui;

public final class CardScreenContent3 implements st.p_2 {
    public final card.ui.state.MatchExpenseViewModel $viewModel;
    public final card.ui.state.MatchExpenseUiState $uiData;
    public final f7.w_2 $navController;
    public final int $$changed;

    public CardScreenContent3(card.ui.state.MatchExpenseViewModel matchExpenseViewModel, card.ui.state.MatchExpenseUiState matchExpenseUiState, f7.w_2 navController, int i) {
        this.$viewModel = matchExpenseViewModel;
        this.$uiData = matchExpenseUiState;
        this.$navController = navController;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        ((Integer) o1).intValue();
        card.ui.state.MatchExpenseViewModel each = this.$viewModel;
        tt.l_2.g(each, "$viewModel");
        card.ui.state.MatchExpenseUiState uiData = this.$uiData;
        tt.l_2.g(uiData, "$uiData");
        f7.w_2 navController = this.$navController;
        tt.l_2.g(navController, "$navController");
        // The last argument is e_2.c applied to $$changed with its low bit forced on; for example,
        // 6 becomes 7 and 7 stays 7.
        MatchExpenseWithTransactionScreenKt.CriteriaSheet(each, uiData, navController, composer, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return dt.u_2.a;
    }
}
