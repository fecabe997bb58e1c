/*
 * Coroutine body that, once started, checks the current ManagePaymentsUiState and calls onDone
 * only when its isRefundList flag is set. invoke builds a fresh instance through create, which
 * carries over onDone and state with the new continuation, and then runs it. The body never
 * suspends, so it finishes on its first run.
 */
package app.expense.managepayments;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

@DebugMetadata(c = "com.zoho.expense.expenseV2.presentation.ManagePaymentScreenKt$ManagePaymentScreenRoot$1$1", f = "ManagePaymentScreen.kt", l = {}, m = "invokeSuspend")
public final class ManagePaymentScreenRootEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $onDone;
    public final MutableState $state;

    public ManagePaymentScreenRootEffect(Function0 onDone, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$onDone = onDone;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        // Each invocation runs a new instance, so the captured values are shared but no run reuses
        // another's continuation.
        return ((ManagePaymentScreenRootEffect) create(scope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        MutableState state = this.$state;
        return new ManagePaymentScreenRootEffect(this.$onDone, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        // The state is read when the coroutine runs, not when the lambda was built, so a change to
        // the flag made in between is seen.
        if (((ManagePaymentsUiState) this.$state.getValue()).isRefundList) {
            this.$onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
