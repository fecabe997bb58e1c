package app.crash

import com.zoho.zennonix.crash.ZennonixCrashTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.json.JSONObject

/**
 * Sends the crash report the user agreed to share (the consent dialog's send button): it goes to
 * the crash module's report store (the connection store its ANR reports go to) with the time it was
 * sent, and the kept report is cleared so the dialog does not ask again. The completion argument is the decompiled call's and is not used.
 */
class SendReportTask(private val report: JSONObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.AnalyticsManager.connectionStore.value.recordANR(report, System.currentTimeMillis())
        ZennonixCrashTracker.config.reset()
    }
}
