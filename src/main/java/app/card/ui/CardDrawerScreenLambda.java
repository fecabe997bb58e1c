package app.card.ui;

import card.ui.state.CardViewModel;

/**
 * Restart block that re-invokes CardsScreen with the captured arguments and default mask.
 */
public final class CardDrawerScreenLambda implements st.p_2 {
    public final CardViewModel $viewModel;
    public final androidx.navigation.e_2 navController;
    public final String title;
    public final st.a_2 $handleNavDrawer;
    public final st.a_2 $onBackPress;
    public final st.a_2 $onRetry;
    public final int $$changed;
    public final int $$default;

    public CardDrawerScreenLambda(CardViewModel cardViewModel, androidx.navigation.e_2 navController, String title, st.a_2 handleNavDrawer, st.a_2 onBackPress, st.a_2 onRetry, int changed, int defaults) {
        this.$viewModel = cardViewModel;
        this.navController = navController;
        this.title = title;
        this.$handleNavDrawer = handleNavDrawer;
        this.$onBackPress = onBackPress;
        this.$onRetry = onRetry;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object B(Object composer, Object changed) {
        y2.j_2 composer2 = (y2.j_2) composer;
        ((Integer) changed).getClass();
        CardViewModel cardViewModel = this.$viewModel;
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        st.a_2 handleNavDrawer = this.$handleNavDrawer;
        tt.l_2.g(handleNavDrawer, "$handleNavDrawer");
        st.a_2 onBackPress = this.$onBackPress;
        tt.l_2.g(onBackPress, "$onBackPress");
        // onRetry is passed through unchecked, so it may be null. changed gets bit 1 forced on,
        // while the default mask is passed unchanged.
        CardsScreenKt.CardsScreen(cardViewModel, navController, this.title, handleNavDrawer, onBackPress, this.$onRetry, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1), this.$$default);
        return dt.u_2.a;
    }
}
