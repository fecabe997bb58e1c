/*
 * Settles stored crash records after an upload attempt. On failure, it marks the listed ids as
 * failed through the session DAO. On success, it deletes those crash rows.
 */
package app.exceptions

import ixmero.ApiResponse
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule

internal suspend fun updateCrashWithResponse(
    zennonixDb: ZennonixDB,
    response: ApiResponse,
    idsToBeUpdated: ArrayList<Int>
) {
    val dao = zennonixDb.getSessionDao()
    // The same id list serves both branches, so the caller must pass exactly the ids that were
    // sent.
    if (!response.success) {
        dao.markCrashesAsFailed(idsToBeUpdated)
        idsToBeUpdated.toString()
        ZennonixModule.getLogger()

    } else {
        dao.deleteCrashesByIds(idsToBeUpdated)
        ZennonixModule.getLogger()
    }
}
