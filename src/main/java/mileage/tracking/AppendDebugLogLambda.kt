package mileage.tracking

import android.content.Context
import concurrency.ApplicationScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Appends to one file per day, e.g. "MT_DebugLogs_20240131.txt" with a line "(14:05:09) message".
 */
suspend fun addLog(context: Context, message: String) {
    val date =
        SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().time)
    val time =
        SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().time)

    val fileName = "MT_DebugLogs_" + date + ".txt"
    // The leading newline starts each entry on its own line when appended.
    val logMessage = "\n(" + time + ") " + message
    writeLogEntry(fileName, context, logMessage)

}

/**
 * Appends the entry off the calling thread; receivers and location callbacks don't wait for the
 * file.
 */
fun appendDebugLog(context: Context, data: String) {
    ApplicationScope.launch(AppendDebugLogLambda(context, null, data))
}

/**
 * The log write as a coroutine body, as the Java callbacks hand it to ApplicationScope; the continuation
 * they pass is not used.
 */
class AppendDebugLogLambda(val context: Context, continuation: Continuation<*>?, val data: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addLog(context, data)
}
