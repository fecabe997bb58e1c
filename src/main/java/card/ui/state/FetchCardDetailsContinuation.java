/*
 * Handles one fetched CardDetail for a given card id on behalf of CardViewModel, as a two-argument
 * suspend lambda. invoke receives the detail and a Continuation, builds a fresh instance through D
 * with the detail in L$0, and runs invokeSuspend, which passes a
 * CardUpdateEffect.CardDetailsUpdate wrapping the detail's card to updateCardDetails and only then
 * calls onCardDetailsFetched with the captured id.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.CardDetail;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$fetchCardDetails$2$1$1", f = "CardViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCardDetailsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $cardId;
    public Object L$0;
    public final CardViewModel this$0;

    public FetchCardDetailsContinuation(Continuation resultContinuation, String cardId, CardViewModel cardViewModel) {
        super(2, resultContinuation);
        this.this$0 = cardViewModel;
        this.$cardId = cardId;
    }

        // Returns a new lambda bound to the same view model and card id, so each call keeps its
        // own input in L$0.
        public final Continuation D(Continuation resultContinuation, Object obj) {
        CardViewModel cardViewModel = this.this$0;
        FetchCardDetailsContinuation fetchCardDetailsContinuation = new FetchCardDetailsContinuation(resultContinuation, this.$cardId, cardViewModel);
        fetchCardDetailsContinuation.L$0 = obj;
        return fetchCardDetailsContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardDetail cardDetail = (CardDetail) obj;
        return ((FetchCardDetailsContinuation) D((Continuation) obj2, cardDetail)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; otherwise the argument is unused, as the input comes
        // from L$0.
        ResultKt.throwOnFailure(obj);
        CardDetail cardDetail = (CardDetail) this.L$0;
        CardViewModel cardViewModel = this.this$0;
        cardViewModel.updateCardDetails(new CardUpdateEffect.CardDetailsUpdate(cardDetail.getCard()));
        cardViewModel.onCardDetailsFetched(this.$cardId);
        // The body never suspends, so it completes with Unit on the first call.
        return Unit.INSTANCE;
    }
}
