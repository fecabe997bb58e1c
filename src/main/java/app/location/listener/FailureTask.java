/*
 * Runnable that, while holding the source's lock, passes the stored Task's exception to onFailure
 * when a callback is set.
 */
package app.location.listener;

import androidx.core.util.Preconditions;

public final class FailureTask implements Runnable {
    public final FailureCompletionSource source;
    public final Task result;

    public FailureTask(FailureCompletionSource source, Task result) {
        this.source = source;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (source.lock) {
            if (source.callback != null) {
                Exception exception = result.getException();
                // A task with no exception makes this throw NullPointerException before onFailure
                // runs.
                Preconditions.checkNotNull(exception);
                source.callback.onFailure(exception);
            }
        }
    }
}
