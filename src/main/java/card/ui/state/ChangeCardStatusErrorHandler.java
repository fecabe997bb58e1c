/*
 * Reports a failed card status change. invoke wraps the incoming ApiFailure in a fresh handler
 * through D and runs that handler's invokeSuspend at once. invokeSuspend shows the failure message
 * as a short toast, then writes a new CardUiState into the view model's uiState. Nothing here
 * suspends, so invoke returns Unit.INSTANCE as soon as the state write succeeds.
 */
package card.ui.state;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import api.ApiFailure;

@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$changeCardStatus$1$2$1", f = "CardViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeCardStatusErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final CardViewModel viewModel;

    public ChangeCardStatusErrorHandler(CardViewModel cardViewModel, Continuation<? super ChangeCardStatusErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cardViewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ApiFailure apiFailure = (ApiFailure) value;
        return ((ChangeCardStatusErrorHandler) D((Continuation) completion, apiFailure)).invokeSuspend(Unit.INSTANCE);
    }

        // Builds a new handler bound to the same view model and stores the failure in its error
        // field, so each call works on its own instance.
        public final Continuation D(Continuation continuation, Object value) {
        ChangeCardStatusErrorHandler handler = new ChangeCardStatusErrorHandler(this.viewModel, continuation);
        handler.error = value;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resumed result carries an exception; the Unit.INSTANCE passed by
        // invoke goes straight through.
        ResultKt.throwOnFailure(result);
        ApiFailure apiFailure = (ApiFailure) this.error;
        Toast.makeText(this.viewModel.context, apiFailure.getMessage(), 0).show();
        // compareAndSet stores the copy only if uiState still holds the value just read. If
        // another writer got in first, the loop rereads and rebuilds, so no concurrent update is
        // lost.
        while (true) {
            MutableStateFlow stateFlow = this.viewModel.uiState;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, CardUiState.copy$default((CardUiState) value, null, null, null, null, null, null, null, false, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, 1073731583))) {
                return Unit.INSTANCE;
            }
        }
    }
}
