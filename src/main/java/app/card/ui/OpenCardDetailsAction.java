/*
 * Click action for a card. When the device is online, it sets the card view model to loading and
 * navigates through navigateUnlessCurrent to the card detail path for the card's id. When offline,
 * it shows the need-internet toast instead.
 */
package app.card.ui;

import android.content.Context;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ViewUtils;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenCardDetailsAction implements Function0 {
    public final Context $context;
    public final CardViewModel $viewModel;
    public final androidx.navigation.e_2 $navController;
    public final CardDetails $cardDetails;

    public OpenCardDetailsAction(Context context, androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel viewModel) {
        this.$context = context;
        this.$viewModel = viewModel;
        this.$navController = navController;
        this.$cardDetails = cardDetails;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(this.$navController, "$navController");
        Intrinsics.checkNotNullParameter(this.$cardDetails, "$cardDetails");
        if (ExpenseUtil.isNetworkConnected(context)) {
            // Loading is sent before navigating, in the same call, and nothing in this class
            // clears it.
            this.$viewModel.onEvent(new CardUpdateEffect.Loading(true));
            CardScreen cardDetailScreen = CardScreen.CardDetailScreen.instance;
            String route = cardDetailScreen.route;
            String cardId = this.$cardDetails.getCardId();
            // A null card id becomes the empty string, so buildPath always receives a string
            // rather than null.
            CardNavigationKt.navigateUnlessCurrent(this.$navController, route, cardDetailScreen.buildPath(cardId == null ? "" : cardId));
        } else {
            // Offline, neither the loading event nor the navigation happens.
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
