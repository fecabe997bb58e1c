/*
 * Runs card activation from a click. With a network connection it marks the current back stack
 * entry with an activate-card flag, asks the view model to refresh card details, and navigates to
 * the card detail route for this card. Offline it only shows a need-internet toast. All four
 * inputs are captured at construction and read on every call, so one instance can run more than
 * once.
 */
package app.card.ui;

import android.content.Context;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import app.listeners.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.cards.navigation.CardScreen;
import app.cards.navigation.CardNavigationKt;

import app.common.ExpenseUtil;

public final class ActivateCardAction3 implements Function0 {
    public final Context context;
    public final androidx.navigation.NavController navController;
    public final CardViewModel viewModel;
    public final CardDetails cardDetails;

    public ActivateCardAction3(Context context, androidx.navigation.NavController navController, CardDetails $cardDetails, CardViewModel $viewModel) {
        this.context = context;
        this.navController = navController;
        this.viewModel = $viewModel;
        this.cardDetails = $cardDetails;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // The Intrinsics checks throw on a null context, controller or card details before
        // anything happens; the view model is used without a check.
        Intrinsics.checkNotNullParameter(context, "$context");
        androidx.navigation.NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        CardViewModel viewModel = this.viewModel;
        CardDetails cardDetails = this.cardDetails;
        Intrinsics.checkNotNullParameter(cardDetails, "$cardDetails");
        // The network check gates every side effect, so an offline tap leaves the saved state, the
        // view model and the back stack untouched.
        if (ExpenseUtil.isNetworkConnected(context)) {
            androidx.navigation.NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
            if (backStackEntry != null) {
                androidx.lifecycle.SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // The flag is written before navigating, so it lands on the entry that was
                    // current at the time of the click, not on the detail entry that the
                    // navigation may add. A missing entry or handle just skips the flag.
                    savedStateHandle.set("activate-card", Boolean.TRUE);
                }
            }
            viewModel.onEvent(new CardUpdateEffect.CardDetailRefresh(true));
            CardScreen screen = CardScreen.CardDetailScreen.INSTANCE;
            String route = screen.route;
            String cardId = cardDetails.getCardId();
            // A null card id becomes an empty string, so the detail path is still built; route and
            // path go to navigateUnlessCurrent together.
            CardNavigationKt.navigateUnlessCurrent(navController, route, screen.buildPath(cardId == null ? "" : cardId));
        } else {
            // Offline branch: only the toast runs, with the need_internet_perform_action string.
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }

    /** The activation as the mileage lookup runs it. */
    public final void execute() {
        // Delegates to invoke and drops its Unit result.
        invoke();
    }
}
