/*
 * Cancels the unique WorkManager work of the given name when any of it is unfinished. Errors other
 * than cancellation are swallowed, so a failed check or cancel does nothing.
 */
package mileage.tracking

import android.content.Context
import androidx.work.WorkManager
import java.util.concurrent.CancellationException

suspend fun checkAndRemoveWork(context: Context, workName: String) {
    try {
        val workManager = WorkManager.getInstance(context)
        if (workManager.hasUnfinishedWork(workName)) {
            workManager.cancelUniqueWork(workName)
        }
    }
    catch (e: Exception) {
        if (e is CancellationException) throw e
    }
}
