/*
 * Passes a finished Task to its callback on the given executor. dispatch checks under the lock
 * that a callback exists, then queues a CompletionTask, which checks again under the same lock
 * before calling onComplete.
 */
package app.location.listener;

import java.util.concurrent.Executor;

public final class CompletionSource implements TaskListener {
    public final Object lock = new Object();
    public final Executor executor;
    public final OnCompleteListener callback;

    public CompletionSource(Executor executor, OnCompleteListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void dispatch(Task task) {
        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }
        executor.execute(new CompletionTask(this, task));
    }
}
