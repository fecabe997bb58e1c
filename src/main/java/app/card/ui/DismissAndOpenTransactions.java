/*
 * Click handler that first sets the shared expanded state to false, then acts on connectivity.
 * Online, it asks for a transaction-list refresh, clears the three transaction filters and
 * navigates to the card transaction screen for this card. Offline, it only shows a toast. It does
 * the same as OpenCardTransactions plus the collapse step.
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

public final class DismissAndOpenTransactions implements st.a_2 {

    public final Context context;

    public final CardViewModel viewModel;

    public final androidx.navigation.e_2 navController;

    public final CardDetails card;

    /**
     * Set to false on every click, online or offline.
     */
    public final y2.l1_2 expandedState;

    public DismissAndOpenTransactions(Context context, androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel cardViewModel, y2.l1_2 mutableState) {
        this.context = context;
        this.viewModel = cardViewModel;
        this.navController = navController;
        this.card = cardDetails;
        this.expandedState = mutableState;
    }

    @Override
    public final Object a() {
        Context context = this.context;
        tt.l_2.g(context, "$context");
        CardViewModel cardViewModel = this.viewModel;
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        y2.l1_2 expandedState = this.expandedState;
        tt.l_2.g(expandedState, "$expanded$delegate");
        // The collapse runs before the network check, so it also happens when the device is
        // offline.
        expandedState.setValue(Boolean.FALSE);
        if (ExpenseUtil.isNetworkConnected(context)) {
            // The refresh effect and the cleared filters are set before navigating, so the list
            // screen starts from a refreshed, unfiltered state.
            cardViewModel.setEffect(new CardUpdateEffect.TransactionListRefresh(true));
            cardViewModel.setTransactionFilters(null, null, null);
            CardScreen cardTransactionScreen = CardScreen.CardTransactionScreen.INSTANCE;
            String cardId = this.card.getCardId();
            boolean isConnected = tt.l_2.b(this.card.getSourceType(), "connected");
            // Path arguments are cardId ("" when null), then "true" and "ExpenseStatus.Unexpensed"
            // when the tt.l_2.b check against "connected" holds, else "false" and
            // "ExpenseStatus.All". For a null id on a connected card: "", "true",
            // "ExpenseStatus.Unexpensed".
            CardNavigationKt.navigateUnlessCurrent(navController, cardTransactionScreen.route, cardTransactionScreen.buildPath(cardId == null ? "" : cardId, isConnected ? "true" : "false", tt.l_2.b(this.card.getSourceType(), "connected") ? "ExpenseStatus.Unexpensed" : "ExpenseStatus.All"));
        } else {
            // Offline, the view model and navigation are left untouched; only the toast appears.
            ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
        }
        return dt.u_2.a;
    }
}
