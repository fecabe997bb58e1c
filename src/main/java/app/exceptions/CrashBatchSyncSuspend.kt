/*
 * Prunes stored crash rows before a sync pass and returns the session DAO it used.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule
import java.util.Calendar

internal suspend fun ZennonixDB.crashBatchSyncSuspend(
    exceptionManager: ExceptionManagerImpl,
    cutoff: Calendar,
): CrashDao {
    val crashDao = getSessionDao()
    // Rows past the manager's retry limit are cleared first, and then rows older than the cutoff
    // are deleted.
    crashDao.clearExceededRetries(exceptionManager.maxRetryCount)
    // The cutoff is compared as epoch milliseconds, taken from Calendar.timeInMillis.
    crashDao.deleteCrashesBefore(cutoff.timeInMillis)

    val MAX_BATCH_SIZE = exceptionManager.maxRetryCount
    ZennonixModule.isDebugLoggingEnabled()
    return crashDao
}
