package app.crash;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.exceptions.ThrowableLogger;

/**
 * Hands a throwable to {@link LogErrorTask}, which runs on the {@code ku.b_2.t} dispatcher.
 */
public final class CoroutineErrorHandler implements ThrowableLogger {

    /**
     * Runs {@link LogErrorTask} for the given throwable.
     *
     * @param throwable the error throwable object
     * @param suspendCallback the continuation of the calling coroutine
     * @return the suspension marker while suspended, otherwise {@code u_2.a}
     */
    @Override
    public Object log(Throwable throwable, kotlin.coroutines.Continuation<? super Unit> suspendCallback) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The task runs on the ku.b_2.t dispatcher with the caller's continuation, so the caller
        // suspends until logging completes.
        Object object = BuildersKt.withContext(Dispatchers.getIO(), new LogErrorTask(throwable, null), suspendCallback);
        // The suspension marker must be passed back unchanged so the coroutine can resume later;
        // otherwise the unit value u_2.a is returned.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return object;
        return Unit.INSTANCE;
    }

}
