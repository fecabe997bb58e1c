/*
 * Runs one non-fatal exception sync under the manager's mutex and returns early when the feature
 * is off or the lock is already held.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.nonFatalSyncSuspend(manager: ExceptionManagerImpl) {
    if (!ZennonixModule.isFeatureEnabled()) {
        ZennonixModule.isFeatureEnabled()
        ZennonixModule.isDebugLoggingEnabled()
        return
    }
    // Skip when a sync is already in progress.
    if (manager.nonFatalMutex.isLocked) {
        ZennonixModule.isDebugLoggingEnabled()
        return
    }

    // withLock releases the mutex even when syncNonFatalExceptions throws.
    manager.nonFatalMutex.withLock {
        manager.syncNonFatalExceptions()
    }
}
