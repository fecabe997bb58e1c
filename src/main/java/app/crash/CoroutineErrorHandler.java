package app.crash;

import dt.u_2;

import app.dispatch.e_2;
import app.dispatch.v0_2;

import app.coroutines.a_2;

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
    public Object log(Throwable throwable, SuspendCallback suspendCallback) {
        ku.c_2 dispatcher = v0_2.a;
        // The task runs on the ku.b_2.t dispatcher with the caller's continuation, so the caller
        // suspends until logging completes.
        Object object = e_2.f(ku.b_2.t, new LogErrorTask(throwable, null), suspendCallback);
        // The suspension marker must be passed back unchanged so the coroutine can resume later;
        // otherwise the unit value u_2.a is returned.
        if (object == a_2.COROUTINE_SUSPENDED) return object;
        return u_2.a;
    }

}
