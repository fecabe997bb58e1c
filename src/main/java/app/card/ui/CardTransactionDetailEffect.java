/*
 * Coroutine body that, if the device is online, records an analytics event and starts loading the
 * card's transaction details in the view model's scope. The context is needed for the network
 * check, and the card id and view model for the load. The body never suspends and returns Unit
 * whether or not the load starts.
 */
package app.card.ui;

import android.content.Context;
import app.common.ExpenseUtil;
import app.ui3.ZennonixTracker;
import card.ui.state.CardViewModel;
import card.ui.state.GetCardTransactionDetailsJob;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.screens.CardTransactionDetailScreenKt$CardTransactionDetailScreen$1", f = "CardTransactionDetailScreen.kt", l = {}, m = "invokeSuspend")
public final class CardTransactionDetailEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final CardViewModel $viewModel;
    public final String cardId;

    public CardTransactionDetailEffect(Context context, CardViewModel cardViewModel, String cardId, Continuation<? super CardTransactionDetailEffect> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.$viewModel = cardViewModel;
        this.cardId = cardId;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call builds a fresh instance through create and runs its body with a Unit result.
        return ((CardTransactionDetailEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CardViewModel cardViewModel = this.$viewModel;
        String cardId = this.cardId;
        // Copies the three captured values into a new instance tied to the given completion; the
        // scope value passed in is not stored.
        return new CardTransactionDetailEffect(this.context, cardViewModel, cardId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Offline, nothing is tracked and no load starts, and nothing here retries.
        if (ExpenseUtil.isNetworkConnected(this.context)) {
            ZennonixTracker.trackEvent("card_transaction_detail", "CARD");
            CardViewModel cardViewModel = this.$viewModel;
            String cardId = this.cardId;
            // The load is handed to the view model's scope, with the card id and the view model
            // passed to the job.
            app.dispatch.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(cardViewModel), null, null, new GetCardTransactionDetailsJob(null, cardId, cardViewModel), 3);
        }
        return Unit.INSTANCE;
    }
}
