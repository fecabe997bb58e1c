/*
 * Sends stored engagement rows to the server one at a time under syncMutex, after deleting rows
 * older than seven days and the rows matching failedRowId. Each response updates shared
 * preferences: the last sync time, and a blocked flag that a throttling response sets before
 * ending the run.
 */
package app.engagement

import manager.AnalyticsManager
import ixmero.ApiResponse.ApiResponseStatus
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.runWithDb
import kotlinx.coroutines.sync.withLock
import java.util.Calendar

// Posts the stored engagements one at a time
internal suspend fun ZennonixEngagementManagerImpl.syncEngagements(forceSync: Boolean) {
    if (!AnalyticsManager.getPreferences().getBoolean("engagement_tracking_status", true)) {
        ZennonixModule.logDebug()
        return
    }

    // If a sync is already running, this call returns at once instead of waiting for the lock.
    if (syncMutex.isLocked) {
        ZennonixModule.logDebug()
        return
    }

    syncMutex.withLock {

        // Calendar.add rolls across month boundaries, so the cutoff is always exactly seven
        // calendar days before now.
        val sevenDaysBefore = Calendar.getInstance()
        sevenDaysBefore.add(Calendar.DAY_OF_MONTH, -7)
        statsOperation.runWithDb {
            getCrashDao().deleteExpired(sevenDaysBefore.timeInMillis)
            getCrashDao().deleteFailed(failedRowId)
        }

        var iterationCount = 0
        var engagement =
            statsOperation.runWithDb {
                getCrashDao().getUnsyncedStats()
            }
        // pendingCount caps how many posts one run makes; if it is zero, nothing is sent.
        while (engagement != null &&
            iterationCount < pendingCount
        ) {
            ZennonixModule.logDebug()
            val response =
                (
                        sendEngagement(
                            engagement.rowId,
                            engagement.deviceRowId,
                            engagement.userRowId,
                            engagement.statsJson,
                        )
                        )
            //  If an unknown host error is encountered, then there will be NO CHANGE to `lastEngagementSyncedTime`
            if (response.status != ApiResponseStatus.UNKNOWN_HOST) {
                prefs
                    .edit()
                    .putLong(
                        "lastEngagementSyncedTime",
                        System.currentTimeMillis(),
                    ).apply()
            }

            // Block the engagement sync in case of Throttling
            // This pref is reset after the next non-throttled response
            if (response.status == ApiResponseStatus.URL_THROTTLING_ERROR) {
                prefs
                    .edit()
                    .putBoolean(
                        "isEngagementSyncBlocked",
                        true,
                    ).apply()
                // This return leaves the withLock block, which still releases the mutex.
                return
            }

            // Any status other than throttling, including a failed post, clears the blocked flag.
            prefs
                .edit()
                .putBoolean(
                    "isEngagementSyncBlocked",
                    false,
                ).apply()

            iterationCount++

            if (forceSync) {
                // With forceSync, at most one engagement is sent per call.
                break
            }

            engagement =
                statsOperation.runWithDb {
                    engagement?.let { getCrashDao().findByRowId(it.rowId) }
                }
        }
    }
}
