/*
 * Click handler that opens the card's transaction list when the device is online, and otherwise
 * shows a no-internet toast. Online, it first asks the view model for a list refresh and clears
 * the three transaction filters. It then navigates to the card transaction screen with a path
 * built from the card, unless that screen is already current. It has no collapse step, unlike
 * DismissAndOpenTransactions.
 */
package app.card.ui;

import android.content.Context;

import app.common.ExpenseUtil;

import app.listeners.ViewUtils;

import card.ui.state.CardUpdateEffect;

import card.ui.state.CardViewModel;

import app.cards.navigation.CardNavigationKt;

import app.cards.navigation.CardScreen;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class OpenCardTransactions implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public final CardViewModel viewModel;

    /**
     * Any null here is caught by the tt.l_2.g call in invoke, before the network check.
     */
    public final androidx.navigation.NavController navController;

    public final CardDetails card;

    public OpenCardTransactions(Context context, androidx.navigation.NavController navController, CardDetails cardDetails, CardViewModel cardViewModel) {
        this.context = context;
        this.viewModel = cardViewModel;
        this.navController = navController;
        this.card = cardDetails;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        tt.l_2.g(context, "$context");
        CardViewModel cardViewModel = this.viewModel;
        androidx.navigation.NavController navController = this.navController;
        tt.l_2.g(navController, "$navController");
        // The network check decides everything: offline, neither the view model nor the navigation
        // is touched.
        if (ExpenseUtil.isNetworkConnected(context)) {
            cardViewModel.setEffect(new CardUpdateEffect.TransactionListRefresh(true));
            // Filters are cleared after the refresh effect and before navigation, so the list
            // opens unfiltered.
            cardViewModel.setTransactionFilters(null, null, null);
            CardScreen cardTransactionScreen = CardScreen.CardTransactionScreen.INSTANCE;
            String cardId = this.card.getCardId();
            boolean isConnected = tt.l_2.b(this.card.getSourceType(), "connected");
            // Path arguments: cardId ("" when null), then "true" and "ExpenseStatus.Unexpensed" if
            // the tt.l_2.b check on "connected" holds, else "false" and "ExpenseStatus.All". For
            // example, id "c1" on a non-connected card gives "c1", "false", "ExpenseStatus.All".
            CardNavigationKt.navigateUnlessCurrent(navController, cardTransactionScreen.route, cardTransactionScreen.buildPath(cardId == null ? "" : cardId, isConnected ? "true" : "false", tt.l_2.b(this.card.getSourceType(), "connected") ? "ExpenseStatus.Unexpensed" : "ExpenseStatus.All"));
        } else {
            ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
