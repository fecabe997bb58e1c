package app.card.ui;

import card.ui.state.CardViewModel;

public final class CardScreenContent2 implements st.p_2 {
	public final CardViewModel viewModel;
	public final androidx.navigation.e_2 navController;

	public final String cardId;
	public final int changed;

    public CardScreenContent2(CardViewModel cardViewModel, androidx.navigation.e_2 navController, String str, int changed) {
        this.viewModel = cardViewModel;
        this.navController = navController;
        this.cardId = str;
        this.changed = changed;
    }

	@Override
	public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        CardViewModel cardViewModel = this.viewModel;
        tt.l_2.g(cardViewModel, "$viewModel");
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        // The card id is passed unchecked and may be null.
        CardScreensKt.showCardDetailsScreen(cardViewModel, navController, this.cardId, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return dt.u_2.a;
    }
}
