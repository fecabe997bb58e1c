/*
 * Applies a fetched MatchedExpenseList to CardViewModel's uiState MutableStateFlow, as a
 * two-argument suspend lambda whose first argument is the list. invoke builds a fresh instance
 * through D holding the list in L$0 and runs invokeSuspend, which swaps in a CardUiState copy
 * carrying the list's expenses. The body never suspends.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.MatchedExpenseList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$fetchMatchedExpense$1$1$1", f = "CardViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchMatchedExpenseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final CardViewModel this$0;

    public FetchMatchedExpenseContinuation(CardViewModel cardViewModel, Continuation<? super FetchMatchedExpenseContinuation> resultContinuation) {
        super(2, (Continuation) resultContinuation);
        this.this$0 = cardViewModel;
    }

        // Each call gets its own instance, so concurrent invocations never share the list stored
        // in L$0.
        public final Continuation D(Continuation resultContinuation, Object obj) {
        FetchMatchedExpenseContinuation fetchMatchedExpenseContinuation = new FetchMatchedExpenseContinuation(this.this$0, resultContinuation);
        fetchMatchedExpenseContinuation.L$0 = obj;
        return fetchMatchedExpenseContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MatchedExpenseList matchedExpenseList = (MatchedExpenseList) obj;
        return ((FetchMatchedExpenseContinuation) D((Continuation) obj2, matchedExpenseList)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed as the resume value; a success value is ignored.
        ResultKt.throwOnFailure(obj);
        MatchedExpenseList matchedExpenseList = (MatchedExpenseList) this.L$0;
        MutableStateFlow stateFlow = this.this$0.uiState;
        Object cardUiState;
        CardUiState copy;
        // Retry until the updated state is stored without a concurrent change in between.
        do {
            cardUiState = stateFlow.getValue();
            // Each attempt copies from the value just read, so a change another writer made since
            // an earlier attempt is carried into the new copy rather than overwritten;
            // getExpenses() supplies the new expense list.
            copy = CardUiState.copy$default((CardUiState) cardUiState, null, null, null, null, null, null, null, false, false, true, false, false, false,
                    false, false, false, false, false, false, false, false, false, false, null, null, matchedExpenseList.getExpenses(), null,
                    null, null, 1006631935);
        } while (!stateFlow.compareAndSet(cardUiState, copy));
        // Reached only after one successful compareAndSet, so exactly one copy is stored per call.
        return Unit.INSTANCE;
    }
}
