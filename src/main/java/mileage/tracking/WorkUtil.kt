/*
 * Reports whether any work under a unique name has not yet finished. The blocking get() runs on
 * the IO dispatcher, and any error except cancellation yields false.
 */
package mileage.tracking

import androidx.work.WorkManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkManager.hasUnfinishedWork(workName: String) : Boolean {
    return try {
        withContext(Dispatchers.IO) {
            getWorkInfosForUniqueWork(workName).get()
                .any { !it.state.isFinished }
        }
    }
    catch (e: Exception) {
        if (e is CancellationException) throw e
        false
    }
}
