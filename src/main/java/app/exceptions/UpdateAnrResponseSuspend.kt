/*
 * Passes the given ANR row ids to the analytics DAO's response update in one call.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule

internal suspend fun ZennonixDB.updateAnrResponseSuspend(ids: ArrayList<Int>) {
    getAnalyticsDao().updateAnrResponse(ids = ids)
    ZennonixModule.isDebugLoggingEnabled()
}
