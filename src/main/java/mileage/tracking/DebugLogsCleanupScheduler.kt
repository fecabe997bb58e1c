/*
 * Schedules a periodic cleanup of debug log files through WorkManager, enqueuing it only when no
 * unfinished work exists under its unique name.
 */
package mileage.tracking

import activities.MainActivity
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.zoho.mileage_tracker_library.worker.DebugFileCleanupWorker
import java.util.concurrent.TimeUnit

suspend fun debugLogsCleanUpWorkRequest(activity: MainActivity) {
    val workManager = WorkManager.getInstance(activity)
    val hasWork = workManager.hasUnfinishedWork(workName = "debug_logs_cleanup_worker")
    // A failed query also reads as false, and then REPLACE swaps any existing schedule for this
    // one.
    if (!hasWork) {
        // The first run comes about twenty seconds after enqueueing, then every five days.
        val request = PeriodicWorkRequest.Builder(DebugFileCleanupWorker::class.java, 5, TimeUnit.DAYS)
            .setInitialDelay(20, TimeUnit.SECONDS)
            .build()

        workManager.enqueueUniquePeriodicWork(
            "debug_logs_cleanup_worker", ExistingPeriodicWorkPolicy.REPLACE, request
        )
    }
}
