/*
 * Prunes stored non-fatal stats before a sync pass and returns the settings DAO it used.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule
import java.util.Calendar

internal suspend fun ZennonixDB.nonFatalBatchSyncSuspend(
    exceptionManager: ExceptionManagerImpl,
    cutoff: Calendar,
): StatsDao {
    val statsDao = getSettingsDao()
    // Error rows are deleted using the manager's retry count, then stats rows older than the
    // cutoff are removed.
    statsDao.deleteCrashStatErrorsBefore(exceptionManager.maxRetryCount)
    // The cutoff is passed as epoch milliseconds.
    statsDao.deleteCrashStatsBefore(cutoff.timeInMillis)

    val MAX_BATCH_SIZE = exceptionManager.maxRetryCount
    ZennonixModule.isDebugLoggingEnabled()
    return statsDao
}
