/*
 * Passes the given ANR row ids to the analytics DAO's final-response update in one call.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule
import java.util.Objects

internal suspend fun ZennonixDB.updateAnrResponseFinalSuspend(ids: ArrayList<Int>) {
    getAnalyticsDao().updateAnrResponseFinal(ids)
    Objects.toString(ids)
    ZennonixModule.isDebugLoggingEnabled()
}
