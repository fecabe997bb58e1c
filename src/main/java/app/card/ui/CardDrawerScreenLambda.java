/*
 * Re-enters CardsScreen with every value captured at construction: the view model, navigation
 * controller, title, the drawer, back and retry callbacks, and both flag words. The incoming
 * changed argument is cast and ignored. Only the captured $$changed, with its lowest bit set, and
 * $$default, unchanged, reach CardsScreen.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

public final class CardDrawerScreenLambda implements kotlin.jvm.functions.Function2 {
    public final CardViewModel $viewModel;
    public final androidx.navigation.NavController navController;
    public final String title;
    public final kotlin.jvm.functions.Function0 $handleNavDrawer;
    public final kotlin.jvm.functions.Function0 $onBackPress;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final int $$changed;
    public final int $$default;

    public CardDrawerScreenLambda(CardViewModel cardViewModel, androidx.navigation.NavController navController, String title, kotlin.jvm.functions.Function0 handleNavDrawer, kotlin.jvm.functions.Function0 onBackPress, kotlin.jvm.functions.Function0 onRetry, int changed, int defaults) {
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
    public final Object invoke(Object composer, Object changed) {
        app.compose.ComposerAliases composer2 = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) composer);
        ((Integer) changed).getClass();
        CardViewModel cardViewModel = this.$viewModel;
        androidx.navigation.NavController navController = this.navController;
        // navController, handleNavDrawer and onBackPress each go through tt.l_2.g with their field
        // names, while title and onRetry are forwarded without that call.
        tt.l_2.g(navController, "$navController");
        kotlin.jvm.functions.Function0 handleNavDrawer = this.$handleNavDrawer;
        tt.l_2.g(handleNavDrawer, "$handleNavDrawer");
        kotlin.jvm.functions.Function0 onBackPress = this.$onBackPress;
        tt.l_2.g(onBackPress, "$onBackPress");
        // $$changed is OR-ed with 1 before e_2.c, so 6 becomes 7, but $$default is passed exactly
        // as it was captured.
        CardsScreenKt.CardsScreen(cardViewModel, navController, this.title, handleNavDrawer, onBackPress, this.$onRetry, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
