package app.crash

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Logs a throwable a coroutine failed with (CoroutineErrorHandler runs it off the caller's thread).
 * The completion argument is the decompiled call's and is not used.
 */
class LogErrorTask(private val throwable: Throwable, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("ZennonixCrashTracker", "Uncaught coroutine exception", throwable)
    }
}
