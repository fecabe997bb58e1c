/*
 * Coroutine body that calls the stored onClick once and finishes with Unit, without ever
 * suspending. invoke creates a fresh copy bound to its continuation through D, then runs that
 * copy's K with Unit as the resume value.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(m = "invokeSuspend", c = "com.zoho.expense.expenseV2.compose.components.CustomPullToRefreshKt$CustomPullToRefresh$2$1$1", f = "CustomPullToRefresh.kt", l = {})
public final class InvokeOnClickCoroutine extends kt.i_2 implements Function2 {
    public final Function0<Unit> onClick;

    public InvokeOnClickCoroutine(Function0<Unit> function0, Continuation<? super InvokeOnClickCoroutine> continuation) {
        super(2, continuation);
        this.onClick = function0;
    }

    @Override
    public final Continuation D(Continuation continuation, Object obj) {
        // Each run gets its own instance carrying the same callback.
        return new InvokeOnClickCoroutine(this.onClick, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is not used; D ignores its second argument.
        return ((InvokeOnClickCoroutine) D((Continuation) obj2, coroutineScope)).K(Unit.INSTANCE);
    }

    @Override
    public final Object K(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so onClick does not run in that case.
        ResultKt.throwOnFailure(obj);
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
