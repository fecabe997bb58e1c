/*
 * Starts a pair's non-fatal paging from the settings DAO by passing 0 in place of a previous
 * rowId.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun ZennonixDB.nextNonFatalSuspend(deviceUser: DeviceUserPair): NonFatalRecord? = getSettingsDao().getNonFatalStatsPage(
    deviceUser.deviceRowId,
    deviceUser.userRowId,
    0,
)
