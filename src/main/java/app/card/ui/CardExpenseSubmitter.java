/*
 * Applies a chosen expense, given its id and amount, to MatchExpenseViewModel and starts the match
 * work. With a network connection it sends two UpdateMatchedExpenseList events, launches
 * MatchExpensesCoroutine and tracks a match_expense event. Without a connection it only shows the
 * need-internet toast and leaves the view model untouched.
 */
package app.card.ui;

import app.ui3.ZennonixTracker;
import android.content.Context;
import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;
import card.ui.state.MatchExpensesCoroutine;
import com.zoho.expense.R;
import app.common.ExpenseUtil;
import kotlin.Unit;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ViewUtils;

public final class CardExpenseSubmitter implements Function2 {
    public final Context $context;
    public final MatchExpenseViewModel $matchExpenseViewModel;

    public CardExpenseSubmitter(Context context, MatchExpenseViewModel matchExpenseViewModel) {
        this.$context = context;
        this.$matchExpenseViewModel = matchExpenseViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String id = (String) p0;
        String amount = (String) p1;
        // A null id or amount throws here, before any event is sent or any work is launched.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Context context = this.$context;
        if (ExpenseUtil.isNetworkConnected(context)) {
            // An empty selection is sent first, then the chosen expense.
            CardUiEvent.UpdateMatchedExpenseList spinnerData = new CardUiEvent.UpdateMatchedExpenseList("", "");
            MatchExpenseViewModel matchExpenseViewModel = this.$matchExpenseViewModel;
            // Both events go through the same handleAction entry point, one right after the other,
            // so the empty pair is always handled before the chosen one.
            matchExpenseViewModel.handleAction(spinnerData);
            matchExpenseViewModel.handleAction(new CardUiEvent.UpdateMatchedExpenseList(id, amount));
            // The launch comes after both handleAction calls and runs in the view model's own
            // scope. That scope is cancelled when the view model is cleared.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(matchExpenseViewModel), null, null, new MatchExpensesCoroutine(matchExpenseViewModel, null), 3);
            // Tracking happens right after the launch is requested, so it is recorded whether or
            // not the coroutine later succeeds.
            ZennonixTracker.trackEvent("match_expense", "CARD");
        } else {
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
