package app.card.ui;

import card.ui.state.MatchExpenseUiState;

@kt.e_2(c = "com.zoho.expense.expenseV2.ui.card.screens.MatchExpenseWithTransactionScreenKt$MatchExpenseWithTransactionScreen$2", f = "MatchExpenseWithTransactionScreen.kt", l = {}, m = "invokeSuspend")
public final class RefreshOnReturn extends kt.i_2 implements st.p_2 {
    public final f7.w_2 navController;
    public final y2.l1_2 uiState$delegate;

    public RefreshOnReturn(f7.w_2 navController, y2.l1_2 uiState$delegate, ht.d_2 completion) {
        super(2, completion);
        this.navController = navController;
        this.uiState$delegate = uiState$delegate;
    }

    // This starts the effect by creating a fresh instance bound to the given continuation and
    // running it.
    @Override
    public final Object B(Object o, Object o1) {
        du.e0_2 scope = (du.e0_2) o;
        return ((RefreshOnReturn) D((ht.d_2) o1, scope)).K(dt.u_2.a);
    }

    @Override
    public final ht.d_2 D(ht.d_2 completion, Object o) {
        y2.l1_2 delegate = uiState$delegate;
        return new RefreshOnReturn(navController, delegate, completion);
    }

    @Override
    public final Object K(Object result) {
        jt.a_2 suspended = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(result);
        // Once matched, ask the previous screen to refresh and go back
        if (((MatchExpenseUiState) uiState$delegate.getValue()).isMatched) {
            androidx.navigation.e_2 controller = navController;
            androidx.navigation.d_2 previousEntry = controller.k();
            if (previousEntry != null) {
                androidx.lifecycle.k0_2 savedStateHandle = previousEntry.b();
                if (savedStateHandle != null) {
                    savedStateHandle.d(Boolean.TRUE, "is_refresh_needed");
                }
            }
            controller.p();
        }
        return dt.u_2.a;
    }
}
