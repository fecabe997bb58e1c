package app.sync

import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2

import analytics.AnalyticsManager

/**
 * Runs all sync tasks and returns true if every sync is complete.
 */
internal suspend fun SyncManagerImpl.doSync(): Boolean {
    val registeredModules = d_2.e_4
    // When this check fails, nothing syncs and the run reports as not complete.
    if (!f_2.n(AnalyticsManager.getContext())) return false

    // Sync Commencement
    zennonixModuleUpdates.handleResult()
    engagementManager.syncEngagements(false)
    exceptionManager.checkStatus()
    exceptionManager.syncData()
    logsManager.syncLogs()

    deviceTrackingState.syncTrackingState()

    // Sync Completion: engagement + exception
    val engagementsIncomplete = engagementManager.isEngagementDataAvailable()
    if (engagementsIncomplete) return false
    val remoteLogsIncomplete = exceptionManager.fetchConfig()
    if (remoteLogsIncomplete) return false
    return true
}
