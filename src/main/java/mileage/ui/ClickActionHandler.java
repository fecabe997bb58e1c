package mileage.ui;

import android.content.Context;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;
import app.ui3.ZennonixTracker;
import card.ui.state.MatchExpenseViewModel;
import card.ui.state.MatchExpensesCoroutine;

import u2.ed_2;

/**
 * One click handler class, with kind picking the behaviour and scope/sheetState holding
 * kind-specific values.
 */
public final class ClickActionHandler implements kotlin.jvm.functions.Function0 {
    public final Object sheetState;
    public final Object scope;
    public final int kind;

    public ClickActionHandler(int kind, Object scope, Object sheetState) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 launches a coroutine acting on the given sheet state.
            case 0: {
                iu.c_2 coroutineScope = (iu.c_2) scope;
                ed_2 state = (ed_2) sheetState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$sheetState");
                du.e_2.d(coroutineScope,
                        null, null,
                        new BranchesSelectionLayoutBinding(state, null),
                        3);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                Context context = (Context) scope;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                MatchExpenseViewModel matchExpenseViewModel = (MatchExpenseViewModel) sheetState;
                // Matching needs the network; offline taps only show a toast.
                boolean isConnected = ExpenseUtil.isNetworkAvailable(context);
                if (isConnected) {
                    ZennonixTracker.trackEvent("match_expense", "CARD");
                    du.e_2.d(androidx.lifecycle.w0_2.a(matchExpenseViewModel), null, null, new MatchExpensesCoroutine(matchExpenseViewModel, null), 3);
                } else {
                    int messageRes = com.zoho.expense.R.string.need_internet_perform_action;
                    ViewUtils.showToast(context, messageRes, context, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
