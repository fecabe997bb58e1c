/*
 * Callback that calls CardListScreen again with the captured nav controller, paged card list,
 * refresh flag, search query, view model and UI state, plus the composer it receives. Its second
 * argument is ignored. The captured dirty flags get bit 1 set and pass through the one-letter
 * helper before becoming the screen's last argument.
 */
package app.card.ui;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CardListScreenContent implements Function2 {
    public final androidx.navigation.e_2 $navController;
    public final LazyPagingItems $cardList;
    public final boolean $isRefreshing;
    public final String $query;
    public final CardViewModel $viewModel;
    public final CardUiState $uiState;
    public final int $$dirty;

    public CardListScreenContent(androidx.navigation.e_2 navController, LazyPagingItems cardList, boolean isRefreshing, String query,
            CardViewModel viewModel, CardUiState uiState, int dirty) {
        this.$navController = navController;
        this.$cardList = cardList;
        this.$isRefreshing = isRefreshing;
        this.$query = query;
        this.$viewModel = viewModel;
        this.$uiState = uiState;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Only the nav controller, card list and UI state are null-checked; a null query or view
        // model is passed on as it is.
        Intrinsics.checkNotNullParameter(this.$navController, "$navController");
        Intrinsics.checkNotNullParameter(this.$cardList, "$cardList");
        Intrinsics.checkNotNullParameter(this.$uiState, "$uiState");
        int changed = com.google.android.material.internal.e_2.c(this.$$dirty | 1);
        CardsScreenKt.CardListScreen(this.$navController, this.$cardList, this.$isRefreshing, this.$query, this.$viewModel, this.$uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
