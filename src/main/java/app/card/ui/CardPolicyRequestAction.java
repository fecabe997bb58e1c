/*
 * Starts a virtual card request for one card policy, but only while the device reports a network
 * connection. With a connection it emits a CardPolicySheet effect and then navigates to the
 * issue-request screen built for that policy. Without one it shows the
 * need_internet_perform_action toast and does nothing else.
 */
package app.card.ui;

import android.content.Context;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

import app.common.ExpenseUtil;

import app.listeners.ViewUtils;

import card.ui.state.CardUpdateEffect;

import card.ui.state.CardViewModel;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicies;

public final class CardPolicyRequestAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final CardViewModel $viewModel;
    public final androidx.navigation.NavController $navController;
    public final CardPolicies $cardPolicies;

    public CardPolicyRequestAction(Context context, CardViewModel cardViewModel, androidx.navigation.NavController navController, CardPolicies cardPolicies) {
        this.$context = context;
        this.$viewModel = cardViewModel;
        this.$navController = navController;
        this.$cardPolicies = cardPolicies;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        if (ExpenseUtil.isNetworkConnected(context)) {
            // The effect is emitted before the navigation call, and both happen in the same
            // invocation.
            this.$viewModel.emitEffect(new CardUpdateEffect.CardPolicySheet(0));
            CardScreen issueRequestVirtualCardScreen = CardScreen.IssueRequestVirtualCardScreen.instance;
            String route = issueRequestVirtualCardScreen.route;
            String cardPolicyId = this.$cardPolicies.getCardPolicyId();
            String str = "";
            if (cardPolicyId == null) {
                cardPolicyId = str;
            }
            // The path is built from the policy id, or an empty string when it is null, followed
            // by the strings "true" and "false". navigateUnlessCurrent receives both the screen's
            // route pattern and this filled-in path.
            String buildPath = issueRequestVirtualCardScreen.buildPath(cardPolicyId, "true", "false");
            CardNavigationKt.navigateUnlessCurrent(this.$navController, route, buildPath);
        } else {
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
