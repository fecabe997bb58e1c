/*
 * Writes one log entry to the named file on the IO dispatcher. Failures other than cancellation
 * are dropped, so a write error does not reach the caller.
 */
package mileage.tracking

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeLogEntry(fileName: String, context: Context, message: String) {
    try {
        withContext(Dispatchers.IO) {
            writeFileToStorage(context, fileName, message)
        }
    }
    catch (e: Exception) {
        if (e is CancellationException) throw e
    }
}
