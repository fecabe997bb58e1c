/*
 * Runs once as a coroutine body: it shows a long toast with the message and then calls the
 * completion callback, and does nothing when the message is null. BaseApiScreen passes a new
 * instance to LaunchedEffect keyed on the message, so the toast comes back only when the message
 * value changes. invoke makes a fresh copy through create and runs invokeSuspend at once, and the
 * body never suspends.
 */
package app.datefilter;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Each create call copies the message, context and callback into a new instance bound to the given
 * continuation.
 */
@DebugMetadata(c = "com.example.mileage_tracker_library.common.screen.BasicApiScreenKt$BaseApiScreen$2", f = "BasicApiScreen.kt", l = {}, m = "invokeSuspend")
public final class ApiErrorToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String message;
    public final Function0<Unit> onComplete;

    // Arity 2 matches the two arguments a launched block receives: the coroutine scope and the
    // continuation.
    public ApiErrorToastEffect(String str, Context context, Function0<Unit> function0, Continuation completion) {
        super(2, completion);
        this.message = str;
        this.context = context;
        this.onComplete = function0;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is not read by the body; Unit.INSTANCE is passed as a successful
        // result, so throwOnFailure in invokeSuspend does not throw on this first run.
        return ((ApiErrorToastEffect) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ApiErrorToastEffect(this.message, this.context, this.onComplete, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        String str = this.message;
        if (str != null) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, str, 1).show();
            // The callback runs only after a toast was shown, so a null message never triggers it.
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
