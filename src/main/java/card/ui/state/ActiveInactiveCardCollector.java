/*
 * Reacts to an ApiFailure by flagging the card screens for reload and telling the user. invoke
 * receives the failure and a continuation, builds a fresh instance through D that carries the
 * failure in result, and runs invokeSuspend at once; that body never suspends. invokeSuspend
 * rewrites the shared CardViewModel.uiState so that the card-list and details refresh flags become
 * true, then shows the failure message as a short toast.
 */
package card.ui.state;

import android.widget.Toast;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import api.ApiFailure;

@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$activeInactiveCard$1$1$1", f = "CardViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActiveInactiveCardCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by D before invokeSuspend runs; invokeSuspend casts it back to ApiFailure.
    public Object result;
    public final CardViewModel viewModel;

    public ActiveInactiveCardCollector(CardViewModel cardViewModel, Continuation<? super ActiveInactiveCardCollector> continuation) {
        // Arity 2 matches the two arguments invoke takes.
        super(2, (Continuation) continuation);
        this.viewModel = cardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the failure and obj2 the continuation; building a new instance per call keeps
        // each call's result separate.
        ActiveInactiveCardCollector activeInactiveCardCollector = (ActiveInactiveCardCollector) D((Continuation) obj2, (ApiFailure) obj);
        Unit unit = Unit.INSTANCE;
        activeInactiveCardCollector.invokeSuspend(unit);
        return unit;
    }

        // Copies only the view model into the new instance and attaches the payload, leaving the
        // receiver's own result untouched.
        public final Continuation D(Continuation continuation, Object obj) {
        ActiveInactiveCardCollector activeInactiveCardCollector = new ActiveInactiveCardCollector(this.viewModel, continuation);
        activeInactiveCardCollector.result = obj;
        return activeInactiveCardCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries an exception; invoke always passes Unit, so on
        // that path nothing is thrown.
        ResultKt.throwOnFailure(obj);
        ApiFailure apiFailure = (ApiFailure) this.result;
        CardViewModel cardViewModel = this.viewModel;
        MutableStateFlow stateFlow = cardViewModel.uiState;
        // Mask 1073731583 is 2^30−1 minus 2048 and 8192, so copy$default keeps every field except
        // isCardListRefreshNeeded and isDetailsRefreshNeeded, which take the true values passed.
        // Re-reading value on each pass keeps any change another writer made meanwhile.
        Object value;
        // Retry until the state is swapped atomically with both refresh flags set.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), CardUiState.copy$default((CardUiState) value, null, null, null, null, null, null, null, false, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, 1073731583))) {}
        // Duration 0 is Toast.LENGTH_SHORT; the text comes from the failure, not from the state.
        Toast.makeText(cardViewModel.context, apiFailure.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
