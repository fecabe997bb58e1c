/*
 * Handles a failed exclude or restore of a card transaction. invoke uses D to build a fresh
 * handler that carries the failure along with the exclude flag and transactionId, then runs its
 * invokeSuspend directly. That method first resets the CardUiState held in uiState and shows the
 * failure message as a short toast. When exclude is true it then calls onTransactionExcluded. When
 * exclude is false it applies a second state update and then calls onTransactionRestored.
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

@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$excludeRestoreTransaction$1$1$1", f = "CardViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExcludeRestoreErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final CardViewModel viewModel;
    public final boolean exclude;
    public final String transactionId;

    public ExcludeRestoreErrorHandler(CardViewModel cardViewModel, boolean exclude, String transactionId, Continuation<? super ExcludeRestoreErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cardViewModel;
        this.exclude = exclude;
        this.transactionId = transactionId;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ApiFailure apiFailure = (ApiFailure) value;
        return ((ExcludeRestoreErrorHandler) D((Continuation) completion, apiFailure)).invokeSuspend(Unit.INSTANCE);
    }

        // The exclude flag and transaction id are copied into the new handler, so each invocation
        // keeps the values given at construction while holding its own error.
        public final Continuation D(Continuation continuation, Object value) {
        boolean exclude = this.exclude;
        String transactionId = this.transactionId;
        ExcludeRestoreErrorHandler handler = new ExcludeRestoreErrorHandler(this.viewModel, exclude, transactionId, continuation);
        handler.error = value;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiFailure apiFailure = (ApiFailure) this.error;
        MutableStateFlow stateFlow = this.viewModel.uiState;
        // Retries until compareAndSet stores a copy built from the value it read, so a concurrent
        // writer forces a rebuild instead of being overwritten.
        while (true) {
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, CardUiState.copy$default((CardUiState) value, null, null, null, null, null, null, null, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, 1020264447))) {
                break;
            }
        }
        // The toast comes after the first state write, so the reset state is already in uiState
        // when the message appears.
        Toast.makeText(this.viewModel.context, apiFailure.getMessage(), 0).show();
        boolean exclude = this.exclude;
        String transactionId = this.transactionId;
        if (exclude) {
            this.viewModel.onTransactionExcluded(transactionId);
        } else {
            // This second update completes before onTransactionRestored runs, so that call runs
            // against the updated uiState.
            while (true) {
                MutableStateFlow stateFlow2 = this.viewModel.uiState;
                Object value2 = stateFlow2.getValue();
                if (stateFlow2.compareAndSet(value2, CardUiState.copy$default((CardUiState) value2, null, null, null, null, null, null, null, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, null, null, null, null, null, null, 1073733631))) {
                    break;
                }
            }
            this.viewModel.onTransactionRestored(transactionId);
        }
        return Unit.INSTANCE;
    }
}
