/*
 * On each invoke, checks connectivity with ExpenseUtil.isNetworkConnected before acting. When
 * connected, it sends a CardPolicySheet(0) event to the card view model and then navigates with
 * the path arguments "0", "true" and "false". When offline, it shows the
 * need_internet_perform_action toast and neither touches the view model nor navigates. It returns
 * Unit in both cases.
 */
package app.card.ui;

import android.content.Context;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import card.ui.state.CardUpdateEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.common.ExpenseUtil;
import app.listeners.ViewUtils;

/**
 * Opens the virtual card request screen when a network connection is available,
 * otherwise shows a message that internet is needed for the action.
 */
public final class NavigateWithNetworkCheck implements Function0 {
    public final Context context;
    public final card.ui.state.CardViewModel viewModel;
    public final androidx.navigation.NavController navController;

    public NavigateWithNetworkCheck(Context context, androidx.navigation.NavController navController, card.ui.state.CardViewModel cardViewModel) {
        this.context = context;
        this.viewModel = cardViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        card.ui.state.CardViewModel viewModel = this.viewModel;
        androidx.navigation.NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        if (ExpenseUtil.isNetworkConnected(context)) {
            // The event goes out before navigation, so the view model receives the policy sheet
            // request before the request screen is pushed.
            viewModel.onEvent(new CardUpdateEffect.CardPolicySheet(0));
            CardScreen screen = CardScreen.IssueRequestVirtualCardScreen.instance;
            // Unlike the per-card click in CardDetailsClickAction, the id segment here is the
            // literal "0" and the second flag is "true".
            CardNavigationKt.navigateUnlessCurrent(navController, screen.route, screen.buildPath("0", "true", "false"));
        } else {
            ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
