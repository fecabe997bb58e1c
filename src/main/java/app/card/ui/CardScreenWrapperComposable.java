/*
 * Re-enters CardScreenWrapper with the captured view model, bottom-bar flag and navigation
 * controller. It is reached through the B method of st.p_2 and takes the composer as it comes,
 * without wrapping it.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

public final class CardScreenWrapperComposable implements st.p_2 {
    public final int $$changed;
    public final androidx.navigation.e_2 navController;
    public final boolean $showBottomBar;
    public final CardViewModel $viewModel;

    public CardScreenWrapperComposable(CardViewModel cardViewModel, boolean showBottomBar, androidx.navigation.e_2 navController, int changed) {
        this.$viewModel = cardViewModel;
        this.$showBottomBar = showBottomBar;
        this.navController = navController;
        this.$$changed = changed;
    }

    @Override
    public final Object B(Object composer, Object changed) {
        y2.j_2 composer2 = (y2.j_2) composer;
        ((Integer) changed).getClass();
        CardViewModel cardViewModel = this.$viewModel;
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        CardTransactionListScreenKt.CardScreenWrapper(cardViewModel, this.$showBottomBar, navController, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return dt.u_2.a;
    }
}
