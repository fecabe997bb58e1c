/*
 * Re-enters CardTransactionListContent with the view model, navigation controller, account id and
 * show-all flag captured at construction, wrapping the raw composer in ComposerAliases first.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

public final class CardDetailsScreenLambda implements kotlin.jvm.functions.Function2 {
    public final CardViewModel $viewModel;
    public final androidx.navigation.NavController navController;
    public final String $accountId;
    public final boolean $showAllTransaction;
    public final int $$changed;

    public CardDetailsScreenLambda(CardViewModel cardViewModel, androidx.navigation.NavController navController, String accountId, boolean showAllTransaction, int changed) {
        this.$viewModel = cardViewModel;
        this.navController = navController;
        this.$accountId = accountId;
        this.$showAllTransaction = showAllTransaction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        app.compose.ComposerAliases composer2 = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) composer);
        ((Integer) changed).getClass();
        CardViewModel cardViewModel = this.$viewModel;
        androidx.navigation.NavController navController = this.navController;
        tt.l_2.g(navController, "$navController");
        // OR-ing with 1 sets the lowest bit of the captured flags before they go through e_2.c, so
        // 4 becomes 5 while 5 stays 5.
        CardTransactionListScreenKt.CardTransactionListContent(cardViewModel, navController, this.$accountId, this.$showAllTransaction, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
