/*
 * Starts a pair's crash paging by passing 0 where later calls pass the last rowId.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun ZennonixDB.nextCrashSuspend(deviceUser: DeviceUserPair): CrashStatsEntity? = getSessionDao().getNextCrash(
    deviceUser.deviceRowId,
    deviceUser.userRowId,
    0,
)
