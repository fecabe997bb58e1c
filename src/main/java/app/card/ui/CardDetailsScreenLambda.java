package app.card.ui;

import card.ui.state.CardViewModel;

/**
 * Composable restart block that re-invokes CardTransactionListContent with the captured arguments
 * when the composition is recomposed.
 */
public final class CardDetailsScreenLambda implements st.p_2 {
    public final CardViewModel $viewModel;
    public final androidx.navigation.e_2 navController;
    public final String $accountId;
    public final boolean $showAllTransaction;
    public final int $$changed;

    public CardDetailsScreenLambda(CardViewModel cardViewModel, androidx.navigation.e_2 navController, String accountId, boolean showAllTransaction, int changed) {
        this.$viewModel = cardViewModel;
        this.navController = navController;
        this.$accountId = accountId;
        this.$showAllTransaction = showAllTransaction;
        this.$$changed = changed;
    }

    @Override
    public final Object B(Object composer, Object changed) {
        y2.j_2 composer2 = (y2.j_2) composer;
        ((Integer) changed).getClass();
        CardViewModel cardViewModel = this.$viewModel;
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        // The stored changed flags are OR-ed with 1 before being passed on, so the callee sees a
        // forced-update bit that was clear in the original call.
        CardTransactionListScreenKt.CardTransactionListContent(cardViewModel, navController, this.$accountId, this.$showAllTransaction, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return dt.u_2.a;
    }
}
