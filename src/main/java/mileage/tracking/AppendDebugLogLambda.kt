package mileage.tracking

import android.content.Context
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
 * The coroutine that appends one message to the day's debug log; callers launch it on a scope or
 * hand it to a runner.
 */
class AppendDebugLogLambda(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val message: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        addLog(context, message)
    }
}
