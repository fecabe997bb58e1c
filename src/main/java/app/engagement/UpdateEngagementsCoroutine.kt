package app.engagement

import ixmero.ApiResponse
import com.zoho.zennonix.core.ZennonixDB

internal suspend fun updateEngagementsWithResponse(zennonixDB: ZennonixDB, response: ApiResponse, statsId: Int) {
    // A successful post removes the row; otherwise deleteFailed is applied to the same row.
    if (response.success) {
        zennonixDB.getCrashDao().deleteByRowId(statsId)
    } else {
        zennonixDB.getCrashDao().deleteFailed(statsId)
    }
}
