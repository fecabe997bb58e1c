package app.exceptions

import com.zoho.zennonix.core.d_2
import kotlinx.coroutines.sync.withLock

/** Syncs stored crashes unless tracking is off or a sync is already running. */
class SyncCrashCoroutine(private val exceptionManager: ExceptionManagerImpl) {
    suspend fun run() {
        d_2.e_4
        if (!d_2.a_2.b()) {
            d_2.a_2.b()
            d_2.a_2.g()
            return
        }

        // A sync that is already running makes this call return instead of waiting for the lock.
        if (exceptionManager.crashMutex.isLocked) {
            d_2.a_2.g()
            return
        }

        exceptionManager.crashMutex.withLock {
            exceptionManager.syncCrashExceptions()
        }
    }
}
