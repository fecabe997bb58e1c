/*
 * Pages through one device/user pair's crashes by fetching the crash after the rowId of the row
 * now in the holder.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import kotlin.jvm.internal.Ref

internal suspend fun ZennonixDB.crashGroupSyncSuspend(
    holder: Ref.ObjectRef<CrashStatsEntity>,
    deviceUser: DeviceUserPair,
): CrashStatsEntity? {
    // An empty holder returns null without querying, which ends paging.
    val item = holder.element ?: return null
    return getSessionDao().getNextCrash(
        deviceUser.deviceRowId,
        deviceUser.userRowId,
        item.rowId,
    )
}
