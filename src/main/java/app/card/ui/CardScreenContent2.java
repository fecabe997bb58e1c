/*
 * Calls showCardDetailsScreen again with the captured view model, nav controller, card id and
 * changed flags. Invoke drops its integer argument and wraps the raw Composer in ComposerAliases
 * before the call. The changed flags are forwarded with bit 0 set, through e_2.c.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

public final class CardScreenContent2 implements kotlin.jvm.functions.Function2 {
	public final CardViewModel viewModel;
	public final androidx.navigation.NavController navController;

	public final String cardId;
	public final int changed;

    public CardScreenContent2(CardViewModel cardViewModel, androidx.navigation.NavController navController, String str, int changed) {
        this.viewModel = cardViewModel;
        this.navController = navController;
        // Unlike the view model and nav controller, cardId goes through no tt.l_2.g call before it
        // is passed on.
        this.cardId = str;
        this.changed = changed;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        ((Integer) obj2).intValue();
        CardViewModel cardViewModel = this.viewModel;
        tt.l_2.g(cardViewModel, "$viewModel");
        androidx.navigation.NavController navController = this.navController;
        tt.l_2.g(navController, "$navController");
        CardScreensKt.showCardDetailsScreen(cardViewModel, navController, this.cardId, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
