package app.engagement

import ixmero.ApiResponse
import com.zoho.zennonix.core.ZennonixDB

internal suspend fun updateEngagementsWithResponse(zennonixDB: ZennonixDB, response: ApiResponse, statsId: Int) {
    // A successful post removes the row; otherwise the same row's failed counter is raised.
    if (response.success) {
        zennonixDB.getCrashDao().deleteByRowId(statsId)
    } else {
        zennonixDB.getCrashDao().incrementFailedCounter(statsId)
    }
}
