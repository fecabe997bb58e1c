/*
 * Applies an emitted CardPolicyList to the card screen state in the view model's uiState flow.
 * invoke makes a fresh collector through D, stores the list in policyList and runs invokeSuspend.
 * invokeSuspend copies the current CardUiState through CardUiState.copy$default, passing the
 * list's card policies and a mask choosing which fields keep their current values. It then
 * publishes the copy with compareAndSet and retries on contention.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.CardPolicyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$getCardPolicyList$1$1$1",
        f = "CardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CardPolicyCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CardViewModel viewModel;
    // Emitted CardPolicyList; D sets it before invokeSuspend casts and reads it.
    public Object policyList;

    public CardPolicyCollector(CardViewModel viewModel, Continuation<? super CardPolicyCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The emitted value is argument one and the continuation argument two; the new instance
        // from D does the work.
        return ((CardPolicyCollector)this.D((Continuation)v2, (Object)((CardPolicyList)v1))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

        public final Continuation D(Continuation completion, Object value) {
        CardPolicyCollector collector = new CardPolicyCollector(viewModel, completion);
        collector.policyList = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption; the body has no suspension point.
        kotlin.ResultKt.throwOnFailure($result);
        CardPolicyList policies = (CardPolicyList)this.policyList;
        MutableStateFlow stateFlow = viewModel.uiState;

        Object current;
        CardUiState state;
        // Retry until the compare-and-set of the new state succeeds.
        do {
            // A failed compareAndSet means another writer changed the state, so the loop rereads
            // it and rebuilds the copy instead of overwriting that change; getCardPolicies is
            // called again on each attempt.
            current = stateFlow.getValue();
            state = (CardUiState)current;
        } while (!stateFlow.compareAndSet(current, CardUiState.copy$default(state, null, null, null, null, null, null, null,
                false, false, false, false, false, false, false, false, false, false, false, true, false, false,
                false, false, null, null, null, null, policies.getCardPolicies(), null, 804782079)));
        return kotlin.Unit.INSTANCE;
    }
}
