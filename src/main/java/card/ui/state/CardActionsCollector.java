/*
 * Applies an emitted ItemList to the card screen state held in the view model's uiState flow, and
 * also sets the card id. invoke makes a fresh collector through D, stores the emitted list in
 * result and runs invokeSuspend at once. invokeSuspend reads the current CardUiState and builds a
 * copy through CardUiState.copy$default, with a bit mask choosing which fields keep their current
 * values. It then publishes the copy with compareAndSet.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.common.model.ItemDetails;
import com.zoho.expense.expenseV2.common.model.ItemList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$getCardActionsReasonCodes$1$1$1",
        f = "CardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CardActionsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Owner of the uiState flow that invokeSuspend updates; every collector built by D shares it.
    public final CardViewModel viewModel;
    // Emitted ItemList, set by D before invokeSuspend reads it.
    public Object result;
    public final String cardId;

    public CardActionsCollector(Continuation completion, String cardId, CardViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // Argument one is the emitted ItemList and argument two the continuation; the work runs on
        // the new instance D returns, not on this one.
        return ((CardActionsCollector)this.D((Continuation)v2, (Object)((ItemList)v1))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

        // Copies cardId and viewModel into a fresh collector, so each emission has its own result
        // slot.
        public final Continuation D(Continuation completion, Object value) {
        CardActionsCollector collector = new CardActionsCollector(completion, cardId, viewModel);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise the body runs straight
        // through without suspending.
        kotlin.ResultKt.throwOnFailure($result);
        ItemList itemList = (ItemList)this.result;
        MutableStateFlow stateFlow = viewModel.uiState;

        Object current;
        CardUiState state;
        ArrayList<ItemDetails> data;
        // Retry until the compare-and-set of the new state succeeds.
        do {
            // If another writer changes uiState between getValue and compareAndSet, the set fails
            // and the loop rebuilds the copy from the newer state, so that writer's change is not
            // overwritten.
            current = stateFlow.getValue();
            state = (CardUiState)current;
            data = itemList.getData();
        } while (!stateFlow.compareAndSet(current, CardUiState.copy$default(state, null, null, null, null, null, null, cardId,
                false, true, false, false, false, false, false, false, false, false, false, false, false, false,
                false, false, null, null, null, data, null, null, 939523455)));
        return kotlin.Unit.INSTANCE;
    }
}
