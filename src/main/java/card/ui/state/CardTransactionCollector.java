/*
 * Turns an emitted CardTransactionDetails into a CardUpdateEffect.TransactionDetails event
 * carrying its transaction, and hands that event to the view model's onEvent. No state flow is
 * touched here. invoke makes a fresh collector through D, stores the value in details and runs
 * invokeSuspend at once.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionDetails;
import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$getCardTransactionDetails$1$1$1",
        f = "CardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CardTransactionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CardViewModel viewModel;
    public Object details;

    public CardTransactionCollector(CardViewModel viewModel, Continuation<? super CardTransactionCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // Argument one is cast to CardTransactionDetails, so any other emitted type throws
        // ClassCastException here.
        return ((CardTransactionCollector)this.D((Continuation)v2, (Object)((CardTransactionDetails)v1))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

        // Builds a separate collector per emission, so concurrent emissions never share the
        // details field.
        public final Continuation D(Continuation completion, Object value) {
        CardTransactionCollector collector = new CardTransactionCollector(viewModel, completion);
        collector.details = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before any event is sent.
        kotlin.ResultKt.throwOnFailure($result);
        CardTransactionDetails transactionDetails = (CardTransactionDetails)this.details;
        viewModel.onEvent(new CardUpdateEffect.TransactionDetails(transactionDetails.getTransaction()));
        return kotlin.Unit.INSTANCE;
    }
}
