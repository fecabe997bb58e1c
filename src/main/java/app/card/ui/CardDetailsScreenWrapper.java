/*
 * Recomposes the request-virtual-card sheet with the view model, UI state and nav controller it
 * captured. It forwards them along with a change flag derived from the stored one.
 */
package app.card.ui;

/**
 * A two-argument function invoked with a composer. Its second argument is read as a number, but
 * the value is ignored.
 */
public final class CardDetailsScreenWrapper implements st.Function2 {

    public final card.ui.state.CardViewModel viewModel;

    public final card.ui.state.CardUiState uiState;

    public final androidx.navigation.NavController navController;

    /**
     * Change flags from the original call; bit 1 is forced on before they are passed on.
     */
    public final int changed;

    public CardDetailsScreenWrapper(card.ui.state.CardViewModel viewModel, card.ui.state.CardUiState uiState, androidx.navigation.NavController navController, int changed) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y2.Composer composer = (y2.Composer) obj;
        ((Number) obj2).intValue();
        // All three captured references are null-checked before the call, so a null fails here
        // before anything is composed.
        card.ui.state.CardViewModel cardViewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardViewModel, "$viewModel");
        card.ui.state.CardUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        androidx.navigation.NavController navController = this.navController;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
        // ORs 1 into the stored flags and passes the result through e_2.c before handing it to
        // RequestVirtualCardSheet.
        int changedFlags = com.google.android.material.internal.e_2.c(this.changed | 1);
        app.card.ui.CardsScreenKt.RequestVirtualCardSheet(cardViewModel, uiState, navController, composer, changedFlags);
        return dt.Unit.INSTANCE;
    }
}
