package app.crash

import android.util.Log
import com.zoho.zennonix.crash.ZennonixCrashTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the crash report of a throwable no thread caught (CoroutineErrorHandler runs it off the
 * caller's thread): the report goes to the crash module's exception manager as a fatal crash, kept
 * as the last crash, to be sent by the next sync. The completion argument is the decompiled call's
 * and is not used.
 */
class LogErrorTask(private val throwable: Throwable, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("ZennonixCrashTracker", "Uncaught exception", throwable)
        ZennonixCrashTracker.config.sendStats(CrashReportBuilder.createErrorReport(throwable, null), true, true, false, null)
    }
}
