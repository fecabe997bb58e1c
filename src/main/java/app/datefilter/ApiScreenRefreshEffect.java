/*
 * Coroutine body for BaseApiScreen's LaunchedEffect keyed on the refresh flag. Each time the
 * effect starts, it calls the refresh callback only if the captured flag is true. invoke builds a
 * fresh copy through create and runs the body at once without suspending.
 */
package app.datefilter;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.example.mileage_tracker_library.common.screen.BasicApiScreenKt$BaseApiScreen$1$1", f = "BasicApiScreen.kt", l = {}, m = "invokeSuspend")
public final class ApiScreenRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fixed when the instance is built; BaseApiScreen remembers the instance and rebuilds it only
    // when the flag or the callback may have changed.
    public final boolean refresh;
    public final Function0<Unit> onRefresh;

    public ApiScreenRefreshEffect(boolean z, Function0<Unit> function0, Continuation completion) {
        super(2, completion);
        this.refresh = z;
        this.onRefresh = function0;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is not read; Unit.INSTANCE goes in as a successful result, so throwOnFailure
        // passes.
        return ((ApiScreenRefreshEffect) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ApiScreenRefreshEffect(this.refresh, this.onRefresh, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A false flag turns the run into a no-op, so switching refresh off never calls onRefresh.
        if (this.refresh) {
            this.onRefresh.invoke();
        }
        return Unit.INSTANCE;
    }
}
