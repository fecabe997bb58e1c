/*
 * When invoked, opens the card transaction screen filtered to submitted expenses for the captured
 * card. First it sends TransactionListRefresh(true) and calls applyFilters with three null
 * arguments on the view model. Then it builds the route path and navigates with
 * CardNavigationKt.navigateTo.
 */
package app.card.ui;

import androidx.navigation.e_2;
import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitExpenseAction implements Function0 {
    public final CardViewModel cardViewModel;
    public final e_2 navController;
    public final CardDetails cardDetails;

    /**
     * The arguments come in a different order from the fields: navigation controller, card
     * details, then view model.
     */
    public SubmitExpenseAction(e_2 navController, CardDetails cardDetails, CardViewModel cardViewModel) {
        this.cardViewModel = cardViewModel;
        this.navController = navController;
        this.cardDetails = cardDetails;
    }

    @Override
    public final Object invoke() {
        CardViewModel cardViewModel = this.cardViewModel;
        e_2 navController = this.navController;
        cardViewModel.onEvent(new CardUpdateEffect.TransactionListRefresh(true));
        cardViewModel.applyFilters(null, null, null);
        CardScreen cardTransactionScreen = CardScreen.CardTransactionScreen.INSTANCE;
        String route = cardTransactionScreen.route;
        CardDetails cardDetails = this.cardDetails;
        String cardId = cardDetails.getCardId();
        // A null card id becomes the empty string. The second path value is "true" only when
        // getSourceType() equals "connected", and a null source type gives "false". For example, a
        // connected card with id 42 produces buildPath("42", "true", "ExpenseStatus.Submitted").
        CardNavigationKt.navigateTo(navController, route, cardTransactionScreen.buildPath(cardId == null ? "" : cardId, Intrinsics.areEqual(cardDetails.getSourceType(), "connected") ? "true" : "false", "ExpenseStatus.Submitted"));
        return Unit.INSTANCE;
    }
}
