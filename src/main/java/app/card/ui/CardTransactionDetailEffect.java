package app.card.ui;

import android.content.Context;
import app.common.ExpenseUtil;
import app.ui3.ZennonixTracker;
import card.ui.state.CardViewModel;
import card.ui.state.GetCardTransactionDetailsJob;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of the transaction detail screen's launched effect: tracks the visit and starts
 * the detail load when online.
 */
@kt.e_2(c = "com.zoho.expense.expenseV2.ui.card.screens.CardTransactionDetailScreenKt$CardTransactionDetailScreen$1", f = "CardTransactionDetailScreen.kt", l = {}, m = "invokeSuspend")
public final class CardTransactionDetailEffect extends kt.i_2 implements Function2<du.e0_2, ht.d_2<? super dt.Unit>, Object> {
    public final Context context;
    public final CardViewModel $viewModel;
    public final String cardId;

    public CardTransactionDetailEffect(Context context, CardViewModel cardViewModel, String cardId, ht.d_2<? super CardTransactionDetailEffect> completion) {
        super(2, (ht.d_2) completion);
        this.context = context;
        this.$viewModel = cardViewModel;
        this.cardId = cardId;
    }

    @Override // st.Function2
    public final Object invoke(du.e0_2 coroutineScope, ht.d_2<? super dt.Unit> continuation) {
        // D builds a new instance for this continuation, and K runs it at once with Unit.
        return ((CardTransactionDetailEffect) D(continuation, coroutineScope)).K(dt.Unit.a);
    }

    @Override
    public final ht.d_2 D(ht.d_2 completion, Object value) {
        CardViewModel cardViewModel = this.$viewModel;
        String cardId = this.cardId;
        return new CardTransactionDetailEffect(this.context, cardViewModel, cardId, completion);
    }

    @Override
    public final Object K(Object result) {
        jt.a_2 coroutineSingletons = jt.a_2.COROUTINE_SUSPENDED;
        // Throws if the resumed result holds a failure, before any work is done.
        dt.o_2.b(result);
        // Offline, nothing is loaded or tracked, and no error is reported here.
        if (ExpenseUtil.isNetworkConnected(this.context)) {
            ZennonixTracker.trackEvent("card_transaction_detail", "CARD");
            CardViewModel cardViewModel = this.$viewModel;
            String cardId = this.cardId;
            // The fetch runs in the view model's scope, so it outlives this effect and ends with
            // the view model.
            du.e_2.d(androidx.lifecycle.w0_2.a(cardViewModel), null, null, new GetCardTransactionDetailsJob(null, cardId, cardViewModel), 3);
        }
        return dt.Unit.a;
    }
}
