/*
 * Settles stored non-fatal records after an upload attempt. On failure, it only calls
 * getNonFatalStatsByIds for the ids and ignores the result. On success, it deletes those non-fatal
 * rows through the settings DAO.
 */
package app.exceptions

import ixmero.ApiResponse
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule

internal suspend fun updateNonFatalWithResponse(
    zennonixDb: ZennonixDB,
    response: ApiResponse,
    idsToBeUpdated: ArrayList<Int>
) {
    val dao = zennonixDb.getSettingsDao()
    if (!response.success) {
        dao.getNonFatalStatsByIds(idsToBeUpdated)
        idsToBeUpdated.toString()
        ZennonixModule.getLogger()

    } else {
        // The ids passed in must be exactly those included in the successful upload, or unsent
        // records would be deleted.
        dao.deleteNonFatalByIds(idsToBeUpdated)
        ZennonixModule.getLogger()
    }
}
