/*
 * Runs one of two click actions chosen by kind, and the meaning and type of scope and sheetState
 * depend on that choice. Kind 0 treats them as a coroutine scope and a sheet state and launches a
 * coroutine over that sheet. Any other kind treats them as an Android context and a match-expense
 * view model. It then either starts expense matching or, when offline, shows a no-internet toast.
 */
package mileage.ui;

import android.content.Context;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;
import app.ui3.ZennonixTracker;
import card.ui.state.MatchExpenseViewModel;
import card.ui.state.MatchExpensesCoroutine;
import androidx.compose.material3.SheetState;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


public final class ClickActionHandler implements kotlin.jvm.functions.Function0 {
    public final Object sheetState;
    public final Object scope;
    /**
     * 0 selects the sheet branch and every other value selects the match-expense branch, so a kind
     * that does not fit the stored objects makes the casts in invoke throw ClassCastException.
     */
    public final int kind;

    public ClickActionHandler(int kind, Object scope, Object sheetState) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                SheetState state = (SheetState) sheetState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$sheetState");
                app.dispatch.CoroutineLauncher.launch(coroutineScope,
                        null, null,
                        new BranchesSelectionLayoutBinding(state, null),
                        3);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                Context context = (Context) scope;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                MatchExpenseViewModel matchExpenseViewModel = (MatchExpenseViewModel) sheetState;
                boolean isConnected = ExpenseUtil.isNetworkAvailable(context);
                if (isConnected) {
                    ZennonixTracker.trackEvent("match_expense", "CARD");
                    // The event is recorded before the match coroutine starts. The coroutine runs
                    // in the view model's own scope, so it is cancelled when that view model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(matchExpenseViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MatchExpensesCoroutine(matchExpenseViewModel, null));
                } else {
                    int messageRes = com.zoho.expense.R.string.need_internet_perform_action;
                    ViewUtils.showToast(context, messageRes, context, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
