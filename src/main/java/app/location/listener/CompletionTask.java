/*
 * Runnable queued by CompletionSource; on the executor's thread it holds the source's lock and
 * gives the stored Task to onComplete if a callback is set.
 */
package app.location.listener;

public final class CompletionTask implements Runnable {
    public final CompletionSource source;
    public final Task result;

    public CompletionTask(CompletionSource source, Task result) {
        this.source = source;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (source.lock) {
            if (source.callback != null) {
                source.callback.onComplete(result);
            }
        }
    }
}
