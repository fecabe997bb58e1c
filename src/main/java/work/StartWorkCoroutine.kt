package work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

// Runs the worker's doWork and completes its future with the result or with the failure.
class StartWorkCoroutine(val worker: CoroutineWorker) : suspend (CoroutineScope) -> Unit {

    /**
     * Any Throwable, including cancellation, completes the future exceptionally, so callers
     * waiting on it are always released.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = this.worker.doWork()
            // This runs only if doWork returns without throwing.
            this.worker.future.set(result)
        } catch (th: Throwable) {
            this.worker.future.setException(th)
        }
    }
}
