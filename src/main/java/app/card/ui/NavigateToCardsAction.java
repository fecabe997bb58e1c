/*
 * Click handler that asks the view model to refresh and reset the transaction list, then navigates
 * to the card transaction screen for the captured card, with "ExpenseStatus.All" as the last path
 * argument.
 */
package app.card.ui;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class NavigateToCardsAction implements Function0 {
    public final androidx.navigation.e_2 $navController;
    public final CardDetails $cardDetails;
    public final CardViewModel $viewModel;

    public NavigateToCardsAction(androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel viewModel) {
        this.$viewModel = viewModel;
        this.$navController = navController;
        this.$cardDetails = cardDetails;
    }

    @Override
    public final Object invoke() {
        CardViewModel viewModel = this.$viewModel;
        androidx.navigation.e_2 navController = this.$navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        // Both view model calls run before navigation, so the list state is already updated when
        // the new route is requested.
        viewModel.updateUiState(new CardUpdateEffect.TransactionListRefresh(true));
        viewModel.resetTransactionListState(null, null, null);
        CardScreen screen = CardScreen.CardTransactionScreen.instance;
        CardDetails cardDetails = this.$cardDetails;
        String cardId;
        // A null card or a null id puts an empty id in the path.
        if (cardDetails == null || (cardId = cardDetails.getCardId()) == null) {
            cardId = "";
        }
        // Connected cards pass "true", while any other source type or a null card passes "false".
        CardNavigationKt.navigateUnlessCurrent(navController, screen.route, screen.buildPath(cardId, Intrinsics.areEqual(cardDetails != null ? cardDetails.getSourceType() : null, "connected") ? "true" : "false", "ExpenseStatus.All"));
        return Unit.INSTANCE;
    }
}
